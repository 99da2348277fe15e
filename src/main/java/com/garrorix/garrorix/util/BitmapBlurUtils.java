/*
 * Produces a blurred copy of a bitmap with the RenderScript blur intrinsic, leaving the source
 * bitmap unchanged. One RenderScript context is created per call and destroyed along with its
 * allocations and script before returning.
 */
package com.garrorix.garrorix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurUtils {
    @SuppressLint({"NewApi"})
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        // The copy is mutable because output.copyTo writes the blurred pixels into it.
        Bitmap returnBitmap = bitmap.copy(bitmap.getConfig(), true);
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
        Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 is four unsigned bytes per pixel, which suits four-channel bitmaps; the intrinsic
        // accepts only radii above 0 up to 25.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(radius);
        script.setInput(input);
        // Runs the blur over every pixel of input and writes the result to output.
        script.forEach(output);
        output.copyTo(returnBitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        rs.destroy();
        return returnBitmap;
    }
}
