/*
 * Holds a preview image record: an id, a full URL, a small thumbnail URL and an upload status.
 * Gson maps it from JSON, and it is carried across Android components as a Parcel nested inside
 * OrderItem.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Preview implements Parcelable
{

	@SerializedName("ID")
	private int	   id;
	@SerializedName("Url")
	private String	   url;
	@SerializedName("ThumbnailSmallUrl")
	private String	   thumbnailSmallUrl;
	@SerializedName("Status")
	private UploadStatus	   status;

	/**
	 * Reads id, url, thumbnailSmallUrl and status in the order writeToParcel writes them.
	 */
	protected Preview(Parcel in)
	{
		id = in.readInt();
		url = in.readString();
		thumbnailSmallUrl = in.readString();
		// readValue yields an Object; the cast matches the writeValue(status) call in
		// writeToParcel, and a null status reads back as null.
		status = (UploadStatus) in.readValue(UploadStatus.class.getClassLoader());
	}

	public static final Creator<Preview> CREATOR = new Creator<Preview>()
	{
		@Override
		public Preview createFromParcel(Parcel in)
		{
			return new Preview(in);
		}

		@Override
		public Preview[] newArray(int size)
		{
			return new Preview[size];
		}
	};

	public int getID()
	{
		return id;
	}

	public UploadStatus getStatus() {
		return status;
	}

	public String getThumbnailSmallUrl()
	{
		return thumbnailSmallUrl;
	}

	public String getUrl()
	{
		return url;
	}

	public void setID(int id)
	{
		this.id = id;
	}

	public void setStatus(UploadStatus status) {
		this.status = status;
	}

	public void setThumbnailSmallUrl(String thumbnailSmallUrl)
	{
		this.thumbnailSmallUrl = thumbnailSmallUrl;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	@Override public int describeContents()
	{
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(id);
		dest.writeString(url);
		dest.writeString(thumbnailSmallUrl);
		// Any added field must be written here and read in the constructor at the same position,
		// or every later read shifts.
		dest.writeValue(status);
	}
}
