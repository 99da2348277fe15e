/*
 * Lazily builds one InboxRepository over LocalRepositoryImpl and returns that same instance on
 * every later call.
 */
package com.moengage.addon.inbox.internal

import android.content.Context
import com.moengage.addon.inbox.internal.repository.InboxRepository
import com.moengage.addon.inbox.internal.repository.local.LocalRepositoryImpl

/**
 * Dependency initializer for injection
 */
internal object Injection {

    private var repository: InboxRepository? = null

    fun getRepository(context: Context): InboxRepository {
        if (repository == null) {
            synchronized(Injection::class.java) {
                // The second check stops two threads that both saw null from each building a
                // repository; the first caller's context is kept.
                if (repository == null) {
                    repository = InboxRepository(LocalRepositoryImpl(context = context))
                }
            }
        }

        return repository!!
    }
}
