/*
 * Binds a language list screen to a LanguageViewModel. The view model's filtered language list and
 * current language name are pushed into the RecyclerView through
 * LanguageListBindings.bindLanguages, and an included toolbar binding is kept in step. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags under the object's lock and request a
 * rebind. executeBindings later takes and clears those bits in one locked step and uses them to
 * decide what to re-read. The toolbar is forwarded every invalidate, pending check, lifecycle
 * owner and execution, so it acts as part of this binding.
 */
package com.garrorix.garrorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.countryregion.language.LanguageViewModel;

public class LanguageFragmentBindingImpl extends LanguageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) includes layout_toolbar, and its binding lands in slot 2 of the
        // bindings array, which the second constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView items;
    /**
     * Bit map: 0x1 filtered list changed, 0x2 current name changed, 0x4 toolbar changed, 0x8 view
     * model replaced, 0x10 full invalidate. Starting at -1 marks every bit dirty before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public LanguageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LanguageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.garrorix.garrorix.databinding.ToolbarBinding) bindings[2]
        );
        // Makes this binding the container of the included toolbar binding.
        this.setContainedBinding(this.toolbar);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.items = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.items.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough: it is inside the 0x1b mask
            // that executeBindings tests.
            mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, which is the same id that setLanguage notifies; any
        // other id changes nothing and returns false.
        if (24 == variableId) {
            setLanguage((LanguageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLanguage(@Nullable LanguageViewModel Language) {
        this.language = Language;
        synchronized (this) {
            // 0x8 makes the next pass re-read both observables from the new view model and move
            // their registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the list, 1 the name field
        // and 2 the toolbar. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((androidx.databinding.ObservableList<com.garrorix.garrorix.data.manager.country.Language>) object, fieldId);
            case 1:
                return onQueryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onToolbarChanged((com.garrorix.garrorix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onItemsChanged(androidx.databinding.ObservableList<com.garrorix.garrorix.data.manager.country.Language> object, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the slot dirty; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onQueryChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(com.garrorix.garrorix.databinding.ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags together, so changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageCurrentLanguageNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> languageCurrentLanguageName = null;
        androidx.databinding.ObservableList<com.garrorix.garrorix.data.manager.country.Language> languageFilteredLanguages = null;
        com.garrorix.garrorix.countryregion.language.LanguageViewModel language = this.language;

        // 0x1b covers list change, name change, new view model and full invalidate. A toolbar-only
        // change (0x4) skips this block and just re-executes the toolbar.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (language != null) {
                // read language.filteredLanguages
                languageFilteredLanguages = language.getFilteredLanguages();
                // read language.currentLanguageName
                languageCurrentLanguageName = language.getCurrentLanguageName();
            }
            // Re-registering on each pass keeps the listeners on whatever objects the current view
            // model returns; a null here drops the earlier registration in that slot.
            updateRegistration(0, languageFilteredLanguages);
            updateRegistration(1, languageCurrentLanguageName);

            if (languageCurrentLanguageName != null) {
                // read language.currentLanguageName.get()
                languageCurrentLanguageNameGet = languageCurrentLanguageName.get();
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Gets null list and null name when no view model is set. Example: a change to the
            // current name sets 0x2, so the list is rebound with the new name even though the list
            // itself is unchanged.
            com.garrorix.garrorix.countryregion.language.LanguageListBindings.bindLanguages(this.items, languageFilteredLanguages, language, languageCurrentLanguageNameGet);
        }
        // Runs the toolbar's pending bindings on every pass, whatever the flags.
        executeBindingsOn(toolbar);
    }
}
