/*
 * Holder for a single upload flag, false until setUploaded changes it.
 */
package com.garrorix.garrorix.data.model.order;

public class IsUploadedResult {
    private boolean isUploaded;

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
}
