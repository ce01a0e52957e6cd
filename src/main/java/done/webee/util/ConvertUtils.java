/*
 * Holds static helpers that turn raw values into display forms. They convert "rgb(...)" and
 * "rgba(...)" strings into Android colour ints, format amounts as currency in the device language,
 * parse numbers with a zero fallback, and convert dp to pixels. The colour parser builds a
 * "#rrggbb" string and, for rgba input, puts the alpha byte in front using withAlpha.
 */
package done.webee.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class ConvertUtils {
    /**
     * alpha is a 0–1 fraction. For example 0.5 becomes round(127.5)=128, which is "80", so
     * "#ff0000" becomes "#80ff0000", the #AARRGGBB form that Color.parseColor accepts. A one-digit
     * result such as 5 is padded to "05".
     */
    private static String withAlpha(String color, double alpha) {
        String colorWithAlpha = Long.toHexString(Math.round(alpha * 255));
        String finalColor = color.replace("#", "#" + (colorWithAlpha.length() == 1 ? "0" + colorWithAlpha : colorWithAlpha));

        return finalColor;
    }

    /**
     * Formats in the device language with the given ISO 4217 currency code. Returns "" if
     * formatting fails.
     */
    public static String formatCurrency(double amount, String currencyCode) {

        try {
            // The locale is built from the language alone, so grouping and symbol placement follow
            // the language's defaults, not the region's.
            Locale locale = new Locale(DeviceUtils.getLanguage());
            NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
            // An unknown or null currency code throws here. The catch turns that into an empty
            // string.
            formatter.setCurrency(Currency.getInstance(currencyCode));
            System.out.println(formatter.format(amount));
            return formatter.format(amount);

        } catch (Exception e){
            e.printStackTrace();
        }

        return "";

    }

    public static int parseColorOrDefault(String color, int defaultColor){
        int colorParsed;

        // Null or empty input returns defaultColor. A non-empty value must hold at least three
        // comma-separated integers, or parsing throws rather than falling back.
        if(!TextUtils.isEmpty(color)){
            String tempColor;
            // The letter "a" tells the rgba form from the rgb form. For example "rgba(255, 0, 0,
            // 0.5)" becomes "255,0,0,0.5" once the prefix, bracket and spaces are removed.
            if(color.contains("a")){
                tempColor = color.replace("rgba(", "");
            }
            else{
                tempColor = color.replace("rgb(", "");
            }

            tempColor = tempColor.replace(")", "");
            tempColor = tempColor.replace(" ", "");

            String[] colorParts = tempColor.split(",");
            int r = Integer.parseInt(colorParts[0]);
            int g = Integer.parseInt(colorParts[1]);
            int b = Integer.parseInt(colorParts[2]);

            if(colorParts.length == 4){
                Double a = Double.parseDouble(colorParts[3]);

                String hexColor = String.format("#%02x%02x%02x", r, g, b);
                hexColor = withAlpha(hexColor, a);

                colorParsed = Color.parseColor(hexColor);
            }
            else{
                colorParsed = Color.parseColor(String.format("#%02x%02x%02x", r, g, b));
            }

        }
        else{
            colorParsed = defaultColor;
        }

        return colorParsed;
    }

    public static double parseDoubleOrZero(String number, String currency){
        try {
            // Null or non-numeric text yields 0 instead of an exception.
            return Double.parseDouble(number);

        } catch (Exception e){
            e.printStackTrace();
        }

        return 0;

    }

    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // The cast truncates, so 10dp at density 2.75 gives 27, not 28. The system resources'
        // density is used, not that of any particular context.
        return (int)(dp * density);
    }
}
