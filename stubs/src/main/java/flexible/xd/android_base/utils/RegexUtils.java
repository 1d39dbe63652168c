package flexible.xd.android_base.utils;

import java.util.regex.Pattern;

/** Stand-in for flexible's RegexUtils: input checks. */
public class RegexUtils {
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    /** Eleven digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }
}
