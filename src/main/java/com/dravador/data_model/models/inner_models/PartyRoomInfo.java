/*
 * One showroom of a party in the Gson model (an entry of the party's "collections"): its id, name
 * and description, whether it is the party's default room (shown with the party's cover shot), its
 * colour, and the number of listings shared to it. A room other than the default is shown as its
 * icon on its colour.
 */
package com.dravador.data_model.models.inner_models;

import com.dravador.app.R;
import com.google.gson.annotations.SerializedName;

public class PartyRoomInfo {

    private String id;
    private String name;
    private String description;
    @SerializedName("default")
    private boolean isDefault;
    /** blue, green, red or yellow. */
    private String color;
    private Aggregates aggregates;

    private static class Aggregates {
        int posts = -1;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public boolean isDefault() { return isDefault; }

    /** The listings shared to the room, or -1 when the server sent no count. */
    public int getPostCount() { return aggregates != null ? aggregates.posts : -1; }

    /** The colour resource of the room's cover; blue for a colour the app does not know. */
    public int getCovershotBGColor() {
        if ("green".equals(color)) return R.color.bgColorShowroomGreen;
        if ("red".equals(color)) return R.color.bgColorShowroomRed;
        if ("yellow".equals(color)) return R.color.bgColorShowroomYellow;
        return R.color.bgColorShowroomBlue;
    }

    /** The icon drawn, tinted, on the room's colour. */
    public int getIconDrawable() { return R.drawable.icon_party_active; }
}
