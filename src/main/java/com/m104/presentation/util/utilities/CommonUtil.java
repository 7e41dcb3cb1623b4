/*
 * Static checks for digit-only and phone-style input, plus deep equality tests for Bundles and
 * string maps. The checks compile their regex on every call and treat empty or null input as
 * valid.
 */
package com.m104.presentation.util.utilities;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonUtil {
    private CommonUtil() {
    }

    /**
     * Accepts digits only: "123" is true, while "12a", "-1" and "1.5" are false. Empty or null
     * input returns true, so callers that need a value must check for emptiness themselves.
     */
    public static boolean isNumberic(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return true;
        }
        final String REGEX = "^\\d+$";
        Matcher matcher = Pattern.compile(REGEX).matcher(charSequence);

        return matcher.matches();
    }


    /**
     * Digits, then any number of groups made of '#' followed by 1 to 6 digits. "0223456789#123"
     * and "02#1#22" are true; "02#" and "02#1234567" are false.
     */
    public static boolean isLegalHomePhoneNumberic(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return true;
        }
        final String REGEX = "^\\d+(#{1}\\d{1,6})*$";
        Matcher matcher = Pattern.compile(REGEX).matcher(charSequence);

        return matcher.matches();
    }


    /**
     * One optional leading '+', then digits only: "+886912" is true, while "++1" and "09-12" are
     * false.
     */
    public static boolean isLegalPhoneNumberic(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return true;
        }
        final String REGEX = "^[\\+]?\\d+$";
        Matcher matcher = Pattern.compile(REGEX).matcher(charSequence);

        return matcher.matches();
    }

    /**
     * Compare two instances of {@link Bundle}.<br/>
     * The implementation is quite straightforward, except one thing need to
     * specify: the values in the bundle CAN be bundles, so a recursion will be
     * occur when encountering such case.
     *
     * @param one
     * @param two
     * @return true if two bundles contain the same things, otherwise false.
     */
    public static boolean equalBundles(Bundle one, Bundle two) {
        // The size check plus the union of keys means any key found in only one bundle returns
        // false. Nested bundles on both sides are compared by recursion. Other values use equals,
        // so arrays match only when they are the same instance.
        if (one == null && two == null) {
            return true;
        }

        if (one == null || two == null) // one of them is null -> not the same
        {
            return false;
        }

        if (one.size() != two.size()) {
            return false;
        }

        Set<String> allKeys = new HashSet<>(one.keySet());
        allKeys.addAll(two.keySet());
        for (String key : allKeys) {
            if (one.containsKey(key) && two.containsKey(key)) // both has this
            // key
            {
                Object firstVal = one.get(key);
                Object secondVal = two.get(key);

                // If only one side is a Bundle, the pair falls to equals instead of recursion.
                if (firstVal instanceof Bundle
                        && secondVal instanceof Bundle) // both are bundles ->
                // recursion!
                {
                    if (!equalBundles((Bundle) firstVal,
                            (Bundle) secondVal)) {
                        return false;
                    }
                } else // normal comparison
                {
                    if (firstVal == null) // null -> equal only if both are null
                    {
                        if (secondVal != null) {
                            return false;
                        }
                    } else if (!firstVal.equals(secondVal)) {
                        return false;
                    }
                }
            } else {
                // only one has this key -> not the same
                return false;
            }
        }

        return true;
    }

    /**
     * Uses the same rules as equalBundles but without recursion. A key mapped to null matches only
     * a null value under the same key in the other map.
     */
    public static boolean equalStringMap(Map<String, String> one, Map<String, String> two) {
        if (one == null && two == null) {
            return true;
        }

        if (one == null || two == null) // one of them is null -> not the same
        {
            return false;
        }

        if (one.size() != two.size()) {
            return false;
        }

        Set<String> allKeys = new HashSet<>(one.keySet());
        allKeys.addAll(two.keySet());
        for (String key : allKeys) {
            if (one.containsKey(key) && two.containsKey(key)) // both has this
            // key
            {
                Object firstVal = one.get(key);
                Object secondVal = two.get(key);
                {
                    if (firstVal == null) // null -> equal only if both are null
                    {
                        if (secondVal != null) {
                            return false;
                        }
                    } else if (!firstVal.equals(secondVal)) {
                        return false;
                    }
                }
            } else {
                // only one has this key -> not the same
                return false;
            }
        }

        return true;
    }
}
