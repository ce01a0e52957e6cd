package done.webee.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import done.webee.R;
import done.webee.data.model.Hotel;

/**
 * Drawables and colors built at run time from the hotel's style colors.
 */
public class StyleUtil {

    /**
     * A 4dp rounded button in the given color, a little darker while pressed.
     */
    public static Drawable createButtonBackground(int color, Context context) {
        float radius = 4 * context.getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, roundedRect(ColorUtils.blendARGB(color, Color.BLACK, 0.2f), radius));
        background.addState(new int[]{}, roundedRect(color, radius));
        return background;
    }

    private static Drawable roundedRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * The drawable tinted with a color value or a color resource id.
     */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        return DrawableHelper.create(context).setDrawableRes(drawableRes).setColor(color).applyTint().getWrappedDrawable();
    }

    /**
     * Parses an "rgb(..)"/"rgba(..)" filter color; empty gives the app's default image filter.
     */
    public static int parseFilterColor(Context context, String filterColor) {
        return ConvertUtils.parseColorOrDefault(filterColor, ContextCompat.getColor(context, R.color.filter_color));
    }

    /**
     * The filter laid over the hotel's welcome photos.
     */
    public static int getColorFilter(Context context, Hotel hotel) {
        return parseFilterColor(context, hotel != null ? hotel.welcomeFilterColor : null);
    }
}
