/*
 * A view model for one color swatch in a HeaderFooterAdapter list, shown with
 * R.layout.layout_color. setValue parses the color's string and publishes a layered oval drawable
 * through background, which the layout can bind to. A click reports the held color to the
 * listener, and the listener's isEditable answer decides whether the swatch gets extra ring
 * layers.
 */
package com.garrorix.garrorix.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import timber.log.Timber;

public class ColorItemViewModel extends HeaderFooterAdapter.ItemDescriptor<ColorDto> {
   public final ObservableField<Drawable> background = new ObservableField<>();
   private Context context;
   private ColorItemViewModel.ColorItemListener listener;

   public ColorItemViewModel(Context context, ColorItemViewModel.ColorItemListener listener) {
      super(R.layout.layout_color);
      this.context = context;
      this.listener = listener;
   }

   /**
    * A 42dp oval outline with a 2dp faint stroke, drawn on top of the colored ring.
    */
   private GradientDrawable createBorderDrawable() {
      GradientDrawable drawable = new GradientDrawable();
      // The #19000000 stroke is black at alpha 0x19, roughly 10% opaque.
      drawable.setShape(GradientDrawable.OVAL);
      drawable.setStroke(this.dpToPx(2), Color.parseColor("#19000000"));
      drawable.setSize(this.dpToPx(42), this.dpToPx(42));
      return drawable;
   }

   private GradientDrawable createFillDrawable(int color) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setShape(GradientDrawable.OVAL);
      drawable.setColor(color);
      drawable.setSize(this.dpToPx(28), this.dpToPx(28));
      // This stroke width is 2 raw pixels, not converted from dp.
      drawable.setStroke(2, Color.parseColor("#19000000"));
      return drawable;
   }

   private GradientDrawable createStrokeDrawable(int color) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setShape(GradientDrawable.OVAL);
      drawable.setStroke(this.dpToPx(2), color);
      drawable.setSize(this.dpToPx(42), this.dpToPx(42));
      return drawable;
   }

   private int dpToPx(int dp) {
      // For example, at density 3.0, 7dp becomes 21px. The cast truncates any fraction.
      return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, this.context.getResources().getDisplayMetrics());
   }

   @Override
   public HeaderFooterAdapter.ItemDescriptor copy() {
      return new ColorItemViewModel(this.context, this.listener);
   }

   public void onItemClicked() {
      Timber.d("onItemClick");
      // Unlike setValue, this assumes a non-null listener. Clicks always report fromUser as true.
      this.listener.onColorSelected(this.getValue(), true);
   }

   @Override
   public void setValue(ColorDto color) {
      super.setValue(color);
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
      int parsedColor = Color.parseColor(color.getColor());
      Drawable[] layers;
      // selected colors get an extra ring around the fill
      if (this.listener != null && this.listener.isEditable(color)) {
         layers = new Drawable[]{this.createFillDrawable(parsedColor), this.createStrokeDrawable(parsedColor), this.createBorderDrawable()};
      } else {
         layers = new Drawable[]{this.createFillDrawable(parsedColor)};
      }

      // Layers are drawn in array order, so the fill sits under the ring and border.
      LayerDrawable layerDrawable = new LayerDrawable(layers);
      int inset = this.dpToPx(7);
      // Only the fill layer is inset. 42dp minus 7dp on each side leaves 28dp, which matches the
      // fill size.
      layerDrawable.setLayerInset(0, inset, inset, inset, inset);
      this.background.set(layerDrawable);
   }

   /**
    * onColorSelected receives clicks. isEditable selects the three-layer look in setValue and is
    * ignored when the listener is null.
    */
   public interface ColorItemListener {
      void onColorSelected(ColorDto color, boolean fromUser);

      boolean isEditable(ColorDto color);
   }
}
