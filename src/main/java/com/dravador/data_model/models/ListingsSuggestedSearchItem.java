/*
 * One search suggestion or recent search (Gson, and built by the search screens): the keyword, its
 * kind ("kw" for a typed query, "brand", ...), the server id of a brand, the department it is
 * pinned to, the saved filters of a saved search and when it was stored. Two items are the same
 * search when keyword (ignoring case) and kind match; the comparator puts the latest stored first.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;

public class ListingsSuggestedSearchItem {
    public String id;
    public String kw;
    public String type;
    public String department;
    @SerializedName("filter_json")
    public String filterJson;
    @SerializedName("insert_dtm")
    public String insertDtm;
    public boolean inRecent;

    /** Latest stored first; items never stored (no insertDtm) go last. */
    public static final Comparator<ListingsSuggestedSearchItem> listingsSuggestedSearchItemComparator =
            (a, b) -> {
                if (a.insertDtm == null) return b.insertDtm == null ? 0 : 1;
                if (b.insertDtm == null) return -1;
                return b.insertDtm.compareTo(a.insertDtm);
            };

    public String getId() {
        return id;
    }

    public String getDisplay() {
        return kw;
    }

    public String getDepartment() {
        return department;
    }

    public boolean isBrand() {
        return "brand".equals(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListingsSuggestedSearchItem)) return false;
        ListingsSuggestedSearchItem other = (ListingsSuggestedSearchItem) o;
        return (kw == null ? other.kw == null : kw.equalsIgnoreCase(other.kw))
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kw != null ? kw.toLowerCase(Locale.ROOT) : null, type);
    }
}
