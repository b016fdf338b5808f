// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), not served by any registry: only the members this app calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

/** Format checks by regular expression. */
public final class RegexUtils {

    /** Mainland China mobile number: 11 digits, "1" then 3-9 then nine digits. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
