package com.moengage.addon.inbox.internal.repository.local

import com.moengage.addon.inbox.model.InboxMessage

/**
 * Define APIs for managing data with the local database.
 */
internal interface LocalRepository {

    fun fetchAllMessages(): List<InboxMessage>

    fun getUnClickedMessageCount(): Int

    fun markMessageClicked(message: InboxMessage): Int

    /**
     * Returns the number of updated rows; LocalRepositoryImpl returns 0 when no row matched or the
     * update failed.
     */
    fun markMessageClickedById(messageId: Long): Int

    fun deleteMessage(message: InboxMessage)

}
