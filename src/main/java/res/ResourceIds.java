/*
 * Holds four integer resource id constants in a final class.
 */
package res;

public final class ResourceIds {
    public static final int firstResId = 2131820953;

    public static final int secondResId = 2131821011;

    public static final int thirdResId = 2131821023;

    public static final int fourthResId = 2131821024;
}
