/*
 * For positive sides, minRatio returns the short side over the long side (at most 1) and maxRatio
 * the long over the short (at least 1). For example, 200 by 300 gives about 0.667 and 1.5.
 */
package com.garrorix.garrorix.album.pager;

public final class AspectRatioUtils {
    public static float minRatio(double width, double height) {
        return height < width ? (float)(height / width) : (float)(width / height);
    }

    public static float maxRatio(double width, double height) {
        return height > width ? (float)(height / width) : (float)(width / height);
    }
}
