/*
 * Abstract photo-picker fragment that turns notifications from an injected gallery view model into
 * dialogs, toolbar messages, done-menu state and the activity's finishing result. onViewCreated
 * creates one callback object per observable field and registers it, then starts the selection;
 * onDestroyView removes those same callbacks. The done item runs onNextClicked on the view model,
 * and when the view model then fires listChanged, buildResultIntent packs the selection into the
 * activity result. The dialog listener methods pass the user's choices back into the view model.
 */
package com.garrorix.garrorix.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.gallery.processing.PhotoProcessingDialog;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.dialog.ToastDialogFragment;
import com.garrorix.garrorix.dialog.ArrangeVariantDialogFragment;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.dialog.TitleDescriptionDialogFragment;

import java.util.List;

import javax.inject.Inject;

public abstract class BasePickerFragment<VM extends GalleryViewModel> extends BaseFragment implements ChooserDialogFragment.OnChooserItemClickListener, PhotoProcessingDialog.PhotoProcessingListener, MessageDialogFragment.MessageDialogListener
{
    /**
     * Each callback is created in onViewCreated and kept in a field so onDestroyView can remove
     * exactly the instance it registered; all are null before the first view exists.
     */
    private FinishCallback finishCallback;
    private MenuEnableCallback menuEnableCallback;
    private MenuItem doneMenuItem;
    private TitleCallback titleCallback;
    private WrongFormatCallback wrongFormatCallback;
    private NoInternetCallback noInternetCallback;
    private ArrangeDialogCallback arrangeCallback;
    private SelectionDialogCallback selectionCallback;
    private MaxPhotosCallback maxPhotosCallback;
    private ToolbarCallback toolbarCallback;
    /**
     * Assigned through member injection, for example by PickerFragmentInjector.injectViewModel;
     * every method below dereferences it.
     */
    @Inject
    protected VM viewModel;

    /**
     * setResult has to come before finish() so the caller receives the intent built from the
     * current selection.
     */
    private void finishWithResult()
    {
        Intent resultIntent = buildResultIntent();
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    private void showWrongFormatDialog()
    {
        // Shown through the child fragment manager, so the dialog belongs to this fragment and is
        // tagged with the dialog class's simple name.
        TitleDescriptionDialogFragment dialogFragment = TitleDescriptionDialogFragment.newInstance(getString(R.string.assets_wrong_format_title), getString(R.string.assets_wrong_format_subtitle));
        dialogFragment.show(getChildFragmentManager(), TitleDescriptionDialogFragment.class.getSimpleName());
    }

    private void updateDoneMenu()
    {
        // The menu may not exist yet when selectionValid changes; onCreateOptionsMenu calls this
        // again to catch up once the item is known.
        if (doneMenuItem != null) doneMenuItem.setEnabled(viewModel.selectionValid.get());
    }

    /**
     * Subclasses can override this to add extras; finishWithResult passes whatever it returns to
     * setResult.
     */
    @NonNull
    protected Intent buildResultIntent()
    {
        Intent intent = new Intent();
        // The arrange variant is read from the view model's tab index, which onChooserItemClick
        // sets to the user's pick; the params bundle from the arguments is echoed back unchanged.
        intent.putParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY", viewModel.getSelectedPhotos());
        intent.putExtra("RESULT_ARRANGE_VARIANT_KEY", viewModel.getTabIndex());
        intent.putExtra("EXTRA_PARAMS_KEY", (Bundle) viewModel.getArguments().getParcelable("EXTRA_PARAMS_KEY"));
        return intent;
    }

    @Override
    public void onChooserItemClick(int tabId, int which)
    {
        // tabId is ignored; only the chosen position is kept, and it is later returned as
        // RESULT_ARRANGE_VARIANT_KEY.
        viewModel.setTabIndex(which);
    }

    @Override
    public void onMessageDialogConfirmed(int requestCode)
    {
    }

    @Override
    public void onPhotoProcessingStarted()
    {
        // countChanged is also the field NoInternetCallback listens to, so while a view is
        // attached this shows the no-connection message.
        viewModel.countChanged.notifyChange();
    }

    @Override
    public void onPhotosProcessed(List<GalleryPhoto> result)
    {
        // A null or empty result leaves the current photos untouched.
        if(result != null && !result.isEmpty()) viewModel.setPhotos(result);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_done_blue, menu);
        // Takes the first item of menu_done_blue as the done item.
        doneMenuItem = menu.getItem(0);
        // Applies the current selectionValid value right away, because a change fired before the
        // menu existed was dropped by the null check in updateDoneMenu.
        updateDoneMenu();
    }

