package com.garrorix.garrorix.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * A clickable link drawn in the given colour; the subclass says what a tap does.
 */
public abstract class LinkSpan extends ClickableSpan {
    @ColorInt
    private final int linkColor;

    public LinkSpan(@ColorInt int linkColor) {
        this.linkColor = linkColor;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(linkColor);
    }
}
