// Stands in for daimajia swipe's SwipeLayout (com.daimajia.swipe:library, not served).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.customview.widget.ViewDragHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * The last child is the surface; the child below it is uncovered at the right edge when the
 * surface is dragged to the left.
 */
public class SwipeLayout extends FrameLayout {
    public enum Status { Middle, Open, Close }

    public interface SwipeDenier {
        boolean shouldDenySwipe(MotionEvent ev);
    }

    /**
     * Only three callbacks exist here. The library's SwipeListener also declares onStartClose,
     * onUpdate and onHandRelease, which have no counterpart in this stub.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeDenier> deniers = new ArrayList<>();
    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean swipeEnabled = true;
    private int offset;
    private Status status = Status.Close;

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        // Only a swipe to the left that uncovers the view at the right edge is supported, and
        // attrs only reaches FrameLayout. The library reads drag_edge, show_mode and similar
        // attributes from it and supports all four edges.
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView() && getDragDistance() > 0;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getDragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int base = child.getLeft() - offset;
                return Math.max(base - getDragDistance(), Math.min(base, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                boolean open = Math.abs(xvel) > dragHelper.getMinVelocity() ? xvel < 0 : -offset > getDragDistance() / 2;
                dragHelper.settleCapturedViewAt(child.getLeft() - offset - (open ? getDragDistance() : 0), child.getTop());
                postInvalidateOnAnimation();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if (dx != 0 && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moved(offset + dx);
            }
        });
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getDragDistance() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 2).getWidth() : 0;
    }

    private void moved(int newOffset) {
        Status before = status;
        offset = newOffset;
        status = offset == 0 ? Status.Close : offset == -getDragDistance() ? Status.Open : Status.Middle;
        if (status == before) return;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            if (before == Status.Close) listener.onStartOpen(this);
            if (status == Status.Open) listener.onOpen(this);
            else if (status == Status.Close) listener.onClose(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        int edge = getWidth() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != surface) child.layout(edge - child.getWidth(), child.getTop(), edge, child.getBottom());
        }
        if (surface != null) surface.offsetLeftAndRight(offset);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    private boolean canSwipe(MotionEvent ev) {
        if (!swipeEnabled) return false;
        for (SwipeDenier denier : deniers) {
            if (denier.shouldDenySwipe(ev)) return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe(ev)) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe(ev)) return super.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        return true;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        slideTo(-getDragDistance(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        slideTo(0, smooth);
    }

    private void slideTo(int target, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (smooth && dragHelper.smoothSlideViewTo(surface, surface.getLeft() - offset + target, surface.getTop())) {
            postInvalidateOnAnimation();
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(target - offset);
            moved(target);
        }
    }

    public Status getOpenStatus() {
        return status;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeDenier(SwipeDenier denier) {
        deniers.add(denier);
    }

    public void removeAllSwipeDeniers() {
        deniers.clear();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }
}
