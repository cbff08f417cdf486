/*
 * The older free-text profile fields of a user in the Gson user model: location, website and
 * clothing sizes. Field names are the server's keys.
 */
package com.dravador.data.models.nested;

public class Profile {
    public String city;
    public String state;
    public String zip;
    public String website;
    public String dress_size;
    public String shoe_size;
}
