/*
 * Maps an integer from JSON to a CoverType through the enum's ordinal order.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.order.CoverType;

import java.lang.reflect.Type;

public class CoverTypeDeserializer implements JsonDeserializer<CoverType> {

	@Override
	public CoverType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// The value is used unshifted, so 1 means the second constant. An out-of-range number
		// throws rather than yielding null.
		return CoverType.values()[json.getAsInt()];
	}
}
