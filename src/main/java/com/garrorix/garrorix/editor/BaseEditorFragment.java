/*
 * Runs the shared editor screen: a ViewPager with an edit tab and a preview tab, a tab strip, the
 * toolbar and a text-editor sheet, all driven by the injected view model. onCreateView inflates
 * the binding, builds the pager adapter and registers observers on the view model's LiveData and
 * Observable fields. onViewCreated then sets up the toolbar and calls viewModel.start().
 * View-model changes come back as page jumps, dialogs, keyboard and toolbar updates, while swipes,
 * chooser picks and activity results are passed into the view model. Page order is mirrored in
 * right-to-left layouts, and the index helpers, onPageSelected and updateAdapter all allow for
 * that.
 */
package com.garrorix.garrorix.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.KeyboardUtils;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.databinding.EditorFragmentBinding;
import com.garrorix.garrorix.gallery.EditorTabsAdapter;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import com.yalantis.ucrop.UCrop;
import timber.log.Timber;

import javax.inject.Inject;

/**
 * VM is the concrete editor view model, and viewModel must be injected before onCreateView runs,
 * because that method uses it on its first line.
 */
public abstract class BaseEditorFragment<VM extends BaseEditorViewModel> extends BaseFragment implements MessageDialogFragment.MessageDialogListener, ViewPager.OnPageChangeListener, ChooserDialogFragment.OnChooserItemClickListener {
   @Inject
   protected VM viewModel;
   /**
    * Each observer and callback is created in onCreateView and kept in a field, so the Observable
    * callbacks can be removed with the same instances in onDestroyView.
    */
   private BaseEditorFragment<VM>.TitleObserver titleObserver;
   private BaseEditorFragment<VM>.PageObserver pageObserver;
   private BaseEditorFragment<VM>.EditModeCallback editModeCallback;
   private BaseEditorFragment<VM>.PreviewModeCallback previewModeCallback;
   private BaseEditorFragment<VM>.UnsavedWorkCallback unsavedWorkCallback;
   private BaseEditorFragment<VM>.ErrorObserver errorObserver;
   private BaseFragment.PropertyCallback callback;
   private BaseEditorFragment<VM>.TextEditorObserver textEditorObserver;
   private EditorFragmentBinding binding;
   private BaseEditorFragment<VM>.ListChangeCallback listChangeCallback;

   // in right-to-left layouts the pages are in reverse order
   private int getPrimaryPageIndex() {
      // The primary page is the edit page: index 0 left-to-right and 1 right-to-left, which
      // matches the position-to-tab mapping in onPageSelected.
      byte index;
      if (LocaleUtils.isRtl(this.getContext())) {
         index = 1;
      } else {
         index = 0;
      }

      return index;
   }

   private int getSecondaryPageIndex() {
      // The secondary page is the preview page, always at the opposite index from
      // getPrimaryPageIndex.
      byte index;
      if (!LocaleUtils.isRtl(this.getContext())) {
         index = 1;
      } else {
         index = 0;
      }

      return index;
   }

   private void updateToolbar() {
      Timber.d("updateToolbar");
      ToolbarActivity activity = (ToolbarActivity)this.getActivity();
      // A null showSheet value counts as not editing. The open sheet gets a close icon and a
      // hidden title; otherwise the back icon and a visible title are used.
      Boolean textEditing = this.viewModel.editViewModel.showSheet.getValue();
      int homeIcon;
      if (textEditing != null && textEditing) {
         homeIcon = R.drawable.ic_home_as_up_close;
      } else {
         homeIcon = R.drawable.ic_home_as_up_back;
      }

      // The activity is null when the fragment is not attached, and then the toolbar is left
      // alone. The cast assumes the host is a ToolbarActivity.
      if (activity != null) {
         activity.setTitleGravity(this.getEdgeGravity());
         activity.enableHomeAsUp(homeIcon);
         boolean titleVisible;
         if (textEditing == null || !textEditing) {
            titleVisible = true;
         } else {
            titleVisible = false;
         }

         activity.setTitleVisible(titleVisible);
      }

   }

