/*
 * Converts a numeric JSON value into a CouponApplyLevel by indexing the enum's constants.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.order.CouponApplyLevel;

import java.lang.reflect.Type;

public class CouponApplyLevelDeserializer implements JsonDeserializer<CouponApplyLevel> {

	@Override
	public CouponApplyLevel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// With no offset, 2 selects the third declared constant. Reordering the enum silently
		// changes which level each number means.
		return CouponApplyLevel.values()[json.getAsInt()];
	}
}
