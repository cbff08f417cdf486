/*
 * A long-click listener whose handler is named onPMLongClick; set on a view as an ordinary
 * View.OnLongClickListener, it hands each long click to that handler.
 */
package com.dravador.ui.listener;

import android.view.View;

public interface PMLongClickListener extends View.OnLongClickListener {

    /** Returns true when the long click was consumed. */
    boolean onPMLongClick(View view);

    @Override
    default boolean onLongClick(View view) {
        return onPMLongClick(view);
    }
}
