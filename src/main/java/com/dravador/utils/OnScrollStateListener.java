/*
 * Scroll callbacks of the app's list views (PMRecyclerView, PMDirectionListView): the list moved up
 * or down (its offset and the change), reached its end (time to load the next page), or came to
 * rest.
 */
package com.dravador.utils;

public interface OnScrollStateListener {

    void onScrollUp(int scrollY, int deltaY);

    void onScrollDown(int scrollY, int deltaY);

    void onScrollEnd();

    /** The list came to rest; most screens don't need it. */
    default void onScrollStop() {
    }
}
