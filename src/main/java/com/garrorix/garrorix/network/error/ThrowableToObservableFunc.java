/*
 * Rx function from an error to an Observable, shaped for onErrorResumeNext: it logs the throwable,
 * converts it with ErrorHandlerAction.toApiError, and lets the subclass build the replacement
 * Observable from the resulting ApiError.
 */
package com.garrorix.garrorix.network.error;

import android.content.Context;

public abstract class ThrowableToObservableFunc<T> implements rx.functions.Func1<Throwable, rx.Observable<? extends T>> {

    private Context context;

    public ThrowableToObservableFunc(Context context) {
        this.context = context;
    }

    @Override
    public rx.Observable<T> call(Throwable throwable) {
        timber.log.Timber.e(throwable, "call");
        ApiError apiError = ErrorHandlerAction.toApiError(throwable, context);
        return createErrorObservable(apiError);
    }

    public abstract rx.Observable<T> createErrorObservable(ApiError error);

}
