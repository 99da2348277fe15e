/*
 * Shows one inflated text badge whose background, text and visibility are chosen by an integer
 * code passed to setSpecial. The sale text is stored by setSpecialText and copied into the label
 * only when setSpecial(2) runs, so setSpecialText has to be called first.
 */
package com.garrorix.garrorix.ui.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.LabelSpecialBinding;

public class LabelSpecialView extends FrameLayout {
    /**
     * Holds the inflated layout, which is created in the constructor, so setSpecial can use it as
     * soon as the view exists.
     */
    private LabelSpecialBinding binding;
    /**
     * Starts empty, so calling setSpecial(2) before any setSpecialText shows a sale badge with no
     * text.
     */
    private String specialText = "";

    public LabelSpecialView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelSpecialView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this with attach set to true adds the inflated layout as a child of this frame.
        binding = LabelSpecialBinding.inflate(inflater, this, true);
    }

    /*
     * info about special tag
     * 0 : none
     * 1 : best seller
     * 2 : sale
     * 3 : new
     * */
    public void setSpecial(int special) {
        // Codes outside 0 to 3 match no case and leave the label as it was.
        switch (special) {
            case 2:
                binding.labelText.setBackgroundResource(R.drawable.bg_sale_label);
                binding.labelText.setVisibility(VISIBLE);
                binding.labelText.setText(specialText);
                break;

            case 3:
                binding.labelText.setText(R.string.alert_createNew);
                binding.labelText.setBackgroundResource(R.drawable.bg_new_label);
                binding.labelText.setVisibility(VISIBLE);
                break;

            case 1:
                binding.labelText.setBackgroundResource(R.drawable.bg_best_seller_label);
                binding.labelText.setVisibility(VISIBLE);
                binding.labelText.setText(R.string.badge_best_seller);
                break;

            case 0:
                binding.labelText.setVisibility(GONE);
                break;
        }

        invalidate();
    }

    public void setSpecialText(String text) {
        specialText = text;
    }
}
