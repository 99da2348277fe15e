/*
 * Turns a JSON integer into an AddressType by its position in declaration order.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.garrorix.garrorix.data.model.address.AddressType;

import java.lang.reflect.Type;

public class AddressTypeDeserializer implements JsonDeserializer<AddressType> {

	@Override
	public AddressType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// The integer is the ordinal itself, so 0 gives the first constant. A number past the last
		// constant throws ArrayIndexOutOfBoundsException.
		return AddressType.values()[json.getAsInt()];
	}
}
