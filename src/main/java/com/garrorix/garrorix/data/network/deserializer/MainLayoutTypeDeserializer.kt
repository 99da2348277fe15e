/*
 * Gson deserializer that turns a JSON integer into a MainLayoutType by its declaration index.
 */
package com.garrorix.garrorix.data.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.garrorix.garrorix.data.model.common.MainLayoutType
import java.lang.reflect.Type

class MainLayoutTypeDeserializer : JsonDeserializer<MainLayoutType> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): MainLayoutType {
        // For example, 0 gives the first constant, while a null element or an index past the last
        // constant throws.
        return MainLayoutType.values()[json!!.asInt]
    }
}
