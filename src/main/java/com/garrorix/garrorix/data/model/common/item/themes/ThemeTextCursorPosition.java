package com.garrorix.garrorix.data.model.common.item.themes;

import io.realm.e0;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal().
 */
public enum ThemeTextCursorPosition implements e0 {
    Top, Left, Right, Bottom
}
