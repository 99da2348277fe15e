/*
 * Wraps one value in a final field, so it cannot be reassigned after construction.
 */
package com.garrorix.garrorix.util;

public class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
