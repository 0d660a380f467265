/*
 * getItemOffsets reserves the gap and onDraw paints it. Both ask hasGap with the row's adapter
 * position, so the reserved space and the painted rectangles always match. The painted rectangle
 * spans the list's inner width or height between its padding and starts just past the row's end
 * margin.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of size px after every row but the last (below it in a vertical list, to its right in a
 * horizontal one), filled with color. Color -1 leaves the gap empty. With hasHeader, row 0 is a
 * header and gets no gap.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public int orientation;
    public int size;
    public int color;
    public boolean hasHeader;
    public Paint paint;

    public ListDividerDecoration(Context context, int orientation, int size, int color) {
        this(context, orientation, size, color, false);
    }

    public ListDividerDecoration(Context context, int orientation, int size, int color, boolean hasHeader) {
        this.orientation = orientation;
        this.size = size;
        this.color = color;
        this.hasHeader = hasHeader;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasGap(int position, int itemCount) {
        // NO_POSITION covers a view being removed, and positions from itemCount - 1 on are the
        // last row. Example: with 5 items and hasHeader, rows 1, 2 and 3 get gaps.
        if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) {
            return false;
        }
        return !(hasHeader && position == 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!hasGap(position, state.getItemCount())) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (color == -1) {
            return;
        }
        int itemCount = state.getItemCount();
        // Only attached children are visited, so off-screen rows cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasGap(parent.getChildAdapterPosition(child), itemCount)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The rectangle sits in the bottom offset reserved above, past the row's margin,
                // so it fills exactly the gap and not the row.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
