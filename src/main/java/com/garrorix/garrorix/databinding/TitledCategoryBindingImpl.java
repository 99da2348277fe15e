/*
 * Binds a TitledSectionViewModel to a layout with a title TextView and a RecyclerView inside a
 * ConstraintLayout root. The model's title field and items list are watched in observer slots 0
 * and 1, and each change sets a dirty bit: 0x1 for the title, 0x2 for the items, 0x4 for a new
 * model and 0x8 for a full invalidation. executeBindings tests masks of these bits, so each view
 * property is rebound only when a bit it depends on is set. The title font is applied only on a
 * full invalidation.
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter.ItemDescriptor;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.presentation.main.MainBindingAdapters;
import com.garrorix.garrorix.presentation.main.category.sections.TitledSectionViewModel;

public class TitledCategoryBindingImpl extends TitledCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TitledCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three bound views are mapped: index 0 is the root ConstraintLayout, 1 a TextView and 2 a
      // RecyclerView.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitledCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
      // Two observer slots: 0 for the title field and 1 for the items list.
      super(bindingComponent, root, 2
          , (RecyclerView) bindings[2]
          , (TextView) bindings[1]
          );
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.recyclerView.setTag(null);
      this.titleView.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // 0x8 is the only bit the font step tests, so only a full invalidation reapplies the
          // font.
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
        if (24 == variableId) {
            setViewModel((TitledSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TitledSectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number, not the object type, chooses the handler, so these cases must match the
        // slots used in the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onListChange((ObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChange(ObservableList<Object> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        RecyclerView.RecycledViewPool viewModelViewPool = null;
        ObservableList<Object> viewModelItems = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        TitledSectionViewModel viewModel = this.viewModel;
        ItemDescriptor viewModelItemViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe = 0x2|0x4|0x8: items, layout manager and item descriptor are reread when the
            // list changed, the model changed or everything is invalid, but not on a title change
            // alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.itemViewModel
                    viewModelItemViewModel = viewModel.getItemViewModel();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(1, viewModelItems);
            }
            // 0xd = 0x1|0x4|0x8; for example, a title-only change (0x1) passes this test but fails
            // 0xe, so only the title text is rebound.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(0, viewModelTitle);

                // A null model or a null title field leaves the text null.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0xc = 0x4|0x8: the view pool is read only for a new model or a full invalidation.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.viewPool
                viewModelViewPool = viewModel.getViewPool();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs before bindTitledRecyclerData in the same pass, so when both are dirty the pool
            // is set before the data is bound.
            MainBindingAdapters.bindViewPool(this.recyclerView, viewModelViewPool);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MainBindingAdapters.bindTitledRecyclerData(this.recyclerView, viewModelItems, viewModelItemViewModel, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        // The font name is constant, so it is set only when the whole binding is invalidated, as
        // happens in the constructor.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapters.setTextFont(this.titleView, "Montserrat-Black.otf");
        }
    }
}
