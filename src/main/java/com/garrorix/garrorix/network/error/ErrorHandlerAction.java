/*
 * Rx error callback that turns any Throwable into an ApiError and passes it to the subclass's
 * onError; the static toApiError is shared with ThrowableToObservableFunc. For HTTP failures it
 * reads the error body as text and parses it with the app's Gson into ErrorResponse. It fills
 * message, server code and type from the first server error, falling back to the raw body text and
 * then to a generic string resource. I/O failures get a network message and code -1, and all other
 * throwables get a general message and code -2.
 */
package com.garrorix.garrorix.network.error;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.NetworkHelper;

import java.io.IOException;

import retrofit2.HttpException;
import rx.functions.Action1;

public abstract class ErrorHandlerAction implements Action1<Throwable> {

    /**
     * Used only to resolve the message string resources in toApiError.
     */
    private Context context;

    public ErrorHandlerAction(Context context) {
        this.context = context;
    }

    public static ApiError toApiError(@NonNull Throwable throwable, @NonNull Context context) {
        ApiError apiError = new ApiError();

        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            apiError.setKind(ApiError.ErrorKind.HTTP);
            apiError.setCode(httpException.code());

            ErrorResponse errorResponse = null;
            String errorContent = null;

            // Any failure while reading or parsing the body is logged and leaves errorResponse
            // null, so the code falls through to the raw-text or generic message.
            try {
                errorContent = httpException.response().errorBody().string();

                errorResponse = NetworkHelper.createGson().fromJson(errorContent, ErrorResponse.class);
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }

            apiError.setErrorModel(errorResponse);

            if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().getErrors() != null && !errorResponse.getErrors().getErrors().isEmpty()) {
                apiError.setMessage(errorResponse.getErrors().getErrors().get(0).getMessage());

                final String serverCode = errorResponse.getErrors().getErrors().get(0).getCode();
                // A null or non-numeric code is logged and leaves serverCode at 0.
                try {
                    apiError.setServerCode(Integer.parseInt(serverCode));
                } catch (NumberFormatException | NullPointerException ex) {
                    timber.log.Timber.d(ex.getMessage(), "Error parsing server error code");
                }

                apiError.setType(errorResponse.getErrors().getErrors().get(0).getType());
            } else if (!TextUtils.isEmpty(errorContent)) {
                apiError.setMessage(errorContent);
            } else {
                apiError.setMessage(context.getString(R.string.common_server_error_occured));
            }
        } else {
            if (throwable instanceof IOException) {
                apiError.setMessage(context.getString(R.string.common_network_error_occurred));
                apiError.setCode(-1);
            } else {
                // Records the throwable's text as a Crashlytics custom key before the generic
                // error is built.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("logException", throwable.toString());
                apiError.setMessage(context.getString(R.string.general_error));
                apiError.setCode(-2);
            }
        }

        timber.log.Timber.e("%s", apiError);
        return apiError;
    }

    @Override
    public void call(Throwable throwable) {
        timber.log.Timber.e(throwable, "call");
        onError(toApiError(throwable, context));
    }

    public abstract void onError(ApiError error);
}
