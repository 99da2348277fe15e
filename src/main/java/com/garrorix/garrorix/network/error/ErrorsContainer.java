/*
 * Inner "Errors" array of ServerError entries; it stays null when the key is absent.
 */
package com.garrorix.garrorix.network.error;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorsContainer {

    @SerializedName("Errors")
    private List<ServerError> errors = null;

    public List<ServerError> getErrors() {
        return errors;
    }

}
