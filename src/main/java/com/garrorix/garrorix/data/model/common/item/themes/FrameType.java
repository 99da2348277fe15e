package com.garrorix.garrorix.data.model.common.item.themes;

import io.realm.e0;

/**
 * There are three frame kinds, and name() and valueOf() use these exact spellings.
 */
public enum FrameType implements e0 {
    Photo,
    Text,
    Ready
}
