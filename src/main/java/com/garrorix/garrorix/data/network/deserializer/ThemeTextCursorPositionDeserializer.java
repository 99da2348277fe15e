/*
 * Decodes a JSON integer into the ThemeTextCursorPosition at that ordinal.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeTextCursorPosition;

import java.lang.reflect.Type;

public class ThemeTextCursorPositionDeserializer implements JsonDeserializer<ThemeTextCursorPosition> {

	@Override
	public ThemeTextCursorPosition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// The number is used as-is, so 0 gives the first declared position. A value at or above
		// the constant count throws ArrayIndexOutOfBoundsException.
		return ThemeTextCursorPosition.values()[json.getAsInt()];
	}
}
