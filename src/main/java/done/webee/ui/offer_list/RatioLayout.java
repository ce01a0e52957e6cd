/*
 * A FrameLayout whose height is always derived from its measured width at a 4:3 width-to-height
 * ratio, whatever height the parent offers.
 */
package done.webee.ui.offer_list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioLayout extends FrameLayout {

    private static final double WIDTH_RATIO = 4.0;
    private static final double HEIGHT_RATIO = 3.0;


    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the height spec with an exact size of width × 3/4, truncated to an int. For
        // example, a width of 1080 px gives a height of 810 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * (HEIGHT_RATIO / WIDTH_RATIO)), MeasureSpec.EXACTLY));
    }
}
