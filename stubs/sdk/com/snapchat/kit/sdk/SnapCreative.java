/*
 * Stand-in for the Snap Creative Kit entry point (com.snapchat.kit.sdk.SnapCreative), which no
 * registry serves. It hands out the send API and the media factory for a context; sharing goes to
 * the Snapchat app through an ordinary share intent.
 */
package com.snapchat.kit.sdk;

import android.content.Context;

import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;

public final class SnapCreative {
    private SnapCreative() {
    }

    public static SnapCreativeKitApi getApi(Context context) {
        return new SnapCreativeKitApi(context.getApplicationContext());
    }

    public static SnapMediaFactory getMediaFactory(Context context) {
        return new SnapMediaFactory();
    }
}
