/*
 * Exposes a single shared helper that reads, deletes and marks inbox messages through the
 * repository returned by Injection.getRepository. Each public method wraps its work in a try/catch
 * that logs the failure and falls back to a default value: an empty list, 0, an empty string or
 * false. Deleting and click tracking are handed to TaskManager as Work objects, so they return
 * before the change happens. fetchAllMessages and the unclicked count run on the caller's thread
 * and are marked for worker threads, while fetchAllMessagesAsync queues a FetchMessagesTask that
 * delivers results to a listener.
 */
package com.moengage.addon.inbox

import android.content.Context

import androidx.annotation.WorkerThread

import com.moengage.addon.inbox.internal.FetchMessagesTask
import com.moengage.addon.inbox.internal.Injection
import com.moengage.addon.inbox.listener.OnMessagesAvailableListener
import com.moengage.addon.inbox.model.InboxMessage
import com.moengage.core.Properties
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work
import com.moengage.core.internal.logger.Logger

class MoEInboxHelper private constructor() {

    /**
     * Prefixed to every log line written by this helper.
     */
    private val tag = "Inbox_6.0.2_MoEInboxHelper"

    fun deleteMessage(context: Context, inboxMessage: InboxMessage) {
        try {
            Logger.v("$tag deleteMessage() : $inboxMessage")
            // Messages whose id is -1 are ignored, so no background work is queued for them.
            if (inboxMessage.id == -1L) return

            TaskManager.getInstance().execute(object : Work {
                override fun doWork() {
                    Injection.getRepository(context).deleteMessage(inboxMessage)
                }
            })
        } catch (e: Exception) {
            Logger.e("$tag deleteMessage() : ", e)
        }
    }

    @WorkerThread
    fun fetchAllMessages(context: Context): List<InboxMessage> {
        // Any exception gives an empty list, so a failure looks the same as an empty inbox to the
        // caller.
        return try {
            return Injection.getRepository(context).fetchAllMessages()
        } catch (e: Exception) {
            Logger.e("$tag fetchAllMessages() : ", e)
            emptyList()
        }
    }

    fun fetchAllMessagesAsync(context: Context, listener: OnMessagesAvailableListener) {
        try {
            // The queued task gets the context and listener, and the listener receives the
            // messages it fetches.
            TaskManager.getInstance().addTaskToQueue(FetchMessagesTask(context, listener))
        } catch (e: Exception) {
            Logger.e("$tag getAllMessages() : ", e)
        }
    }

    /**
     * Returns the coupon code given in the campaign.
     *
     * @param inboxMessage is the inbox message.
     */
    fun getCouponCode(inboxMessage: InboxMessage): String {
        try {
            // When the key is absent, optString returns the given default, so the result is an
            // empty string.
            return inboxMessage.payload.optString("gcm_coupon_code", "")
        } catch (e: Exception) {
            Logger.e("$tag getCouponCode() : ", e)
        }
        return ""
    }

    /**
     * Returns the number of unread messages in the database.
     *
     * @param context is the application context.
     * @return Integer value representing the number of unread messages in the local database.
     */
    @WorkerThread
    fun getUnClickedMessagesCount(context: Context): Int {
        return try {
            Logger.v("$tag getUnreadMessageCount() : ")
            Injection.getRepository(context).getUnClickedMessageCount()
        } catch (e: Exception) {
            Logger.e("$tag getUnreadMessageCount() : ", e)
            // A failure reads as zero unclicked messages.
            0
        }
    }

    companion object {

        private var instance: MoEInboxHelper? = null

        /**
         * The second null check inside the lock lets a caller that waited on the lock reuse the
         * instance made by the caller before it.
         */
        @JvmStatic
        fun getInstance() = instance ?: synchronized(MoEInboxHelper::class.java) {
            instance ?: MoEInboxHelper().also { instance = it }
        }
    }

    /**
     * Returns true if the campaign has coupon code false otherwise.
     *
     * @param inboxMessage is the inbox message.
     */
    fun hasCouponCode(inboxMessage: InboxMessage): Boolean {
        try {
            // This only checks that the key is present, so a key holding an empty value still
            // counts as having a coupon.
            return inboxMessage.payload.has("gcm_coupon_code")
        } catch (e: Exception) {
            Logger.e("$tag hasCouponCode() : ", e)
        }
        return false
    }

    fun trackMessageClicked(context: Context, inboxMessage: InboxMessage) {
        try {
            Logger.v("$tag markMessageClicked() : $inboxMessage")
            // As in deleteMessage, a message with id -1 is skipped before any work is queued.
            if (inboxMessage.id == -1L) return
            TaskManager.getInstance().execute(object : Work {
                override fun doWork() {
                    // The message is marked clicked in storage first, and then a click event
                    // carrying its campaign id and the source "inbox" is tracked.
                    Injection.getRepository(context)
                        .markMessageClicked(inboxMessage)
                    val properties = Properties()
                    properties.addAttribute("gcm_campaign_id", inboxMessage.campaignId)
                    properties.addAttribute("source", "inbox")
                    MoEHelper.getInstance(context).trackEvent("NOTIFICATION_CLICKED_MOE", properties)
                }
            })
        } catch (e: Exception) {
            Logger.e("$tag markMessageClicked() : ", e)
        }
    }
}
