/*
 * The follow button of a user (closet header, feed rows): "Follow" or "Following" for the user it
 * is set to. A tap on "Follow" sends the follow request and, once it is through, shows "Following"
 * and tells the listener; a tap on "Following" does the same with an unfollow, except in
 * notification mode, where it only tells the listener (the page then offers the closet's
 * notification settings, which a drop-down arrow on the button hints at). A progress spinner
 * stands in for the button while a request runs, and a failed request goes to the listener's
 * onError. In fire-and-forget mode the button flips and the listener hears at once, and the
 * request is sent without waiting; a failure then flips it back. closetRedesignMode shows the
 * redesigned closet button (a text with the arrow) in place of the plain button.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.utils.FollowButtonsKt;

public class UserFollowButtonLayout extends LinearLayout {

    public interface UserFollowButtonListener {
        void onFollowClick();

        void onFollowingClick();

        void onError(PMApiError apiError);
    }

    private Button followFollowingButton;
    private View followFollowingButtonV2;
    private TextView followingText;
    private View dropDownIcon;
    private View progressBar;

    private UserFollowButtonListener listener;
    private String userId;
    private boolean following;
    private boolean fireAndForget;
    private boolean notificationMode;
    private boolean redesignMode;
    private boolean requestRunning;

    public UserFollowButtonLayout(Context context) {
        this(context, null);
    }

    public UserFollowButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        followFollowingButton = findViewById(R.id.followFollowingButton);
        followFollowingButtonV2 = findViewById(R.id.followFollowingButtonV2);
        followingText = findViewById(R.id.following_text);
        dropDownIcon = findViewById(R.id.drop_down_icon);
        progressBar = findViewById(R.id.progressBar);
        OnClickListener tap = v -> onButtonTapped();
        if (followFollowingButton != null) {
            followFollowingButton.setOnClickListener(tap);
        }
        if (followFollowingButtonV2 != null) {
            followFollowingButtonV2.setOnClickListener(tap);
        }
        render();
    }

    public void setListener(UserFollowButtonListener listener) {
        this.listener = listener;
    }

    public void setUser(String userId, boolean isFollowing) {
        this.userId = userId;
        this.following = isFollowing;
        requestRunning = false;
        render();
    }

    /** Shows "Follow" again, after the user was unfollowed elsewhere (e.g. from the notification settings). */
    public void setUnfollow() {
        following = false;
        requestRunning = false;
        render();
    }

    public void enableFireAndForgetMode() {
        fireAndForget = true;
    }

    public void notificationMode() {
        notificationMode = true;
        render();
    }

    public void closetRedesignMode() {
        redesignMode = true;
        render();
    }

    /** The arrow on the "Following" button, where the notification tooltip is anchored. */
    public View getFollowingButtonDropDownView() {
        return dropDownIcon != null ? dropDownIcon : followFollowingButton;
    }

    private void onButtonTapped() {
        if (requestRunning || userId == null) {
            return;
        }
        final boolean follow = !following;
        final String requestUserId = userId;
        if (!follow && notificationMode) {
            if (listener != null) {
                listener.onFollowingClick();
            }
            return;
        }
        if (fireAndForget) {
            following = follow;
            render();
            tellListener(follow);
            send(follow, response -> {
                if (!requestUserId.equals(userId)) {
                    return;
                }
                if (response.hasError()) {
                    following = !follow;
                    render();
                    if (listener != null) {
                        listener.onError(response.apiError);
                    }
                }
            });
            return;
        }
        requestRunning = true;
        render();
        send(follow, response -> {
            if (!requestUserId.equals(userId)) {
                return;
            }
            requestRunning = false;
            if (response.hasError()) {
                render();
                if (listener != null) {
                    listener.onError(response.apiError);
                }
            } else {
                following = follow;
                render();
                tellListener(follow);
            }
        });
    }

    private void send(boolean follow, PMApiResponseHandler<Void> handler) {
        if (follow) {
            PMApiV2.followUser(userId, handler);
        } else {
            PMApiV2.unFollowUser(userId, handler);
        }
    }

    private void tellListener(boolean followed) {
        if (listener == null) {
            return;
        }
        if (followed) {
            listener.onFollowClick();
        } else {
            listener.onFollowingClick();
        }
    }

    private void render() {
        if (progressBar != null) {
            progressBar.setVisibility(requestRunning ? VISIBLE : GONE);
        }
        boolean useV2 = redesignMode && followFollowingButtonV2 != null;
        if (followFollowingButton != null) {
            followFollowingButton.setVisibility(requestRunning || useV2 ? GONE : VISIBLE);
            if (following) {
                FollowButtonsKt.setFollowingButton(followFollowingButton);
            } else {
                FollowButtonsKt.setFollowButton(followFollowingButton);
            }
        }
        if (followFollowingButtonV2 != null) {
            followFollowingButtonV2.setVisibility(!requestRunning && useV2 ? VISIBLE : GONE);
        }
        if (followingText != null) {
            followingText.setText(following ? R.string.following : R.string.follow);
        }
        if (dropDownIcon != null) {
            dropDownIcon.setVisibility(!requestRunning && following && notificationMode ? VISIBLE : GONE);
        }
    }
}
