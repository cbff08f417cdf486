/*
 * Plain holder of the widgets in a closet header. It holds the cover shot, avatar, title and
 * suggested-user badge, and the four stat counts with their labels: listings, followers, following
 * and shares. It also holds the follow, edit-profile and about buttons, and a Lottie animation and
 * image for story status. Fields are public and assigned by code outside this class.
 */
package com.dravador.utils.view_holders;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.UserFollowButtonLayout;

public class ClosetHeaderViewHolder {

    public PMGlideImageView bgCovershotImageView;
    public PMAvataarGlideImageView avatarImageView;
    public TextView closetTitleView;
    public PMGlideImageView suggestedUserBadge;

    public LinearLayout  closetStatsContainer;
    public TextView listingsCountView;
    public TextView listingsLableView;
    public TextView followerCountView;
    public TextView followerLabelView;
    public TextView followingCountView;
    public TextView followingLabelView;
    public TextView sharesCountView;
    public TextView sharesLabelView;

    public UserFollowButtonLayout userFollowButtonLayout;
    public Button editProfileButton;
    public Button aboutButton;
    public LottieAnimationView poshStoryStatus;
    public ImageView postStoriesAddOrError;

}
