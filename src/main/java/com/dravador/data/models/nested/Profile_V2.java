/*
 * The newer profile fields of a user in the Gson user model: description, city, state, zip and
 * their city/state id, website and college. Field names are the server's keys. A location shows
 * only when both city and state are known.
 */
package com.dravador.data.models.nested;

public class Profile_V2 {
    public String description;
    public String city;
    public String state;
    public String zip;
    public String city_state_id;
    public String website;
    public String college_id;
    public String college_name;
    public String college_year;

    public boolean isLocationAvailable() {
        return city != null && !city.isEmpty() && state != null && !state.isEmpty();
    }
}
