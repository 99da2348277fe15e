/*
 * Reads and writes inbox rows through the content provider at the inbox message content URI.
 * Per-message URIs are built by appending the message id. Each method catches any exception, logs
 * it, and falls back to an empty list, zero, or no change. Rows are turned into InboxMessage
 * objects by MarshallingHelper, and a click is stored as msgclicked = 1.
 */
package com.moengage.addon.inbox.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.addon.inbox.model.InboxMessage
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.storage.database.contract.InboxMessageContract

/**
 * Class to manage data with local database.
 */
internal class LocalRepositoryImpl(private val context: Context) : LocalRepository {

    private val tag = "LocalRepositoryImpl"
    private val marshallingHelper = MarshallingHelper()
    /**
     * This is the base URI for every call; delete and update append the id, so id 42 becomes
     * base/42.
     */
    private val authority = InboxMessageContract.InboxMessageEntity.getContentUri(context)

    override fun deleteMessage(message: InboxMessage) {
        try {

            val uri = authority.buildUpon()
                .appendPath("${message.id}")
                .build()

            context.contentResolver.delete(uri, null, null)

        } catch (e: Exception) {
            Logger.e("$tag deleteMessage() : ", e)
        }
    }

    override fun fetchAllMessages(): List<InboxMessage> {
        var inboxMessages: List<InboxMessage> = emptyList()
        var cursor: Cursor? = null
        try {
            // Rows are sorted by gtime descending, so the returned list keeps newest-first order.
            cursor = context.contentResolver.query(
                authority,
                projection,
                null,
                null,
                "gtime DESC"
            )

            // moveToFirst must succeed before cursorToMessages runs, because that method reads the
            // current row before advancing; an empty cursor leaves the empty list.
            cursor?.let {
                if (it.moveToFirst()) {
                    inboxMessages = marshallingHelper.cursorToMessages(it)
                }
            }
        } catch (e: Exception) {
            Logger.e("$tag getAllMessages() : ", e)
        } finally {
            cursor?.close()
        }

        return inboxMessages
    }

    override fun getUnClickedMessageCount(): Int {
        var count = 0
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                authority,
                arrayOf("msgclicked"),
                "msgclicked = ? ",
                arrayOf("0"),
                null
            )

            if (cursor == null) return 0

            // This is the number of rows whose msgclicked is 0; only that column is projected,
            // since only the row count is used.
            count = cursor.count

        } catch (e: Exception) {
            Logger.e("$tag getUnreadMessageCount() : ", e)
        } finally {
            cursor?.close()
        }

        return count
    }

    override fun markMessageClicked(message: InboxMessage): Int {
        return markMessageClickedById(messageId = message.id)
    }

    override fun markMessageClickedById(messageId: Long): Int {
        var affectedRow = 0
        try {
            val uri = authority.buildUpon()
                .appendPath("$messageId")
                .build()

            val contentValues = ContentValues()

            contentValues.put("msgclicked", 1)

            affectedRow = context.contentResolver.update(uri, contentValues, null, null)

            // Observers of the message URI are notified after every update attempt, even one that
            // changed no rows.
            context.contentResolver.notifyChange(uri, null)

        } catch (e: Exception) {
            Logger.e("$tag markMessageClickedById() ", e)
        }
        return affectedRow
    }
}
