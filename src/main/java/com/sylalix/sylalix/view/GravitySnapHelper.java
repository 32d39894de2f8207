/*
 * Decides which child a horizontal list settles on after a scroll and how far to move it.
 * findSnapView picks the first visible item, or the one after it when most of the first has
 * scrolled away, and calculateDistanceToFinalSnap gives the offset that brings that item's start
 * to the padded start edge. Both read positions through one cached horizontal OrientationHelper.
 */
package com.sylalix.sylalix.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item lines up with its start edge (the callers pass
 * Gravity.START). At the far end of the list nothing snaps, so the last item can be reached.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    /**
     * Cached between calls and rebuilt only when a different layout manager is passed.
     */
    private OrientationHelper helper;

    public GravitySnapHelper(int gravity) {
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHelper(layoutManager);
            // Only the x distance is filled in; a target starting at 30px with 16px start padding
            // gives 14. out[1] stays 0, and a vertical manager gets {0, 0}.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = getHelper(manager);
        int position = manager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // The last item is checked for being completely visible, not merely visible.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View view = manager.findViewByPosition(position);
        // Keeps the first item while its end is at least half its width from zero: width 200 with
        // its end at 120 keeps it, while an end at 80 moves on to the next item.
        if (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2) {
            return view;
        }
        return manager.findViewByPosition(position + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }
}
