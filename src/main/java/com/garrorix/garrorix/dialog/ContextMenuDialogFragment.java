/*
 * Shows a context menu over an anchor view, backed by a blurred, tinted snapshot of the screen
 * region under it, and reports a picked item or a close to a host listener. newInstance measures
 * the anchor, grows its bounds to a minimum size, stores them, and renders the parent view into a
 * blurred bitmap kept in the static blurredBackground. onViewCreated places the content frame from
 * the stored bounds, takes over that bitmap and plays a scale-and-fade in. Every dismissal except
 * dismissImmediately runs the reverse animation first, and onDestroyView recycles the bitmap.
 */
package com.garrorix.garrorix.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.BitmapBlurUtils;
import com.garrorix.garrorix.databinding.ContextMenuBinding;
import com.garrorix.garrorix.databinding.ContextMenuItemBinding;
import com.garrorix.garrorix.actionmenu.ActionMenuItem;
import com.garrorix.garrorix.actionmenu.ActionMenuItems;
import com.garrorix.garrorix.base.BaseDialogFragment;
import timber.log.Timber;

import java.util.List;

public class ContextMenuDialogFragment extends BaseDialogFragment {

    private ContextMenuListener listener;

    /**
     * Hand-off from newInstance to onViewCreated; each newInstance overwrites it, so onViewCreated
     * takes whichever snapshot was captured last.
     */
    private static Bitmap blurredBackground;

    /**
     * Binding adapter for the items and controller attributes on a FlexboxLayout: it rebuilds all
     * children on each call, inflating one item binding per menu entry, with the fragment as the
     * click handler and the entry as its state.
     */
    @BindingAdapter({"items", "controller"})
    public static void bindItems(final FlexboxLayout layout,
                                 final List<ActionMenuItem> menuItems,
                                 final ContextMenuDialogFragment controller) {
        layout.removeAllViews();
        for (ActionMenuItem role : menuItems) {

            final LayoutInflater inflater = LayoutInflater.from(layout.getContext());
            final ContextMenuItemBinding binding = ContextMenuItemBinding.inflate(inflater, layout, true);
            binding.setMenuItem(controller);
            binding.setMenuState(role);
        }
    }

    public static ContextMenuDialogFragment newInstance(final View anchorView, final View parentView,
                                                        final int menuResId) {
        final ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();

        final int actionItemCount = ActionMenuItems.menuItemsFor(menuResId).size();

        // Pass parameters via arguments bundle
        Bundle args = new Bundle();
        // Bounds must be stored before captureBlurredBackground runs, because it sizes and offsets
        // its bitmap from them.
        captureAnchorBounds(args, anchorView, actionItemCount);

        args.putInt("MENU_KEY", menuResId);

        captureBlurredBackground(parentView, args);

        fragment.setArguments(args);

        return fragment;
    }

    private static void captureAnchorBounds(Bundle outState, View anchorView, int actionItemCount) {
        // Location of the anchor view in the window, without the status bar
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int x = location[0];
        int y = location[1] - BaseDialogFragment.getStatusBarHeight(anchorView.getContext());
        int width = anchorView.getMeasuredWidth();
        int height = anchorView.getMeasuredHeight();

        final Resources resources = anchorView.getResources();
        // Exactly 4 action items select the large minimum dimensions; any other count selects the
        // small ones.
        final int prototypeSpecifier = actionItemCount == 4
                ? R.dimen.large_edit_context_menu_min_width : R.dimen.small_edit_context_menu_min_width;
        final int minWidth = resources.getDimensionPixelSize(prototypeSpecifier);

        final int prototypeMinHeightSpecifier = actionItemCount == 4
                ? R.dimen.large_edit_context_menu_min_height : R.dimen.small_edit_context_menu_min_height;
        final int minHeight = resources.getDimensionPixelSize(prototypeMinHeightSpecifier);

        /*
        If the width or height of the photo is smaller than the according minimum size we make it the minimum
        size and compensate that by changing its margin by half the value the minimum size would be smaller
         */
        if (width < minWidth) {
            // Growing a dimension re-centres it: an anchor width of 80 with a minimum of 120 moves
            // x left by 20 and sets width to 120, leaving 20 extra pixels on each side.
            x -= (minWidth - width) / 2;
            width = minWidth;
        }

        if (height < minHeight) {
            y -= (minHeight - height) / 2;
            height = minHeight;
        }

        outState.putInt("X_KEY", x);
        outState.putInt("Y_KEY", y);
        outState.putInt("WIDTH_KEY", width);
        outState.putInt("HEIGHT_KEY", height);
    }

