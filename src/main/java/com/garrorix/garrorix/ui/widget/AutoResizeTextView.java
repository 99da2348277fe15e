package com.garrorix.garrorix.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text until it fits its width, its max lines and, unless its height
 * wraps the content, its height. resetTextSize goes back to the size last set.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 8;

    private float textSize;
    private boolean needsResize;

    public AutoResizeTextView(@NonNull Context context) {
        this(context, null);
    }

    public AutoResizeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        textSize = getTextSize();
        needsResize = true;
    }

    public void resetTextSize() {
        if (textSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void resizeText() {
        needsResize = false;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = Integer.MAX_VALUE;
        }
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        float size = fitTextSize(this, width, height, Math.min(minSize, textSize), textSize);
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsResize = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (needsResize) {
            resetTextSize();
            resizeText();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The largest text size in minSize..maxSize (pixels) at which the view's text fits width by
     * height within the view's max lines; minSize when none does. A width of 0 or less fits all.
     */
    public static float fitTextSize(TextView view, int width, int height, float minSize, float maxSize) {
        CharSequence text = view.getText();
        if (width <= 0 || height <= 0 || text.length() == 0 || fits(view, text, width, height, maxSize)) {
            return maxSize;
        }
        float low = minSize;
        float high = maxSize;
        // Half a pixel apart is close enough to tell no difference on screen.
        while (high - low > 0.5f) {
            float mid = (low + high) / 2;
            if (fits(view, text, width, height, mid)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private static boolean fits(TextView view, CharSequence text, int width, int height, float size) {
        TextPaint paint = new TextPaint(view.getPaint());
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), view.getIncludeFontPadding());
        return layout.getLineCount() <= view.getMaxLines() && layout.getHeight() <= height;
    }
}
