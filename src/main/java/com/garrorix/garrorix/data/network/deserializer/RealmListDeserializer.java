/*
 * Parses a JSON array into a RealmList with a fresh Gson instance, then strips nulls from the
 * result.
 */
package com.garrorix.garrorix.data.network.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Collections;

public class RealmListDeserializer<T> implements JsonDeserializer<RealmList<T>> {

	@Override
	public RealmList<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// A new Gson has none of the adapters registered alongside this one, so elements get
		// default reflective parsing and this method is not re-entered.
		RealmList<T> list = new Gson().fromJson(json, typeOfT);
		// drop null entries from the parsed list
		if (list != null && !list.isEmpty()) {
			list.removeAll(Collections.singleton(null));
		}

		// JSON null comes back as a null list, and empty lists pass through unchanged.
		return list;
	}
}
