/*
 * Calls onLoadMore when the user scrolls within a few items of the end of a RecyclerView list,
 * then waits until the item count grows before it can fire again. Between calls it keeps the item
 * count it last saw and a loading flag, and it treats a drop in the count as a reset. The
 * subclass's onLoadMore must add items, or the listener stays in the loading state and never fires
 * again.
 */
package brinedor.brinedor.Utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener
        extends RecyclerView.OnScrollListener {
    /**
     * How many items from the end loading starts; the constructor multiplies it by the span count,
     * so 2 spans make it 4.
     */
    private int visibleThreshold = 2;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int startingPageIndex = 0;

    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.layoutManager = staggeredGridLayoutManager;
        visibleThreshold *= staggeredGridLayoutManager.getSpanCount();
    }

    public abstract void onLoadMore();

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = this.layoutManager.getItemCount();
        if (this.layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.layoutManager;
            // last visible position of each span; the largest one is used
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            for (int i2 = 0; i2 < lastPositions.length; i2++) {
                if (i2 == 0) {
                    lastVisibleItemPosition = lastPositions[i2];
                } else if (lastPositions[i2] > lastVisibleItemPosition) {
                    lastVisibleItemPosition = lastPositions[i2];
                }
            }
        } else if (this.layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        } else if (this.layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        }
        // A smaller count means the data was cleared or replaced, so paging restarts; with zero
        // items the listener waits for the list to fill before it can fire.
        if (totalItemCount < this.previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // The count has grown since the last load, so that load is treated as finished.
        if (this.loading && totalItemCount > previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = totalItemCount;
        }
        // With 20 items, threshold 4 and last visible position 17, 17+4=21 is greater than 20, so
        // a load starts; at position 16, 20 is not greater than 20, so nothing happens.
        if (!this.loading && lastVisibleItemPosition + this.visibleThreshold > totalItemCount) {
            this.currentPage++;
            onLoadMore();
            this.loading = true;
        }
    }
}
