/*
 * Holds two ints set once in the constructor.
 */
package com.garrorix.garrorix.util;

public class IntPair {
    private int first;
    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
