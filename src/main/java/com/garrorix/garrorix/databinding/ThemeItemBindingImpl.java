/*
 * Binds one theme list item, a FrameLayout around a rounded frame that holds an ImageView and a
 * SimpleDraweeView, to a ThemeItemViewModel. setViewModel stores the model and marks it dirty, and
 * requestRebind later runs executeBindings. executeBindings reads the model's selected and
 * icon-URL observable fields and registers them as local fields 0 and 1, so their changes return
 * through onFieldChange. It then applies the background, the ImageView visibility and the image.
 * mDirtyFlags, guarded by the object lock, records which inputs changed between passes, and clicks
 * on the rounded frame reach onItemClicked.
 */
package com.garrorix.garrorix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.editor.ThemeItemViewModel;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.ui.widget.RoundedCornersFrameLayout;
import com.garrorix.garrorix.binding.ImageBindingAdapters;

public class ThemeItemBindingImpl extends ThemeItemBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final RoundedCornersFrameLayout mboundView1;

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final SimpleDraweeView mboundView3;

  /**
   * Created once in the constructor with source id 1. It is attached to the rounded frame on a
   * pass that includes bit 0x8, and it routes clicks to onItemClicked.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Bit 0x1 marks the selected field, 0x2 the title field, 0x4 the view model and 0x8 a full pass.
   * Starting at all ones keeps hasPendingBindings true before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ThemeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ThemeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are reserved, one for each observable field registered in executeBindings.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RoundedCornersFrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (SimpleDraweeView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set, but the masks 0xd and 0xe both contain 0x8, so this pass refreshes the
        // background, visibility, image and click listener together.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 24 is accepted here. Any other id leaves the model unchanged and returns
    // false.
    if (24 == variableId) {
        setViewModel((ThemeItemViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ThemeItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 lies inside both 0xd and 0xe, so a new model refreshes selection and image. The
        // click listener, which depends on 0x8 alone, is not refreshed.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateRegistration calls: 0 is the selected field and 1 is the
    // title field. Any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
    // Field id 0 is the whole-value change of the ObservableField. Only then is 0x1 set and true
    // returned, which schedules a rebind.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected = null;
    androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
    int mboundView2BooleanViewGONEViewVISIBLE = 0;
    boolean ViewModelSelectedGet = false;
    java.lang.String ViewModelTitleGet = null;
    android.graphics.drawable.Drawable mboundView0JavaLangObjectNullableAndroidGraphicsDrawableDrawableAndroidDatabindingViewDataBindingCast = null;
    ThemeItemViewModel ViewModel = this.mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd combines selected (0x1), model (0x4) and full pass (0x8). For example, flags
        // 0x2 alone (a title-only change) skip this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.selected
                    ViewModelSelected = ViewModel.getSelected();
                }
                // Registering a null field drops the listener on the field observed before, so a
                // replaced or cleared model stops triggering rebinds.
                updateRegistration(0, ViewModelSelected);


                // read safeUnbox(ViewModel.selected.get())
                ViewModelSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSelected != null ? ViewModelSelected.get() : null);
                // The unboxed value is false when the model, the field or its value is null. True
                // sets branch bits 0x20 and 0x80, and false sets 0x10 and 0x40. These bits live
                // only in this local copy.
                if((dirtyFlags & 0xdL) != 0) {
                    if(ViewModelSelectedGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read safeUnbox(ViewModel.selected.get()) ? @drawable/bg_theme_selected : @drawable/bg_theme_unselected
                if (ViewModelSelectedGet) {
                    // The drawable is resolved through AppCompatResources with the root view's
                    // context.
                    mboundView0JavaLangObjectNullableAndroidGraphicsDrawableDrawableAndroidDatabindingViewDataBindingCast = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_theme_selected);
                }
                else {
                    mboundView0JavaLangObjectNullableAndroidGraphicsDrawableDrawableAndroidDatabindingViewDataBindingCast = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_theme_unselected);
                }
                // read safeUnbox(ViewModel.selected.get()) ? View.VISIBLE : View.GONE
                mboundView2BooleanViewGONEViewVISIBLE = ((ViewModelSelectedGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Mask 0xe combines title (0x2), model (0x4) and full pass (0x8). Here the title field
        // comes from getIconUrl, and its string feeds the drawee below.
        if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.getIconUrl();
                }
                updateRegistration(1, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read ViewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.get();
                }
                }
    }
    // Background and visibility are written only under the selection mask, so a title-only change
    // leaves them as they were. An unselected item hides the ImageView with GONE.
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0JavaLangObjectNullableAndroidGraphicsDrawableDrawableAndroidDatabindingViewDataBindingCast);
        this.mboundView2.setVisibility(mboundView2BooleanViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The same listener instance is reattached only on passes that include 0x8, and only
        // invalidateAll sets that bit.
        this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The URL, which may be null, goes to ImageBindingAdapters.setImage with the remaining
        // options set to null and false.
        ImageBindingAdapters.setImage(this.mboundView3, ViewModelTitleGet, null, null, null, false);
    }
  }
  /**
   * Reads mViewModel at click time, so after setViewModel(null) a click does nothing, and a
   * replaced model receives the call.
   */
  @Override
  public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
    // ViewModel
    ThemeItemViewModel ViewModel = this.mViewModel;
    // ViewModel != null
    boolean ViewModelJavaLangObjectNull = false;



    ViewModelJavaLangObjectNull = (ViewModel) != (null);
    if (ViewModelJavaLangObjectNull) {



        ViewModel.onItemClick();
    }
  }
  /* flag mapping
      flag 0 (0x1L): ViewModel.selected
      flag 1 (0x2L): ViewModel.title
      flag 2 (0x4L): ViewModel
      flag 3 (0x8L): null
      flag 4 (0x10L), flag 6 (0x40L): ViewModel.selected is false
      flag 5 (0x20L), flag 7 (0x80L): ViewModel.selected is true
  flag mapping end*/

}
