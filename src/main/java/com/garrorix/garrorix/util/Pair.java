package com.garrorix.garrorix.util;

/**
 * Two values held together, both set only by the constructor. Java callers read the fields or
 * first()/second(), Kotlin callers the properties.
 */
public class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
