/*
 * Decodes a 1-based JSON integer into a CurrencyType constant.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.common.CurrencyType;

import java.lang.reflect.Type;

public class CurrencyTypeDeserializer implements JsonDeserializer<CurrencyType> {

	@Override
	public CurrencyType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// The value is shifted down by one, so 1 yields the first constant and 3 the third. A 0
		// becomes index -1 and throws.
		return CurrencyType.values()[json.getAsInt() - 1];
	}
}
