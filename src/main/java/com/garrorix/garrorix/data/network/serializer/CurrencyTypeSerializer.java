/*
 * Gson serializer that writes a CurrencyType as a JSON number one below its ordinal.
 */
package com.garrorix.garrorix.data.network.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.garrorix.garrorix.data.model.common.CurrencyType;

import java.lang.reflect.Type;

public class CurrencyTypeSerializer implements JsonSerializer<CurrencyType> {
    @Override
    public JsonElement serialize(CurrencyType src, Type typeOfSrc, JsonSerializationContext context) {
        // The first constant (ordinal 0) is written as -1 and the second as 0, so reordering the
        // constants changes the values sent.
        return new JsonPrimitive(src.ordinal()-1);
    }
}
