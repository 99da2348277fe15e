/*
 * Shape constants looked up by ordinal: 0 is Square, 1 is Circle.
 */
package com.garrorix.garrorix.data.model.common.item;

public enum FigureType {
    Square,
    Circle
}
