/*
 * Draws a template thumbnail: a background that is white or a stretched bitmap, a blue tint when
 * selected, a black border, and, only when there is no bitmap, the outline of each item.
 * DoublePage templates use the middle half of the view's height.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.presentation.editor.template.ItemConfiguration;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

public class TemplateView extends View {
    private TemplateConfiguration configuration;
    private Bitmap backgroundBitmap;
    private Paint paint;

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default configuration so onDraw has something to read before a setter call.
        configuration = new TemplateConfiguration(0, TemplateConfiguration.PageType.SinglePage, "");
    }

    public TemplateConfiguration getTemplateConfiguration() {
        return configuration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // DoublePage draws in half the height, shifted down a quarter. For example, height 400
        // gives a shift of 100 and an area from 100 to 300.
        float heightShift = 0;
        if(configuration.getType() == TemplateConfiguration.PageType.DoublePage) {
            heightShift = getHeight() * .25f;
        }

        float width = getWidth();
        float height;
        if(configuration.getType() == TemplateConfiguration.PageType.DoublePage) {
            height = getHeight() * .5f;
        } else {
            height = getHeight();
        }

        canvas.translate(0, heightShift);
        paint.setStyle(Paint.Style.FILL);

        if(backgroundBitmap == null) {
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, width, height, paint);
        } else {
            canvas.save();

            // Stretches the bitmap to fill the area without keeping its aspect ratio. For example,
            // 200x100 into 400x300 scales by 2 and 3.
            canvas.scale(width / backgroundBitmap.getWidth(), height / backgroundBitmap.getHeight());
            canvas.drawBitmap(backgroundBitmap, 0, 0, paint);

            canvas.restore();
        }

        // The tint is drawn over the background and under the border.
        if(isSelected()) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.blue_semitransparent));
            canvas.drawRect(0, 0, width, height, paint);
        }

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // A 4-pixel stroke centred on a rectangle inset by 2 puts the border's outer edge at the
        // area's edge.
        paint.setStrokeWidth(4);
        canvas.drawRect(2, 2, width - 2, height - 2, paint);

        paint.setStrokeWidth(2);
        if(backgroundBitmap == null) {
            // Item coordinates are fractions of the drawn area. For example, x 0.5 on width 400
            // puts the left edge at 200.
            for (ItemConfiguration item : configuration.getItems()) {
                canvas.save();

                float viewLeft = item.getX() * width;
                float viewTop = item.getY() * height;
                float viewWidth = item.getWidth() * width;
                float viewHeight = item.getHeight() * height;

                canvas.translate(viewLeft, viewTop);
                canvas.drawRect(0, 0, viewWidth, viewHeight, paint);

                canvas.restore();
            }
        }
    }

    /**
     * Ignores null. A non-zero getSpacing() value is passed to decodeResource as a drawable id for
     * the background, and zero clears it; invalidate redraws the view.
     */
    public void setTemplateConfiguration(TemplateConfiguration configuration) {
        if(configuration != null) {
            this.configuration = configuration;
            if (configuration.getSpacing() != 0) {
                backgroundBitmap = BitmapFactory.decodeResource(getResources(), this.configuration.getSpacing());
            } else {
                backgroundBitmap = null;
            }
            invalidate();
        }
    }
}
