/*
 * Three levels, NONE, AVERAGE and POOR, in that declaration order.
 */
package com.garrorix.garrorix.data.model.common;

public enum LowResType
{
    NONE,
    AVERAGE,
    POOR
}
