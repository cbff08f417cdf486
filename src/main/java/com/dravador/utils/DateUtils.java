/*
 * Date helpers on java.util.Date for the server's ISO-8601 timestamps: parsing them (with offset or
 * Z), writing UTC timestamps, gaps between dates in a chosen unit, past-window checks, the epoch
 * time of tracked events and the texts that screens show (relative time, month and year).
 */
package com.dravador.utils;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public enum TIME_UNIT {MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS}

    private static final String UTC_TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String UTC_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * The date of an ISO-8601 date-time ("2024-01-10T09:00:00Z", "2024-01-10T09:00:00-07:00", with or
     * without fractions of a second); null for null or text that is no such date.
     */
    public static Date getDateFromString(String dateString) {
        if (dateString == null || dateString.trim().isEmpty()) {
            return null;
        }
        String text = dateString.trim();
        try {
            return Date.from(OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant());
        } catch (DateTimeParseException e) {
            try {
                return Date.from(ZonedDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME).toInstant());
            } catch (DateTimeParseException ignored) {
                return null;
            }
        }
    }

    /** The date in UTC to the second, e.g. "2024-01-10T09:00:00Z". */
    public static String getStringFromUTCDate(Date date) {
        return utcFormat(UTC_DATE_PATTERN).format(date);
    }

    /**
     * The date in UTC to the millisecond, e.g. "2024-01-10T09:00:00.125Z": these sort in time order
     * as text, which the stored rows that carry them rely on.
     */
    public static String getTimeStampStringFromUTCDate(Date date) {
        return utcFormat(UTC_TIMESTAMP_PATTERN).format(date);
    }

    /** Now, in seconds since the epoch with milliseconds as the fraction. */
    public static double getEpochTime() {
        return System.currentTimeMillis() / 1000.0;
    }

    /** The time from start to end in the given unit, negative when end comes first. */
    public static long getDiffBetweenDates(Date start, Date end, TIME_UNIT unit) {
        long millis = end.getTime() - start.getTime();
        return fromMillis(millis, unit);
    }

    /** True when the date is not in the future and lies at most window units before now. */
    public static boolean isDateWithinPastWindow(Date date, long window, TIME_UNIT unit) {
        if (date == null) {
            return false;
        }
        long elapsed = System.currentTimeMillis() - date.getTime();
        return elapsed >= 0 && elapsed <= TimeUnit.valueOf(unit.name()).toMillis(window);
    }

    /**
     * The time since the ISO-8601 date as a relative text ("5 minutes ago", "2 days ago"), or
     * defaultValue where the text is no date.
     */
    public static String formatDateForDisplay(String dateString, String defaultValue) {
        Date date = getDateFromString(dateString);
        if (date == null) {
            return defaultValue;
        }
        long now = System.currentTimeMillis();
        return android.text.format.DateUtils.getRelativeTimeSpanString(
                Math.min(date.getTime(), now), now, android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Month and year of the ISO-8601 date in the device's zone ("January 2024"); "" where it is no date. */
    public static String getMonthAndYear(String dateString) {
        Date date = getDateFromString(dateString);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date);
    }

    private static long fromMillis(long millis, TIME_UNIT unit) {
        switch (unit) {
            case SECONDS:
                return millis / 1000L;
            case MINUTES:
                return millis / 60_000L;
            case HOURS:
                return millis / 3_600_000L;
            case DAYS:
                return millis / 86_400_000L;
            default:
                return millis;
        }
    }

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
