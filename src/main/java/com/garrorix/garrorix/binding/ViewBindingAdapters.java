/*
 * Applies text styling from layout attributes: asset fonts, compound drawable size and placement,
 * formatted and coloured text, an error icon, and terms text with two clickable links. The font
 * overloads share loadTypeface. Data binding picks one by view type and by whether the value is a
 * name or a theme attribute.
 */
package com.garrorix.garrorix.binding;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.ui.widget.LinkSpan;
import timber.log.Timber;

public class ViewBindingAdapters {

    /**
     * Fonts come from the assets "font" folder; for example, "name.ttf" loads "font/name.ttf".
     */
    public static Typeface loadTypeface(String typefaceName, AssetManager assets) {
        final String typePath = String.format("font/%s", typefaceName);

        return Typeface.createFromAsset(assets, typePath);
    }

    /**
     * This is not a binding adapter. When move is set and the view is an EditText, the caret moves
     * after the last character; any other view is left alone.
     */
    public static void moveCursorToEnd(View view, boolean move) {
        if (move) {
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setSelection(editText.getText().length());
            }
        }
    }

    @BindingAdapter("app:drawableSize")
    public static void setDrawableSize(TextView textView, float size) {
        // The relative order is start, top, end, bottom, and the final call sets them back in that
        // order.
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable != null) {
                final Rect bounds = drawable.copyBounds();
                // The width becomes size and the height keeps the current aspect ratio; for
                // example, 48x24 bounds with size 32 give 32x16. Only right and bottom change, so
                // the top-left corner stays where it was.
                int newWidth = (int) size;
                int newHeight = (int) ((bounds.height() / ((float) bounds.width())) * size);
                bounds.right = newWidth;
                bounds.bottom = newHeight;
                drawable.setBounds(bounds);
            }
        }

        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @BindingAdapter("app:drawableTop")
    public static void setDrawableTop(TextView textView, @DrawableRes int resId) {
        // Uses the drawable's own size, and the zeros clear the other three positions.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
    }

    @BindingAdapter("app:font")
    public static void setEditTextFont(EditText editText, String typefaceName) {
        editText.setTypeface(loadTypeface(typefaceName, editText.getContext().getAssets()));
    }

    @BindingAdapter("app:font")
    public static void setFontFromAttr(TextView textView, @AttrRes int attr) {
        // Resolves the theme attribute and treats a string value as a font name. If no string
        // comes back, the font is left unchanged.
        final TypedValue fontValue = new TypedValue();
        textView.getContext().getTheme().resolveAttribute(attr, fontValue, true);
        final CharSequence fontName = fontValue.string;

        if (!TextUtils.isEmpty(fontName)) {
            setTextFont(textView, fontValue.string.toString());
        }
    }

    @BindingAdapter("app:font")
    public static void setTextFont(TextView textView, String typefaceName) {
        textView.setTypeface(loadTypeface(typefaceName, textView.getContext().getAssets()));
    }

    @BindingAdapter("app:font")
    public static void setAutoResizeFont(com.garrorix.garrorix.ui.widget.AutoResizeTextView textView, String typefaceName) {
        textView.setTypeface(loadTypeface(typefaceName, textView.getContext().getAssets()));
    }

    /**
     * Both arguments are ints, so the template needs integer placeholders; for example, "%1$d of
     * %2$d" with 3 and 5 shows "3 of 5".
     */
    @BindingAdapter({"app:template", "app:text1", "app:text2"})
    public static void setTemplateText(TextView textView, @StringRes int template, int text1, int text2) {
        textView.setText(textView.getResources().getString(template, text1, text2));
    }

    @BindingAdapter("app:hasError")
    public static void setHasError(TextView textView, boolean hasError) {
        final Context context = textView.getContext();
        Drawable errorDrawable = null;

        final boolean isEmpty = TextUtils.isEmpty(textView.getText().toString());

        // The icon shows only when the field is unfocused, flagged as an error and non-empty. In
        // every other case a null drawable is passed instead.
        if (!textView.hasFocus() && hasError && !isEmpty) {
            // error icon drawable
            errorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_field_error);
        }

        LocaleUtils.setLocalizedDrawable(textView, errorDrawable);
    }

    @BindingAdapter({"app:terms_text", "app:link1", "app:link1_listener", "app:link2", "app:link2_listener", "app:linkColor"})
    public static void setTermsText(TextView textView,
                                    final String termsText,
                                    final String termsLink1,
                                    final ClickListener termsLink1Listener,
                                    final String termsLink2,
                                    final ClickListener termsLink2Listener,
                                    int linkColor) {

        Timber.d("setTermsAndConditions termsText=%s, termsLink1=%s, termsLink2=%s", termsText, termsLink1, termsLink2);

        // Each link covers the first occurrence of its text in termsText; for example, "Terms" in
        // "Accept Terms" spans 7 to 12.
        SpannableString termsSpannedText = new SpannableString(termsText);

        // If a link text is not found, indexOf gives -1 and setSpan throws
        // IndexOutOfBoundsException. The catch logs it, so the text still shows without that link.
        int index = termsText.indexOf(termsLink1);
        int startNdx = index;
        int endNdx = startNdx + termsLink1.length();
        try {
            LinkSpan clickableLink = new LinkSpan(linkColor) {
                @Override
                public void onClick(View widget) {
                    termsLink1Listener.onClick();
                }
            };
            termsSpannedText.setSpan(clickableLink, startNdx, endNdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException ex) {
            Timber.e(ex);
        }

        index = termsText.indexOf(termsLink2);
        startNdx = index;
        endNdx = startNdx + termsLink2.length();
        try {
            LinkSpan clickableLink = new LinkSpan(linkColor) {
                @Override
                public void onClick(View widget) {
                    termsLink2Listener.onClick();
                }
            };
            termsSpannedText.setSpan(clickableLink, startNdx, endNdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IndexOutOfBoundsException ex) {
            Timber.e(ex);
        }

        textView.setText(termsSpannedText);
        // LinkMovementMethod sends taps on the spans to their onClick handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the view's context.
     */
    @BindingAdapter(("app:textColor"))
    public static void setTextColorRes(TextView textView, @ColorRes int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    public interface ClickListener {
        void onClick();
    }
}
