/*
 * Follow buttons of user rows: the button looks (see FollowButtonsKt) and the follow and unfollow
 * requests. A row flips its button before the request goes out; when a follow request fails, the
 * button it came from is shown as "Follow" again. A failed unfollow is only logged.
 */
package com.dravador.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravador.http.api.v2.PMApiV2;

import timber.log.Timber;

public class FollowFollowingHelper {

    public static void setFollowButton(Context context, Button button) {
        FollowButtonsKt.setFollowButton(button);
    }

    public static void setFollowingButton(Context context, Button button) {
        FollowButtonsKt.setFollowingButton(button);
    }

    public static void setFollowingButtonWhiteText(Context context, Button button) {
        FollowButtonsKt.setFollowingButtonWhiteText(button);
    }

    public static void fireFollowCall(final View button, String userId) {
        PMApiV2.followUser(userId, response -> {
            if (response.hasError() && button instanceof TextView) {
                FollowButtonsKt.setFollowButton((TextView) button);
            }
        });
    }

    public static void fireUnfollowCall(String userId) {
        PMApiV2.unFollowUser(userId, response -> {
            if (response.hasError()) {
                Timber.w("unfollow of %s failed: %s", userId, response.apiError);
            }
        });
    }
}
