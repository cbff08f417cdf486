/*
 * Keeps a fixed list of three gender choices, each pairing a stored key with a localized label,
 * and translates between the two in either direction. The static block fills the shared list once,
 * when the class loads, and reads the labels through the application context, so that context must
 * exist before first use. getKey and getDisplay scan the list in order and return an empty string
 * when nothing matches.
 */
package com.dravador.utils.meta_data;

import com.dravador.app.R;
import com.dravador.application.PMApplication;

import java.util.ArrayList;
import java.util.List;

public class GenderFilters {

    public static final String UNSPECIFIED = "unspecified";
    public static final String FEMALE = "female";
    public static final String MALE = "male";

    /**
     * Holds male, female and unspecified, in the order the static block adds them; getOptions
     * hands out this same mutable list.
     */
    public static List<Gender> options = new ArrayList<>();

    static {
        options.add(new Gender(MALE, PMApplication.getContext().getString(R.string.male)));
        options.add(new Gender(FEMALE, PMApplication.getContext().getString(R.string.female)));
        options.add(new Gender(UNSPECIFIED, PMApplication.getContext().getString(R.string.unspecified)));
    }

    public static List<Gender> getOptions() {
        return options;
    }

    /**
     * Matches on the localized label with exact, case-sensitive equals, so the result depends on
     * the current locale's strings; for example, passing the male label gives "male", while a null
     * or unknown label gives "".
     */
    public static String getKey(String selected) {

        String key = "";

        for (Gender g : options) {
            if (g.getDisplay().equals(selected)) {
                key = g.getId();
                break;
            }
        }

        return key;
    }

    public static String getDisplay(String id) {

        String display = "";

        for (Gender g : options) {
            if (g.getId().equals(id)) {
                display = g.getDisplay();
                break;
            }
        }

        return display;
    }

    public static class Gender {
        String id;
        String display;

        Gender(String id, String display) {
            this.id = id;
            this.display = display;
        }

        public String getId() {
            return id;
        }

        public String getDisplay() {
            return display;
        }
    }
}
