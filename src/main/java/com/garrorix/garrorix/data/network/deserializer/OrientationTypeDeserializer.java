/*
 * Returns the OrientationType whose ordinal equals the integer read from JSON.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.common.OrientationType;

import java.lang.reflect.Type;

public class OrientationTypeDeserializer implements JsonDeserializer<OrientationType> {

	@Override
	public OrientationType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Indexing starts at 0, so 1 gives the second declared type. Reordering OrientationType
		// changes how stored numbers decode.
		return OrientationType.values()[json.getAsInt()];
	}
}
