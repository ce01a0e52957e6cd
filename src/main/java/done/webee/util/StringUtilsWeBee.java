package done.webee.util;

import android.text.TextUtils;

import java.util.List;

public class StringUtilsWeBee {

    /**
     * The parts with the separator between them, for example "40 m2 | 2".
     */
    public static String join(List<String> parts, String separator) {
        return TextUtils.join(separator, parts);
    }
}
