package com.garrorix.garrorix.data.manager;

import rx.functions.Func3;

/**
 * Used in CartManager.deleteCartItems, where the two Boolean deletion results are dropped.
 */
public final class DeleteResultCombiner implements Func3<Boolean, Boolean, Void, Void> {

    public static final DeleteResultCombiner INSTANCE = new DeleteResultCombiner();

    private DeleteResultCombiner() {
    }

    // only the result of the third source is passed on
    @Override
    public final Void call(Boolean previewsDeleted, Boolean filesDeleted, Void result) {

        return result;
    }
}