    @Override
    public void onDestroyView()
    {
        // Unregisters every callback added in onViewCreated, so later view-model changes stop
        // opening dialogs or touching the activity through this fragment.
        super.onDestroyView();
        viewModel.title.removeOnPropertyChangedCallback(titleCallback);
        viewModel.listChanged.removeOnPropertyChangedCallback(finishCallback);
        viewModel.selectionValid.removeOnPropertyChangedCallback(menuEnableCallback);
        viewModel.multiPhotoChanged.removeOnPropertyChangedCallback(arrangeCallback);
        viewModel.selectionChanged.removeOnPropertyChangedCallback(selectionCallback);
        viewModel.selectedPhotoChanged.removeOnPropertyChangedCallback(maxPhotosCallback);
        viewModel.headerTitle.removeOnPropertyChangedCallback(toolbarCallback);
        viewModel.formatError.removeOnPropertyChangedCallback(wrongFormatCallback);
        viewModel.countChanged.removeOnPropertyChangedCallback(noInternetCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The picker does not finish here; it finishes only when the view model later fires
        // listChanged, which FinishCallback handles.
        if(item.getItemId() == R.id.menu_done) viewModel.onNextClicked();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // New callback objects are made for each view, replacing the ones removed in the last
        // onDestroyView.
        titleCallback = new TitleCallback();
        finishCallback = new FinishCallback();
        menuEnableCallback = new MenuEnableCallback();
        arrangeCallback = new ArrangeDialogCallback();
        selectionCallback = new SelectionDialogCallback();
        wrongFormatCallback = new WrongFormatCallback();
        noInternetCallback = new NoInternetCallback();
        maxPhotosCallback = new MaxPhotosCallback();
        toolbarCallback = new ToolbarCallback();

        viewModel.title.addOnPropertyChangedCallback(titleCallback);
        viewModel.headerTitle.addOnPropertyChangedCallback(toolbarCallback);
        viewModel.listChanged.addOnPropertyChangedCallback(finishCallback);
        viewModel.selectionValid.addOnPropertyChangedCallback(menuEnableCallback);
        viewModel.multiPhotoChanged.addOnPropertyChangedCallback(arrangeCallback);
        viewModel.selectionChanged.addOnPropertyChangedCallback(selectionCallback);
        viewModel.selectedPhotoChanged.addOnPropertyChangedCallback(maxPhotosCallback);
        viewModel.formatError.addOnPropertyChangedCallback(wrongFormatCallback);
        viewModel.countChanged.addOnPropertyChangedCallback(noInternetCallback);

        // Runs after all callbacks are registered, so any notifications it fires already reach
        // them.
        viewModel.initSelection();

        ((ToolbarActivity) getActivity()).enableHomeAsUp(R.drawable.ic_exit_gallery);

    }

    @Override
    public boolean isProgressLocked()
    {
        // Sets RESULT_OK with no data intent on each call, then returns the base class answer;
        // DevicePickerFragment reaches this through super.
        getActivity().setResult(Activity.RESULT_OK);
        return super.isProgressLocked();
    }


    /**
     * Any countChanged notification, including the one from onPhotoProcessingStarted, shows a
     * message dialog with request code 0, no title and the no-connection text.
     */
    private class NoInternetCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance(0, null,
                    getString(R.string.alert_noInternetConnection));
            dialog.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
    }

    private class WrongFormatCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            showWrongFormatDialog();
        }
    }

    /**
     * Opens the arrange-variant chooser when multiPhotoChanged fires; any arrange action other
     * than 2 gets the product variant list.
     */
    private class ArrangeDialogCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            // arrange action 2 means an album
            boolean isAlbum = viewModel.getArrangeAction() == 2;
            int variantsResId = isAlbum ? R.array.album_arrange_variants : R.array.product_arrange_variants;
            ArrangeVariantDialogFragment variants = ArrangeVariantDialogFragment.newInstance(variantsResId);
            variants.show(getChildFragmentManager(), ArrangeVariantDialogFragment.class.getSimpleName());
        }
    }

    /**
     * When selectionChanged fires, the current selection is handed to a processing dialog; this
     * fragment's PhotoProcessingListener methods above are the matching handlers.
     */
    private class SelectionDialogCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            PhotoProcessingDialog processingDialog = PhotoProcessingDialog.newInstance(viewModel.getSelectedPhotos());
            processingDialog.show(getChildFragmentManager(), PhotoProcessingDialog.class.getSimpleName());
        }
    }

    /**
     * Pushes the view model's title to the host as a status message; the host must be a
     * ToolbarActivity.
     */
    private class TitleCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            ((ToolbarActivity) getActivity()).showStatusMessage(viewModel.title.get());
        }
    }

    /**
     * Any listChanged notification ends the picker with the built result.
     */
    private class FinishCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            finishWithResult();
        }
    }

    private class MenuEnableCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            updateDoneMenu();
        }
    }

    /**
     * Runs on every selectedPhotoChanged, but shows the maximum-photos toast only while the
     * selection is full.
     */
    private class MaxPhotosCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            if (viewModel.isSelectionFull())
            {
                ToastDialogFragment dialog = ToastDialogFragment.newInstance(getString(R.string.alert_selected_maximum_photos));
                dialog.show(getChildFragmentManager(), ToastDialogFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Shows headerTitle through the host's error-message display.
     */
    private class ToolbarCallback extends Observable.OnPropertyChangedCallback
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            ((ToolbarActivity) getActivity()).showErrorMessage(viewModel.headerTitle.get());
        }
    }
}
