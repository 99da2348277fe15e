/*
 * Gson model pairing two ImageUrl values, u2x and u3x; getUrl returns the localized URL of the
 * higher one that has a value.
 */
package com.garrorix.garrorix.data.model.common;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garrorix.garrorix.data.model.common.localization.ImageUrl;

public class ImageWithLocalization
{
    @SerializedName("u2x")
    private ImageUrl u2x;
    @SerializedName("u3x")
    private ImageUrl u3x;

    public ImageUrl getU2x() {
        return u2x;
    }

    public ImageUrl getU3x() {
        return u3x;
    }

    public void setU2x(ImageUrl u2x) {
        this.u2x = u2x;
    }

    public void setU3x(ImageUrl u3x) {
        this.u3x = u3x;
    }

    /**
     * Uses the localized URL of u3x when it is non-empty; otherwise it uses u2x's, but only if u2x
     * exists and its URL is non-empty; failing both, it returns an empty string.
     */
    public String getUrl()
    {
        String url = "";
        if (!TextUtils.isEmpty(getU3x().getLocalizedImageUrl()))
        {
            url =  getU3x().getLocalizedImageUrl();
        }
        else if (getU2x() != null && !TextUtils.isEmpty(getU2x().getLocalizedImageUrl()))
        {
            url =  getU2x().getLocalizedImageUrl();
        }
        return url;
    }

}
