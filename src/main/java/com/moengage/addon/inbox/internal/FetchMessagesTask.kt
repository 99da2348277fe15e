/*
 * Reads every stored inbox message through the shared repository and hands the list to the
 * listener by posting to the main looper. execute fetches synchronously, queues the callback,
 * marks success and returns the task's result.
 */
package com.moengage.addon.inbox.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.addon.inbox.internal.repository.InboxRepository
import com.moengage.addon.inbox.listener.OnMessagesAvailableListener
import com.moengage.core.internal.executor.SDKTask
import com.moengage.core.internal.executor.TaskResult
import com.moengage.core.internal.logger.Logger

/**
 * A task to fetch all inbox messages. {@link InboxRepository#fetchAllMessages()}
 */
internal class FetchMessagesTask(context: Context, private val listener: OnMessagesAvailableListener) :
    SDKTask(context) {

    private val tag = "Inbox_6.0.2_FetchMessagesTask"

    override fun execute(): TaskResult {
        try {
            Logger.v("$tag execute() : Executing")
            val repository: InboxRepository = Injection.getRepository(this.context)

            val messages = repository.fetchAllMessages()

            // The posted lambda captures the list, so the listener runs later on the main thread,
            // possibly after execute has returned.
            Handler(Looper.getMainLooper()).post {
                //Post in main thread
                listener.onMessagesAvailable(messages = messages)
            }

            // If fetching throws, this line is skipped and the listener is never called.
            taskResult.setIsSuccess(true)
            Logger.v("$tag execute() : Completed")

        } catch (e: Exception) {
            Logger.e("$tag execute() : ", e)
        }

        return taskResult
    }

    override fun getTaskTag(): String = "INBOX_FETCH_MESSAGES"

    override fun isSynchronous(): Boolean = false
}
