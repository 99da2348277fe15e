/*
 * Two-sided bag tag preview: front and back views from the bag tag layout become the left and
 * right sides of TwoSidedPreview. clearResources picks a mask and shadow drawable for each side
 * from a page's UI type: the first page sets the left side and the second page sets the right
 * side.
 */
package com.garrorix.garrorix.ui.widget.preview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.RectangleBagTagPreviewBinding;
import com.garrorix.garrorix.ui.widget.preview.mug.TwoSidedPreview;

public class MugSpreadPreview extends TwoSidedPreview<BagTagSideView> {

    public MugSpreadPreview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Runs the parent's setup before inflating this layout into the view.
        super.initViews();

        RectangleBagTagPreviewBinding binding = RectangleBagTagPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.setTagPreview(this);

        setLeftSide(binding.frontSide);
        setRightSide(binding.backSide);
    }

    @Override
    protected void clearResources() {
        // Runs the parent's clearResources before adding these entries.
        super.clearResources();

        // Needs at least two pages. UI types 176, 177 and 178 choose rectangle, square and round
        // drawables, and any other type adds no entry for that side.
        switch (pages.get(0).getItem().getUIType()) {
            case 176:
                resIds.put(R.id.left_side, new ImageResIds(R.drawable.rectangle_bag_tag_mask, R.drawable.rectangle_bag_tag_shadow));
                break;
            case 177:
                resIds.put(R.id.left_side, new ImageResIds(R.drawable.square_bag_tag_mask, R.drawable.square_bag_tag_shadow));
                break;
            case 178:
                resIds.put(R.id.left_side, new ImageResIds(R.drawable.round_bag_tag_mask, R.drawable.round_bag_tag_shadow));
                break;
        }

        switch (pages.get(1).getItem().getUIType()) {
            case 176:
                resIds.put(R.id.right_side, new ImageResIds(R.drawable.rectangle_bag_tag_mask, R.drawable.rectangle_bag_tag_shadow));
                break;
            case 177:
                resIds.put(R.id.right_side, new ImageResIds(R.drawable.square_bag_tag_mask, R.drawable.square_bag_tag_shadow));
                break;
            case 178:
                resIds.put(R.id.right_side, new ImageResIds(R.drawable.round_bag_tag_mask, R.drawable.round_bag_tag_shadow));
                break;
        }
    }
}
