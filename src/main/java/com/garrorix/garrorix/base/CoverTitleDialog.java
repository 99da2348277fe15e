/*
 * A dialog fragment with one text field for a cover title. newInstance stores the starting title
 * in the arguments, onViewCreated puts it in the field with the cursor at its end, and onStart
 * raises the keyboard and focuses the field. onAttach resolves a listener from the parent fragment
 * first and the host context second, and onDetach clears it. The GO action passes the entered text
 * to the listener, and every editor action hides the keyboard and dismisses the dialog.
 */
package com.garrorix.garrorix.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.KeyboardUtils;

/**
 * Dialog for entering the title of a Book cover.
 */
public class CoverTitleDialog extends BaseDialogFragment {

    private EditText titleInput;
    private CoverTitleListener listener;

    public static CoverTitleDialog newInstance(String title) {
        CoverTitleDialog dialog = new CoverTitleDialog();
        Bundle args = new Bundle();
        // onViewCreated reads this same key back; a null title leaves the field empty.
        args.putString("COVER_TITLE_KEY", title);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Resolve the CoverTitleListener from the parent fragment or the host activity
        Fragment fragment = getParentFragment();
        // A parent fragment wins even when the activity also implements the interface; when
        // neither implements it, attaching fails with an exception.
        if (fragment instanceof CoverTitleDialog.CoverTitleListener) {
            listener = (CoverTitleListener) fragment;
        } else if (context instanceof CoverTitleListener) {
            listener = (CoverTitleListener) context;
        } else {
            throw new IllegalArgumentException("Caller activity or fragment must implement "
                                                       + "EnterCoverTitleDialogListener interface");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.Theme_AppCompat_Light_DarkActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout draw its own frame instead of
        // the theme's background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_cover_title, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so an editor action arriving after detach does not call into a released host;
        // the null check in the action handler depends on this.
        listener = null;
    }

    protected void resetContent() {
        // no-op
    }

    @Override
    public void onStart() {
        super.onStart();
        KeyboardUtils.showKeyboard(getContext());
        // titleInput is only assigned in onViewCreated, which runs before onStart, so it is set by
        // this point.
        titleInput.requestFocus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleInput = view.findViewById(R.id.et_cover_title);
        titleInput.setText(getArguments().getString("COVER_TITLE_KEY"));
        // Places the cursor after the existing text, so typing appends to the current title.
        titleInput.setSelection(titleInput.getText().length());
        titleInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only GO reports the title; other actions, such as Done or an Enter key event,
                // still dismiss the dialog but report nothing.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (listener != null) {
                        listener.onTitleEntered(titleInput.getText().toString());
                    }
                }
                KeyboardUtils.hideKeyboard(titleInput);
                dismiss();
                // Returning true marks the action as handled, so the field does no further
                // handling of it.
                return true;
            }
        });
    }

    public interface CoverTitleListener {

        void onTitleEntered(String title);
    }
}
