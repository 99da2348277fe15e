package com.garrorix.garrorix.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.garrorix.garrorix.R;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The processed layouts fill their bindings' slots, and the bindings wire the views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private View inflate(int layout) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false);
    }

    @Test
    public void textDesignDialogButtonRunsTheCloseListener() {
        View root = inflate(R.layout.dialog_fragment_text_design);
        DialogFragmentTextDesignBinding binding = new DialogFragmentTextDesignBinding(null, root);
        AtomicBoolean closed = new AtomicBoolean();
        binding.setClickListener(v -> closed.set(true));
        binding.executePendingBindings();

        ((ViewGroup) root).getChildAt(2).performClick();
        assertTrue(closed.get());
        assertSame(((ViewGroup) root).getChildAt(0), binding.title);
    }

    @Test
    public void splashLayoutFillsTheIdSlotsAndClearsTheRootTag() {
        View root = inflate(R.layout.activity_splash);
        SplashScreenBinding binding = new SplashScreenBinding(null, root);

        assertSame(root, binding.rootLayout);
        assertSame(root.findViewById(R.id.logo_image), binding.image);
        assertSame(root.findViewById(R.id.progress_bar), binding.progressBar);
        assertNull(root.getTag());
    }
}
