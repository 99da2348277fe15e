/*
 * A dialog fragment that shows a product description passed in through its arguments. newInstance
 * stores the text, onCreateView inflates the data-binding layout and sets the text on it, and
 * onViewCreated gives the layout's toolbar a close icon.
 */
package com.garrorix.garrorix.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.databinding.FragmentProductDescriptionBinding;

/**
 * Dialog for displaying the description metadata of a product.
 */
public class ProductDescriptionDialog extends BaseDialogFragment {

    public static ProductDescriptionDialog newInstance(String description) {
        ProductDescriptionDialog dialog = new ProductDescriptionDialog();
        Bundle args = new Bundle();
        // onCreateView reads this key back, so instances are expected to come from this factory.
        args.putString("DESCRIPTION_TEXT_KEY", description);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.ThemeProductDescriptionDialog);
        // Without a window title, the layout's own toolbar is the only header.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentProductDescriptionBinding binding =
                FragmentProductDescriptionBinding.inflate(inflater, container, false);
        // The text is set directly on the binding view rather than through a bound variable, so it
        // stays fixed for the life of the view.
        binding.description.setText(getArguments().getString("DESCRIPTION_TEXT_KEY"));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_line_24dp);
    }

    protected void resetContent() {
    }

}
