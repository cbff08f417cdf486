/*
 * Wraps every header, content, footer and empty-state row in a RowDataWrapper that carries its own
 * view type, so getItemViewType reads the type from the row itself and one section can mix several
 * layouts. A position is first sorted into a section by the inherited getItemType, then getRowItem
 * and getItem offset it into headerData, content or footerData. The untyped add and set methods
 * inherited from the base adapter are overridden to throw, so every row must enter through a typed
 * overload. Of all the mutators here, only addHeaderItemAndNotify tells RecyclerView about the
 * change; after the others, callers must notify it themselves.
 */
package com.dravador.data_model.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dravador.data_model.models.RowDataWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class PMRecyclerAdapterV2<VH extends RecyclerView.ViewHolder>
        extends PMRecyclerAdapter<VH> {

    /**
     * The single wrapper returned for the empty-state position; it stays null until setEmptyData
     * is called.
     */
    protected RowDataWrapper emptyData;

    public PMRecyclerAdapterV2(Context context, PMRecyclerAdapterHelper helper) {
        super(context, helper);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever was stored in the wrapper when the row was added, not a value
        // computed from the position.
        return getRowItem(position).getViewType();
    }

    public void setContent(List<?> content, int viewType) {
        // A new list is always created, so a null argument leaves zero content rows rather than
        // keeping the old ones; e.g. ["a","b"] with type 7 gives two wrappers, both of type 7.
        super.content = new ArrayList<>();
        if (content != null) {
            for (Object datum : content) {
                RowDataWrapper d = new RowDataWrapper();
                d.setRowData(datum);
                d.setViewType(viewType);
                super.content.add(d);
            }
        }
    }

    public void appendContent(List<?> content, int viewType) {
        // Unlike setContent and addContentItem, this never creates the list, so items appended
        // before content exists are dropped.
        if (super.content != null && content != null) {
            for (final Object datum : content) {
                RowDataWrapper d = new RowDataWrapper();
                d.setRowData(datum);
                d.setViewType(viewType);
                super.content.add(d);
            }
        }
    }

    public void addHeaderItem(Object headerItem, int viewType) {
        if (headerData == null) {
            headerData = new ArrayList<>();
        }
        RowDataWrapper w = new RowDataWrapper();
        w.setRowData(headerItem);
        w.setViewType(viewType);
        headerData.add(w);
    }

    public void addHeaderItemAndNotify(Object item, int viewType) {
        addHeaderItem(item, viewType);
        // The whole header range is reported as changed starting at position 0; e.g. with three
        // headers after the add, positions 0 to 2 are rebound.
        notifyItemRangeChanged(0, headerCount());
    }

    public void addContentItem(Object data, int viewType) {
        // Creates the list lazily, so single items can be added before setContent has ever been
        // called.
        if (super.content == null) {
            super.content = new ArrayList<>();
        }
        RowDataWrapper d = new RowDataWrapper();
        d.setRowData(data);
        d.setViewType(viewType);
        super.content.add(d);
    }

    public void addFooterItem(Object datum, int viewType) {

        if (footerData == null) {
            footerData = new ArrayList<>();
        }
        RowDataWrapper d = new RowDataWrapper();
        d.setRowData(datum);
        d.setViewType(viewType);
        footerData.add(d);
    }

    public void setEmptyData(Object data, int viewType) {
        RowDataWrapper d = new RowDataWrapper();
        d.setRowData(data);
        d.setViewType(viewType);
        // Replaces any earlier empty item; only one is kept.
        emptyData = d;
    }

    // Item types: 0 header, 1 and 3 content, 2 footer, 4 empty
    public RowDataWrapper getRowItem(int position) {
        // Header positions index headerData directly, content positions subtract headerCount, and
        // footer positions subtract headerCount plus contentCount; e.g. with 2 headers and 5
        // content rows, position 8 maps to footerData index 1.
        switch (getItemType(position)) {
            case 0:
                return (RowDataWrapper) headerData.get(position);
            case 1:
                return content.get(position - headerCount());
            case 2:
                return (RowDataWrapper) footerData.get(position - (headerCount() + contentCount()));
            case 3:
                return content.get(position - headerCount());
            case 4:
                return emptyData;
            default:
                return null;
        }
    }

    @Override
    public <T> T getItem(int position) {
        // Header and content rows return the wrapped row data, while footer and empty positions
        // return the RowDataWrapper itself, so code binding those rows receives the wrapper.
        switch (getItemType(position)) {
            case 0:
                return (T) ((RowDataWrapper) headerData.get(position)).getRowData();
            case 1:
                return (T) content.get(position - headerCount()).getRowData();
            case 2:
                return (T) footerData.get(position - (headerCount() + contentCount()));
            case 3:
                return (T) content.get(position - headerCount()).getRowData();
            case 4:
                return (T) emptyData;
            default:
                return null;
        }
    }

    @Deprecated
    @Override
    public void setContent(List<?> content) {
        // Always throws, like the other deprecated overloads below, so content cannot be added
        // without a view type.
        throw new RuntimeException("Please use setContent with view type");
    }

    @Deprecated
    @Override
    public void appendContent(List<?> content) {
        throw new RuntimeException("Please use appendContent with view type");
    }

    @Deprecated
    @Override
    public void addHeaderItem(Object headerItem) {
        throw new RuntimeException("Please use addHeaderItem with view type");
    }

    @Deprecated
    @Override
    public void addContentItem(Object data) {
        throw new RuntimeException("Please use addContentItem with view type");
    }

    @Deprecated
    @Override
    public void addFooterItem(Object datum) {
        throw new RuntimeException("Please use addFooterItem with view type");
    }

    @Deprecated
    @Override
    public void setEmptyData(Object data) {
        throw new RuntimeException("Please use setEmptyData with view type");
    }
}