   public void updateAdapter() {
      Timber.d("updateAdapter()");
      if (this.binding.viewPager != null) {
         // editOnly is true only when the first page is empty and this is not the first open of a
         // saved product. For example, a new unsaved product gives hasPages false and
         // savedProductFirstOpen false, so editOnly is true and preview is disabled. A saved
         // product opened before start() gives savedProductFirstOpen true, so editOnly is false.
         boolean hasPages = this.viewModel.isFirstPageFilled();
         boolean savedProductFirstOpen;
         if (!this.viewModel.isStarted() && this.viewModel.isSaved()) {
            savedProductFirstOpen = true;
         } else {
            savedProductFirstOpen = false;
         }

         Timber.d("updateAdapter hasPages=%s, savedProductFirstOpen=%s", String.valueOf(hasPages), String.valueOf(savedProductFirstOpen));
         boolean editOnly;
         if (!hasPages && !savedProductFirstOpen) {
            editOnly = true;
         } else {
            editOnly = false;
         }

         // This is set before the early return below, so the flag stays current even when the
         // pager is not rebuilt.
         this.viewModel.isPreviewEnabled.set(!editOnly);
         // The adapter is left untouched when its isPreviewEnabled() value already equals
         // editOnly.
         if (this.binding.viewPager.getAdapter() != null && this.binding.viewPager.getAdapter() instanceof EditorTabsAdapter && ((EditorTabsAdapter)this.binding.viewPager.getAdapter()).isPreviewEnabled() == editOnly) {
            Timber.d("No need to update editor viewPager");
            return;
         }

         // The first call creates the adapter. Later calls change the flag in place and call
         // notifyDataSetChanged, so the ViewPager reads the page count again.
         if (this.binding.viewPager.getAdapter() == null) {
            this.binding.viewPager.setAdapter(new EditorTabsAdapter(this.getContext(), this.getChildFragmentManager(), this.viewModel.getLayoutResource(), editOnly));
         } else {
            ((EditorTabsAdapter)this.binding.viewPager.getAdapter()).setPreviewEnabled(editOnly);
            this.binding.viewPager.getAdapter().notifyDataSetChanged();
         }

         // Right-to-left order reverses the pages, so the pager starts on the last index instead
         // of 0.
         if (LocaleUtils.isRtl(this.getContext())) {
            this.binding.viewPager.setCurrentItem(this.binding.viewPager.getAdapter().getCount() - 1);
         }

         // The page listener and the tab strip are attached again after every adapter change, so
         // the tabs follow the current page set.
         this.binding.viewPager.addOnPageChangeListener(this);
         this.binding.tabLayout.setViewPager(this.binding.viewPager);
      }

   }

   @Override
   protected ViewDataBinding getBinding() {
      return this.binding;
   }

   @Override
   public boolean isProgressLocked() {
      // Returns true in both branches. When the text sheet is open, it closes the sheet and tells
      // the edit view model. Otherwise it calls notifyProductChanged.
      Boolean textEditing = this.viewModel.editViewModel.showSheet.getValue();
      if (textEditing != null && textEditing) {
         this.viewModel.editViewModel.showSheet.setValue(Boolean.FALSE);
         this.viewModel.editViewModel.onTextEditorClosed();
         return true;
      }

      this.viewModel.notifyProductChanged();
      return true;
   }

   @Override
   protected boolean isLoading() {
      // isBusy holds a Boolean that is unboxed here.
      return (Boolean)this.viewModel.isBusy.get();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      Timber.d("onActivityResult requestCode=%d, resultCode=%d, data=%s", requestCode, resultCode, data);
      // Non-OK results are ignored, and so are request codes other than the four listed here.
      if (resultCode == Activity.RESULT_OK) {
         if (requestCode == 4) {
            this.viewModel.onGalleryResult(data);
         } else if (requestCode == 10) {
            this.viewModel.onEditResult(data);
         } else if (requestCode == 11) {
            this.viewModel.onPreviewResult(data);
         } else if (requestCode == UCrop.REQUEST_CROP) {
            this.viewModel.onImageResult(data);
         }
      }

   }

   @Override
   public void onChooserItemClick(int dialogId, int position) {
      // dialogId is not checked, so a pick from any chooser dialog goes to onTabChanged with its
      // position as is.
      this.viewModel.onTabChanged(position);
   }

