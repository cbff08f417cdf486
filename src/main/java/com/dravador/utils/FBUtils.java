/*
 * Builds Graph API profile picture URLs for a Facebook user id. The overloads fill in the square
 * type and a 300x300 or 100x100 size.
 */
package com.dravador.utils;

import android.net.Uri;
import android.text.TextUtils;

public class FBUtils {

    public static final String DEFAULT_TYPE = "square";
    public static final int DEFAULT_WIDTH = 300;
    public static final int DEFAULT_HEIGHT = 300;
    public static final int DEFAULT_SMALL_WIDTH = 100;
    public static final int DEFAULT_SMALL_HEIGHT = 100;

    public static String getUserFBImageURL(String fbId) {
        return getUserFBImageURL(fbId, DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }

    public static String getUserFBSmallImageURL(String fbId) {
        return getUserFBImageURL(fbId, DEFAULT_SMALL_WIDTH, DEFAULT_SMALL_HEIGHT, DEFAULT_TYPE);
    }

    public static String getUserFBImageURL(String fbId, int desiredWidth, int desiredHeight) {
        return FBUtils.getUserFBImageURL(fbId, desiredWidth, desiredHeight, DEFAULT_TYPE);
    }

    public static String getUserFBImageURL(String fbId, int desiredWidth, int desiredHeight, String type) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("graph.facebook.com")
                .appendPath(fbId)
                .appendPath("picture");
        // A null or empty type leaves out the type parameter, so only width and height are sent.
        if (!TextUtils.isEmpty(type)) {
            builder.appendQueryParameter("type", type);
        }
        builder.appendQueryParameter("width", ""+desiredWidth);
        builder.appendQueryParameter("height", ""+desiredHeight);
        return builder.toString();
    }
}
