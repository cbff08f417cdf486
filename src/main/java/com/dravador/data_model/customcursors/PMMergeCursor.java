/*
 * A MergeCursor over CustomMatrixCursors that, like them, gives back the object stored in a column
 * of the current row with get(column), whichever of the merged cursors holds that row; one of
 * them can be dropped (removeCursor).
 */
package com.dravador.data_model.customcursors;

import android.database.Cursor;
import android.database.MergeCursor;

public class PMMergeCursor extends MergeCursor {
    private final Cursor[] cursors;

    public PMMergeCursor(Cursor[] cursors) {
        super(cursors);
        this.cursors = cursors;
    }

    /**
     * The merged cursor that holds the current row, moved to that row, or null off the rows.
     */
    public CustomMatrixCursor getCurrentCursor() {
        int start = 0;
        for (Cursor cursor : cursors) {
            if (cursor == null) {
                continue;
            }
            if (getPosition() >= start && getPosition() < start + cursor.getCount()) {
                cursor.moveToPosition(getPosition() - start);
                return cursor instanceof CustomMatrixCursor ? (CustomMatrixCursor) cursor : null;
            }
            start += cursor.getCount();
        }
        return null;
    }

    /**
     * Closes the index-th merged cursor and leaves its rows out from now on (MergeCursor counts
     * and moves over the same array, skipping nulls); the position goes back before the first row.
     */
    public void removeCursor(int index) {
        if (cursors[index] != null) {
            cursors[index].close();
            cursors[index] = null;
        }
        moveToPosition(-1);
    }

    /**
     * The object in the given column of the current row. A row of a cursor that keeps no objects
     * gives its string value.
     */
    public Object get(int column) {
        int position = getPosition();
        int start = 0;
        for (Cursor cursor : cursors) {
            if (cursor == null) {
                continue;
            }
            int count = cursor.getCount();
            if (position < start + count) {
                cursor.moveToPosition(position - start);
                if (cursor instanceof CustomMatrixCursor) {
                    return ((CustomMatrixCursor) cursor).get(column);
                }
                return cursor.getString(column);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Cursor is not on a row: " + position);
    }
}
