/*
 * Layout styles a cover can take, kept as plain enum constants.
 */
package com.garrorix.garrorix.data.model.order;

public enum CoverType {
    Rows,
    Angled,
    Polaroid
}
