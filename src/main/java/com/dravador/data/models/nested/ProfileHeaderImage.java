/*
 * The banner image over a user's closet header in the Gson user model: id, content type, upload
 * time and the image url. Field names are the server's keys.
 */
package com.dravador.data.models.nested;

public class ProfileHeaderImage {
    public String id;
    public String content_type;
    public String created_at;
    public String url;
}
