package com.garrorix.garrorix.ui.curl;

import android.graphics.Bitmap;

/**
 * One sheet of the curl view: the image on its front and the one on its back. The back image is
 * given as seen through the sheet from the front (mirrored), as a page provider draws it.
 */
public class CurlPage {
    public static final int SIDE_FRONT = 1;
    public static final int SIDE_BACK = 2;

    private Bitmap front;
    private Bitmap back;

    public void setTexture(Bitmap texture, int side) {
        if ((side & SIDE_FRONT) != 0) {
            front = texture;
        }
        if ((side & SIDE_BACK) != 0) {
            back = texture;
        }
    }

    Bitmap getTexture(int side) {
        return side == SIDE_BACK ? back : front;
    }
}
