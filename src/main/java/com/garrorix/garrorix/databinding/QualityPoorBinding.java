/*
 * Abstract binding holding final references to the left and right ImageView of its layout, which a
 * concrete subclass supplies through the constructor; it declares no variables and no inflate
 * methods.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QualityPoorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    protected QualityPoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leftImage, ImageView rightImage) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leftImage = leftImage;
      this.rightImage = rightImage;
    }

}
