/*
 * The text box of the autocomplete search widget (layout autocomplete_search_widget): a one-line
 * box that lists suggestions under what is typed, from the first letter on, and offers the
 * keyboard's search action.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class PMAutoCompleteSearchView extends AppCompatAutoCompleteTextView {

    public PMAutoCompleteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setThreshold(1);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
