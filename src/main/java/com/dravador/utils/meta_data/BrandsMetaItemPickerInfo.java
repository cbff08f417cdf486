/*
 * Carries the brand picker's state, adding a list of recently chosen brands to the inherited
 * category, items, tooMany flag and selection. Being Parcelable, it is written to a Parcel and
 * rebuilt through CREATOR, so writeToParcel and the Parcel constructor must use the same field
 * order.
 */
package com.dravador.utils.meta_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravador.data_model.models.MetaItem;
import com.dravador.utils.MetaItemList;

public class BrandsMetaItemPickerInfo extends MetaItemPickerInfo implements Parcelable {

    /**
     * Created with a limit of 6; the limit is written before the items so the rebuilt list gets
     * the same limit.
     */
    public MetaItemList<MetaItem> recentItems;

    public BrandsMetaItemPickerInfo() {
        recentItems = new MetaItemList(6);
    }

    public MetaItemList<MetaItem> getRecentItems() { return recentItems; }

    public void addToRecentItems(MetaItem item) { recentItems.add(item); }

    /** The brand picker's state as the brand search screens pass it on: every field, lists in order. */
    protected BrandsMetaItemPickerInfo(Parcel in) {
        currentCategory = in.readParcelable(MetaItem.class.getClassLoader());
        allItems = in.createTypedArrayList(MetaItem.CREATOR);
        tooMany = in.readInt() != 0;
        currentSelection = in.readParcelable(MetaItem.class.getClassLoader());
        recentItems = new MetaItemList(in.readInt());
        in.readTypedList(recentItems, MetaItem.CREATOR);
    }

    /**
     * Order is category, all items, tooMany as 1 or 0, selection, recent-list limit, then recent
     * items; a field added here needs the matching read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(currentCategory, flags);
        dest.writeTypedList(allItems);
        dest.writeInt(tooMany ? 1 : 0);
        dest.writeParcelable(currentSelection, flags);
        dest.writeInt(recentItems.getLimit());
        dest.writeTypedList(recentItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandsMetaItemPickerInfo> CREATOR = new Creator<BrandsMetaItemPickerInfo>() {
        @Override
        public BrandsMetaItemPickerInfo createFromParcel(Parcel in) {
            return new BrandsMetaItemPickerInfo(in);
        }

        @Override
        public BrandsMetaItemPickerInfo[] newArray(int size) {
            return new BrandsMetaItemPickerInfo[size];
        }
    };
}