    private static void captureBlurredBackground(View backgroundView, Bundle args) {
        // The bitmap matches the stored, possibly enlarged bounds, so the snapshot covers exactly
        // the area the menu frame will occupy.
        Bitmap bm = Bitmap.createBitmap(args.getInt("WIDTH_KEY"), args.getInt("HEIGHT_KEY"),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // Subtracting the status bar again cancels its removal in captureAnchorBounds: window y
        // 300 with a 60-pixel bar stores 240, and the translation becomes -240 - 60 = -300, so the
        // crop starts at the anchor's window position.
        canvas.translate(-args.getInt("X_KEY"), -args.getInt("Y_KEY") - BaseDialogFragment.getStatusBarHeight(backgroundView.getContext()));
        backgroundView.draw(canvas);
        // The tint is drawn over the captured pixels before blurring, so it is blended into the
        // blurred result.
        canvas.drawColor(ContextCompat.getColor(backgroundView.getContext(), R.color.light_blue_semitransparent));
        blurredBackground = BitmapBlurUtils.blurBitmap(backgroundView.getContext(), bm, 25);
    }

    private ContextMenuBinding binding;

    /**
     * Bitmap this instance took from blurredBackground; the instance owns it from onViewCreated
     * until onDestroyView recycles it.
     */
    private Bitmap background;

    /**
     * Observable list bound by the layout; filling it in onCreateView lets the binding adapter
     * inflate the item views.
     */
    public final ObservableList<ActionMenuItem> items = new ObservableArrayList<>();

    public void onCloseClicked() {
        listener.onMenuClosed();
        dismiss();
    }

    /**
     * Each item view must carry its menu id as an Integer tag; a missing tag fails when it is
     * unboxed into the int that dismissWithItem takes.
     */
    public void onMenuItemClicked(View v) {
        final Integer menuItemId = (Integer) v.getTag();
        dismissWithItem(menuItemId);
    }

    /**
     * Defers the real dismissal until the fade-out animation ends; the close and back paths call
     * onMenuClosed themselves before calling this.
     */
    @Override
    public void dismiss() {
        animateOut(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ContextMenuDialogFragment.super.dismiss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If this fragment is being created from another fragment then set the listener to the
        // parent fragment. Else set the listener to the context
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ContextMenuListener) {
            listener = (ContextMenuListener) parentFragment;
        } else if (context instanceof ContextMenuListener) {
            listener = (ContextMenuListener) context;
        } else {
            throw new IllegalArgumentException(
                    "Caller activity or fragment must implement OnContextMenuItemClickListener interface");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.AppTheme) {
            @Override
            public void onBackPressed() {
                listener.onMenuClosed();
                ContextMenuDialogFragment.this.dismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the positioned content frame and its
        // snapshot visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ContextMenuBinding.inflate(inflater, container, false);

        binding.setViewModel(this);

        final int menuResId = getArguments().getInt("MENU_KEY");
        // Menu entries are looked up from the resource id saved by newInstance, the same lookup
        // newInstance used to count them.
        items.addAll(ActionMenuItems.menuItemsFor(menuResId));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases this menu's snapshot as soon as the view goes away.
        if (background != null) {
            // The static field is cleared only if it still holds this bitmap, so a snapshot
            // captured for a newer menu survives.
            if (blurredBackground == background) {
                blurredBackground = null;
            }
            background.recycle();
            background = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(getArguments().getInt("WIDTH_KEY"),
                getArguments().getInt("HEIGHT_KEY"));
        // The start and top margins place the frame at the stored anchor position, at the stored
        // width and height.
        containerLayoutParams.setMarginStart(getArguments().getInt("X_KEY"));
        containerLayoutParams.topMargin = getArguments().getInt("Y_KEY");

        binding.contentFrame.setLayoutParams(containerLayoutParams);

        background = blurredBackground;
        binding.contentFrame.setBackground(new BitmapDrawable(getResources(), background));

        animateIn();
    }

    @Override
    protected void inject() {
        getComponent().injectContextMenuDialogFragment(this);
    }

    private void animateIn() {
        final ContextMenuBinding binding = ContextMenuDialogFragment.this.binding;

        // Starts hidden at half size; the 100 ms animation grows it to full size and full opacity.
        binding.tagContainer.setAlpha(0.0f);
        binding.tagContainer.setScaleX(0.5f);
        binding.tagContainer.setScaleY(0.5f);

        binding.tagContainer.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100);
    }

    /**
     * Reverse of animateIn; the passed listener runs the real dismissal when the 100 ms animation
     * ends.
     */
    private void animateOut(Animator.AnimatorListener listener) {
        binding.tagContainer.animate().alpha(0.0f)
                .scaleY(0.5f)
                .scaleX(0.5f)
                .setDuration(100)
                .setListener(listener);
    }

    public void dismissWithItem(int menuItemId) {
        animateOut(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The item is reported only after a successful dismissal; if dismiss throws
                // IllegalStateException, the exception is logged and the selection is not
                // delivered.
                try {
                    ContextMenuDialogFragment.super.dismiss();

                    if (listener != null) {
                        listener.onMenuItemSelected(menuItemId);
                    }
                } catch (IllegalStateException e) {
                    Timber.e(e);
                }
            }
        });
    }

    public void dismissImmediately() {
        // Skips both the exit animation and the onMenuClosed callback.
        super.dismiss();
    }

    /**
     * onMenuItemSelected receives the tag id of the tapped item; onMenuClosed fires for the close
     * button and the back key.
     */
    public interface ContextMenuListener {
        void onMenuItemSelected(int itemId);
        void onMenuClosed();
    }
}
