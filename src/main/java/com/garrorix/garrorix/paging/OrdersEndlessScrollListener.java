/*
 * Requests further pages of an orders list as the user scrolls. On each scroll event it counts the
 * items, leaving out the adapter's loading row. If the count shrank, paging is reset. When new
 * items have arrived, the loading flag is cleared. It then calls onLoadMore with the next page
 * once the last visible position comes within visibleThreshold of the end, at most once every 500
 * ms.
 */
package com.garrorix.garrorix.paging;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.presentation.ordering.orders.LoadMoreAdapter;

public abstract class OrdersEndlessScrollListener extends EndlessScrollListener {

    private final LoadMoreAdapter adapter;
    private long lastLoadTime = 0;


    public OrdersEndlessScrollListener(LinearLayoutManager layoutManager, LoadMoreAdapter adapter) {
        super(layoutManager);
        this.adapter = adapter;
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // the loading item is not counted
        int visibleItemCount = layoutManager.getItemCount();
        if (adapter.isLoadingMore()) {
            visibleItemCount -= 1;
        }
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // A shrinking count, such as after a refresh, restarts paging from startingPage. An empty
        // list stays in the loading state, so no load fires until items arrive.
        if (visibleItemCount < previousTotal) {
            this.currentPage = this.startingPage;
            this.previousTotal = visibleItemCount;
            if (visibleItemCount == 0) {
                this.loading = true;
            } else {
                this.loading = false;
            }
        }

        if (loading && (visibleItemCount > previousTotal)) {
            loading = false;
            previousTotal = visibleItemCount;
        }

        // Near the end: load the next page, at most once every 500 ms
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > visibleItemCount
                && System.currentTimeMillis() - lastLoadTime > 500) {
            // Example with a threshold of 5 and 20 items: a last visible position of 16 gives 21 >
            // 20, so page 2 is requested.
            currentPage++;

            onLoadMore(currentPage, visibleItemCount);
            lastLoadTime = System.currentTimeMillis();
            loading = true;
        }
    }
}
