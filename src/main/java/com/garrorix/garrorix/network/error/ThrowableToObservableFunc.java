package com.garrorix.garrorix.network.error;

import android.content.Context;

/**
 * Converts any throwable through ErrorHandlerAction.toApiError and lets subclasses build the
 * returned result from the ApiError.
 */
public abstract class ThrowableToObservableFunc<T> implements rx.functions.Func1<Throwable, i.e_2<? extends T>> {

    private Context context;

    public ThrowableToObservableFunc(Context context) {
        this.context = context;
    }

    @Override
    public i.e_2<T> call(Throwable throwable) {
        j.a.a.f(throwable, "call");
        ApiError apiError = ErrorHandlerAction.toApiError(throwable, context);
        return createErrorObservable(apiError);
    }

    public abstract i.e_2<T> createErrorObservable(ApiError error);

}
