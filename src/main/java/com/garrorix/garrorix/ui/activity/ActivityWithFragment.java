package com.garrorix.garrorix.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.navigation.Navigator;

/**
 * Hosts the fragment that the Navigator chose by FRAGMENT_ID_KEY in fragment_container, with the
 * INTENT_ARGS_KEY bundle as its arguments. Id 0 hosts nothing, and the subclass fills the
 * container itself.
 */
public class ActivityWithFragment extends ToolbarActivity {

    /** The hosted fragments inject themselves through getComponent(). */
    @Override
    protected void initialize() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    protected int getFragmentId() {
        return getIntent().getIntExtra(Navigator.FRAGMENT_ID_KEY, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends Fragment> type = Navigator.fragmentFor(getFragmentId());
        // After a re-creation the restored fragment is already in the container.
        if (type != null && savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), type.getName());
            fragment.setArguments(getIntent().getBundleExtra(Navigator.INTENT_ARGS_KEY));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    /** A fragment that is busy (or that stores its result on the way out) is asked first. */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isProgressLocked()) {
            return;
        }
        super.onBackPressed();
    }
}
