/*
 * Keeps a pinned header showing the section of the topmost list row while a ListView scrolls, and
 * tells section listeners as sections enter or leave the top and bottom of the screen. Each scroll
 * event runs updateStickyHeader. It first follows the section of the last visible row for the in,
 * out and last-item callbacks. It then binds, shows, hides or shifts the pinned header and fires
 * section-change callbacks for the first row. Finally it reports reaching the end of the list.
 * Scroll events share currentSection, currentBottomSection, prevlastVisibleItem and the cached
 * anchor rect. setAdapter must run before header rendering, because binding goes through the
 * adapter and the pinned container's first child.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dravador.app.R;
import com.dravador.data_model.adapters.StickyListAdapter;
import com.dravador.data_model.adapters.StickyListAdapter.Section;
import com.dravador.data_model.adapters.StickyListAdapter.WrapperView;
import com.dravador.utils.SectionShowupListener;

public class PMStickyListView extends LinearLayout implements AbsListView.OnScrollListener {
    ListView lv;
    StickyListAdapter adapter;
    LinearLayout mStickyHeader;
    /**
     * Screen rectangle of the pinned header in its resting place; it is measured again while it is
     * null or has zero height, because it reads as empty before layout.
     */
    Rect stickyHeaderAnchorRect = null;
    Section currentSection;
    Section currentBottomSection;
    /**
     * MIN_VALUE means no earlier position, so the first comparison in newBottomSection counts as
     * scrolling down.
     */
    int prevlastVisibleItem = Integer.MIN_VALUE;

    PMStickyListViewStateListener listViewStateListener;

    public PMStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so the lookups that follow find its children.
        inflate(context, R.layout.pm_sticky_list_view, this);
        lv = findViewById(R.id.listview);
        lv.setFooterDividersEnabled(false);
        lv.setDivider(null);
        lv.setDividerHeight(0);
        mStickyHeader = findViewById(R.id.sticky_header_section);
        // The view handles its own list's scroll events; replacing this listener through
        // getActualListView stops all header and section tracking.
        lv.setOnScrollListener(this);
    }

    public void setListViewStateListener(PMStickyListViewStateListener listViewStateListener) {
        this.listViewStateListener = listViewStateListener;
    }
    private void updateStickyHeader(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount)
    {
        // Adapter position of the last visible row, for example first 10 with 5 visible gives 14.
        int lastRowPos = (firstVisibleItem+visibleItemCount) -1;
        Log.d("Last pos Pos", String.format("%s",lastRowPos));

        view.getChildAt(0);
        View lastView = view.getChildAt(visibleItemCount -1);
        // A WrapperView at the bottom goes to newBottomSection; any other non-null row ends the
        // bottom section with onSectionOut; with no children, neither branch runs.
        if ( lastView instanceof StickyListAdapter.WrapperView) {
            StickyListAdapter.WrapperView wv = (StickyListAdapter.WrapperView)lastView;
            StickyListAdapter.Section s = wv.getSection();
            newBottomSection(firstVisibleItem,visibleItemCount, s);
        } else if (lastView != null) {
            if (currentBottomSection != null) {
                SectionShowupListener sectionShowupListener = currentBottomSection.getSectionListener();
                if (sectionShowupListener != null) {
                    sectionShowupListener.onSectionOut(lastRowPos, currentBottomSection);
                }
            }
            prevlastVisibleItem = lastRowPos;
            currentBottomSection = null;
        }
        renderStickySectionHeader(view, firstVisibleItem,visibleItemCount,totalItemCount);
        // True on every scroll event while the last row is visible, for example 20 + 5 == 25, so
        // reachedEndOfList can fire many times.
        if (firstVisibleItem +visibleItemCount == totalItemCount) {
            if (listViewStateListener != null) {
                listViewStateListener.reachedEndOfList();
            }
        }
    }
    private void renderStickySectionHeader (AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount ) {
    // If there is no first child, the instanceof test fails and the header is hidden.
    if (view.getChildAt(0) instanceof StickyListAdapter.WrapperView) {

        WrapperView firstItemWrapper = (WrapperView)view.getChildAt(0);
        if (firstItemWrapper != null) {

            // currentSection is still the previous top section here, because checkSectionChange
            // updates it only after binding.
            if (firstItemWrapper.isHeaderRow() || (firstItemWrapper.getSection() != null && firstItemWrapper.getSection() != currentSection)) {
                adapter.bindHeaderAttributes(mStickyHeader.getChildAt(0),firstItemWrapper.getSection().getSectionTitle(),firstVisibleItem);
            }

            // The row right after the first visible one may be the next section's header
            int idx =1;
            WrapperView nextHeaderRowIfAny = null;
            // Child 1 is read only when the position after the first row is within the item count;
            // getChildAt returns null past the visible children.
            if (firstVisibleItem + idx <= totalItemCount   ) {
                View nextViewMaybeToBeRendered = view.getChildAt(idx);
                if (nextViewMaybeToBeRendered instanceof WrapperView) {
                    nextHeaderRowIfAny = (WrapperView) nextViewMaybeToBeRendered;
                }
            }
            Section currentSec = firstItemWrapper.getSection();

            checkSectionChange(firstVisibleItem,currentSec);

            if (currentSec != null && currentSec.isShowHeader()) {
                mStickyHeader.setVisibility(View.VISIBLE);
                // The anchor is measured after the header is made visible, so a zero-height result
                // is retried on a later scroll.
                if (stickyHeaderAnchorRect == null || stickyHeaderAnchorRect.height() == 0) {
                    stickyHeaderAnchorRect = new Rect();
                    mStickyHeader.getGlobalVisibleRect(stickyHeaderAnchorRect);
                }
                // If there's a next header row peek at it to see if we need to shift up
                if (nextHeaderRowIfAny != null && nextHeaderRowIfAny.isHeaderRow()) {
                    Rect r = new Rect();
                    nextHeaderRowIfAny.getGlobalVisibleRect(r);
                    Log.d("Header Pos", String.format("Header Y Pos = %s", stickyHeaderAnchorRect.bottom));
                    Log.d("Header Pos", String.format("Next Header Y Pos = %s", r.top));
                    // For example, anchor bottom 120 and next header top 100 give diff 20, so the
                    // pinned header moves up 20 pixels and the next header appears to push it off.
                    if (r.top < stickyHeaderAnchorRect.bottom) {
                        int diff = (stickyHeaderAnchorRect.bottom - r.top);
                        Log.d("Header Pos", String.format(" Header  Diff Y Pos = %s", diff));

                        mStickyHeader.setTranslationY(-diff);
                    } else {
                        mStickyHeader.setTranslationY(0);
                    }
                } else {
                    // Reset the position attribute to original when no need to shift up or down
                    Log.d("Header Pos", String.format(" Header Y Pos = %s", 0));
                    mStickyHeader.setTranslationY(0);
                }
            } else {
                // The top section hides its header, or it has no section, so the pinned copy is
                // hidden as well.
                mStickyHeader.setVisibility(INVISIBLE);
            }
        }
    } else {
        mStickyHeader.setVisibility(INVISIBLE);

    }
    }
    /**
     * The parameter shadows the field, so this.currentBottomSection is the previous bottom
     * section. A change of section fires onSectionIn for the new one when the last row moved down,
     * or onSectionOut for the old one when it moved up; with no movement the section is swapped
     * without callbacks.
     */
    public void newBottomSection(int firstVisibleItem, int visibleItemCount, Section currentBottomSection) {
        int lastRowPos = (firstVisibleItem+visibleItemCount) -1;
        if ( this.currentBottomSection != currentBottomSection) {
            // Detect scrollup vs down
            if (prevlastVisibleItem < lastRowPos) {
                // Possible new bottom section in
                if (currentBottomSection != null && currentBottomSection.getSectionListener() != null ) {
                    currentBottomSection.getSectionListener().onSectionIn(lastRowPos, currentBottomSection);
                }
            } else  if (prevlastVisibleItem > lastRowPos) {
                if ( this.currentBottomSection != null ) {
                    SectionShowupListener sectionShowupListener = this.currentBottomSection.getSectionListener();
                   if (sectionShowupListener != null) {
                       sectionShowupListener.onSectionOut(lastRowPos, this.currentBottomSection);
                   }
                }

                Log.d("SECTION", "MOVE OUT");
            }
            this.currentBottomSection = currentBottomSection;
        } else {
            if (this.currentBottomSection != null) {
                this.currentBottomSection.getRange();
                this.currentBottomSection.getMinVal();
                int maxPos = this.currentBottomSection.getMaxVal();
                // List header views are added before adapter rows, for example 2 headers and
                // lastRowPos 12 give 10 for the section's max value.
                int actualPos = lastRowPos - lv.getHeaderViewsCount();
                SectionShowupListener sectionShowupListener = this.currentBottomSection.getSectionListener();
                // The position check stops a repeat callback when a scroll event leaves the last
                // row unchanged.
                if ( actualPos == maxPos && lastRowPos != prevlastVisibleItem && sectionShowupListener != null) {
                    sectionShowupListener.onSectionLastItemIn(actualPos, this.currentBottomSection);
                }
            }
        }
        // This runs on both branches, so the next call compares against this event's last row.
        prevlastVisibleItem    = lastRowPos;
    }
    /**
     * The old and the new section's listeners each get the same previous and new sections; null
     * counts as a section, so moving to or from no section also notifies.
     */
    public void checkSectionChange(int firstVisibleItem, Section newSection) {
        // Notifies the old and new section listeners when the top section changes.
        if (currentSection != newSection) {
            if (currentSection != null && currentSection.getSectionListener() != null) {
                currentSection.getSectionListener().onSectionChange(firstVisibleItem,currentSection, newSection);
            }
            if (newSection != null && newSection.getSectionListener() != null ) {
                newSection.getSectionListener().onSectionChange(firstVisibleItem,currentSection, newSection);
            }
            currentSection = newSection;
            Log.d("Section", String.format("!!!!! Change !!!!!"));

        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
        // Every scroll event recomputes the header and callbacks; onScrollStateChanged does
        // nothing.
        updateStickyHeader(view,firstVisibleItem,visibleItemCount,totalItemCount);
    }


    // ListView Delegate methods
    public void setAdapter(StickyListAdapter adapter) {
        this.adapter = adapter;
        lv.setAdapter(adapter);
        // Set the initial header view.
        mStickyHeader.removeAllViews();
        // The adapter's header view becomes child 0 of the pinned container, which
        // renderStickySectionHeader rebinds to each new section title.
        mStickyHeader.addView(adapter.getHeaderView());        }

        public void addHeaderView(View view) {
        lv.addHeaderView(view);
    }
    public void addFooterView(View view) {
        lv.addFooterView(view);
    }
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        lv.setOnItemLongClickListener(listener);
    }
    public ListView getActualListView() {
        return lv;
    }
    /**
     * Only bottom tracking is cleared; currentSection and the anchor rect are kept, and the next
     * bottom section counts as scrolling in.
     */
    public void resetAllSections() {
        currentBottomSection = null;
        prevlastVisibleItem = Integer.MIN_VALUE;
    }
    public void scrollToTop() {
        // Position 0 includes added header views, so this scrolls to the very top of the list.
        lv.smoothScrollToPosition(0);
    }
    public void smoothScrollToPosition(int position) {
        lv.smoothScrollToPosition(position);
    }

}
