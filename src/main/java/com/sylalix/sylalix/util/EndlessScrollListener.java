/*
 * Calls onLoadMore when a LinearLayoutManager list scrolls near its end, at most once for each
 * growth of the item count.
 */
package com.sylalix.sylalix.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private boolean loading = true;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        int previousPage = layoutManager.getChildCount();

        // loading clears only once the adapter grows past the count seen at the last load: with
        // previousTotal 0 and 20 items it clears and records 20; then with 5 children shown and
        // item 12 first, 20 - 12 = 8 <= 8 triggers a load, and none follows until the count
        // exceeds 20.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Triggers when the remaining items number at most the visible child count plus 3.
        if (!loading && totalItemCount - firstVisibleItem <= (previousPage + 3)) {
            onLoadMore();
            loading = true;
        }
    }

    public abstract void onLoadMore();

    /**
     * Lets a list refilled from scratch clear loading as soon as it has any items.
     */
    public void resetState() {
        previousTotal = 0;
    }
}
