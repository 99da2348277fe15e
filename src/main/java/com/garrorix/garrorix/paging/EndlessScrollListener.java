package com.garrorix.garrorix.paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Determines the pagination (loading) logic
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position before loading more.
    protected int visibleThreshold = 5;
    // The current offset index of data you have loaded
    protected int currentPage = 1;
    // The starting page index
    protected int startingPage = 1;
    // The total number of items in the dataset after the last load
    protected int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    protected boolean loading = true;
    // Store a member reference to the layout manager
    protected LinearLayoutManager layoutManager;

    /**
     * Must be the manager attached to the scrolled RecyclerView; its counts and positions drive
     * paging.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Gets the page to fetch, starting at startingPage plus one, and the item count without the
     * loading row.
     */
    public abstract void onLoadMore(int page, int totalOrdersCount);
}
