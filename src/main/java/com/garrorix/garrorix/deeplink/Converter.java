/*
 * Base for turning the stored FROM value into a TO result through map().
 */
package com.garrorix.garrorix.deeplink;

public abstract class Converter<FROM, TO> {

    protected FROM value;

    public Converter(FROM value) {
        this.value = value;
    }

    public abstract TO map();

}
