/*
 * Holds one page of an order upload as a Gson-mapped bean. Each field is bound to a capitalised
 * JSON key through SerializedName. The accessors only read or replace a field and do no checking.
 */
package com.garrorix.garrorix.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Upload {


	/**
	 * Starts as null, so an instance built without JSON or setFrames has no frame list rather than
	 * an empty one.
	 */
	@SerializedName("Frames")
	private List<Frame> frames = null;

	@SerializedName("Orientation")
	private OrientationRotate orientation;

	@SerializedName("PageNumber")
	private Integer pageNumber;

	@SerializedName("PageNumberSecond")
	private Integer pageNumberSecond;

	@SerializedName("Text")
	private String text;

	@SerializedName("Cover")
	private CoverType cover;

	/**
	 * Has a setter but no getter; Gson still reads and writes the field by reflection.
	 */
	@SerializedName("ThemeItemID")
	private Integer themeItemID;

	public List<Frame> getFrames() {
		return frames;
	}

	public void setFrames(List<Frame> frames) {
		this.frames = frames;
	}

	public CoverType getCover() {
		return cover;
	}

	public void setCover(CoverType cover) {
		this.cover = cover;
	}

	public void setThemeItemID(Integer themeItemID) {
		this.themeItemID = themeItemID;
	}

	public OrientationRotate getOrientation() {
		return orientation;
	}

	public void setOrientation(OrientationRotate orientation) {
		this.orientation = orientation;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getPageNumberSecond() {
		return pageNumberSecond;
	}

	public void setPageNumberSecond(Integer pageNumberSecond) {
		this.pageNumberSecond = pageNumberSecond;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Always answers 0 and looks at no field.
	 */
	public int describeContents() {
		return 0;
	}

}
