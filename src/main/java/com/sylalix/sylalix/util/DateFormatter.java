/*
 * Collects static helpers the screens share: a fixed date format for requests, text for the
 * reservation summary, a check for score values, system intents for dialing, sharing, maps and the
 * store page, and hiding the keyboard. Every method is static and keeps no state between calls.
 */
package com.sylalix.sylalix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sylalix.sylalix.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Request dates (yyyy-MM-dd, sent and read back unchanged), the reservation summary, score
 * values and the outside intents the screens start.
 */
public final class DateFormatter {

    private static final String REQUEST_DATE_FORMAT = "yyyy-MM-dd";

    public static String format(Date date) {
        // A new SimpleDateFormat is made per call because instances are not thread-safe.
        // Locale.ENGLISH keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat(REQUEST_DATE_FORMAT, Locale.ENGLISH).format(date);
    }

    /**
     * Returns null when the text is not a request date.
     */
    public static Date parseDate(String date) {
        try {
            // A ParseException is turned into null, so callers test for null instead of catching.
            return new SimpleDateFormat(REQUEST_DATE_FORMAT, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static SpannableString formatSummary(Context context, Date date, int cover) {
        // The date uses the default locale's date style, so it follows whatever Locale.setDefault
        // last set.
        return new SpannableString(context.getString(R.string.text_reservation_summary,
                String.valueOf(cover), DateFormat.getDateInstance().format(date)));
    }

    /**
     * A score or rating is shown only when it is a number above zero.
     */
    public static boolean hasValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // Commas become dots so decimal-comma text parses: "4,5" gives 4.5 and shows, while
            // "0", "-1" and "abc" all return false.
            return Double.parseDouble(value.replace(',', '.')) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void dialPhone(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title gives the system's default chooser.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void launchNavigation(Context context, double latitude, double longitude, String name) {
        String position = latitude + "," + longitude;
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + position + "?q=" + position + "(" + Uri.encode(name) + ")")));
    }

    public static void openAppStore(Context context) {
        // The store page is built from this app's own package name.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }

    /**
     * Hides the soft keyboard the screen may have left open.
     */
    public static void release(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token of the focused view identifies the window whose keyboard is hidden.
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
