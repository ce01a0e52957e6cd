/*
 * Builds a tinted copy of a drawable resource through a fluent builder. A caller chains create,
 * setDrawableRes and setColor in either order, then applyTint, and reads the result from
 * getWrappedDrawable.
 */
package done.webee.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableHelper {

    private int mColor;
    private Drawable mDrawable;
    private Drawable mWrappedDrawable;
    private final Context mContext;

    private DrawableHelper(Context context) {
        mContext = context;
    }

    /**
     * Needs setDrawableRes first. mutate gives this drawable its own state, so the tint does not
     * spread to other users of the same resource. SRC_IN paints the tint colour only where the
     * drawable is opaque.
     */
    public DrawableHelper applyTint() {
        mWrappedDrawable = mDrawable.mutate();
        mWrappedDrawable = DrawableCompat.wrap(mWrappedDrawable);
        DrawableCompat.setTint(mWrappedDrawable, mColor);
        DrawableCompat.setTintMode(mWrappedDrawable, PorterDuff.Mode.SRC_IN);
        return this;
    }

    // Accepts a color resource id, or a raw color value when no such resource exists
    public DrawableHelper setColor(int color) {
        try {
            mColor = ContextCompat.getColor(mContext, color);
        } catch (Resources.NotFoundException e) {
            mColor = color;
        }

        return this;
    }

    public static DrawableHelper create(Context context) {
        return new DrawableHelper(context);
    }

    /**
     * Null until applyTint has run.
     */
    public Drawable getWrappedDrawable() {
        return mWrappedDrawable;
    }

    public DrawableHelper setDrawableRes(int res) {
        mDrawable = ContextCompat.getDrawable(mContext, res);
        return this;
    }
}
