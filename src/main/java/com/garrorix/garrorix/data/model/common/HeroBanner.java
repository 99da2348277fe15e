/*
 * Plain Gson model of a banner read from JSON keys such as ID, Image and Position. It holds a
 * localized image, a position, a version and up to three link targets. It is neither a Realm
 * object nor Parcelable, so it lives only in memory.
 */
package com.garrorix.garrorix.data.model.common;

import com.google.gson.annotations.SerializedName;

public class HeroBanner
{
    @SerializedName("ID")
    private int id;
    @SerializedName("Image")
    private ImageWithLocalization image;
    /**
     * The three link IDs start at -1, so a banner whose JSON omits a link key keeps -1 rather than
     * 0; Gson fills the fields of an instance built by the implicit no-argument constructor.
     */
    @SerializedName("LinkCategoryID")
    private int linkCategoryId = -1;
    @SerializedName("LinkSubCategoryID")
    private int linkSubCategoryId = -1;
    @SerializedName("LinkItemID")
    private int linkItemId = -1;
    @SerializedName("Position")
    private int position;
    @SerializedName("Version")
    private HeroBannerVersion version;

    public int getId()
    {
        return id;
    }

    public ImageWithLocalization getImage()
    {
        return image;
    }

    public int getLinkCategoryId()
    {
        return linkCategoryId;
    }

    public int getLinkItemId()
    {
        return linkItemId;
    }

    public int getLinkSubCategoryId()
    {
        return linkSubCategoryId;
    }

    public int getPosition()
    {
        return position;
    }

    public HeroBannerVersion getVersion()
    {
        return version;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setImage(ImageWithLocalization image)
    {
        this.image = image;
    }

    public void setLinkCategoryId(int linkCategoryId)
    {
        this.linkCategoryId = linkCategoryId;
    }

    public void setLinkItemId(int linkItemId)
    {
        this.linkItemId = linkItemId;
    }

    public void setLinkSubCategoryId(int linkSubCategoryId)
    {
        this.linkSubCategoryId = linkSubCategoryId;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public void setVersion(HeroBannerVersion version)
    {
        this.version = version;
    }

}
