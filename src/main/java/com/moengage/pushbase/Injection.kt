/*
 * Lazily builds and caches one PushBaseRepository backed by LocalRepositoryImpl, using
 * double-checked locking on the Injection class. Later calls return the cached repository and
 * ignore their context and config.
 */
package com.moengage.pushbase

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.pushbase.repository.LocalRepositoryImpl
import com.moengage.pushbase.repository.PushBaseRepository

internal object Injection {

    private var repository: PushBaseRepository? = null

    fun getRepository(context: Context, sdkConfig: SdkConfig): PushBaseRepository {
        var repo = repository
        if (repo == null) {
            synchronized(Injection::class.java) {
                // Re-reading under the lock keeps a thread from replacing an instance another
                // thread built while it waited.
                repo = repository
                if (repo == null) {
                    repo = PushBaseRepository(LocalRepositoryImpl(context, sdkConfig), sdkConfig)
                }
                repository = repo
            }
        }
        return repo as PushBaseRepository
    }
}
