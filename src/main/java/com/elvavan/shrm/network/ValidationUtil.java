/*
 * Static input checks: the mobile number against a pattern that must cover the whole string, and
 * the email through AppUtils.
 */
package com.elvavan.shrm.network;

import android.util.Patterns;

import com.elvavan.shrm.settings.AppUtils;

public class ValidationUtil {

    /** 10 to 13 digits, an optional leading "+". */
    public static boolean isValidMobile(String mobile) {
        // matches needs the whole string to fit, e.g. "+911234567890" passes while any space or
        // dash fails; a null argument throws.
        return mobile.matches("\\+?[0-9]{10,13}");
    }

    public static boolean isValidEmail(String email) {
        return AppUtils.isValidEmail(email);
    }
}
