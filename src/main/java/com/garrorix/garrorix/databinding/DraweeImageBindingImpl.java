/*
 * Shows one CategoryItemViewModel as a tappable tile: a SimpleDraweeView loads the thumbnail URL,
 * a TextView shows the name in a fixed font, and a tap on the root calls the view model's onClick.
 * Pending work is kept in the long flags mask: 0x1 means the thumbnailUrl field changed, 0x2 the
 * name field changed, 0x4 the view model was replaced, and 0x8 everything must be redone.
 * setViewModel and the field callbacks set bits and request a rebind. executeBindings then takes
 * and clears the mask, re-registers the two observable fields, and updates only the views whose
 * bits are set.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.main.items.CategoryItemViewModel;

public class DraweeImageBindingImpl extends DraweeImageBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView titleText;

  @Nullable
  private final android.view.View.OnClickListener clickListener;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call narrows the mask to 0x8
   * before the first bind.
   */
  private long flags = -1L;

  public DraweeImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped by index: 0 is the ConstraintLayout root, 1 the image and 2 the
    // title, matching the casts in the other constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DraweeImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots, one each for thumbnailUrl (slot 0) and name (slot
    // 1).
    super(bindingComponent, root, 2, (SimpleDraweeView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    // invalidate target settings.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long flags = 0;
    // The mask is copied and zeroed under the lock, so a change that arrives during this pass sets
    // a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      flags = this.flags;
      this.flags = 0;
    }
    CategoryItemViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelThumbnailUrl = null;
    String viewModelThumbnailUrlGet = null;
    ObservableField<String> viewModelName = null;
    String viewModelNameGet = null;

    if ((flags & 0xfL) != 0) {



        // 0xd is 0x1, 0x4 and 0x8 together: the thumbnail is re-read if its field changed, the
        // view model was swapped or all was invalidated. A name-only change (0x2) skips this
        // block.
        if ((flags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.getThumbnailUrl();
                }
                // Called even when viewModelThumbnailUrl is null, so the slot drops its old field
                // once the view model is cleared.
                updateRegistration(0, viewModelThumbnailUrl);


                // read viewModel.thumbnailUrl.get()
                viewModelThumbnailUrlGet = viewModelThumbnailUrl != null ? viewModelThumbnailUrl.get() : null;
        }
        // 0xe is 0x2, 0x4 and 0x8 together, so the name is refreshed for its own change, a new
        // view model or a full invalidate, but not for a thumbnail-only change.
        if ((flags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(1, viewModelName);


                // read viewModel.name.get()
                viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
        }
    }
    // The click listener and font depend on no data, so they are applied only on a full
    // invalidate.
    if ((flags & 0x8L) != 0) {

        this.rootLayout.setOnClickListener(this.clickListener);
        ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Black.otf");
    }
    if ((flags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
    }
    if ((flags & 0xdL) != 0) {

        // A null view model or field passes a null URL to setImage.
        ImageBindingAdapters.setImage(this.image, viewModelThumbnailUrlGet, null, null, null, false);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return flags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough because 0x8 already falls inside the 0xd and 0xe
        // masks, so it forces every update.
        flags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // 24 is the variable id this layout uses for viewModel. Any other id leaves the binding
      // unchanged and returns false.
      if (24 == variableId) {
        setViewModel((CategoryItemViewModel) variable);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable CategoryItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      flags |= 0x4L;
    }
    // Listeners for property 24 are notified before the rebind is queued.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is thumbnailUrl (sets 0x1) and 1 is
    // name (sets 0x2). Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onLabelChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> TitleViewModelThumbnailUrl, int fieldId) {
    // Only fieldId 0, a change of the whole field value, marks the thumbnail dirty. Returning true
    // makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        flags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLabelChanged(ObservableField<String> TitleViewModelName, int fieldId) {
    // Same rule as for slot 0, but it sets the name bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        flags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClicked(int position, android.view.View view) {
    // localize variables for thread safety
    CategoryItemViewModel viewModel = this.viewModel;


    boolean viewModelNotNull = (viewModel != null);
    // Taps that arrive before a view model is set, or after it is cleared, do nothing.
    if (viewModelNotNull) {



      viewModel.onClick();
    }
  }
}
