/*
 * Carries one failed call's details as built by ErrorHandlerAction.toApiError: an error kind, a
 * status code (the HTTP status, -1 for I/O failures, -2 for anything else), a display message and
 * the parsed server error body. The getModel* accessors read the first entry of that body's nested
 * Errors list directly, while type and message hold values toApiError took from the same entry.
 */
package com.garrorix.garrorix.network.error;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ApiError {

    private ErrorKind kind;
    private int code;
    /**
     * Numeric server code from the body. It has no getter and is read only by toString, and it
     * stays 0 when the body's code is missing or not a number.
     */
    private int serverCode;
    private ServerErrorType type;
    private String message;
    private ErrorResponse errorModel;

    public int getCode() {
        return code;
    }

    /**
     * Returns the first server error's code as an int only when it is non-empty and all digits:
     * "404" gives 404, and "E12" gives 0. A missing level anywhere in the body also gives 0.
     */
    public int getModelCode() {
        if (errorModel != null && errorModel.getErrors() != null &&
                errorModel.getErrors().getErrors() != null &&
                !errorModel.getErrors().getErrors().isEmpty()
                && errorModel.getErrors().getErrors().get(0).getCode() != null
                && !TextUtils.isEmpty(errorModel.getErrors().getErrors().get(0).getCode())
                && TextUtils.isDigitsOnly(errorModel.getErrors().getErrors().get(0).getCode())) {
            return Integer.parseInt(errorModel.getErrors().getErrors().get(0).getCode());
        }

        return 0;
    }

    public ServerErrorType getModelType() {
        if (errorModel != null && errorModel.getErrors() != null &&
                errorModel.getErrors().getErrors() != null &&
                !errorModel.getErrors().getErrors().isEmpty()) {
            return errorModel.getErrors().getErrors().get(0).getType();
        }

        return null;
    }

    public String getMessage() {
        return message;
    }

    public ServerErrorType getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorModel(ErrorResponse errorModel) {
        this.errorModel = errorModel;
    }

    public void setKind(ErrorKind kind) {
        this.kind = kind;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServerCode(int serverCode) {
        this.serverCode = serverCode;
    }

    public void setType(ServerErrorType type) {
        this.type = type;
    }

    @Override
    @NonNull
    public String toString() {
        return new org.apache.commons.lang3.builder.ToStringBuilder(this)
                .append("kind", kind)
                .append("code", code)
                .append("serverCode", serverCode)
                .append("type", type)
                .append("message", message)
                .append("errorModel", errorModel)
                .toString();
    }

    /**
     * toApiError sets only HTTP; for I/O and other failures, kind stays null.
     */
    public enum ErrorKind {
        NETWORK, HTTP, UNEXPECTED
    }
}
