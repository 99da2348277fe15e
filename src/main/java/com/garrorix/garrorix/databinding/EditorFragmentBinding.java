/*
 * Binds the editor fragment layout, exposing an optional tab layout, an optional lockable view
 * pager and one editor view model variable. Both views are nullable, so code that uses them must
 * check for null before wiring tabs to pages. The concrete subclass implements setEditor.
 */
package com.garrorix.garrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.editor.BaseEditorViewModel;
import com.garrorix.garrorix.ui.widget.LockableViewPager;
import com.garrorix.garrorix.ui.widget.smart_tab_layout.SmartTabLayout;

public abstract class EditorFragmentBinding extends ViewDataBinding {
  @Nullable
  public final SmartTabLayout tabLayout;

  @Nullable
  public final LockableViewPager viewPager;

  @Bindable
  protected BaseEditorViewModel editor;

  /**
   * Either view may arrive null from the subclass, which matches the nullable field declarations.
   */
  protected EditorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTabLayout tabLayout, LockableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setEditor(@Nullable BaseEditorViewModel editor);

  @NonNull
  public static EditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so both paths
    // inflate the same fragment layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorFragmentBinding>inflateInternal(inflater, R.layout.fragment_editor, root, attachToRoot, component);
  }
}
