/*
 * Binds a highlights detail layout to an ItemDetailViewModel: the item's highlights text
 * observable drives spannable text on the subtitle view, and a click on the image calls dismiss on
 * the item. The setter and the text observable OR bits into mDirtyFlags under the lock and request
 * a rebind; executeBindings takes and clears the mask, re-reads the text and applies only the
 * updates the set bits cover.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.listeners.ClickListener;
import com.garrorix.garrorix.presentation.dialog.highlights.ItemDetailViewModel;

public class FragmentItemHighlightsBindingImpl extends FragmentItemHighlightsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every bound view is found through layout tags, giving four slots: the root
     * at 0 and the other three views at 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag: 0x1 highlights text, 0x2 item, 0x4 full rebind
    private  long mDirtyFlags = -1L;

    public FragmentItemHighlightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemHighlightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves local field id 0 for the highlights text observable.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and the 0x7 mask includes it, so text, listener
                // and fonts are all refreshed.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false so the caller learns this layout has no such variable.
        if (24 == variableId) {
            setItem((ItemDetailViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemDetailViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is covered only by the 0x7 masks, so a new item re-reads and re-registers
            // the text but does not reapply the listener or fonts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemHighlightsText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes (fieldId 0) mark the text dirty and return true so a rebind is
     * scheduled.
     */
    private boolean onChangeItemHighlightsText(ObservableField<String> ItemHighlightsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving during the pass stay pending for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemHighlightsTextGet = null;
        ItemDetailViewModel item = mItem;
        ObservableField<String> itemHighlightsText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.highlightsText
                    itemHighlightsText = item.getHighlightsText();
                }
                // With a null item or field this unregisters slot 0, and bindSpannableText then
                // receives null text.
                updateRegistration(0, itemHighlightsText);

                if (itemHighlightsText != null) {
                    // read item.highlightsText.get()
                    itemHighlightsTextGet = itemHighlightsText.get();
                }
        }
        // The listener and fonts are constant, so only a full rebind applies them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.subtitleView, "Montserrat-Medium.otf");
            com.garrorix.garrorix.binding.ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Medium.otf");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.garrorix.garrorix.presentation.bindings.ViewBindingAdapters.bindSpannableText(this.subtitleView, itemHighlightsTextGet);
        }
    }

    /**
     * The sectionId and view are ignored; with no item bound the click does nothing.
     */
    @Override
    public final void onItemClicked(int sectionId, View view) {
        ItemDetailViewModel item = mItem;
        boolean itemNotNull = item != null;
        if (itemNotNull) {
                item.dismiss();
        }
    }

}
