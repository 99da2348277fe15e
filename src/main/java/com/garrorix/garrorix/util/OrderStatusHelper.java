/*
 * Maps an order's DisplayStatus to its visual cues: a color resource, the resolved color, a
 * translucent rounded-rectangle background in that color and an optional icon. getStatusColorRes
 * is the one mapping that the color and background methods build on, and getStatusIconRes supplies
 * the icon, with -1 meaning none.
 */
package com.garrorix.garrorix.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.order.DisplayStatus;

public class OrderStatusHelper {

    public static Drawable getStatusIcon(Context context, DisplayStatus displayStatus) {
        int drawableId = getStatusIconRes(displayStatus);
        // Only OnHold has an icon; every other status gives null, so callers must handle a null
        // drawable.
        if (drawableId == -1) {
            return null;
        }
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static Drawable createStatusBackground(Context context, DisplayStatus status) {
        float r = context.getResources().getDimensionPixelSize(R.dimen.order_status_view_radius);
        // RoundRectShape takes an x and a y radius per corner, hence eight equal values; the two
        // nulls mean no inner hole.
        float[] outerRadius = {r, r, r, r, r, r, r, r};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(getStatusColor(context, status));
        // Must come after setColor, which sets the whole ARGB value including alpha; 64 of 255
        // gives about 25% opacity.
        shapeDrawable.getPaint().setAlpha(64);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        shapeDrawable.getPaint().setAntiAlias(true);
        return shapeDrawable;
    }

    public static int getStatusColor(Context context, DisplayStatus status) {
        return ContextCompat.getColor(context, getStatusColorRes(status));
    }

    @ColorRes
    public static int getStatusColorRes(DisplayStatus displayStatus) {
        // A null status makes this switch throw NullPointerException.
        switch (displayStatus) {
            case Cancelled:
            case Unsuccessful:
            case Refunded:
            case Rejected:
            case Returned:
                return R.color.red_order_status;
            case Processing:
            case Printing:
                return R.color.blue_order_status;
            case Pending:
                return R.color.orange_order_status;
            case Shipped:
            case Delivered:
                return R.color.green_order_status;
            // The default also catches any status not listed above, so a new status shows yellow
            // until it is mapped.
            case OnHold:
            default:
                return R.color.yellow_order_status;
        }
    }

    private static int getStatusIconRes(DisplayStatus displayStatus) {
        switch (displayStatus) {
            case OnHold:
                return R.drawable.exclamation_mark;
        }
        return -1;
    }
}
