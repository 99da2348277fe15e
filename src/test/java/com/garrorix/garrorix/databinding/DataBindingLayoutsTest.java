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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import com.garrorix.garrorix.DataBinderMapperImpl;
import com.garrorix.garrorix.R;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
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
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        assertAllInflate();
    }

    @Test
    @Config(qualifiers = "ar-land")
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

    /** Layouts that no screen shows: their bindings' screens use the _new layouts. */
    private static final List<String> UNSHOWN = Arrays.asList("fragment_photo_buffer", "fragment_order_result");

    /**
     * What a person taps shows on a 360x640 dp screen: every visible button, check box, field and
     * clickable view of every layout a screen shows lays out with a size (a text the screen binds
     * is left out: with no data it is empty).
     */
    @Test
    public void everyControlShowsAtASize() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        float density = activity.getResources().getDisplayMetrics().density;
        for (Field field : R.layout.class.getFields()) {
            int layout = field.getInt(null);
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layout || isMerge(layout) || UNSHOWN.contains(field.getName())) {
                continue;
            }
            FrameLayout screen = new FrameLayout(activity);
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout, screen, true);
            executeBindings(binding);
            screen.measure(View.MeasureSpec.makeMeasureSpec((int) (360 * density), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec((int) (640 * density), View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getMeasuredWidth(), screen.getMeasuredHeight());
            collectUnseen(field.getName(), binding.getRoot(), failures);
        }
        assertTrue(failures.size() + " controls can't be seen:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static void collectUnseen(String layout, View view, List<String> failures) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = view.isClickable() || view instanceof EditText || view instanceof CompoundButton;
        boolean boundText = view instanceof TextView && !(view instanceof EditText || view instanceof CompoundButton)
                && ((TextView) view).getText().length() == 0;
        if (control && !boundText && (view.getWidth() <= 1 || view.getHeight() <= 1)) {
            String name = view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
            failures.add(layout + "/" + name + " is " + view.getWidth() + "x" + view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectUnseen(layout, ((ViewGroup) view).getChildAt(i), failures);
        }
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
                Class<?> top = binding instanceof EditorFragmentBindingLandImpl ? EditorFragmentBinding.class : ViewDataBinding.class;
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
