package com.welvefen.sqp.hl.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多: calls onLoadMore with the next page number when the last item scrolls into view,
 * once per new batch of items.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager mLinearLayoutManager;
    /**
     * Page 1 is loaded by the owner, so the first onLoadMore asks for page 2.
     */
    private int currentPage = 1;
    // Item count when the last load was asked for; loading stays on until the count grows past it.
    private int previousTotal = 0;
    /**
     * Starts true, so nothing loads until the first batch makes the count grow past 0.
     */
    private boolean loading = true;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (totalItemCount < previousTotal) {
            // The list was refreshed from the first page.
            currentPage = 1;
            previousTotal = totalItemCount;
            loading = false;
        } else if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // An empty list never asks for page 2. A page that adds no items leaves loading on, so no
        // more pages are asked for until the count changes.
        if (!loading && totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
