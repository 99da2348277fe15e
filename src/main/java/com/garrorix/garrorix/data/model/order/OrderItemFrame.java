/*
 * Describes one placed image on an uploaded page: its position, size and rotation as floats, a
 * second-page flag, nested Crop and Face values, and the ids of an upload and an order item
 * upload. Gson fills it from JSON, and the Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so the two methods must change together.
 */
package com.garrorix.garrorix.data.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderItemFrame implements Parcelable
{

	@SerializedName("ID")
	private int	 id;
	@SerializedName("X")
	private float x;
	@SerializedName("Y")
	private float y;
	@SerializedName("Width")
	private float width;
	@SerializedName("Height")
	private float height;
	@SerializedName("Rotate")
	private float rotate;
	/**
	 * Sent over a Parcel as a single byte, 1 or 0, and any nonzero byte reads back as true.
	 */
	@SerializedName("IsSecondPage")
	private boolean	 isSecondPage;
	@SerializedName("Crop")
	private Crop	 crop;
	@SerializedName("Face")
	private Face	 face;
	/**
	 * uploadId and orderItemUploadId are separate ids, and both stay at 0 when the JSON omits
	 * them.
	 */
	@SerializedName("UploadID")
	private int		 uploadId;
	@SerializedName("OrderItemUploadID")
	private int		 orderItemUploadId;

	protected OrderItemFrame(Parcel in)
	{
		id = in.readInt();
		x = in.readFloat();
		y = in.readFloat();
		width = in.readFloat();
		height = in.readFloat();
		rotate = in.readFloat();
		isSecondPage = in.readByte() != 0;
		// Crop and Face are read with their own class loaders because writeParcelable stored their
		// class names; a null value is stored and restored as null.
		crop = in.readParcelable(Crop.class.getClassLoader());
		face = in.readParcelable(Face.class.getClassLoader());
		uploadId = in.readInt();
		orderItemUploadId = in.readInt();
	}

	public static final Creator<OrderItemFrame> CREATOR = new Creator<OrderItemFrame>()
	{
		@Override
		public OrderItemFrame createFromParcel(Parcel in)
		{
			return new OrderItemFrame(in);
		}

		@Override
		public OrderItemFrame[] newArray(int size)
		{
			return new OrderItemFrame[size];
		}
	};

	public Crop getCrop()
	{
		return crop;
	}

	public Face getFace()
	{
		return face;
	}

	public float getHeight()
	{
		return height;
	}

	public int getID()
	{
		return id;
	}

	public int getOrderItemUploadId()
	{
		return orderItemUploadId;
	}

	public float getRotate()
	{
		return rotate;
	}

	public int getUploadId()
	{
		return uploadId;
	}

	public float getWidth()
	{
		return width;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public boolean isIsSecondPage()
	{
		return isSecondPage;
	}

	public void setCrop(Crop crop)
	{
		this.crop = crop;
	}

	public void setFace(Face face)
	{
		this.face = face;
	}

	public void setHeight(float height)
	{
		this.height = height;
	}

	public void setID(int iD)
	{
		this.id = iD;
	}

	public void setIsSecondPage(boolean isSecondPage)
	{
		this.isSecondPage = isSecondPage;
	}

	public void setOrderItemUploadId(int orderItemUploadId)
	{
		this.orderItemUploadId = orderItemUploadId;
	}

	public void setRotate(float rotate)
	{
		this.rotate = rotate;
	}

	public void setUploadId(int uploadId)
	{
		this.uploadId = uploadId;
	}

	public void setWidth(float width)
	{
		this.width = width;
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public void setY(float y)
	{
		this.y = y;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(id);
		dest.writeFloat(x);
		dest.writeFloat(y);
		dest.writeFloat(width);
		dest.writeFloat(height);
		dest.writeFloat(rotate);
		// This order must mirror the constructor: five floats, then the page flag, then the two
		// nested objects, then the two ids.
		dest.writeByte((byte) (isSecondPage ? 1 : 0));
		dest.writeParcelable(crop, flags);
		dest.writeParcelable(face, flags);
		dest.writeInt(uploadId);
		dest.writeInt(orderItemUploadId);
	}
}
