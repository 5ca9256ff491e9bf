/*
 * Lays out full-width rows in one column and scrolls them vertically by hand. onLayoutChildren
 * rebuilds the visible rows from the saved anchor. scrollVerticallyBy moves rows, fills the edge
 * being uncovered and recycles rows that have left. The scroll-bar methods estimate the off-screen
 * size from the rows on screen. anchorPosition and anchorOffset are the shared state: refreshed on
 * every layout pass and instance save, and restored after recreation.
 */
package com.elvavan.shrm.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical list whose position 0 is the header (HeaderWrapperAdapter puts it there). Rows are
 * stacked from an anchor (the first shown position and its offset); scrolling moves them, adds
 * rows at the edge coming into view and recycles rows that have left it.
 */
public class HeaderLayoutManagerFixed extends RecyclerView.LayoutManager {

    private final Context context;
    /**
     * Every start, end and size used here is measured through this helper.
     */
    private final OrientationHelper orientation = new VerticalOrientationHelper(this);
    /**
     * Reused across calls; itemDirection and currentPosition are set before every use.
     */
    private final LayoutState layoutState = new LayoutState();
    private View header;
    /**
     * The first laid-out position and its top relative to the padded start; a negative offset
     * means that row is partly scrolled off the top.
     */
    private int anchorPosition, anchorOffset;

    public HeaderLayoutManagerFixed(Context context) {
        this.context = context;
    }

    /** The header shown at position 0; its height counts in the scroll offset once it has scrolled away. */
    public void setHeaderView(View header) {
        this.header = header;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    private void saveAnchor() {
        // With no children the previous anchor is kept, so a pass right after a restore starts
        // from the restored position.
        if (getChildCount() > 0) {
            anchorPosition = getPosition(getChildAt(0));
            anchorOffset = orientation.getDecoratedStart(getChildAt(0)) - orientation.getStartAfterPadding();
        }
    }

    /** Adds a row above or below the edge and returns its height. */
    private int addRow(View view, int edge, boolean below) {
        // Index -1 appends and 0 prepends, so child order follows position order and child 0 is
        // the topmost row.
        addView(view, below ? -1 : 0);
        measureChildWithMargins(view, 0, 0);
        int height = orientation.getDecoratedMeasurement(view);
        // Below, the edge becomes the row's top; above, it becomes the row's bottom, e.g. edge 100
        // and height 40 give top 60.
        int top = below ? edge : edge - height;
        layoutDecoratedWithMargins(view, getPaddingLeft(), top, getPaddingLeft() + orientation.getDecoratedMeasurementInOther(view), top + height);
        return height;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        saveAnchor();
        // Every row goes to scrap so the pass can lay them out again from the anchor.
        detachAndScrapAttachedViews(recycler);
        layoutState.itemDirection = 1;
        // Clamps the anchor to the current item count: anchor 12 with 5 items becomes 4, and an
        // empty list gives 0.
        layoutState.currentPosition = anchorPosition = Math.min(anchorPosition, Math.max(0, state.getItemCount() - 1));
        int top = orientation.getStartAfterPadding() + anchorOffset;
        while (top < orientation.getEndAfterPadding() && layoutState.hasMore(state)) {
            top += addRow(layoutState.nextView(recycler), top, true);
        }
        // Rows gone from the end: pull the list down so that no gap stays below the last row.
        if (top < orientation.getEndAfterPadding() && getChildCount() > 0) {
            // The negative amount scrolls up and adds rows above, e.g. last bottom 700 with end
            // 1000 scrolls by -300.
            scrollVerticallyBy(top - orientation.getEndAfterPadding(), recycler, state);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = 0;
        boolean down = dy > 0;
        // Alternates two moves until dy is used up: shift rows while the edge row still has hidden
        // pixels, otherwise add the next row at that edge.
        while (scrolled != dy && getChildCount() > 0) {
            View edge = getChildAt(down ? getChildCount() - 1 : 0);
            // The part of the edge row outside the list: below the end (down) or above the start (up).
            int hidden = down ? orientation.getDecoratedEnd(edge) - orientation.getEndAfterPadding()
                    : orientation.getDecoratedStart(edge) - orientation.getStartAfterPadding();
            if (down ? hidden > 0 : hidden < 0) {
                // Moves at most the hidden part per step, so a new row is added before any gap can
                // open; e.g. dy 100 with 30 hidden moves 30, then adds a row.
                int step = down ? Math.min(dy - scrolled, hidden) : Math.max(dy - scrolled, hidden);
                // Scrolling down moves content up, hence the negated step.
                orientation.offsetChildren(-step);
                scrolled += step;
            } else {
                layoutState.itemDirection = down ? 1 : -1;
                layoutState.currentPosition = getPosition(edge) + layoutState.itemDirection;
                if (!layoutState.hasMore(state)) {
                    // At the first or last item the loop ends early; the shorter distance returned
                    // tells RecyclerView the edge was reached.
                    break;
                }
                addRow(layoutState.nextView(recycler), down ? orientation.getDecoratedEnd(edge) : orientation.getDecoratedStart(edge), down);
            }
        }
        // Runs backwards so removals do not shift the indexes still to visit; only rows wholly
        // outside the padded area are recycled.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (orientation.getDecoratedEnd(child) <= orientation.getStartAfterPadding()
                    || orientation.getDecoratedStart(child) >= orientation.getEndAfterPadding()) {
                removeAndRecycleView(child, recycler);
            }
        }
        return scrolled;
    }

