// Small working replacement for com.aspsine.swipetoloadlayout (SwipeToLoadLayout), which no
// registry serves. Written from the app's calls.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Wraps its scrolling child (id swipe_target, else the first child) and fills itself with it.
 * Pulling the child down while it is scrolled to its top fires onRefresh; pulling it up while it
 * is scrolled to its bottom fires onLoadMore. A pull counts once the finger has moved 64dp.
 * setRefreshing(true) and setLoadingMore(true) start the same work from code; the false calls end
 * it. Other children (a header before the target, a footer after it) sit just outside the edges
 * and come into view as the target is pulled.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private View target;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private int dragDirection = NONE;
    private float dragDistance;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * true starts a refresh (onRefresh is called) unless one is already running; false ends it.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * true starts loading more (onLoadMore is called) unless it is already running; false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        if (loadingMore && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private View findTarget() {
        if (target == null || target.getParent() != this) {
            target = null;
            int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
            for (int i = 0; i < getChildCount() && id != 0; i++) {
                if (getChildAt(i).getId() == id) {
                    target = getChildAt(i);
                }
            }
            if (target == null && getChildCount() > 0) {
                target = getChildAt(0);
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View t = findTarget();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        boolean heightKnown = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == t) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        heightKnown ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (!heightKnown) {
            height = (t == null ? 0 : t.getMeasuredHeight()) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = findTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        boolean beforeTarget = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == target) {
                child.layout(left, top, left + w, top + h);
                beforeTarget = false;
            } else if (beforeTarget) {
                child.layout(left, top - h, left + w, top);
            } else {
                child.layout(left, bottom, left + w, bottom + h);
            }
        }
    }

    private boolean canPullDown() {
        View t = findTarget();
        return onRefreshListener != null && t != null && !t.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View t = findTarget();
        return onLoadMoreListener != null && t != null && !t.canScrollVertically(1);
    }

    /**
     * Picks the pull direction once the finger has moved past the touch slop.
     */
    private void startDragIfPulled(float y) {
        if (dragDirection != NONE || refreshing || loadingMore) {
            return;
        }
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragDirection = PULL_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            dragDirection = PULL_UP;
        }
    }

    /**
     * This layout only takes a pull that the target cannot scroll itself, so a request from the
     * target (e.g. while it is still flinging) is passed on to the parents but not applied here.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = NONE;
                dragDistance = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                return dragDirection != NONE;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = NONE;
                dragDistance = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (dragDirection == PULL_DOWN) {
                    dragDistance = Math.max(0, ev.getY() - downY);
                } else if (dragDirection == PULL_UP) {
                    dragDistance = Math.max(0, downY - ev.getY());
                }
                offsetChildren(dragDirection * dragDistance / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                boolean pulledFarEnough = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && dragDistance >= triggerDistance;
                offsetChildren(0);
                dragDirection = NONE;
                dragDistance = 0;
                if (pulledFarEnough && direction == PULL_DOWN) {
                    setRefreshing(true);
                } else if (pulledFarEnough && direction == PULL_UP) {
                    setLoadingMore(true);
                }
                return true;
            default:
                return true;
        }
    }

    private void offsetChildren(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
