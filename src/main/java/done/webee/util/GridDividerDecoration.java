/*
 * Draws the theme's list divider along the right and bottom edges of every visible RecyclerView
 * child and pads each child by a fixed inset on all four sides. The same inset is added to each
 * line's position, so the lines sit inside the gap that getItemOffsets opens around each item.
 */
package done.webee.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Resolved from the context's theme in the constructor; index 0 below refers to this single
     * attribute.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    /**
     * Padding in pixels applied to every side of each item, and the offset used to place the
     * divider lines.
     */
    private int mInsets;

    public GridDividerDecoration(Context context, int insets) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read.
        styledAttributes.recycle();
        mInsets = insets;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Runs on each draw pass before the children are drawn, so the lines appear beneath item
        // content.
        drawHorizontalDividers(canvas, parent);
        drawVerticalDividers(canvas, parent);
    }

    /**
     * Draws one vertical line to the right of each child. With an inset of 8 and a child whose
     * right edge is 100 with no margin, the line starts at x 108 and is as wide as the divider's
     * intrinsic width. It spans the child's height plus the inset above and below.
     */
    public void drawVerticalDividers(Canvas canvas, RecyclerView recyclerView) {
        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin + mInsets;
            final int right = left + mDivider.getIntrinsicWidth();
            final int top = child.getTop() - params.topMargin - mInsets;
            final int bottom = child.getBottom() + params.bottomMargin + mInsets;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    /**
     * Draws one horizontal line under each child, starting the inset below the child's bottom
     * margin. It is as tall as the divider's intrinsic height and stretches the inset past each
     * side.
     */
    public void drawHorizontalDividers(Canvas canvas, RecyclerView recyclerView) {
        if (recyclerView.getChildCount() == 0) return;

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin - mInsets;
            final int right = child.getRight() + params.rightMargin + mInsets;
            final int top = child.getBottom() + params.bottomMargin + mInsets;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same inset on all sides, so two neighbours are separated by twice
        // the inset.
        outRect.set(mInsets, mInsets, mInsets, mInsets);
    }
}
