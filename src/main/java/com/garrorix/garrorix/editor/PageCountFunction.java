/*
 * Func2 singleton that drops its first argument, cast to Void, and returns the second unchanged
 * after casting it to Integer.
 */
package com.garrorix.garrorix.editor;

import rx.functions.Func2;

public final class PageCountFunction implements Func2 {
    public static final PageCountFunction INSTANCE = new PageCountFunction();

    private PageCountFunction() {
    }


    @Override
    public final Object call(Object obj, Object obj2) {
        Void ignored = (Void) obj;
        Integer count = (Integer) obj2;
        return count;
    }
}
