/*
 * Lists the three frame kinds, Photo, Text and Ready, as a Realm-model enum.
 */
package com.garrorix.garrorix.data.model.common.item.themes;

import io.realm.RealmModel;

public enum FrameType implements RealmModel {
    Photo,
    Text,
    Ready
}
