/*
 * Two-sided preview whose sides are the left and right views of the inflated door hanger layout,
 * with each side given the door hanger mask and shadow drawables.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.LayoutDoorHangerPreviewBinding;
import com.garrorix.garrorix.ui.widget.preview.mug.TwoSidedPreview;

/**
 * TwoSidedPreview variant whose left and right sides come from the door hanger layout.
 */
public class SideBySidePreview extends TwoSidedPreview<DoorHangerSideView> {

    public SideBySidePreview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Inflated into this view. The binding's view model is this preview, and its two side
        // views are registered next.
        LayoutDoorHangerPreviewBinding binding = LayoutDoorHangerPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.setViewModel(this);

        setLeftSide(binding.leftSide);
        setRightSide(binding.rightSide);
    }

    @Override
    protected void clearResources() {
        super.clearResources();

        // Entries are keyed by the side views' ids and added after the superclass step, so both
        // sides end up with the same mask and shadow.
        resIds.put(R.id.left_side, new ImageResIds(R.drawable.door_hanger_mask, R.drawable.door_hanger_shadow));
        resIds.put(R.id.right_side, new ImageResIds(R.drawable.door_hanger_mask, R.drawable.door_hanger_shadow));
    }
}
