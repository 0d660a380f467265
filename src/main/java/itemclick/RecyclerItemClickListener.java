/*
 * Detects taps on RecyclerView rows by feeding every touch event to a GestureDetector. A single
 * tap is then mapped to the child view under it and that child's view holder, which subclasses
 * handle.
 */
package itemclick;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls onItemClick with the holder of the row that was tapped. Touches still reach the rows.
 */
public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public RecyclerView recyclerView;
    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Null when the tap lands on padding, a divider gap or empty space below the rows,
                // and then no click is reported.
                View child = RecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(RecyclerItemClickListener.this.recyclerView.getChildViewHolder(child));
                }
                return true;
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false lets the RecyclerView and its rows keep every event, so scrolling and
        // row clicks still work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
