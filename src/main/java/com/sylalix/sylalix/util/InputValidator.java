/*
 * Checks user-entered form fields and returns either a localized warning string or null when the
 * value passes, so callers treat null as valid. Each validate method tests emptiness first where
 * it has such a check, then one rule: letters only, email pattern, minimum length, exact length or
 * a phone prefix. The boolean helpers below are public and need no Context.
 */
package com.sylalix.sylalix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.sylalix.sylalix.R;

import java.util.regex.Pattern;

public class InputValidator {
    /**
     * Matches one or more characters drawn from ASCII letters, whitespace and the twelve escaped
     * letters; digits and hyphens fail, so "ab-cd" is rejected, while a value of spaces alone
     * matches.
     */
    public static final String LETTERS_ONLY_PATTERN =
            "^[a-zA-Z\\u00E7\\u00C7\\u0131\\u0130\\u011F\\u011E\\u00F6"
                    + "\\u00D6\\u015F\\u015E\\u00FC\\u00DC\\s]{1,}$";

    public static final int MIN_LENGTH_PASSWORD = 6;

    public static final int MIN_LENGTH_CREDIT_CARD = 15;

    public static final int IDENTITY_NUMBER_LENGTH = 11;

    public static final int PHONE_NUMBER_LENGTH = 10;

    public static final int PHONE_NUMBER_DEFAULT_FIRST_DIGIT = 5;

    public static String validateName(Context context, String name) {
        // The empty check comes first, and TextUtils.isEmpty is true for null too, so
        // isLettersOnly never sees an empty or null name from this method.
        if (TextUtils.isEmpty(name)) {
            return context.getString(R.string.warn_name_empty);
        } else if (!isLettersOnly(name)) {
            return context.getString(R.string.warn_name_only_letters);
        }
        return null;
    }

    public static String validateSurname(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return context.getString(R.string.warn_surname_empty);
        } else if (!isLettersOnly(name)) {
            return context.getString(R.string.warn_surname_only_letters);
        }
        return null;
    }

    /**
     * There is no separate empty check, so an empty email gets the format warning.
     */
    public static String validateEmail(Context context, String email) {
        if (!isValidEmail(email)) {
            return context.getString(R.string.warn_email_format);
        }
        return null;
    }

    public static String validatePassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            return context.getString(R.string.warn_password_empty);
        } else if (isShorterThan(password, MIN_LENGTH_PASSWORD)) {
            // The minimum length is passed as a format argument; "abc12" has length 5, below 6,
            // and gets this warning.
            return context.getString(R.string.warn_min_password_length, MIN_LENGTH_PASSWORD);
        }
        return null;
    }

    public static boolean isLettersOnly(String name) {
        return Pattern.compile(LETTERS_ONLY_PATTERN).matcher(name).matches();
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String validateCreditCard(Context context, String number) {
        // Only length is checked: 15 or more characters of any kind pass, so a 16-digit number
        // passes and a 14-digit one fails.
        if (TextUtils.isEmpty(number) || isShorterThan(number, MIN_LENGTH_CREDIT_CARD)) {
            return context.getString(R.string.warn_credit_card);
        }
        return null;
    }

    public static String validateCardName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return context.getString(R.string.warn_credit_card_name_empty);
        } else if (!isLettersOnly(name)) {
            return context.getString(R.string.warn_name_only_letters);
        }
        return null;
    }

    public static String validateIdentityNumber(Context context, String identityNumber) {
        // Exactly 11 characters pass; 10 or 12 both fail.
        if (TextUtils.isEmpty(identityNumber) || !hasLength(identityNumber, IDENTITY_NUMBER_LENGTH)) {
            return context.getString(R.string.warn_identity_number);
        }
        return null;
    }

    public static String validatePhone(Context context, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return context.getString(R.string.warn_phone_empty);
        } else if (
                phoneNumber.length() != PHONE_NUMBER_LENGTH ||
                !phoneNumber.substring(0, 1).equals(String.valueOf(PHONE_NUMBER_DEFAULT_FIRST_DIGIT))) {
            return context.getString(R.string.warn_phone_format, PHONE_NUMBER_LENGTH, PHONE_NUMBER_DEFAULT_FIRST_DIGIT);
        }
        return null;
    }

    public static boolean hasLength(String s, int length) {
        return s.length() == length;
    }

    public static boolean isShorterThan(String s, int minLength) {
        return s.length() < minLength;
    }
}
