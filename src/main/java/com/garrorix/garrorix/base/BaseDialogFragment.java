package com.garrorix.garrorix.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.di.component.ActivityComponent;
import com.garrorix.garrorix.ui.activity.BaseActivity;

/**
 * Base of the app's dialogs: inject() runs once the dialog is attached to its screen, so the
 * screen's component can fill the dialog's fields before it is created.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The system status bar height in pixels, 0 where the platform gives none; dialogs placed by
     * window coordinates subtract it.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        inject();
    }

    /** Dialogs with injected fields ask getComponent() here. */
    protected void inject() {
    }

    protected BaseActivity getHostActivity() {
        return (BaseActivity) getActivity();
    }

    protected GarrorixApplication getApp() {
        return (GarrorixApplication) requireActivity().getApplication();
    }

    protected ActivityComponent getComponent() {
        return getHostActivity().getComponent();
    }
}
