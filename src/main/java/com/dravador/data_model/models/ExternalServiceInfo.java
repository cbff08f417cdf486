/*
 * Plain holder for one external account link: ids, username, access token and expiry, blog
 * hostname and follower count, picture URL and fetch time. Every field is a string except the
 * integer follower count.
 */
package com.dravador.data_model.models;

public class ExternalServiceInfo {
    public String ext_user_id;
    public String ext_username;
    public String ext_access_token;
    public String ext_token_expr;
    public int ext_blog_followers;
    public String fetched_at;
    public String picture_url;
    public String ext_blog_hostname;
    public String id;
}
