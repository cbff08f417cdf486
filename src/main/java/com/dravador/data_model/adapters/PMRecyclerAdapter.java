/*
 * A base RecyclerView adapter that lays rows out as three consecutive segments: headers, then
 * content, then footers. Adapter position p is header index p, content index p minus
 * headerCount(), or footer index p minus headers minus content. Content entries are wrapped in
 * RowDataWrapper, which also marks the section-header rows inserted by addSectionHeader.
 * getItemType classifies a position, and getItem, removeItem and getItemViewType use it to pick
 * the list and offset, while the actual view-type numbers come from an optional helper. When all
 * three lists are empty and showEmptyContent is set, a single row stands for emptyData. Only the
 * methods ending in AndNotify call RecyclerView's notify methods; after any other change the
 * caller must notify.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.dravador.app.R;
import com.dravador.data_model.models.RowDataWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class PMRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Row categories returned by getItemType. They classify a position and are separate from the
     * view types getItemViewType hands to RecyclerView, which come from the helper.
     */
    public static final int HEADER_TYPE= 0;
    public static final int CONTENT_TYPE= 1;
    public static final int FOOTER_TYPE= 2;
    public static final int INVALID_TYPE = -1;
    public static final int SECTION_HEADER_TYPE = 3;
    public static final int EMPTY_CONTENT = 4;

    /**
     * One wrapper per content row, section headers included, so contentCount() counts section
     * headers too.
     */
    protected List<RowDataWrapper> content;
    protected List<Object> headerData;
    protected List<Object> footerData;
    /**
     * Returned by getItem for the single placeholder row shown when the adapter has no rows.
     */
    protected Object emptyData;
    protected LayoutInflater inflater;
    /**
     * When true and all three lists are empty, getItemCount reports 1 instead of 0.
     */
    boolean showEmptyContent = false;
    /**
     * May be null, in which case getItemViewType returns 0 for every position.
     */
    PMRecyclerAdapterHelper adapterHelper;


    public PMRecyclerAdapter(Context context,  PMRecyclerAdapterHelper helper) {
        // With PREVENT, RecyclerView does not restore saved scroll state into this adapter until
        // the policy is changed.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
        inflater = LayoutInflater.from(context);
        adapterHelper = helper;
        // Starting with three empty lists lets the count methods and getItemType work before any
        // data is set.
        initArrays();
    }


    /**
     * Replaces the list with a new one rather than clearing it; null input leaves an empty content
     * list.
     */
    public void setContent(List<?> someContent) {
        content = new ArrayList<RowDataWrapper>();
        if (someContent != null) {
            for (Object o : someContent) {
                RowDataWrapper wrapper = new RowDataWrapper();
                wrapper.setRowData(o);
                content.add(wrapper);
            }
        }
    }


    /**
     * Does nothing if either the current content or the incoming list is null.
     */
    public void appendContent(List<?> someContent) {
        if(content != null && someContent != null) {
            for (Object o : someContent) {
                RowDataWrapper wrapper = new RowDataWrapper();
                wrapper.setRowData(o);
                content.add(wrapper);
            }
        }
    }


    public List<Object> getHeaderData() {
        return headerData;
    }

    public List<RowDataWrapper> getContent() {
        return content;
    }

    public List<Object> getFooterData() {
        return footerData;
    }

    public void addHeaderItem(Object headerItem) {
        if (headerData == null) headerData = new ArrayList<Object>();
        headerData.add(headerItem);
    }

    public void addContentItem(Object contentItem) {
        if (content == null) content = new ArrayList<RowDataWrapper>();
        RowDataWrapper wrapper = new RowDataWrapper();
        wrapper.setRowData(contentItem);
        content.add(wrapper);
    }

    /**
     * pos is a content index, not an adapter position. ArrayList.add throws
     * IndexOutOfBoundsException when pos exceeds the content size.
     */
    public void insertContentItem(int pos, Object contentItem) {
        RowDataWrapper wrapper = new RowDataWrapper();
        wrapper.setRowData(contentItem);
        content.add(pos, wrapper);
    }

    public void addFooterItem(Object footerItem) {
        if (footerData == null) footerData = new ArrayList<Object>();
        footerData.add(footerItem);
    }

    public void addFooterItemAndNotify(Object misc) {
        addFooterItem(misc);
        // Notifies the adapter position of the footer just added. With 1 header, 5 content rows
        // and now 2 footers, that is 1 + 5 + 2 - 1 = 7.
        notifyItemChanged(headerCount() + contentCount() + footerData.size() - 1);
    }

    @Override
    public int getItemCount() {
        int count = headerCount() + footerCount() + contentCount();
        // Example: no headers, content or footers with showEmptyContent on gives a count of 1;
        // that row classifies as EMPTY_CONTENT.
        return (count == 0 && showEmptyContent ? 1 : count);
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller. With 2
     * headers, index 5 returns content.get(3). A position past the last footer classifies as
     * content, so content.get then throws IndexOutOfBoundsException.
     */
    public <T> T getItem(int index) {
        int viewType = getItemType(index);
        int position = index;
        switch (viewType) {
            case HEADER_TYPE:
                return (T)headerData.get(position);
            case CONTENT_TYPE:
                position -= headerCount();
                return (T)content.get(position).getRowData();
            case SECTION_HEADER_TYPE:
                position -= headerCount();
                return (T)content.get(position).getRowData();
            case FOOTER_TYPE:
                position -= (headerCount() + contentCount());
                return (T)footerData.get(position);
            case EMPTY_CONTENT:
                return (T)emptyData;
            default:
                return null;
        }
    }

    /**
     * Uses the same position mapping as getItem. For the placeholder row it only clears emptyData,
     * and it does not notify.
     */
    public void removeItem(int index) {
        int viewType = getItemType(index);
        int position = index;
        switch (viewType) {
            case HEADER_TYPE:
                headerData.remove(position);
                break;
            case CONTENT_TYPE:
                position -= headerCount();
                content.remove(position);
                break;
            case SECTION_HEADER_TYPE:
                position -= headerCount();
                content.remove(position);
                break;
            case FOOTER_TYPE:
                position -= (headerCount() + contentCount());
                footerData.remove(position);
                break;
            case EMPTY_CONTENT:
                emptyData = null;
                break;
        }
    }

    /**
     * Returns the view type stored on the content row's wrapper, or -1 for header, footer,
     * section-header and placeholder positions.
     */
    public int getContentViewType(int position){
        int itemType = getItemType(position);
        switch (itemType){
            case PMRecyclerAdapter.CONTENT_TYPE:
               return content.get(position - headerCount()).getViewType();
            default:
                return -1;
        }
    }

    @Override
    public int getItemViewType(int index) {
        int viewType = 0;
        if (adapterHelper != null) {
            int itemType = getItemType(index);
            int position = index;
            switch (itemType) {
                case HEADER_TYPE:
                    viewType = adapterHelper.getHeaderViewType(position);
                    break;
                case CONTENT_TYPE:
                    position -= headerCount();
                    viewType = adapterHelper.getContentViewType(position);
                    break;
                case SECTION_HEADER_TYPE:
                    position -= headerCount();
                    // Every section header asks the helper with index 0, so all section rows share
                    // a single view type.
                    viewType = adapterHelper.getSectionViewType(0);
                    break;
                case FOOTER_TYPE:
                    position -= (headerCount() + contentCount());
                    viewType = adapterHelper.getFooterViewType(position);
                    break;
                case EMPTY_CONTENT:
                    viewType = adapterHelper.getEmptyViewType(index);
            }
        }
        return viewType;

    }

    /**
     * Example with 1 header, 3 content rows (the second a section header) and 1 footer: position 0
     * is HEADER, 2 is SECTION_HEADER, 4 is FOOTER. Position 5, past the end, falls through to
     * CONTENT_TYPE.
     */
    protected int getItemType(int position) {
        int numHeaders = headerData != null ? headerData.size() : 0;
        int numContent = content != null ? content.size() : 0;
        int numFooters = footerData != null ? footerData.size() : 0;

        // EMPTY_CONTENT depends only on all three lists being empty, not on showEmptyContent.
        if(numHeaders + numContent + numFooters == 0){
            return EMPTY_CONTENT;
        }
        if (position < numHeaders) {
            return HEADER_TYPE;
        } else if (position < numHeaders + numContent) {
            if (content.get(position-numHeaders).isSectionHeader()) {
                return SECTION_HEADER_TYPE;
            } else {
                return CONTENT_TYPE;
            }
        } else if (position < numHeaders + numContent + numFooters) {
            return FOOTER_TYPE;
        }
        return CONTENT_TYPE;
    }

    public int headerCount(){
        return headerData != null ? headerData.size() : 0;
    }

    public int contentCount(){
        return content != null ? content.size() : 0;
    }

    public int footerCount(){
        return footerData != null ? footerData.size() : 0;
    }

    /**
     * Resets only the three lists; emptyData and showEmptyContent keep their values.
     */
    public void resetAdapterArrays() {
        initArrays();
    }

    public void clearHeaders() {
        headerData = new ArrayList<Object>();
    }

    public void clearFooters() {
        footerData = new ArrayList<Object>();
    }

    public void clearContents() {
        content = new ArrayList<RowDataWrapper>();
    }

    private void initArrays() {
        content = new ArrayList<RowDataWrapper>();
        footerData = new ArrayList<Object>();
        headerData = new ArrayList<Object>();
    }

    public void removeFooterItem(Object footerObject) {
        if (footerData != null) {
            footerData.remove(footerObject);
        }
    }

    /**
     * The adapter position is computed before removal because, once the object is gone, indexOf
     * can no longer find it.
     */
    public void removeFooterItemAndNotify(Object footerObject) {
        if (footerData != null) {
            int index = getFooterObjectPosition(footerObject);
            removeFooterItem(footerObject);
            if (index != -1) notifyItemRemoved(index);
        }

    }

    public void removeContent(int pos) {
        if (content != null) content.remove(pos);
    }

    /**
     * Because headers come first, a header's list index is also its adapter position; -1 means
     * absent.
     */
    public int getHeaderObjectPosition(Object obj) {
        return headerData != null ? headerData.indexOf(obj) : -1 ;
    }

    /**
     * Converts a footer's list index to its adapter position. For example, 2 headers, 4 content
     * rows and footer index 1 give 7. -1 means null or not found.
     */
    public int getFooterObjectPosition(Object footerObject) {
        if (footerObject == null) return -1;

        int index = -1;
        if (footerData.contains(footerObject)) {
            int numHeaders = headerData != null ? headerData.size() : 0;
            int numContent = content != null ? content.size() : 0;
            index = numHeaders + numContent + footerData.indexOf(footerObject);

        }
        return index;
    }

    /**
     * List.remove(Object) removes only the first element equal to the argument.
     */
    public void removeHeaderItem(Object footerObject) {
        if (headerData != null) {
            headerData.remove(footerObject);
        }
    }

    /**
     * The header index read before removal is also the adapter position passed to
     * notifyItemRemoved.
     */
    public void removeHeaderItemAndNotify(Object footerObject) {
        if (headerData != null) {
            int index = headerData.indexOf(footerObject);
            removeHeaderItem(footerObject);
            if (index != -1) notifyItemRemoved(index);
        }
    }

    public boolean isHeader(int pos) {
        int numHeaders = headerData != null ? headerData.size() : 0;
        return pos < numHeaders;
    }

    /**
     * Checks only the upper bound, so header positions also return true.
     */
    public boolean isContent(int pos) {
        int numHeaders = headerData != null ? headerData.size() : 0;
        int numContent = content != null ? content.size() : 0;
        return pos < (numHeaders + numContent);
    }

    /**
     * True for every position from headers + content onward, including positions past the last
     * footer. With 1 header and 3 content rows, positions 4 and up return true.
     */
    public boolean isFooter(int pos) {
        int numHeaders = headerCount();
        int numContent = contentCount();
        int total = numHeaders + numContent;
        return (pos + 1) > total;
    }


    /**
     * pos counts data rows only, skipping existing section headers, and the new header goes just
     * before that data row. For content [A, H, B, C] with H a section header, pos 2 inserts before
     * C, giving [A, H, B, S, C]. A pos beyond the data rows inserts nothing.
     */
    public void addSectionHeader(int pos, String sectionTitle) {
        // dataIndex counts non-header rows, contentIndex counts all rows
        int dataIndex = 0;
        int contentIndex = 0;
        for(RowDataWrapper r: content)
        {
            contentIndex++;
            if(r.isSectionHeader())
            {
                continue;
            }
            dataIndex++;
            if(dataIndex-1 == pos) {
                SectionHeader sectHead = new SectionHeader(sectionTitle);
                RowDataWrapper wrapper = new RowDataWrapper();
                wrapper.setRowData(sectHead);
                wrapper.setSectionHeader(true);
                // The loop must break right after this insert, because continuing to iterate a
                // list modified mid-loop throws ConcurrentModificationException.
                content.add(contentIndex-1,wrapper);
                break;
            }

        }
    }

    public Object getEmptyData() {
        return emptyData;
    }

    public void setEmptyData(Object emptyData) {
        this.emptyData = emptyData;
    }

    public boolean isShowEmptyContent() {
        return showEmptyContent;
    }

    public void setShowEmptyContent(boolean showEmptyContent) {
        this.showEmptyContent = showEmptyContent;
    }

    /**
     * Every default returns 0 except the section type, which defaults to a layout resource id.
     */
    public interface PMRecyclerAdapterHelper {
        default int getContentViewType(int contentPosition) {
            return 0;
        }
        default int getHeaderViewType(int headerPosition) {
            return 0;
        }
        default int getFooterViewType(int footerPosition) {
            return 0;
        }

        default int getEmptyViewType(int position) {
            return 0;
        }

        default int getSectionViewType(int position){
            return R.layout.list_section_view_legacy;
        }

    }

}
