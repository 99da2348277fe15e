/*
 * Generic Gson serializer that writes any enum constant as its plain ordinal, so the JSON value
 * depends on declaration order.
 */
package com.garrorix.garrorix.data.network.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class EnumTypeSerializer<T extends Enum> implements JsonSerializer<T> {

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        // A constant declared third is written as 2.
        return new JsonPrimitive(src.ordinal());
    }
}
