/*
 * Size option that holds an id, a size system and several display strings, with Gson key names for
 * the fields that need them. Formatting for a domain and a viewing domain is passed to SizeUtilsKt
 * helpers, which get this item itself. Equality and hashing use only display and id. A static
 * clone copies all six fields through the full constructor.
 */
package com.dravador.data_model.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.google.gson.annotations.SerializedName;
import com.dravador.utils.SizeUtilsKt;

import java.util.ArrayList;
import java.util.List;

public class PMSizeItem {
    private String display = "";

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getSizeDisplay() {
        return display;
    }

    private String id = "";

    private String display_with_size_set = "";

    public String getSizeDisplayWithSizeSet() {
        return display_with_size_set;
    }

    @SerializedName("display_with_system_and_set")
    private String displayWithSetAndSystem = "";

    /**
     * Returns the size display formatted for the given domains.
     *
     * @param domain Domain for formatting SizeDisplay string
     */
    public String getDisplay(Domain domain, Domain viewingDomain) {
        return SizeUtilsKt.getSizeForDisplay(this, domain, viewingDomain);
    }

    /**
     * Unlike the other display strings, this one has no default, so it stays null until it is set.
     */
    @SerializedName("display_with_size_system")
    private String displayWithSizeSystem;

    @SerializedName("size_system")
    private String sizeSystem;

    public String getSizeSystem() {
        return sizeSystem;
    }

    public void setSizeSystem(String sizeSystem) {
        this.sizeSystem = sizeSystem;
    }

    public PMSizeItem() {

    }

    /**
     * Only display and id are compared, so items that differ in size system or other display
     * strings still count as equal. This item's display and id must be non-null, or a
     * NullPointerException is thrown. The empty-string defaults avoid that unless null is stored
     * into them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PMSizeItem that = (PMSizeItem) o;

        if (!display.equals(that.display)) {
            return false;
        }

        return id.equals(that.id);
    }

    /**
     * Built from the same two fields as equals, so equal items hash alike. For example, a display
     * hash d and an id hash i give 31*d + i.
     */
    @Override
    public int hashCode() {
        int result = display.hashCode();
        result = 31 * result + id.hashCode();
        return result;
    }

    public PMSizeItem(String id, String displayName, String displayWithSizeSet, String displayWithSetAndSystem, String displayWithSizeSystem, String sizeSystem) {
        this.id = id;
        this.display = displayName;
        this.display_with_size_set = displayWithSizeSet;
        this.displayWithSetAndSystem = displayWithSetAndSystem;
        this.displayWithSizeSystem = displayWithSizeSystem;
        this.sizeSystem = sizeSystem;
    }

    public String getDisplayWithSizeSystem() {
        return displayWithSizeSystem;
    }

    public void setDisplayWithSizeSystem(String displayWithSizeSystem) {
        this.displayWithSizeSystem = displayWithSizeSystem;
    }

    /**
     * A null display_with_size_set gives an empty string. Otherwise SizeUtilsKt builds the text
     * from this item and both domains.
     */
    public String getDisplayWithSizeSet(Domain domain, Domain viewingDomain) {
        if (display_with_size_set != null) {
            return SizeUtilsKt.getSizeSetForDisplay(this, domain, viewingDomain);
        }
        return "";
    }

    public String getDisplayWithSetAndSystem() {
        return displayWithSetAndSystem;
    }

    public void setDisplayWithSetAndSystem(String displaywithSetAndSystem) {
        this.displayWithSetAndSystem = displaywithSetAndSystem;
    }

    public void setDisplayWithSizeSet(String sizeDisplay) {
        this.display_with_size_set = sizeDisplay;
    }

    /**
     * The text from the first line break to the end is drawn at 90% size. For example, "S/M"
     * becomes "S\nM" with the span over "\nM". A display with no slash or line break comes back
     * unstyled.
     */
    public SpannableStringBuilder getFormattedDisplayStringBuilder() {
        // Replace slash with newline
        String replacedString = display.replace('/', '\n');
        int newlineIndex = replacedString.indexOf('\n');
        SpannableStringBuilder retVal = new SpannableStringBuilder(replacedString);
        if (newlineIndex >= 0) {
            retVal.setSpan(new RelativeSizeSpan(.9f), newlineIndex, replacedString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return retVal;
    }

    /**
     * Return a clone of a size item.
     *
     * @return a new PMSizeItem, or null if the given item is null
     */
    public static PMSizeItem clone(PMSizeItem in) {
        if (in != null) {
            // The copy takes displayWithSizeSystem and sizeSystem straight from the fields, and it
            // is equal to the original under equals.
            PMSizeItem metaItem = new PMSizeItem(in.getId(), in.getSizeDisplay(), in.getSizeDisplayWithSizeSet(), in.getDisplayWithSetAndSystem(), in.displayWithSizeSystem, in.sizeSystem);
            return metaItem;
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Ids come back in list order, with duplicates kept. An empty list gives an empty result,
     * while a null list or a null element throws.
     */
    public static ArrayList<String> getIdsFromMetaItems(List<PMSizeItem> metaItems) {
        ArrayList<String> ids = new ArrayList<>();

        for (PMSizeItem mItem : metaItems) {
            ids.add(mItem.getId());
        }

        return ids;
    }


}
