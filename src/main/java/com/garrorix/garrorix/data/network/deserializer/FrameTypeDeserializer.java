/*
 * Returns the FrameType whose position in declaration order matches the JSON number.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.common.item.themes.FrameType;

import java.lang.reflect.Type;

public class FrameTypeDeserializer implements JsonDeserializer<FrameType> {

	@Override
	public FrameType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Index 1 gives the second declared constant. Moving constants within FrameType changes
		// what every stored number decodes to.
		return FrameType.values()[json.getAsInt()];
	}
}
