/*
 * Turns a JSON integer into an UploadStatus by position in declaration order.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.order.UploadStatus;

import java.lang.reflect.Type;

public class UploadStatusDeserializer implements JsonDeserializer<UploadStatus> {

	@Override
	public UploadStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Using ordinals, 0 gives New and 4 gives Deleted. A value of 5 or more, or a negative
		// one, throws.
		return UploadStatus.values()[json.getAsInt()];
	}
}
