/*
 * Names the two OAuth 1 services, Twitter and Tumblr, whose auto-post and link rows the sharing
 * settings screens handle side by side.
 */
package com.dravador.fb_tmblr_twitter;

public class TwitterTumblrHelper {
    public enum EXTERNAL_SERVICE_TYPE {
        TWITTER,
        TUMBLR
    }
}
