package com.garrorix.garrorix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * The app's screens opened as its Navigator opens them (from a plain caller activity, the started
 * intent built by Robolectric), the screens they start in turn, and the dialogs they show.
 */
public final class AppScreens {

    private AppScreens() {
    }

    /** The destination's screen with these extras, created and resumed, its first work run. */
    public static <A extends Activity> A open(Navigator.Destination destination, Bundle extras) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(from).openScreen(destination.setExtras(extras));
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            TestApp.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment in the host's fragment_container. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(Activity host) {
        return (F) ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The screen the activity started once the condition-free wait for it ends (null if none). */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The component class name of the intent (or of the intent a chooser wraps). */
    public static String target(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /** The message of the dialog fragment shown under this tag, or null when none shows. */
    public static String dialogMessage(FragmentManager fragments, String tag) {
        TestApp.idle();
        Fragment dialog = fragments.findFragmentByTag(tag);
        return dialog != null ? dialog.requireArguments().getString("MESSAGE_KEY") : null;
    }

    /** The first view under the activity's window that shows the text (fails if none). */
    public static View withText(Activity activity, String text) {
        View found = withText(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        return found;
    }

    /** The first view of this type in the activity's window (fails if none). */
    public static <V extends View> V viewOf(Activity activity, Class<V> type) {
        V found = viewOf(activity.getWindow().getDecorView(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " shows");
        }
        return found;
    }

    private static <V extends View> V viewOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = viewOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View view) {
        view.performClick();
        TestApp.idle();
    }

    public static Bundle extras(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                bundle.putString(key, (String) value);
            }
        }
        return bundle;
    }

    public static void until(BooleanSupplier condition) {
        TestApp.waitUntil(condition);
    }

    /** The touch area spans the shown view, so a finger on it reaches the area. */
    public static boolean covers(View area, View shown) {
        Rect areaRect = new Rect();
        Rect shownRect = new Rect();
        area.getHitRect(areaRect);
        shown.getHitRect(shownRect);
        return !shownRect.isEmpty() && areaRect.contains(shownRect);
    }
}
