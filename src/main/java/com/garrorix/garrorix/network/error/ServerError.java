/*
 * One server error entry. Code is kept as text, so ApiError and toApiError check or parse it
 * before using it as a number.
 */
package com.garrorix.garrorix.network.error;

import com.google.gson.annotations.SerializedName;

public class ServerError {

    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Type")
    private ServerErrorType type;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ServerErrorType getType() {
        return type;
    }
}
