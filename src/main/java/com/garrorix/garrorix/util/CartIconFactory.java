/*
 * Builds cart icon drawables, optionally with a badge showing the item count. The icon resource is
 * turned into a bitmap, a TextView styled as the badge is measured, laid out and drawn into its
 * own bitmap, and both are composited onto a wider canvas. The two public methods differ only in
 * icon, badge background and text color.
 */
package com.garrorix.garrorix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrorix.garrorix.R;

public class CartIconFactory {
    private static Bitmap vectorToBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * A BitmapDrawable hands back its own bitmap; a VectorDrawable is rasterized at its intrinsic
     * size; any other drawable type throws.
     */
    private static Bitmap getBitmapFromDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof VectorDrawable) {
            return vectorToBitmap((VectorDrawable) drawable);
        }
        throw new IllegalArgumentException("unsupported drawable type");
    }

    private static Drawable createBadgedCartIcon(Context context, int iconDrawable, int count, int badgeDrawable, int textColor) {
        Bitmap iconBitmap = getBitmapFromDrawable(context, iconDrawable);
        // A count of zero or less returns the plain icon without a badge.
        if (count > 0) {
            float textSize = context.getResources().getDimension(R.dimen.cart_items_count_text_size);
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.cart_icon_size);
            TextView textView = new TextView(context);
            // AT_MOST lets the badge size itself up to 1000 px.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.cart_items_count_padding);
            textView.setText(String.valueOf(count));
            textView.setPadding(padding, 0, padding, 0);
            textView.setMinWidth(context.getResources().getDimensionPixelSize(R.dimen.cart_items_count_min_width));
            textView.setBackgroundResource(badgeDrawable);
            textView.setGravity(Gravity.CENTER);
            // COMPLEX_UNIT_PX is used because getDimension has already converted the dimension to
            // pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(textColor);
            // The view must be measured and laid out before draw, or it would render with zero
            // size.
            textView.measure(widthSpec, heightSpec);
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            Bitmap textBitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            textView.draw(canvas);
            // The canvas is the icon width plus half the badge width, so the badge overlaps the
            // icon's top-right by half its width; with a 48 px icon and a 20 px badge the canvas
            // is 58 px wide and the badge starts at x = 38.
            Bitmap combinedBitmap = Bitmap.createBitmap(iconBitmap.getWidth() + (textBitmap.getWidth() / 2), iconSize, Bitmap.Config.ARGB_8888);
            Canvas combinedCanvas = new Canvas(combinedBitmap);
            // The icon is bottom-aligned, leaving the top area for the badge when cart_icon_size
            // is taller than the icon.
            combinedCanvas.drawBitmap(iconBitmap, 0.0f, combinedBitmap.getHeight() - iconBitmap.getHeight(), null);
            combinedCanvas.drawBitmap(textBitmap, combinedBitmap.getWidth() - textBitmap.getWidth(), 0.0f, null);
            // The badge bitmap is recycled once drawn; iconBitmap is not, since for a
            // BitmapDrawable it is the drawable's own bitmap.
            textBitmap.recycle();
            iconBitmap = combinedBitmap;
        }
        return new BitmapDrawable(context.getResources(), iconBitmap);
    }

    /**
     * The blue variant draws the count in white.
     */
    public static Drawable getBlueCartIcon(Context context, int itemsCount) {
        return createBadgedCartIcon(context, R.drawable.ic_cart, itemsCount, R.drawable.bg_cart_item_count_blue, Color.WHITE);
    }

    /**
     * The white variant draws the count in the blue_app color resource.
     */
    public static Drawable getWhiteCartIcon(Context context, int itemsCount) {
        return createBadgedCartIcon(context, R.drawable.ic_cart_white, itemsCount, R.drawable.bg_cart_item_count_white, ContextCompat.getColor(context, R.color.blue_app));
    }
}
