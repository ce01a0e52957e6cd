/*
 * Declares an empty public class with no fields or methods.
 */
package done.webee.util;

public class WifiUtils {
}
