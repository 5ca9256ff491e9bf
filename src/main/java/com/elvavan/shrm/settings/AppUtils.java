/*
 * Static helpers and app-wide state with no instances. Preferences all go to the private "mypref"
 * file. The date helpers share reformatDate, which returns unparseable input unchanged. Other
 * classes read and write the public static flags directly.
 */
package com.elvavan.shrm.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.shrm.shrm.Menu_Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared helpers: the "mypref" preferences, date formats, keyboard and popups, plus app-wide flags.
 */
public class AppUtils {

    /**
     * NotificationHandler sets active before launching a push's screen and reads chatStarted to
     * decide whether a chat push stays in the open chat.
     */
    public static boolean active, chatStarted, feedBackOpensMenu;
    public static int pageIndex;
    /** Theme colour as "#RRGGBB"; the winner lists add an alpha prefix to it. */
    public static String themeColor = "#FFC107";
    /** Award background image URL and its cache signature. */
    public static String awardImageUrl = "", awardImageSignature = "";
    /** Icon sub-folder matching the screen density, e.g. "xhdpi/". */
    public static String densityFolder = densityFolder(Resources.getSystem().getDisplayMetrics().densityDpi);

    private static String densityFolder(int dpi) {
        // Upper bounds are inclusive: 160 gives "mdpi/", 420 gives "xxhdpi/", and anything above
        // 480 gives "xxxhdpi/".
        return (dpi <= 160 ? "mdpi" : dpi <= 240 ? "hdpi" : dpi <= 320 ? "xhdpi" : dpi <= 480 ? "xxhdpi" : "xxxhdpi") + "/";
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    /** Returns "" for a key never saved. */
    public static String getPreference(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clearPreferences(Context context) {
        // Removes every key in "mypref", not just the ones this class saved.
        prefs(context).edit().clear().apply();
    }

    public static boolean isValidEmail(CharSequence email) {
        // null is false rather than an exception.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Re-formats a date string; text that does not match the source pattern is returned as given. */
    public static String reformatDate(String date, String from, String to) {
        try {
            // Locale.US keeps month names and AM/PM in English whatever the device language.
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /** "14:30:00" gives "02:30 PM". */
    public static String convertTo12Hour(String time) {
        return reformatDate(time, "HH:mm:ss", "hh:mm a");
    }

    /** "2018-03-15" gives "15 March 2018". */
    public static String formatDate(String date) {
        return reformatDate(date, "yyyy-MM-dd", "d MMMM yyyy");
    }

    /** "15 March 2018" gives the HTML "15<sup>th</sup> March 2018". */
    public static String formatOrdinalDate(String date) {
        try {
            // The day is the text before the first space; with no space substring throws and the
            // input comes back unchanged.
            int space = date.indexOf(' '), day = Integer.parseInt(date.substring(0, space));
            // day / 10 == 1 sends 10 to 19 to "th"; otherwise the last digit decides, e.g. 22
            // gives "nd", 31 "st", 13 "th".
            String suffix = day / 10 == 1 ? "th" : day % 10 == 1 ? "st" : day % 10 == 2 ? "nd" : day % 10 == 3 ? "rd" : "th";
            return day + "<sup>" + suffix + "</sup>" + date.substring(space);
        } catch (Exception e) {
            return date;
        }
    }

    /** "2018-03-15" gives "15 Mar 2018". */
    public static String formatEventDate(String date) {
        return reformatDate(date, "yyyy-MM-dd", "dd MMM yyyy");
    }

    public static void hideKeyboard(Context context) {
        // The Context must be an Activity or the cast throws; the window token comes from its
        // decor view.
        Activity activity = (Activity) context;
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void showPopup(Context context, String title, String message, String button) {
        // The null listener means the button only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
    }

    /** Called on back: a screen that was alone in its task (e.g. opened from a push) returns to the menu. */
    public static void openMenuIfSingleActivity(Context context) {
        if (((Activity) context).isTaskRoot()) {
            // The current screen is not finished here; the menu is started on top of it.
            context.startActivity(new Intent(context, Menu_Activity.class));
        }
    }
}
