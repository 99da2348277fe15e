/*
 * Gson model for an error body: a top-level "Errors" object holding an ErrorsContainer.
 */
package com.garrorix.garrorix.network.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @Expose(deserialize = false)
    @SerializedName("Errors")
    private ErrorsContainer errors;

    public ErrorsContainer getErrors() {
        return errors;
    }
}
