/*
 * A party (a themed shopping event) in the Gson model: its id and name, hosts, description, start
 * time and length in seconds, status, cover picture, theme rules, the number of listings shared to it and the
 * caller's reminder. It tells whether it is on now, over or still to come, and gives the texts the
 * party lists show: the hosts' names, its start, and the time left while it runs. Its showrooms
 * are its collections.
 */
package com.dravador.data_model.models;

import android.content.Context;
import android.text.TextUtils;

import com.dravador.app.R;
import com.dravador.data_model.models.inner_models.CoverShot;
import com.dravador.data_model.models.inner_models.Host;
import com.dravador.data_model.models.inner_models.PartyRoomInfo;
import com.dravador.data_model.models.inner_models.Theme;
import com.dravador.time.TimeFormatter;
import com.dravador.utils.DateUtils;
import com.dravador.utils.time.DateTimeUtilsKt;
import com.google.gson.annotations.SerializedName;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PartyEvent {
    /** The reminder value for a party the user asked to be reminded of. */
    private static final String REMINDER_LOCAL = "local";

    private String id;
    private String name;
    private List<Host> hosts;
    private String description;
    @SerializedName("start_time")
    private String startTime;
    /** Seconds. */
    private long duration;
    private String status;
    @SerializedName("cover_shot")
    private CoverShot coverShot;
    private Aggregates aggregates;
    private String reminder;
    /** The rules a listing must meet to be shared to the party; null when it has none. */
    private Theme theme;
    /** The party's showrooms; none for a party without them. */
    private List<PartyRoomInfo> collections;

    private static class Aggregates {
        int posts;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getTitle() { return name; }

    public String getDescription() { return description; }

    public String getStatus() { return status; }

    public Theme getTheme() { return theme; }

    public String getStartTime() { return startTime; }

    public long getDuration() { return duration; }

    public List<Host> getHosts() { return hosts != null ? hosts : new ArrayList<>(); }

    /** The small picture of the party's cover shot, or null without one. */
    public String getCovershot() { return coverShot != null ? coverShot.getUrlSmall() : null; }

    public List<PartyRoomInfo> getCollections() { return collections != null ? collections : new ArrayList<>(); }

    public boolean hasShowrooms() { return collections != null && !collections.isEmpty(); }

    public int getListingCount() { return aggregates != null ? aggregates.posts : 0; }

    public boolean isReminderEnabled() { return REMINDER_LOCAL.equals(reminder); }

    private Date startDate() { return DateUtils.getDateFromString(startTime); }

    /** Started and not yet over. */
    public boolean isHappeningNow() {
        Date start = startDate();
        if (start == null) return false;
        long now = System.currentTimeMillis();
        return now >= start.getTime() && now < start.getTime() + duration * 1000L;
    }

    public boolean isPastEvent() {
        Date start = startDate();
        return start != null && System.currentTimeMillis() >= start.getTime() + duration * 1000L;
    }

    public boolean isFutureEvent() {
        Date start = startDate();
        return start != null && System.currentTimeMillis() < start.getTime();
    }

    /** The hosts' display handles, joined with ", ". */
    public String getCommaSeparatedHostNames() {
        List<String> names = new ArrayList<>();
        for (Host host : getHosts()) {
            names.add(host.display_handle != null ? host.display_handle : host.username);
        }
        return TextUtils.join(", ", names);
    }

    /** When the party starts, as date and time. */
    public String getStartDateTimeString(Context context, TimeFormatter timeFormatter) {
        Date start = startDate();
        return start != null ? timeFormatter.dateTime(DateTimeUtilsKt.toZonedDateTime(start)) : "";
    }

    /** "Ends in: ..." with the time left while the party runs, else empty. */
    public String getEndTimeString(Context context, TimeFormatter timeFormatter) {
        Date start = startDate();
        if (start == null) return "";
        String left = timeFormatter.partyTimeLeft(DateTimeUtilsKt.toZonedDateTime(start), Duration.ofSeconds(duration));
        return left != null ? context.getString(R.string.ends_in, left) : "";
    }
}
