/*
 * Abstract cursor-backed base for search suggestion lists. It keeps the owning fragment, its
 * context and a match helper for subclasses to use.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

import com.dravador.ui.fragments.SearchSuggestionsFragment;

public abstract class SearchSuggestionsAdapter extends CursorAdapter {

    protected SearchSuggestionsFragment fragment;
    protected Context cntx;
    SuggestionsMatchHelper matchHelper;

    /**
     * Callback that decides whether one suggestion value counts as a match. The field holding it
     * uses the raw type.
     */
    public interface SuggestionsMatchHelper<T> {
        public boolean onContentMatch(T content);
    }

    public SearchSuggestionsAdapter(SearchSuggestionsFragment fragment,
                                    Cursor cursor, int flags, SuggestionsMatchHelper matchHelper) {

        super(fragment.getContext(), cursor, flags);
        this.fragment = fragment;
        this.cntx = fragment.getContext();
        this.matchHelper = matchHelper;
    }
}
