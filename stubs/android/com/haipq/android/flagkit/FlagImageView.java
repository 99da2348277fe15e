// Stand-in for FlagKit's FlagImageView (com.haipq.android.flagkit, not served here). No flag art:
// the view shows a plain placeholder for the country, a solid colour taken from the code with the
// code written on it.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

public class FlagImageView extends ImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String countryCode;

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** A null or empty code clears the placeholder. */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode == null || countryCode.isEmpty() ? null : countryCode.toUpperCase(Locale.ROOT);
        if (this.countryCode == null) {
            setBackground(null);
        } else {
            // A mid-tone hue per code, dark enough for white text.
            float hue = (this.countryCode.hashCode() & 0x7fffffff) % 360;
            setBackgroundColor(Color.HSVToColor(new float[]{hue, 0.6f, 0.6f}));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (countryCode != null) {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(getHeight() * 0.45f);
            float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(countryCode, getWidth() / 2f, baseline, textPaint);
        }
    }
}
