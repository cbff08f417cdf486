/*
 * A MatrixCursor whose rows keep the objects they were given, so adapters can read a row's model back
 * with get(column) at the cursor's current position instead of only its string form.
 */
package com.dravador.data_model.customcursors;

import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.List;

public class CustomMatrixCursor extends MatrixCursor {
    private final List<Object[]> rows = new ArrayList<>();

    public CustomMatrixCursor(String[] columnNames) {
        super(columnNames);
    }

    @Override
    public void addRow(Object[] columnValues) {
        super.addRow(columnValues);
        rows.add(columnValues.clone());
    }

    /**
     * The object stored in the given column of the row the cursor is on.
     */
    public Object get(int column) {
        int position = getPosition();
        if (position < 0 || position >= rows.size()) {
            throw new IndexOutOfBoundsException("Cursor is not on a row: " + position);
        }
        return rows.get(position)[column];
    }
}
