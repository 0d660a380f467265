// Small stand-in for the CanRefreshLayout pull-to-refresh library, written from this app's callers:
// pull down at the top of the content to refresh, pull up at its end to load more.
package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class CanRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private View header;
    private View content;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    // How far the content is moved down (> 0, header shows) or up (< 0, footer shows).
    private int offset;
    private float startY;
    private final int touchSlop;
    private final int threshold;

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = findChild("can_refresh_header");
        content = findChild("can_content_view");
        footer = findChild("can_refresh_footer");
        if (header != null) {
            header.setVisibility(INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(INVISIBLE);
        }
    }

    private View findChild(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Stops the refresh header. */
    public void refreshComplete() {
        refreshing = false;
        if (offset > 0) {
            setOffset(0);
        }
    }

    /** Stops the load-more footer. */
    public void loadMoreComplete() {
        loadingMore = false;
        if (offset < 0) {
            setOffset(0);
        }
    }

    private boolean canPullDown() {
        return refreshListener != null && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return loadMoreListener != null && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if (dy > touchSlop && canPullDown()) {
                    return true;
                }
                if (dy < -touchSlop && canPullUp()) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) ((ev.getY() - startY) / 2);
                if (dy > 0 && canPullDown()) {
                    setOffset(dy);
                } else if (dy < 0 && canPullUp()) {
                    setOffset(dy);
                } else {
                    setOffset(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        if (offset >= threshold) {
            refreshing = true;
            setOffset(header != null ? header.getHeight() : 0);
            refreshListener.onRefresh();
        } else if (offset <= -threshold) {
            loadingMore = true;
            setOffset(footer != null ? -footer.getHeight() : 0);
            loadMoreListener.onLoadMore();
        } else {
            setOffset(0);
        }
    }

    /**
     * The offset changes at once with no animation, where the library moves the header and footer
     * back smoothly.
     */
    private void setOffset(int value) {
        offset = value;
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), header.getMeasuredWidth(), offset);
        }
        if (content != null) {
            content.layout(0, offset, content.getMeasuredWidth(), offset + content.getMeasuredHeight());
        }
        if (footer != null) {
            footer.layout(0, height + offset, footer.getMeasuredWidth(), height + offset + footer.getMeasuredHeight());
        }
    }
}
