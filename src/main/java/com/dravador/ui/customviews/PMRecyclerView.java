/*
 * Extends RecyclerView with scroll callbacks and an empty-state placeholder. setup stores the
 * adapter and listener, installs the adapter and attaches one scroll listener that turns raw
 * scroll deltas into up, down, stop and end callbacks. An observer registered on the current
 * adapter re-checks the item count after changes and swaps visibility between the list and the
 * empty view. updateList refreshes the adapter and later reports how far the scroll offset moved.
 * setup must run before setListData, which writes through the stored adapter.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.utils.OnScrollStateListener;

import java.util.List;

import timber.log.Timber;

public class PMRecyclerView extends RecyclerView {

    PMRecyclerAdapter adapter;
    OnScrollStateListener onScrollStateListener;
    OnScrollListener scrollListener;
    List<?> listData;
    /**
     * Shown in place of the list while the current adapter reports zero items; no visibility is
     * toggled until this is set.
     */
    private View emptyView;

    public PMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(PMRecyclerAdapter adapter, OnScrollStateListener onScrollStateListener) {
       this.adapter = adapter;
       this.onScrollStateListener = onScrollStateListener;
        setAdapter(adapter);
       setupScrollHandler();

    }


    /**
     * Returns early without a listener; otherwise removes the previously added scroll listener so
     * repeated setup calls do not stack duplicate callbacks.
     */
    private void setupScrollHandler() {
        if(onScrollStateListener == null)
            return;

        if(scrollListener != null)
            this.removeOnScrollListener(scrollListener);

        scrollListener = new OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (onScrollStateListener != null && newState ==RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStateListener.onScrollStop();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(onScrollStateListener == null){
                    return;
                }

                // The offset is negated, so it is zero at the top and negative below it: 120px
                // into the content with dy=30 gives onScrollUp(-120, -30).
                int scrollY = - recyclerView.computeVerticalScrollOffset();
                if(dy > 0){
                    onScrollStateListener.onScrollUp(scrollY, -dy);
                }
                else if (dy < 0){
                    onScrollStateListener.onScrollDown(scrollY, -dy);
                }

                // Direction 1 tests downward, so false means the bottom is reached and onScrollEnd
                // fires on each onScrolled while the list sits there.
                if (!canScrollVertically(1)) {
                    onScrollStateListener.onScrollEnd();
                    Timber.v("Scroll End");
                }

                Timber.v("Scroll Y:%s  ** dx:%s ** dy:%s", scrollY, dx, dy);
            }
        };
        this.addOnScrollListener(scrollListener);


    }
    public void setListData(List dataList ) {
        listData = dataList;
        adapter.setContent(listData);
    }

    public void updateList() {
        if(adapter == null)
            return;

        // The offset is captured before notifying because rebinding may change it; posting defers
        // the second read to a later message on the UI thread, after the change is processed.
        final int previousTransY = computeVerticalScrollOffset();
        adapter.notifyDataSetChanged();

        post(new Runnable() {
            @Override
            public void run() {
                if (onScrollStateListener != null) {
                    int currentScrollY = computeVerticalScrollOffset();
                    // Example: offset 300 before and 200 after gives difference 100, reported as
                    // onScrollDown(-200, 100); zero or negative differences go to onScrollUp.
                    int difference = previousTransY - currentScrollY;
                    if(difference > 0 ) {
                        onScrollStateListener.onScrollDown(-currentScrollY,difference);
                    }
                    else {
                        onScrollStateListener.onScrollUp(-currentScrollY, difference);
                    }
                }
            }
        });


    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer is taken off the old adapter first so that adapter's later changes no
        // longer toggle the empty view.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        checkIfEmpty();
    }

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    /**
     * Does nothing until both an empty view and an adapter exist; after that, one of the list and
     * the empty view is visible and the other is gone.
     */
    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible =
                    getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    /**
     * Checks at once so the placeholder matches the current adapter without waiting for a data
     * change.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}
