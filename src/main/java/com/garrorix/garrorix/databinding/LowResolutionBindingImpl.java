/*
 * Binds a card with an icon, title and subtitle to an IconToggleViewModel. The view model's icon
 * field supplies an integer for the ImageView, and tapping the card calls toggle() on the view
 * model. Changes to the icon field and replacement of the view model set bits in dirtyFlags, and
 * executeBindings turns those bits into view updates. Fonts and the click listener depend only on
 * the full-invalidate bit, so they are applied on the first pass and after invalidateAll, not on
 * each icon change.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ImageBindingAdapters;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.i.d.lowres.IconToggleViewModel;
import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.ui.widget.RoundedCornersConstraintLayout;

public class LowResolutionBindingImpl extends LowResolutionBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // The two guidelines get fixed slots 6 and 7 in the bindings array so the constructor can
        // hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
    }
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final RoundedCornersConstraintLayout cardLayout;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 icon field changed, 2 view model replaced, 4 full invalidate. Starting at -1 means
     * everything is dirty before the first pass.
     */
    private long dirtyFlags = -1L;

    public LowResolutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private LowResolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; only the icon field, in slot 0, is registered.
        super(bindingComponent, root, 1
                , (Guideline) bindings[7]
                , (ImageView) bindings[4]
                , (Guideline) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        this.icon.setTag(null);

        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.cardLayout = (RoundedCornersConstraintLayout) bindings[3];
        this.cardLayout.setTag(null);

        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);

        this.title.setTag(null);

        this.subtitle.setTag(null);

        setRootTag(root);

        // Clicks reach onItemClicked with id 1. The listener must exist before the first
        // executeBindings, which attaches it to the card.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 only; every branch in executeBindings tests a mask containing 4, so all
            // views are refreshed.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onIndexChanged(ObservableField<Integer> ViewModelIndex, int fieldId) {
        // fieldId 0 means the whole field changed; any other id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIndexChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the flags under the lock so changes made during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIndex = 0;
        ObservableField<Integer> viewModelIndex1 = null;
        IconToggleViewModel viewModel = mViewModel;

        // 7 covers icon change, new view model and full invalidate. Example: setViewModel(null)
        // sets 2, the field stays null, the slot 0 registration is dropped and the icon gets 0.
        if ((dirtyFlags & 7) != 0) {

            if (viewModel != null) {
                // read viewModel.icon
                viewModelIndex1 = viewModel.getIcon();
            }
            updateRegistration(0, viewModelIndex1);
            // safeUnbox yields 0 for a null Integer, so a missing field or an unset value still
            // gives an int.
            viewModelIndex = ViewDataBinding.safeUnbox(viewModelIndex1 != null ? viewModelIndex1.get() : null);
        }
        if ((dirtyFlags & 7) != 0) {

            ImageBindingAdapters.setImageResource(this.icon, viewModelIndex);
        }
        // Only on full invalidate, since none of these settings depends on the view model.
        if ((dirtyFlags & 4) != 0) {

            this.cardLayout.setOnClickListener(clickListener);
            ViewBindingAdapters.setTextFont(this.titleText, "Montserrat-Bold.otf");
            ViewBindingAdapters.setTextFont(this.title, "Montserrat-Light.otf");
            ViewBindingAdapters.setTextFont(this.subtitle, "Montserrat-SemiBold.otf");
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Variable id 24 is the only one handled; it matches the id that setViewModel
            // notifies.
            case 24:
                setViewModel((IconToggleViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable IconToggleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // Reads the field once into a local so the null check and the call use the same reference;
        // a click with no view model does nothing.
        IconToggleViewModel viewModel = mViewModel;
        boolean viewModelNotNull = ((viewModel) != (null));

        if (viewModelNotNull) {
            viewModel.toggle();
        }
    }

}
