/*
 * Five orientation choices, from Default to Manual, in declaration order.
 */
package com.garrorix.garrorix.data.model.common;

public enum OrientationType
{
    Default,
    Portrait,
    Landscape,
    PortraitLandscape,
    Manual
}
