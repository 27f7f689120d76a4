package com.torrino.mmeys.tl.demo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose adapter ends with a LoadMoreView footer. Scrolling the footer into view
 * starts one load at a time: the footer shows its loading state and the listener loads more.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private ILoadMoreListener loadMoreListener;
    private boolean loading;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(ILoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /** The load failed: the footer says so, and scrolling to it may start a load again. */
    public void setLoadingError() {
        loading = false;
        LoadMoreView footer = shownFooter();
        if (footer != null) {
            footer.showError();
        }
    }

    /** The load is over: scrolling to the footer may start the next one. */
    public void setLoadingFinish() {
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a real scroll counts, not the layout passes that also report a scroll of 0.
        if ((dx == 0 && dy == 0) || loading || loadMoreListener == null) {
            return;
        }
        LoadMoreView footer = shownFooter();
        if (footer != null) {
            loading = true;
            footer.showLoading();
            loadMoreListener.onLoadMore();
        }
    }

    /** The footer when it is the last row laid out on screen, else null. */
    private LoadMoreView shownFooter() {
        View last = getChildAt(getChildCount() - 1);
        return last instanceof LoadMoreView ? (LoadMoreView) last : null;
    }

    public interface ILoadMoreListener {
        void onLoadMore();
    }
}
