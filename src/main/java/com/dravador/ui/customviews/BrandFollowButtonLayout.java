/*
 * The follow button of a brand (brand lists, brand channel headers): "Follow" or "Following" for
 * the brand it is set to, read from the user's followed brands. A tap sends the follow or unfollow
 * request; while it runs a progress spinner stands in for the button. Once it is through, the
 * followed brands kept on the device are updated, the button flips, and the listeners hear of it
 * (the follow listener of success or failure, the follow/unfollow listener of which it was).
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.controllers.GlobalDbController;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.utils.FollowButtonsKt;

public class BrandFollowButtonLayout extends LinearLayout {

    public interface BrandFollowListener {
        void onBrandFollowSuccess(String brandName);

        void onBrandFollowFailure(String brandName, PMApiError error);
    }

    /**
     * Told after a follow or unfollow went through. Listeners override the form they need: with
     * the brand id and name, or with the position given to setBrand as well.
     */
    public interface BrandFollowUnFollowListener {
        default void onBrandFollow(String brandId, String brandName) {
        }

        default void onBrandUnFollow(String brandId, String brandName) {
        }

        default void onBrandFollow(String brandId, String brandName, int position) {
            onBrandFollow(brandId, brandName);
        }

        default void onBrandUnFollow(String brandId, String brandName, int position) {
            onBrandUnFollow(brandId, brandName);
        }
    }

    private Button followFollowingButton;
    private android.view.View progressBar;

    private BrandFollowListener followListener;
    private BrandFollowUnFollowListener followUnFollowListener;
    private String brandName;
    private String brandId;
    private int position = -1;
    private boolean following;
    private boolean requestRunning;
    private int followingBackground = R.drawable.bg_btn_curved_white_with_gray_border;
    private int followingTextColor = R.color.textColorDarkGray;

    public BrandFollowButtonLayout(Context context) {
        this(context, null);
    }

    public BrandFollowButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        followFollowingButton = findViewById(R.id.followFollowingButton);
        progressBar = findViewById(R.id.progressBar);
        if (followFollowingButton != null) {
            followFollowingButton.setOnClickListener(v -> onButtonTapped());
        }
        render();
    }

    /** The background and text colour of the button while the brand is followed. */
    public void setFollowingButtonColor(@DrawableRes int background, @ColorRes int textColor) {
        followingBackground = background;
        followingTextColor = textColor;
        render();
    }

    public void setBrand(String brandName, String brandId) {
        setBrand(brandName, brandId, -1);
    }

    /** Sets the brand the button follows; the position is handed back to the follow/unfollow listener. */
    public void setBrand(String brandName, String brandId, int position) {
        this.brandName = brandName;
        this.brandId = brandId;
        this.position = position;
        requestRunning = false;
        following = brandName != null && GlobalDbController.getGlobalDbController().isFollowingBrand(brandName);
        render();
    }

    public void setFollowBrandListener(BrandFollowListener listener) {
        followListener = listener;
    }

    public void setBrandFollowUnfollowListener(BrandFollowUnFollowListener listener) {
        followUnFollowListener = listener;
    }

    private void onButtonTapped() {
        if (requestRunning || brandName == null) {
            return;
        }
        final boolean follow = !following;
        final String name = brandName;
        requestRunning = true;
        render();
        PMApiResponseHandler<Void> handler = response -> {
            if (!name.equals(brandName)) {
                return; // the view was set to another brand meanwhile
            }
            requestRunning = false;
            if (response.hasError()) {
                render();
                if (followListener != null) {
                    followListener.onBrandFollowFailure(name, response.apiError);
                }
                return;
            }
            following = follow;
            if (follow) {
                GlobalDbController.getGlobalDbController().followBrand(name, brandId);
            } else {
                GlobalDbController.getGlobalDbController().unFollowBrand(name);
            }
            render();
            if (followListener != null && follow) {
                followListener.onBrandFollowSuccess(name);
            }
            if (followUnFollowListener != null) {
                if (follow) {
                    followUnFollowListener.onBrandFollow(brandId, name, position);
                } else {
                    followUnFollowListener.onBrandUnFollow(brandId, name, position);
                }
            }
        };
        if (follow) {
            PMApiV2.followBrand(name, handler);
        } else {
            PMApiV2.unFollowBrand(name, handler);
        }
    }

    private void render() {
        if (progressBar != null) {
            progressBar.setVisibility(requestRunning ? VISIBLE : GONE);
        }
        if (followFollowingButton == null) {
            return;
        }
        followFollowingButton.setVisibility(requestRunning ? INVISIBLE : VISIBLE);
        if (following) {
            FollowButtonsKt.setFollowingButton(followFollowingButton);
            followFollowingButton.setBackgroundResource(followingBackground);
            followFollowingButton.setTextColor(ContextCompat.getColor(getContext(), followingTextColor));
        } else {
            FollowButtonsKt.setFollowButton(followFollowingButton);
        }
    }
}
