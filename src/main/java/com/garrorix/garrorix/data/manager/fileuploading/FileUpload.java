/*
 * Holds the upload state of one gallery photo: the server upload id, upload URL and ACL, and
 * whether the upload has finished. Gson stores and reads it under the @SerializedName keys, and
 * Parcelable moves it between Android components. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. Equality and hashing use only the photo's path, so two
 * records for the same path are equal whatever their upload state.
 */
package com.garrorix.garrorix.data.manager.fileuploading;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class FileUpload implements Parcelable {

    @SerializedName("uploadId")
    private int uploadId;

    @SerializedName("uploadUrl")
    private String uploadUrl;

    @SerializedName("photo")
    private GalleryPhoto photo;

    @SerializedName("uploaded")
    private boolean uploaded;

    @SerializedName("acl")
    private String acl;

    /**
     * Leaves uploadId at 0, uploadUrl and acl null, and uploaded false, which is the state the
     * manager treats as still needing credentials.
     */
    public FileUpload(GalleryPhoto photo) {
        this.photo = photo;
    }

    public String getAcl() {
        return acl;
    }

    public GalleryPhoto getPhoto() {
        return photo;
    }

    public int getUploadId() {
        return uploadId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }

        // Compares exact classes, so a subclass instance is never equal to a FileUpload.
        if (o == null || FileUpload.class != o.getClass()) { return false; }

        FileUpload fileUpload = (FileUpload) o;

        // Both records need a non-null photo, because its path is the only value compared.
        return new EqualsBuilder()
                .append(photo.getPath(), fileUpload.photo.getPath())
                .isEquals();
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public void setPhoto(GalleryPhoto photo) {
        this.photo = photo;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }

    @Override
    public int hashCode() {
        // Hashes the same path that equals compares, so equal records land in the same hash
        // bucket.
        return new HashCodeBuilder(17, 37)
                .append(photo.getPath())
                .toHashCode();
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uploadId);
        dest.writeString(this.uploadUrl);
        dest.writeParcelable(this.photo, flags);
        // Parcel has no boolean write here, so true goes out as byte 1 and any non-zero byte reads
        // back as true.
        dest.writeByte(this.uploaded ? (byte) 1 : (byte) 0);
        dest.writeString(this.acl);
    }

    protected FileUpload(Parcel in) {
        this.uploadId = in.readInt();
        this.uploadUrl = in.readString();
        // Reads the photo with GalleryPhoto's class loader so Android can rebuild that Parcelable
        // type.
        this.photo = in.readParcelable(GalleryPhoto.class.getClassLoader());
        this.uploaded = in.readByte() != 0;
        this.acl = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<FileUpload> CREATOR = new Parcelable.Creator<FileUpload>() {
        @Override
        public FileUpload createFromParcel(Parcel source) {
            return new FileUpload(source);
        }

        @Override
        public FileUpload[] newArray(int size) {
            return new FileUpload[size];
        }
    };
}
