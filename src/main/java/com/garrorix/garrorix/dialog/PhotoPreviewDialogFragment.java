/*
 * Shows a full-screen photo preview that grows out of the on-screen position of a source view and
 * shrinks back into it on close. newInstance records the source view's window position and
 * measured size with the photo in the arguments. onViewCreated first places the image view over
 * those bounds with applyFittedLayout, then Glide loads the photo; once the bitmap arrives,
 * animateOpen runs a bounds and image transform to a full-width, vertically centred size while
 * fading in a dark backdrop. Every close path (back press, dismiss, requestDismiss) notifies the
 * listener, then runs animateClose, and the dialog is only really dismissed when that transition
 * ends.
 */
package com.garrorix.garrorix.dialog;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.TransitionEndListener;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.databinding.PhotoPreviewFragmentBinding;
import com.garrorix.garrorix.base.BaseDialogFragment;

public class PhotoPreviewDialogFragment extends BaseDialogFragment {

    private PhotoPreviewFragmentBinding binding;

    private OnPhotoPreviewDismissListener dismissListener;

    private GalleryPhoto photo;

    /**
     * Sizes the image to the container width while keeping the photo's aspect ratio, then centres
     * it vertically: a 1080x1920 container and a 4000x3000 photo give height 1080*3000/4000 = 810
     * and top margin (1920-810)/2 = 555.
     */
    private void animateOpen() {
        int width = binding.container.getWidth();
        int height = (int) (binding.container.getWidth() * photo.getHeight() / ((float) photo.getWidth()));
        int margin = (int) ((binding.container.getHeight() - height) / 2f);

        ChangeImageTransform imageTransform = new ChangeImageTransform();
        ChangeBounds changeBounds = new ChangeBounds();

        TransitionSet transition = new TransitionSet();
        transition
                .addTransition(imageTransform)
                .addTransition(changeBounds)
                .setOrdering(TransitionSet.ORDERING_TOGETHER);
        // The delayed transition records the current bounds, so the layout param changes below
        // must come after this call to be animated.
        TransitionManager.beginDelayedTransition(binding.container, transition);

        // Fades the container background from fully transparent to partly transparent black
        // alongside the image transition.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(binding.container, "backgroundColor", new ArgbEvaluator(), 0, 0x99000000);
        objectAnimator.start();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        params.setMargins(0, margin, 0, 0);
        binding.imageView.setLayoutParams(params);
        binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    private void animateClose() {
        ChangeImageTransform imageTransform = new ChangeImageTransform();
        ChangeBounds changeBounds = new ChangeBounds();

        TransitionSet transition = new TransitionSet();
        // The end listener calls the superclass dismiss, bypassing this class's override, so the
        // listener isn't notified twice and the close animation isn't restarted.
        transition
                .addTransition(changeBounds)
                .addTransition(imageTransform)
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addListener(new TransitionEndListener() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        PhotoPreviewDialogFragment.super.dismiss();
                    }
                });
        TransitionManager.beginDelayedTransition(binding.container, transition);

        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(binding.container, "backgroundColor", new ArgbEvaluator(), 0x99000000, 0);
        objectAnimator.start();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.imageView.getLayoutParams();
        // Restores the source view's size and position saved by newInstance, reversing the opening
        // move.
        params.width = getArguments().getInt("WIDTH_KEY");
        params.height = getArguments().getInt("HEIGHT_KEY");
        params.setMargins(getArguments().getInt("X_KEY"), getArguments().getInt("Y_KEY"), 0, 0);
        binding.imageView.setLayoutParams(params);
        binding.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public static PhotoPreviewDialogFragment newInstance(GalleryPhoto image, View view) {
        PhotoPreviewDialogFragment fragment = new PhotoPreviewDialogFragment();
        Bundle b = new Bundle();
        b.putParcelable("IMAGE_KEY", image);
        int[] location = new int[2];
        // The source view must already be laid out, because its window location and measured size
        // are read here.
        view.getLocationInWindow(location);
        b.putInt("X_KEY", location[0]);
        // Shifts the y position up by the status bar height; e.g. a view at window y 400 with a
        // status bar of 63 gives a top margin of 337.
        b.putInt("Y_KEY", location[1] - BaseDialogFragment.getStatusBarHeight(view.getContext()));
        b.putInt("WIDTH_KEY", view.getMeasuredWidth());
        b.putInt("HEIGHT_KEY", view.getMeasuredHeight());
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Places the image exactly over the source view with FIT_CENTER, giving the starting bounds
     * for animateOpen; animateOpen and animateClose both end in CENTER_CROP.
     */
    private void applyFittedLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.imageView.getLayoutParams();
        params.width = getArguments().getInt("WIDTH_KEY");
        params.height = getArguments().getInt("HEIGHT_KEY");
        params.setMargins(getArguments().getInt("X_KEY"), getArguments().getInt("Y_KEY"), 0, 0);
        binding.imageView.setLayoutParams(params);
        binding.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void dismiss() {
        // The listener is told at the start of the close animation rather than when the dialog
        // actually goes away.
        if (dismissListener != null) {
            dismissListener.onPreviewDismissed();
        }
        animateClose();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof OnPhotoPreviewDismissListener) {
            dismissListener = (OnPhotoPreviewDismissListener) parent;
        } else if (context instanceof OnPhotoPreviewDismissListener) {
            dismissListener = (OnPhotoPreviewDismissListener) context;
        } else {
            throw new IllegalArgumentException("Caller activity or fragment must implement OnPhotoPreviewDismissListener interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is routed through dismiss so it runs the close animation instead of closing
        // at once.
        Dialog dialog = new Dialog(getContext(), R.style.Theme_AppCompat_Light_DarkActionBar) {
            @Override
            public void onBackPressed() {
                PhotoPreviewDialogFragment.this.dismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(dw);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhotoPreviewFragmentBinding.inflate(inflater, container, false);
        // The fragment itself is handed to the layout as a binding variable.
        binding.setPhoto(this);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The photo must be read here, before the load, because animateOpen later uses its width
        // and height.
        photo = getArguments().getParcelable("IMAGE_KEY");
        Glide.with(PhotoPreviewDialogFragment.this)
                .asBitmap()
                .load(photo.getPath())
                .into(new ImageViewTarget<Bitmap>(binding.imageView) {

                    private void startOpenAnimation() {
                        animateOpen();
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    protected void setResource(Bitmap bitmap) {
                        // The inherited target field holds the bound image view, so the bitmap is
                        // set on it.
                        view.setImageBitmap(bitmap);
                        // Posting runs the open animation in a later main-thread message, after
                        // the bitmap has been set and the current pass has finished.
                        new Handler().post(() -> startOpenAnimation());
                    }
                });
        // Runs right after the load is started, so the image is already over the source view's
        // bounds before any bitmap arrives.
        applyFittedLayout();
    }


    /**
     * Public entry point that takes the same notify-then-animate path as dismiss.
     */
    public void requestDismiss() {
        dismiss();
    }

    @Override
    protected void inject() {
        //no dependencies
    }

    public interface OnPhotoPreviewDismissListener {
        void onPreviewDismissed();
    }
}
