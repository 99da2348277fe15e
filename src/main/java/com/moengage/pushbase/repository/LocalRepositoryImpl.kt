/*
 * Answers getFeatureStatus on every call by fetching the core storage repository from
 * StorageProvider for the held context and config, then delegating to it.
 */
package com.moengage.pushbase.repository

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.model.FeatureStatus

internal class LocalRepositoryImpl(private val context: Context, private val config: SdkConfig) :
    LocalRepository {

    override fun getFeatureStatus(): FeatureStatus {
        return StorageProvider.getRepository(context, config).getFeatureStatus()
    }
}