   @Override
   @Nullable
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.viewModel.setNavigator(new Navigator(this.getActivity()));
      // isTaskRoot is true when the host activity is the first one in its task.
      this.viewModel.setReturnToHome(this.getActivity().isTaskRoot());
      // The binding must exist before updateAdapter, which reads binding.viewPager.
      this.binding = EditorFragmentBinding.inflate(inflater, container, false);
      this.binding.addOnRebindCallback(this.bindingCallback);
      this.updateAdapter();
      this.titleObserver = new BaseEditorFragment.TitleObserver();
      this.pageObserver = new BaseEditorFragment.PageObserver();
      this.editModeCallback = new BaseEditorFragment.EditModeCallback();
      this.previewModeCallback = new BaseEditorFragment.PreviewModeCallback();
      this.unsavedWorkCallback = new BaseEditorFragment.UnsavedWorkCallback();
      this.errorObserver = new BaseEditorFragment.ErrorObserver();
      this.callback = new BaseFragment.PropertyCallback();
      this.listChangeCallback = new BaseEditorFragment.ListChangeCallback();
      this.textEditorObserver = new BaseEditorFragment.TextEditorObserver();
      // The list callback lets inserted or changed items rebuild the pager through
      // ListChangeCallback.
      this.viewModel.setListChangedCallback(this.listChangeCallback);
      // LiveData observers are tied to the view lifecycle and are removed when the view is
      // destroyed. The Observable callbacks registered below have no owner and are removed by hand
      // in onDestroyView.
      this.viewModel.titleText.observe(this.getViewLifecycleOwner(), this.titleObserver);
      this.viewModel.isLoading.observe(this.getViewLifecycleOwner(), this.pageObserver);
      this.viewModel.editStateObservable.addOnPropertyChangedCallback(this.editModeCallback);
      this.viewModel.previewStateObservable.addOnPropertyChangedCallback(this.previewModeCallback);
      this.viewModel.productObservable.addOnPropertyChangedCallback(this.unsavedWorkCallback);
      this.viewModel.errorMessage.observe(this.getViewLifecycleOwner(), this.errorObserver);
      this.viewModel.isBusy.addOnPropertyChangedCallback(this.callback);
      this.viewModel.editViewModel.showSheet.observe(this.getViewLifecycleOwner(), this.textEditorObserver);
      this.binding.setEditor(this.viewModel);
      // A lifecycle owner is needed so the layout's binding expressions can observe LiveData
      // values.
      this.binding.setLifecycleOwner(this);
      return this.binding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Removes each Observable callback added in onCreateView, so view-model changes no longer
      // reach this destroyed view. Clearing the editor variable drops the binding's reference to
      // the view model.
      this.viewModel.editStateObservable.removeOnPropertyChangedCallback(this.editModeCallback);
      this.viewModel.previewStateObservable.removeOnPropertyChangedCallback(this.previewModeCallback);
      this.viewModel.productObservable.removeOnPropertyChangedCallback(this.unsavedWorkCallback);
      this.viewModel.isBusy.removeOnPropertyChangedCallback(this.callback);
      this.binding.setEditor(null);
      this.binding.removeOnRebindCallback(this.bindingCallback);
   }

   @Override
   public void onMessageDialogConfirmed(int dialogId) {
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // For example, position 0 is Edit left-to-right but Preview right-to-left. Any other
      // position is the opposite tab.
      EditorTabCallbacks.EditorTab tab;
      if (LocaleUtils.isRtl(this.getContext())) {
         if (position == 0) {
            tab = EditorTabCallbacks.EditorTab.Preview;
         } else {
            tab = EditorTabCallbacks.EditorTab.Edit;
         }
      } else if (position == 0) {
         tab = EditorTabCallbacks.EditorTab.Edit;
      } else {
         tab = EditorTabCallbacks.EditorTab.Preview;
      }

      this.viewModel.switchTab(tab);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The toolbar is set up before start(), so the toolbar already exists when the view model
      // begins emitting.
      this.updateToolbar();
      // start() runs after the toolbar has been set up. It also changes the isStarted check in
      // updateAdapter.
      this.viewModel.start();
   }

   /**
    * Any change to editStateObservable, whatever its value, jumps the pager to the edit page.
    */
   private class EditModeCallback extends Observable.OnPropertyChangedCallback {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
         if (BaseEditorFragment.this.binding.viewPager != null) {
            BaseEditorFragment.this.binding.viewPager.setCurrentItem(BaseEditorFragment.this.getPrimaryPageIndex());
         }

      }
   }

   /**
    * A dialog is shown only while the fragment is attached and the message is non-empty. Resetting
    * to null stops the same message from being delivered again when an observer re-subscribes. The
    * onChanged(null) that the reset causes is skipped by the isEmpty check.
    */
   private class ErrorObserver implements Observer<String> {
      @Override
      public void onChanged(@Nullable String message) {
         if (BaseEditorFragment.this.isAdded() && !TextUtils.isEmpty(message)) {
            MessageDialogFragment.newInstance(0, BaseEditorFragment.this.getString(R.string.common_error), message).show(BaseEditorFragment.this.getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
            BaseEditorFragment.this.viewModel.errorMessage.setValue(null);
         }

      }
   }

   /**
    * Only range changes and insertions rebuild the pager adapter. Removals, moves and whole-list
    * changes are ignored.
    */
   public class ListChangeCallback extends ObservableList.OnListChangedCallback {
      @Override
      public void onChanged(ObservableList sender) {
      }

      @Override
      public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
         BaseEditorFragment.this.updateAdapter();
      }

      @Override
      public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
         BaseEditorFragment.this.updateAdapter();
      }

      @Override
      public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
      }

      @Override
      public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
      }
   }

   /**
    * Any isLoading change, including false or null, moves the pager back to the edit page.
    */
   private class PageObserver implements Observer<Boolean> {
      @Override
      public void onChanged(@Nullable Boolean value) {
         Timber.d("TitleWatcher onChanged = %s", value);
         if (BaseEditorFragment.this.binding.viewPager != null) {
            BaseEditorFragment.this.binding.viewPager.setCurrentItem(BaseEditorFragment.this.getPrimaryPageIndex());
         }

      }
   }

   /**
    * Any change to previewStateObservable jumps the pager to the preview page.
    */
   private class PreviewModeCallback extends Observable.OnPropertyChangedCallback {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
         if (BaseEditorFragment.this.binding.viewPager != null) {
            BaseEditorFragment.this.binding.viewPager.setCurrentItem(BaseEditorFragment.this.getSecondaryPageIndex());
         }

      }
   }

   private class TextEditorObserver implements Observer<Boolean> {
      @Override
      public void onChanged(@Nullable Boolean value) {
         boolean editing;
         // A null value is treated as a closed editor.
         if (value == null) {
            editing = false;
         } else {
            editing = value;
         }

         String text = null;
         Object[] args = new Object[1];
         if (value != null) {
            text = value.toString();
         }

         args[0] = text;
         Timber.d("TextEditorWatcher onChanged = %s", args);
         EditorFragmentBinding currentBinding = BaseEditorFragment.this.binding;
         int visibility;
         if (editing) {
            // 8 is View.GONE and 0 is View.VISIBLE. The tab strip is hidden and swiping is locked
            // while the text sheet is open.
            visibility = 8;
         } else {
            visibility = 0;
         }

         currentBinding.tabLayout.setVisibility(visibility);
         BaseEditorFragment.this.binding.viewPager.setSwipeLocked(editing);
         BaseEditorFragment.this.updateToolbar();
         // ADJUST_RESIZE lets the window shrink around the keyboard while editing. ADJUST_NOTHING
         // restores a fixed layout once editing ends.
         if (editing) {
            BaseEditorFragment.this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            View currentFocus = BaseEditorFragment.this.getActivity().getCurrentFocus();
            if (currentFocus != null) {
               KeyboardUtils.showKeyboard(currentFocus);
            } else {
               KeyboardUtils.showKeyboard(BaseEditorFragment.this.getActivity());
            }
         } else {
            BaseEditorFragment.this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            KeyboardUtils.hideKeyboard(BaseEditorFragment.this.binding.getRoot());
         }

      }
   }

   /**
    * Passes the title through to the host toolbar, and a null title is passed as well.
    */
   private class TitleObserver implements Observer<String> {
      @Override
      public void onChanged(@Nullable String title) {
         Timber.d("TitleWatcher onChanged = %s", title);
         ((ToolbarActivity)BaseEditorFragment.this.getActivity()).setTitle(title);
      }
   }

   private class UnsavedWorkCallback extends Observable.OnPropertyChangedCallback {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
         // The chooser appears only while the fragment is resumed. Its message is two strings on
         // separate lines, and its options come from R.array.save_work_list.
         if (BaseEditorFragment.this.isResumed()) {
            ChooserDialogFragment.newInstanceWithDefaultId(String.format("%s\n%s", BaseEditorFragment.this.getString(R.string.alert_unsaved_work), BaseEditorFragment.this.getString(R.string.alert_save_for_later)), R.array.save_work_list).show(BaseEditorFragment.this.getChildFragmentManager(), ChooserDialogFragment.class.getSimpleName());
         }

      }
   }
}
