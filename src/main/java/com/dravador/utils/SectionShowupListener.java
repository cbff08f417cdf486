/*
 * Callbacks that report sticky list sections by position: a change from one section to another, a
 * section coming in or going out, and a section's last item appearing.
 */
package com.dravador.utils;

import com.dravador.data_model.adapters.StickyListAdapter;

public interface SectionShowupListener {
    /**
     * Gets both the new and the previous section, so listeners can react to the transition without
     * tracking state themselves.
     */
    public void onSectionChange(int position, StickyListAdapter.Section newSection, StickyListAdapter.Section previousSection);
    public void onSectionIn(int position, StickyListAdapter.Section section);
    public void onSectionOut(int position, StickyListAdapter.Section section);
    // called when section is the last item
    public void onSectionLastItemIn(int lastPosition, StickyListAdapter.Section section);
}
