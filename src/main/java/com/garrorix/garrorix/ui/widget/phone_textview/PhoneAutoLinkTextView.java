/*
 * Turns runs of text that look like phone numbers into clickable spans that open the dialer.
 * linkify scans the string with PHONE_PATTERN through findLinks, which keeps only matches whose
 * digits-only form has a suitable length and gives each one a DialSpan. setText then installs the
 * link movement method so the spans react to taps. A tap calls dialNumber, which needs an Activity
 * supplied earlier through setActivity and does nothing without one.
 */
package com.garrorix.garrorix.ui.widget.phone_textview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrorix.garrorix.R;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneAutoLinkTextView extends AppCompatTextView {

    public static final String TAG = PhoneAutoLinkTextView.class.getSimpleName();


    /**
     * Matches an optional "+digits" prefix, then an optional group in parentheses, then a run of
     * digits, dashes, spaces or dots that starts and ends with a digit, so "+1 (555) 123-4567"
     * matches as one piece.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("(\\+[0-9]+[\\- \\.]*)?"
            + "(\\([0-9]+\\)[\\- \\.]*)?"
            + "([0-9][0-9\\- \\.]+[0-9])");




    private static final Pattern
            MENTION_PATTERN = Pattern.compile("(@[a-zA-Z0-9_]+)"),
            HASHTAG_PATTERN = Pattern.compile("(#[a-zA-Z0-9_-]+)"),
            URL_PATTERN = Pattern.compile("([Hh][tT][tT][pP][sS]?:\\/\\/[^ ,'\">\\]\\)]*[^\\. ,'\">\\]\\)])");

    private Activity activity;


    public PhoneAutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One accepted match: its span, its start and end in the spannable, and the raw matched text,
     * which is used for logging.
     */
    private class PhoneLinkMatch {
        DialSpan span;
        int start;
        int end;
        CharSequence text;
    }

    private class DialSpan extends ClickableSpan {
        private String phoneNumber;

        DialSpan(String txt) {
            phoneNumber = txt;
        }

        @Override
        public void onClick(View widget) {
            dialNumber(phoneNumber);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws links in bold app blue with no underline, building the bold face from the
            // paint's current typeface.
            ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.BOLD));
            int color = getContext().getResources().getColor(R.color.blue_app);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    private void findLinks(ArrayList<PhoneLinkMatch> links, Spannable s, Pattern p) {
        Matcher m = p.matcher(s);

        while (m.find()) {
            int start = m.start();
            int end = m.end();

            PhoneLinkMatch match = new PhoneLinkMatch();
            match.text = s.subSequence(start, end);

            StringBuilder builder = new StringBuilder();

            // Only a leading "+" survives, because every other non-digit is stripped next, so "+1
            // (555) 123-4567" becomes "+15551234567".
            if (match.text.toString().startsWith("+")) {
                builder.append("+");
            }

            builder.append(match.text.toString().replaceAll("\\D+", ""));

            String dialStrg = builder.toString();

            match.span = new DialSpan(dialStrg);
            match.start = start;
            match.end = end;

            // The length includes the "+": "+15551234567" has 12 characters and is kept, while
            // "123-4567" gives 7 and is dropped. Only 9 to 14 characters pass.
            if (dialStrg.length() > 8 && dialStrg.length() < 15) {// condition for recognize text as a phone
                links.add(match);
            }
        }
    }

    private void dialNumber(String phoneNumber) {

        if (phoneNumber.length() == 0) return;

        // If setActivity was never called, the click is ignored.
        if (activity == null) return;// it's mean that we do not have an activity to call dailing

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(String.format("tel:%s", phoneNumber)));

        // Without CALL_PHONE the click also asks for it, with request code 5. ACTION_DIAL needs no
        // permission, so the dialer opens either way.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 5);
        }
        activity.startActivity(callIntent);


    }

    SpannableString spannableText;

    public void linkify(String title) {

        final ArrayList<PhoneLinkMatch> linksList = new ArrayList<>();

         // Kept in a field. Each call replaces it with a new spannable, so spans from an earlier
         // call are dropped.
         spannableText = new SpannableString(title);
         findLinks(linksList, spannableText, PHONE_PATTERN);

        for (int i = 0; i < linksList.size(); i++) {
            PhoneLinkMatch link = linksList.get(i);

            Timber.i("listOfLinks :: %s",  link.text);

            spannableText.setSpan(link.span, link.start, link.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setText(spannableText);
    }



    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {


        // Set on every setText so the spans work however the text is set; without a link movement
        // method the ClickableSpans would not receive clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(text, type);
    }


}
