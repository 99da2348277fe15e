/*
 * Data binding adapters for product views. app:imgUrls with app:indicator fills a ViewPager with
 * images and a dot indicator. app:spannableText renders HTML text and swaps its bullets for a
 * custom bullet span.
 */
package com.garrorix.garrorix.presentation.bindings;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.presentation.items.ItemPagerAdapter;
import com.garrorix.garrorix.ui.widget.spans.ProductHighLightBulletSpan;

import timber.log.Timber;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.apache.commons.lang3.StringUtils;

public class ViewBindingAdapters {

    /**
     * The first binding creates the adapter and links the indicator; later bindings only notify
     * the existing adapter.
     */
    @BindingAdapter({"app:imgUrls", "app:indicator"})
    public static void bindPagerImages(ViewPager pager, List<String> imgUrls, final CircleIndicator indicator) {
        Timber.d("setPages to viewPager. imgUrls size = %d", imgUrls.size());
        if (pager.getAdapter() == null) {
            ItemPagerAdapter adapter = new ItemPagerAdapter(pager.getContext(), imgUrls);
            pager.setAdapter(adapter);
            // Keeps up to ten pages alive on each side of the current one, so swiping back and
            // forth does not rebuild them.
            pager.setOffscreenPageLimit(10);
            indicator.setViewPager(pager);
            Timber.d("setViewPager registerDataSetObserver");
            // Registering the indicator's observer lets the dots follow later notifyDataSetChanged
            // calls.
            pager.getAdapter().registerDataSetObserver(indicator.getDataSetObserver());
        } else {
            pager.getAdapter().notifyDataSetChanged();
        }
        // In right-to-left locales the pager starts on the last page, e.g. index 2 for three
        // images.
        if (LocaleUtils.isRtl(pager.getContext()))
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
    }

    @BindingAdapter("app:spannableText")
    public static void bindSpannableText(TextView textView, String text) {
        // Null or blank text leaves the TextView's current text unchanged.
        if (StringUtils.isNotBlank(text)) {
            Spanned source = Html.fromHtml(text.trim());
            // Copied into a SpannableString so spans can be removed and added.
            SpannableString spannable = new SpannableString(source);
            BulletSpan[] bulletSpans = source.getSpans(0, source.length(), BulletSpan.class);
            if (null != bulletSpans && bulletSpans.length > 0) {
                Timber.d("bulletSpans size = %d", bulletSpans.length);
                Resources resources = textView.getResources();
                for (BulletSpan span : bulletSpans) {
                    int spanStart = spannable.getSpanStart(span);
                    int spanEnd = spannable.getSpanEnd(span);
                    // Each BulletSpan is replaced over the same range by a
                    // ProductHighLightBulletSpan whose gap, color, size and stroke width come from
                    // resources.
                    spannable.removeSpan(span);
                    spannable.setSpan(new ProductHighLightBulletSpan(
                            resources.getDimensionPixelOffset(R.dimen.product_bullet_gap),
                            resources.getColor(R.color.blue_app),
                            resources.getDimensionPixelOffset(R.dimen.product_bullet_size),
                            resources.getDimensionPixelOffset(R.dimen.product_bullet_stroke_width))
                            , spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
            textView.setText(spannable);
        }
    }
}
