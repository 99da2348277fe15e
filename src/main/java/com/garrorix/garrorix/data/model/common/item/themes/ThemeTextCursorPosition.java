/*
 * Lists four cursor placements, Top, Left, Right and Bottom, as a RealmModel enum.
 */
package com.garrorix.garrorix.data.model.common.item.themes;

import io.realm.RealmModel;

public enum ThemeTextCursorPosition implements RealmModel {
    Top, Left, Right, Bottom
}
