/*
 * One choice of the server's metadata lists (a department, category, brand, size, sort or filter
 * option): its id and the text shown, with the id of its display message and a label for tracking
 * where it has them. Read by Gson; two items with the same id are the same choice.
 */
package com.dravador.data_model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MetaItem implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("display")
    private String display;
    @SerializedName("message_id")
    private String messageId;
    @SerializedName("tracking_label")
    private String trackingLabel;

    public MetaItem() {
    }

    public MetaItem(String id, String display) {
        this.id = id;
        this.display = display;
    }

    public MetaItem(String id, String display, String trackingLabel) {
        this(id, display);
        this.trackingLabel = trackingLabel;
    }

    protected MetaItem(Parcel in) {
        id = in.readString();
        display = in.readString();
        messageId = in.readString();
        trackingLabel = in.readString();
    }

    /** Pickers hand the chosen item back in a Bundle; the fields go in declaration order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(display);
        dest.writeString(messageId);
        dest.writeString(trackingLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MetaItem> CREATOR = new Creator<MetaItem>() {
        @Override
        public MetaItem createFromParcel(Parcel in) {
            return new MetaItem(in);
        }

        @Override
        public MetaItem[] newArray(int size) {
            return new MetaItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTrackingLabel() {
        return trackingLabel;
    }

    /**
     * A copy that later edits of either item leave apart.
     */
    public static MetaItem clone(MetaItem item) {
        MetaItem copy = new MetaItem(item.id, item.display);
        copy.messageId = item.messageId;
        copy.trackingLabel = item.trackingLabel;
        return copy;
    }

    /**
     * Keeps list order and duplicates. A null list throws.
     */
    public static ArrayList<String> getIdsFromMetaItems(List<MetaItem> metaItems) {
        ArrayList<String> ids = new ArrayList<>();
        for (MetaItem item : metaItems) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((MetaItem) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
