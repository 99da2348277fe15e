/*
 * Reads a JSON integer and returns the HeroBannerVersion at that position in values().
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.common.HeroBannerVersion;

import java.lang.reflect.Type;

public class HeroBannerVersionDeserializer implements JsonDeserializer<HeroBannerVersion> {

	@Override
	public HeroBannerVersion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// The number counts from 0, not from 1, so 0 is the first version. Anything past the last
		// constant throws.
		return HeroBannerVersion.values()[json.getAsInt()];
	}
}
