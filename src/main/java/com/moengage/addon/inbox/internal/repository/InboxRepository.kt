/*
 * Forwards each LocalRepository call unchanged to the wrapped local store. It adds
 * markClickedById, which wraps the click update in a Work item for TaskManager.
 */
package com.moengage.addon.inbox.internal.repository

import com.moengage.addon.inbox.internal.repository.local.LocalRepository
import com.moengage.addon.inbox.model.InboxMessage
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work

internal class InboxRepository(private val localRepository: LocalRepository) : LocalRepository {

    /**
     * Unlike markMessageClickedById, this returns nothing, so the caller never sees the updated
     * row count.
     */
    fun markClickedById(messageId: Long) {
        TaskManager.getInstance()
            .execute(Work {
                markMessageClickedById(messageId)
            })
    }

    override fun deleteMessage(message: InboxMessage) {
        this.localRepository.deleteMessage(message = message)
    }

    override fun fetchAllMessages(): List<InboxMessage> {
        return this.localRepository.fetchAllMessages()

    }

    override fun getUnClickedMessageCount(): Int {
        return this.localRepository.getUnClickedMessageCount()
    }

    override fun markMessageClicked(message: InboxMessage): Int {
        return this.localRepository.markMessageClicked(message = message)
    }

    override fun markMessageClickedById(messageId: Long): Int {
        return this.localRepository.markMessageClickedById(messageId = messageId)
    }
}
