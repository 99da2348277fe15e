/*
 * Shows a product's two sides by taking the front and back side views of the inflated binding as
 * the left and right sides of the two-sided base. clearResources picks a mask and a shadow
 * drawable for each side from the UI type of the matching page.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.KeychainPreviewBinding;
import com.garrorix.garrorix.ui.widget.preview.mug.TwoSidedPreview;

/**
 * Double page preview
 */
public class DoublePagePreview extends TwoSidedPreview<BaseKeychainSideView> {
    public DoublePagePreview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Attaches the inflated layout to this view and gives the binding a reference back to it.
        KeychainPreviewBinding binding = KeychainPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.setPreview(this);
        setLeftSide(binding.frontSideView);
        setRightSide(binding.backSideView);
    }

    /**
     * Needs at least two pages, since it reads pages 0 and 1. Page 0 sets the left side's images
     * and page 1 the right side's. A UI type other than 136, 137 or 104 puts no entry for that
     * side here.
     */
    @Override
    protected void clearResources() {
        super.clearResources();
        int uiType = pages.get(0).getItem().getUIType();
        switch (uiType) {
            case 136:
                resIds.put(R.id.left_side, new ImageResIds(R.drawable.square_keychain_mask, R.drawable.square_keychain_shadow));
                break;
            case 137:
                resIds.put(R.id.left_side, new ImageResIds(R.drawable.round_keychain_mask, R.drawable.round_keychain_shadow));
                break;
            case 104:
                resIds.put(R.id.left_side, new ImageResIds(R.drawable.keychain_mask, R.drawable.keychain_shadow));
        }

        uiType = pages.get(1).getItem().getUIType();
        switch (uiType) {
            case 136:
                resIds.put(R.id.right_side, new ImageResIds(R.drawable.square_keychain_mask, R.drawable.square_keychain_shadow));
                break;
            case 137:
                resIds.put(R.id.right_side, new ImageResIds(R.drawable.round_keychain_mask, R.drawable.round_keychain_shadow));
                break;
            case 104:
                resIds.put(R.id.right_side, new ImageResIds(R.drawable.keychain_mask, R.drawable.keychain_shadow));
        }
    }
}
