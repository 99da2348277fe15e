/*
 * Holds upload target details for an avatar, as read by Gson from keys such as "UploadUrl" and
 * "UploadID", plus a local uploaded flag. Fields are plain and unvalidated, so any of the strings
 * may be null.
 */
package com.garrorix.garrorix.data.model.common;

import com.google.gson.annotations.SerializedName;

public class AvatarStage {

    @SerializedName("AbsoluteUrl")
    private String absoluteUrl;
    @SerializedName("ACL")
    private String acl;
    @SerializedName("Bucket")
    private String bucket;
    @SerializedName("RelativeUrl")
    private String relativeUrl;
    @SerializedName("UploadUrl")
    private String uploadUrl;
    /**
     * The only numeric field; when the key is missing from the payload it stays at 0.
     */
    @SerializedName("UploadID")
    private int uploadId;

    /**
     * Marked transient so Gson neither reads nor writes it; it stays false after deserialization
     * until setUploaded is called.
     */
    private transient boolean isUploaded;

    public String getACL() {
        return acl;
    }

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public String getBucket() {
        return bucket;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public int getUploadId() {
        return uploadId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setACL(String acl) {
        this.acl = acl;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setUploaded(boolean uploaded) {
        this.isUploaded = uploaded;
    }
}
