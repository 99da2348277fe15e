/*
 * Decodes a 1-based JSON error code into a ServerErrorType constant.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.network.error.ServerErrorType;

import java.lang.reflect.Type;

public class ErrorAPITypeDeserializer implements JsonDeserializer<ServerErrorType> {

	@Override
	public ServerErrorType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Subtracting one aligns the codes with ordinals: 1 gives the first constant and 2 the
		// second. A 0 indexes -1 and throws.
		return ServerErrorType.values()[json.getAsInt() - 1];
	}
}
