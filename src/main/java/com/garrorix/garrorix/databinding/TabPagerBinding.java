/*
 * Holds a SmartTabLayout and a ViewPager from a tabbed layout, with two bindable fields: an
 * ItemListViewModel tab item and a SmartTabLayout reference. It offers no inflate helper, so
 * instances come from subclasses built with the two views.
 */
package com.garrorix.garrorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.presentation.items.ItemListViewModel;
import com.garrorix.garrorix.ui.widget.smart_tab_layout.SmartTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ItemListViewModel mTabItem;

  @Bindable
  protected SmartTabLayout mSmartTabLayout;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
