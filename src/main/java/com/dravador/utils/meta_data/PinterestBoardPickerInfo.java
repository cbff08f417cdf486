/*
 * Holds the boards offered in a board picker and the board currently chosen.
 */
package com.dravador.utils.meta_data;

import java.util.ArrayList;
import java.util.List;

public class PinterestBoardPickerInfo {

    public List<PinterestBoard> allboards = new ArrayList<>();
    public PinterestBoard currentSelection;

    public List<PinterestBoard> getAllboards() {
        return allboards;
    }

    /**
     * Appends to the existing list rather than replacing it, so calling this twice keeps the
     * earlier boards as well.
     */
    public void setAllboards(List<PinterestBoard> allboards) {
        this.allboards.addAll(allboards);
    }

    public PinterestBoard getCurrentSelection() {
        return currentSelection;
    }

    public void setCurrentSelection(PinterestBoard currentSelection) {
        this.currentSelection = currentSelection;
    }

}