    public int findFirstVisibleItemPosition() {
        return getChildCount() == 0 ? RecyclerView.NO_POSITION : getPosition(getChildAt(0));
    }

    /** Rows above the first shown one count as the header plus rows as tall as the first shown row. */
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        int position = getPosition(first);
        // Position 0 is the header itself; later positions assume every row after the header has
        // the first shown row's height, e.g. header 200, position 5 and rows of 50 give 200 + 4*50
        // = 400. setHeaderView must be called before the first shown position passes 0.
        int above = position == 0 ? 0 : header.getHeight() + (position - 1) * orientation.getDecoratedMeasurement(first);
        // Adds how far the first row sits above the start, e.g. a top of -20 with padding 0 turns
        // 400 into 420.
        return above + orientation.getStartAfterPadding() - orientation.getDecoratedStart(first);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return orientation.getTotalSpace();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        View last = getChildAt(getChildCount() - 1);
        // The last row's hidden part plus the remaining items at the last row's height, e.g.
        // bottom 1050, end 1000 and 3 more items of 50 give 200.
        int below = orientation.getDecoratedEnd(last) - orientation.getEndAfterPadding()
                + (state.getItemCount() - 1 - getPosition(last)) * orientation.getDecoratedMeasurement(last);
        // Offset plus extent reaches the range at the end; below is clamped at 0 when the last row
        // ends above the end.
        return computeVerticalScrollOffset(state) + orientation.getTotalSpace() + Math.max(0, below);
    }

    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the direction matters: -1 when the target is above the first shown row, otherwise
        // 1; null when nothing is laid out.
        return getChildCount() == 0 ? null : new PointF(0, targetPosition < getPosition(getChildAt(0)) ? -1 : 1);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        HeaderSmoothScroller scroller = new HeaderSmoothScroller(this, context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Captures the current top row so a recreated list reopens at the same row and offset.
        saveAnchor();
        return new SavedState(anchorPosition, anchorOffset);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        anchorPosition = ((SavedState) state).anchorPosition;
        anchorOffset = ((SavedState) state).anchorOffset;
        // Takes effect in the next onLayoutChildren only if no rows are attached then; otherwise
        // saveAnchor overwrites it.
        requestLayout();
    }

    public static class SavedState implements Parcelable {

        /**
         * Parcelable unpacking looks for a static field with this exact name.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        final int anchorPosition, anchorOffset;

        SavedState(int anchorPosition, int anchorOffset) {
            this.anchorPosition = anchorPosition;
            this.anchorOffset = anchorOffset;
        }

        SavedState(Parcel in) {
            // Reads in the order writeToParcel writes: position, then offset.
            this(in.readInt(), in.readInt());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(anchorPosition);
            out.writeInt(anchorOffset);
        }
    }
}
