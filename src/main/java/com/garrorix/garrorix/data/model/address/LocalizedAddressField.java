/*
 * Common id-and-name view of Area and Country, so one piece of code can handle either.
 */
package com.garrorix.garrorix.data.model.address;

import com.garrorix.garrorix.data.model.common.localization.TextWithLocalization;

public interface LocalizedAddressField {
    public int getId();

    public TextWithLocalization getName();
}
