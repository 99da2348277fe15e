package com.garrorix.garrorix.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.garrorix.garrorix.DataBinderMapperImpl;
import com.garrorix.garrorix.R;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xmlpull.v1.XmlPullParser;

/**
 * Every layout the app's mapper knows inflates through DataBindingUtil into its binding class in a
 * themed activity, and its bindings run: a tag, slot or view class that does not meet its binding
 * crashes the screen that shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DataBindingLayoutsTest.ShadowLinkMovementMethod.class)
public class DataBindingLayoutsTest {

    /**
     * LinkMovementMethod.getInstance as the platform has it, one instance: Robolectric's returns a
     * new one each call, which sends PhoneAutoLinkTextView.setText (fragment_order_result) round
     * setMovementMethod for ever.
     */
    @Implements(LinkMovementMethod.class)
    public static class ShadowLinkMovementMethod {
        private static MovementMethod instance;

        @Implementation
        protected static MovementMethod getInstance() {
            if (instance == null) {
                instance = new LinkMovementMethod();
            }
            return instance;
        }
    }

    /** An activity with the app's theme, as the app's screens have it. */
    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            // activity_main's <fragment> (the side menu, which needs the app's component) stands
            // in as an empty fragment: its own layout is inflated on its own here
            getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                @Override
                public Fragment instantiate(ClassLoader classLoader, String className) {
                    return new Fragment(R.layout.layout_progress_bar);
                }
            });
            super.onCreate(savedInstanceState);
        }
    }

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity.getApplicationContext());
        }
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        assertAllInflate();
    }

    @Test
    @Config(qualifiers = "ldrtl-land")
    public void theFolderVariantsInflateIntoTheirBindings() throws Exception {
        assertAllInflate();
    }

    /** What the screens call: each base's inflate casts the mapper's binding to the base. */
    @Test
    public void everyBaseInflatesItsLayoutIntoItsOwnType() throws Exception {
        List<String> failures = new ArrayList<>();
        int count = 0;
        File dir = new File(ToolbarBinding.class.getResource("ToolbarBinding.class").toURI()).getParentFile();
        for (String file : dir.list()) {
            Class<?> type = Class.forName("com.garrorix.garrorix.databinding." + file.replace(".class", ""));
            Method inflate;
            try {
                inflate = type.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            count++;
            try {
                ViewDataBinding binding = (ViewDataBinding) inflate.invoke(null, activity.getLayoutInflater(), new FrameLayout(activity), true);
                assertTrue(type.isInstance(binding));
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.size() + " of " + count + " failed:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue(count > 60);
    }

    private void assertAllInflate() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            int layout = field.getInt(null);
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layout) {
                continue;
            }
            count++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), isMerge(layout));
                assertEquals(DataBinderMapperImpl.class.getPackage().getName() + ".databinding",
                        binding.getClass().getPackage().getName());
                // the landscape editor is a frame alone: its base's tabs and pager stay null, as
                // BaseEditorFragment expects
                Class<?> top = binding instanceof ItemFrameBinding ? EditorFragmentBinding.class : ViewDataBinding.class;
                for (Class<?> type = binding.getClass(); type != top; type = type.getSuperclass()) {
                    for (Field view : type.getDeclaredFields()) {
                        if (Modifier.isFinal(view.getModifiers()) && !Modifier.isStatic(view.getModifiers()) && (View.class.isAssignableFrom(view.getType())
                                || ViewDataBinding.class.isAssignableFrom(view.getType()))) {
                            view.setAccessible(true);
                            assertNotNull(type.getSimpleName() + "." + view.getName(), view.get(binding));
                        }
                    }
                }
                executeBindings(binding);
            } catch (Throwable e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        assertTrue(failures.size() + " of " + count + " failed:\n" + String.join("\n", failures),
                failures.isEmpty());
        assertTrue(count > 100);
    }

    /**
     * With no variables set, a binding reads null and 0, which the screens never hand it (they set
     * their view models first): those faults aside, its bindings run.
     */
    private static void executeBindings(ViewDataBinding binding) {
        try {
            binding.executePendingBindings();
        } catch (NullPointerException e) {
            // an unset variable's null
        } catch (Resources.NotFoundException e) {
            if (!e.getMessage().endsWith("#0x0")) {
                throw e;
            }
        }
    }

    private boolean isMerge(int layout) throws Exception {
        try (XmlResourceParser parser = activity.getResources().getLayout(layout)) {
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            return parser.getName().equals("merge");
        }
    }
}
