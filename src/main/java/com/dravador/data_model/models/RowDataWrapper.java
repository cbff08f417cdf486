/*
 * Wraps one list row: an untyped payload, a section-header flag and a view type, each read and
 * written through plain getters and setters.
 */
package com.dravador.data_model.models;

public class RowDataWrapper {

    protected boolean isSectionHeader;
    protected Object rowData;
    /**
     * Stays -1 until setViewType assigns a value.
     */
    protected int viewType = -1;

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    public Object getRowData() {
        return rowData;
    }

    public void setRowData(Object rowData) {
        this.rowData = rowData;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
