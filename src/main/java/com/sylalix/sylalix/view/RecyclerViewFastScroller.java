/*
 * Keeps a handle and a title bubble in step with a vertical list in two directions. The list's
 * scroll listener moves the handle to match the scroll offset, and touches on the handle scroll
 * the list to the row at the same fraction of this view's height. setViewsToUse must run before
 * any touch or scroll arrives, and the list needs a LinearLayoutManager. The handle's selected
 * state marks a drag in progress, and the scroll listener reads it so that it does not fight the
 * finger.
 */
package com.sylalix.sylalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A handle along the list's edge. Dragging it scrolls the list to the matching row and shows that
 * row's section title (from the adapter, a SectionTitleProvider) in a bubble beside the handle.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    private TextView bubble;
    private View handle;
    /**
     * What moves along the edge: the handle, or the row holding it and the bubble.
     */
    private View thumb;
    private RecyclerView recyclerView;

    /**
     * Turns the list's offset into a fraction of its scrollable range: range 1000 with offset 250
     * gives 0.25, which puts the handle at 100 in a 400px tall view.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Skipped before the views are inflated, and during a drag, where the finger sets the
            // position.
            if (handle == null || handle.isSelected()) {
                return;
            }
            int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
            // A list that fits on screen has range 0 and keeps the handle at the top.
            float proportion = range > 0 ? recyclerView.computeVerticalScrollOffset() / (float) range : 0;
            moveTo(proportion * getHeight());
        }
    };

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Lets children draw outside their own bounds.
        setClipChildren(false);
    }

    public void setViewsToUse(int layoutResId, int bubbleResId, int handleResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = findViewById(bubbleResId);
        bubble.setVisibility(INVISIBLE);
        handle = findViewById(handleResId);
        // When the handle sits inside a row with the bubble, that row is what moves.
        thumb = handle.getParent() == this ? handle : (View) handle.getParent();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Detaches from a previous list so that only one list drives the handle.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ignores touches left of the handle's left edge, given in this view's
                // coordinates, so the row's x is added when the handle is nested. Returning false
                // on ACTION_DOWN means the rest of that gesture is not delivered here.
                if (event.getX() < (thumb == handle ? 0 : thumb.getX()) + handle.getX()) {
                    return false;
                }
                handle.setSelected(true);
                bubble.setVisibility(VISIBLE);
                // fall through
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getY());
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                bubble.setVisibility(INVISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollListTo(float y) {
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        // Clamped to 0..1; with 50 rows and height 500, y 260 gives 0.52 and row 26, and y 500
        // gives 50, cut to 49 by the next line.
        float proportion = Math.max(0, Math.min(1, y / getHeight()));
        int position = Math.min(count - 1, (int) (proportion * count));
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        if (recyclerView.getAdapter() instanceof SectionTitleProvider) {
            bubble.setText(((SectionTitleProvider) recyclerView.getAdapter()).getSectionTitle(position));
        }
    }

    private void moveTo(float y) {
        int thumbHeight = thumb.getHeight();
        // Centres the thumb on the finger, kept inside this view: height 400 and thumb 40 with y
        // 10 gives -10, clamped to 0.
        thumb.setY(Math.max(0, Math.min(getHeight() - thumbHeight, y - thumbHeight / 2f)));
        // Moved only when the bubble is a direct child; its bottom follows the finger.
        if (bubble.getParent() == this) {
            int bubbleHeight = bubble.getHeight();
            bubble.setY(Math.max(0, Math.min(getHeight() - bubbleHeight, y - bubbleHeight)));
        }
    }

    public interface SectionTitleProvider {
        String getSectionTitle(int position);
    }
}
