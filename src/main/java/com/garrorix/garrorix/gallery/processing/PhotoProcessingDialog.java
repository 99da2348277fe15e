/*
 * Non-cancelable dialog shown while the selected photos are processed; it hands the result to the
 * host fragment or activity. The photo list comes in through the arguments, is given to the
 * injected view model in onCreate, and loading starts in onViewCreated. Callbacks on the view
 * model's photos and load-error observables call notifyPhotosSelected, which passes the photos to
 * the listener and dismisses the dialog. Changes that arrive while the dialog is not resumed are
 * flagged and replayed in onResume. The host activity must be a BaseActivity, and the dialog must
 * be created through newInstance.
 */
package com.garrorix.garrorix.gallery.processing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.databinding.FragmentPhotoProcessingBinding;
import com.garrorix.garrorix.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoProcessingDialog extends DialogFragment {
    private static final String PHOTO_LIST_KEY = "PHOTO_LIST_KEY";

    /**
     * Set in onAttach, from the parent fragment if it implements the interface, otherwise from the
     * activity; cleared in onDetach.
     */
    private PhotoProcessingListener listener;
    private ResumeCallback resumeCallback;
    private ProcessingChangeCallback processingCallback;
    /**
     * Set when a load-error change arrives while not resumed; onResume clears it and replays the
     * change.
     */
    private boolean loadErrorPending;
    /**
     * Set when a photos change arrives while not resumed, so onResume delivers the result even if
     * the photos value is null.
     */
    private boolean photosPending;
    @Inject
    GalleryPhotosViewModel viewModel;

    public interface PhotoProcessingListener {
        void onPhotosProcessed(final List<GalleryPhoto> selectedPhotos);

        void onPhotoProcessingStarted();
    }

    /**
     * The list is stored in the arguments Bundle, so it is available again when the system
     * recreates the dialog.
     */
    public static PhotoProcessingDialog newInstance(final ArrayList<GalleryPhoto> selectedItems) {
        PhotoProcessingDialog dialog = new PhotoProcessingDialog();
        final Bundle args = new Bundle();
        args.putParcelableArrayList(PHOTO_LIST_KEY, selectedItems);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        final Fragment fragment = getParentFragment();
        // The parent fragment is checked first, so a dialog shown from a fragment reports to that
        // fragment even when the activity also implements the interface.
        if (fragment instanceof PhotoProcessingListener) {
            this.listener = (PhotoProcessingListener) fragment;
        } else if (context instanceof PhotoProcessingListener) {
            this.listener = (PhotoProcessingListener) context;
        } else {
            throw new IllegalArgumentException("Caller activity or fragment must implement PhotoProcessingListener interface");
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity)getActivity()).getComponent().injectPhotoProcessingDialog(this);
        this.resumeCallback = new ResumeCallback();
        this.processingCallback = new ProcessingChangeCallback();
        // These registrations are removed again in onDestroyView.
        this.viewModel.getPhotos().addOnPropertyChangedCallback(resumeCallback);
        this.viewModel.getLoadErrorState().addOnPropertyChangedCallback(processingCallback);
        // getArguments is non-null only when the arguments were set, as newInstance does.
        this.viewModel.setSelectedPhotos(getArguments().getParcelableArrayList(PHOTO_LIST_KEY));
        setCancelable(false);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Transparent background and no title, so only the inflated layout is visible;
        // cancellation is disabled on both the fragment and the dialog.
        final Dialog dialog = new Dialog(getContext(), R.style.Theme_AppCompat_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final FragmentPhotoProcessingBinding binding = FragmentPhotoProcessingBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewModel.getPhotos().removeOnPropertyChangedCallback(this.resumeCallback);
        this.viewModel.getLoadErrorState().removeOnPropertyChangedCallback(this.processingCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both callbacks ignore changes while not resumed. Photos (none after a failure) or a load
        // error that arrived meanwhile are delivered here instead.
        if (this.viewModel.getPhotos().get() != null || photosPending) {
            notifyPhotosSelected();
        } else if (loadErrorPending) {
            loadErrorPending = false;
            // The stored change is replayed with propertyId 0, which the callback ignores.
            processingCallback.onPropertyChanged(viewModel.getLoadErrorState(), 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading is started each time the view is created, after the callbacks were registered in
        // onCreate.
        viewModel.loadPhotos();
    }

    /**
     * Passes whatever the photos observable holds at this moment, then dismisses the dialog.
     */
    private void notifyPhotosSelected() {
        listener.onPhotosProcessed(this.viewModel.getPhotos().get());
        dismiss();
    }

    /**
     * Fires on any change of the photos observable; it delivers immediately when resumed,
     * otherwise it leaves the delivery to onResume.
     */
    private class ResumeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            if (isResumed()) {
                notifyPhotosSelected();
            } else {
                photosPending = true;
            }
        }
    }

    private class ProcessingChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(final Observable sender, final int propertyId) {
            // While not resumed the change is kept for onResume, so dismiss() is not called while
            // paused. Otherwise it reports start, then delivers whatever photos are present and
            // dismisses. The listener is null after onDetach, so a late error change is dropped.
            if (!isResumed()) {
                loadErrorPending = true;
            } else if (listener != null) {
                listener.onPhotoProcessingStarted();
                notifyPhotosSelected();
            }
        }
    }
}
