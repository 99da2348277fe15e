/*
 * Holds a language list item's ImageView under the field name mboundView3, plus a protected
 * @Bindable LanguageItem slot. No setter or inflate method is declared here, so a subclass must
 * assign mViewModel and construct the binding.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.countryregion.language.LanguageItem;

public abstract class LanguageItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView mboundView3;

  @Bindable
  protected LanguageItem mViewModel;

  protected LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView3 = imageView;
  }
}
