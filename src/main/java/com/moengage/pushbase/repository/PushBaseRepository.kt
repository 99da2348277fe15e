/*
 * Exposes getFeatureStatus by forwarding to the injected LocalRepository. The internal constructor
 * leaves creation to this module, as Injection does.
 */
package com.moengage.pushbase.repository

import com.moengage.core.SdkConfig
import com.moengage.core.model.FeatureStatus

class PushBaseRepository internal constructor(
    private val localRepository: LocalRepository,
    private val sdkConfig: SdkConfig
) : LocalRepository {

    override fun getFeatureStatus(): FeatureStatus {
        return localRepository.getFeatureStatus()
    }
}
