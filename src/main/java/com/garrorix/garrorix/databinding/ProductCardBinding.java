/*
 * Concrete binding for a product card that shows a SubCategoryItemViewModel's four observable
 * strings in a title, an image, a description and a name view. The view model arrives through
 * setViewModel or setVariable. Each string field is watched through a local-field registration.
 * Every change only sets a bit in mDirtyFlags and requests a rebind, and executeBindings later
 * reads the bits and refreshes just the views whose inputs changed. A click on the card root goes
 * through a ClickListener back to onItemClicked, which forwards it to the view model.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.category.detail.SubCategoryItemViewModel;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.ui.widget.RoundedCornersConstraintLayout;

public class ProductCardBinding extends ProductCardBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The three guidelines have no binding expressions, so
        // mapBindings finds them by id and stores them at indices 5, 6 and 7 of the bindings
        // array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.g_left, 6);
        sViewsWithIds.put(R.id.g_right, 7);
    }

    @NonNull
    private final RoundedCornersConstraintLayout card;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final View.OnClickListener masterclassesCardMcCallback;

    // 0x1-0x8: observable fields of the view model, 0x10: view model, 0x20: one-time setup
    private long mDirtyFlags = -1L;

    public ProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 8 slots: index 0 is the card root, indices 1 to 4 are the tagged
        // views, and 5 to 7 are the guidelines. The value 8 must cover the largest index plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable registrations, one for each
        // ObservableField slot 0 to 3 used by updateRegistration in executeBindings.
        super(bindingComponent, root, 4
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (Guideline) bindings[5]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.card = (RoundedCornersConstraintLayout) bindings[0];
        // mapBindings finds these views through their generated tags. The tags are cleared once
        // each view has been captured.
        this.card.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.descriptionView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // The listener is created once and kept in a final field. executeBindings attaches the
        // same instance to the card each time full setup runs.
        masterclassesCardMcCallback = new ClickListener(this, 1);
        // invalidateAll replaces the initial -1 with 0x20. The first executeBindings therefore
        // runs every field branch, because every field mask includes 0x20, and it also runs the
        // one-time click and font setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet reached the views. The flag becomes 0 only
            // inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted and routed to setViewModel. Any other id returns false,
        // which tells the caller the variable does not belong to this binding.
        if (24 == variableId) {
            setViewModel((SubCategoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SubCategoryItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is part of every field mask (0x31, 0x32, 0x34, 0x38). Swapping the model
            // therefore re-reads all four fields and moves all four registrations onto the new
            // model's fields, but it does not repeat the 0x20 setup.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Any pending bits are replaced by 0x20, which still
            // covers every field branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is imageUrl, 1 is description, 2
        // is name and 3 is preview. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onFirstFieldChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSecondFieldChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onThirdFieldChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onFourthFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFieldChanged(ObservableField<String> ObservableField,
                                        int fieldId) {
        // An ObservableField signals set() with field id 0. Returning true tells the base class
        // the binding is dirty so that it schedules a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFieldChanged(ObservableField<String> ObservableField,
                                         int fieldId) {
        // The bit is for slot 1, the description. For example, description.set("x") leads to
        // dirtyFlags 0x2. In executeBindings, 0x32 & 0x2 is nonzero while the other masks give 0,
        // so only descriptionView gets new text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdFieldChanged(ObservableField<String> ObservableField,
                                        int fieldId) {
        // Slot 2 is the name field, and its bit 0x4 is tested by mask 0x34.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthFieldChanged(ObservableField<String> ObservableField,
                                         int fieldId) {
        // Slot 3 is the preview field, and its bit 0x8 drives the titleView text through mask
        // 0x38.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubCategoryItemViewModel viewModel = this.viewModel;
        String viewModelDescriptionGet = null;
        String viewModelNameGet = null;
        String viewModelImageUrlGet = null;
        String viewModelPreviewGet = null;

        // 0x3f covers all six bits, so this outer test skips every field read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                // updateRegistration moves the slot 0 listener to the current field. With a null
                // model or a null field the slot ends up unregistered, and the image receives a
                // null URL.
                updateRegistration(0, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(1, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelPreview = null;
                if (viewModel != null) {
                    // read viewModel.preview
                    viewModelPreview = viewModel.preview;
                }
                updateRegistration(3, viewModelPreview);
                if (viewModelPreview != null) {
                    viewModelPreviewGet = viewModelPreview.get();
                }
            }
        }
        // This runs only on full invalidation. A model swap (0x10) or a field change (0x1 to 0x8)
        // leaves the click listener and the fonts as they are.
        if ((dirtyFlags & 0x20L) != 0) {
            this.card.setOnClickListener(masterclassesCardMcCallback);
            ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-SemiBold.otf");
            ViewBindingAdapters.setTextFont(this.descriptionView, "Montserrat-Medium.otf");
            ViewBindingAdapters.setTextFont(this.nameView, "Montserrat-SemiBold.otf");
        }
        // The title text comes from the preview field. A null model sets null text.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelPreviewGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The image is refreshed only when bit 0x1, 0x10 or 0x20 is set, so a change to any
            // other field does not reload it.
            ImageBindingAdapters.setImage(this.imageView, viewModelImageUrlGet, null, null, null, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelNameGet);
        }
    }

    @Override
    public final void onItemClicked(int position, View callbackArg_0) {
        // localize variables for thread safety
        SubCategoryItemViewModel viewModel = this.viewModel;
        // With no view model bound, a click does nothing. The position argument is not used.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }
}
