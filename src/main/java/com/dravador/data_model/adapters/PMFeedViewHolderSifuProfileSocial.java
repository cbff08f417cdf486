/*
 * Renders a user profile card from the UserInfoDetails at content index 0 of a feed item. The card
 * shows a header image, handle, full name, optional location, listing count with a plural label,
 * an avatar and a follow button. Views are found once in the constructor. render resets
 * visibility, text and listeners on every bind, so nothing from a previously bound user remains.
 * The header image is set up to open the user's closet through a bundle and destination fragment.
 */
package com.dravador.data_model.adapters;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data.models.nested.Profile_V2;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.ClosetContainerFragment;
import com.dravador.user.UserInfoDetails;
import com.dravador.utils.FeedItemPopulator;
import com.dravador.utils.FollowFollowingHelper;

public class PMFeedViewHolderSifuProfileSocial extends PMFeedViewHolderContent{

    PMGlideImageView headerImage;
    PMAvataarGlideImageView avataarView;
    PMTextView headerTitleView;
    PMTextView usernameTextView;
    ImageView locationIcon;
    PMTextView locationTextView;
    PMButton followFollowingButton;
    View         followFollowingButtonContainer;
    PMTextView listingsCount;
    PMTextView listingsLabel;

    public PMFeedViewHolderSifuProfileSocial(ViewGroup parent, PMFeedUnitAdapter adapter, int itemViewType, Domain domainLocationOnScreen) {
        super(parent, adapter, itemViewType, domainLocationOnScreen);

        headerImage = (PMGlideImageView)parent.findViewById(R.id.headerImage);
        avataarView = (PMAvataarGlideImageView) parent.findViewById(R.id.avataarImageView);
        headerTitleView = (PMTextView)parent.findViewById(R.id.user_handle);
        usernameTextView = (PMTextView)parent.findViewById(R.id.user_name);
        locationIcon = (ImageView) parent.findViewById(R.id.location_icon);
        locationTextView = (PMTextView) parent.findViewById(R.id.user_location);
        followFollowingButtonContainer = (View)parent.findViewById(R.id.followFollowingButtonContainer);
        followFollowingButton = (PMButton) parent.findViewById(R.id.followFollowingButton);
        listingsCount = (PMTextView) parent.findViewById(R.id.listing_count);
        listingsLabel = (PMTextView) parent.findViewById(R.id.listing_label);
    }

    @Override
    public void render(final int position) {
        super.render(position);

        FeedItem feedItem = (FeedItem)adapter.getItem(position);

        UserInfoDetails userInfo = feedItem.getContentFromIndex(0, UserInfoDetails.class);

        // Header image fallback order: profile header URL, then small profile picture, then a
        // plain light gray color.
        if(userInfo.getProfileHeaderImageUrl() != null) {
            headerImage.loadImage(userInfo.getProfileHeaderImageUrl());
        } else {
            String profPic = userInfo.getUserSmallPicUrl();
            if(profPic != null) {
                headerImage.loadImage(profPic);
            } else {
                headerImage.loadImage(R.color.bgColorLightGray);
            }
        }
        // The closet fragment receives the user id under the key NAME.
        Bundle b = new Bundle();
        b.putString("NAME", userInfo.getPMUserId());
        headerImage.setBundleForDestinationFragment(b);
        headerImage.setDestination(ClosetContainerFragment.class);
        headerImage.setCustomOnClickListener(imageViewOnClickListener);

        // The handle is displayed with an "@" prefix, while the bare user name is what is passed
        // for the click.
        headerTitleView.setUserName("@" + userInfo.getUserName(), userInfo.getUserName(), nameClickListener);

        followFollowingButton.setOnClickListener(followFollowingButtonListener);
        // The tag lets the shared follow listener know which user's button was tapped.
        followFollowingButton.setTag(userInfo);
        // The follow button is hidden on the viewer's own profile. If the session user id is null,
        // equals returns false and the button stays visible.
        if (userInfo.getPMUserId().equals(PMApplicationSession.GetPMSession().getUserId())) {
            followFollowingButtonContainer.setVisibility(View.GONE);
        } else {

            followFollowingButtonContainer.setVisibility(View.VISIBLE);
            // The button style shows whether the viewer already follows this user.
            if (userInfo.isCallerFollowing()) {
                FollowFollowingHelper.setFollowingButtonWhiteText(getContext(), followFollowingButton);
            } else {
                FollowFollowingHelper.setFollowButton(getContext(), followFollowingButton);
            }
        }

        // First and last names are joined with a single space.
        usernameTextView.setText(userInfo.getUserFirstName() + " " + userInfo.getUserLastName());

        Profile_V2 profile_v2 = userInfo.getProfile_v2();
        String location = null;
        // Location is shown only when the profile exists and reports it as available. It is
        // formatted as city, " | ", state.
        if (profile_v2 != null && profile_v2.isLocationAvailable()) {
            location = profile_v2.city + " | " + profile_v2.state;
        }

        // The icon and text are shown or hidden together, so no empty icon appears.
        if (location != null) {
            locationIcon.setVisibility(View.VISIBLE);
            locationTextView.setVisibility(View.VISIBLE);
            locationTextView.setText(location);
        } else {
            locationIcon.setVisibility(View.GONE);
            locationTextView.setVisibility(View.GONE);
        }

        int listCount = userInfo.getListingCount();
        listingsCount.setText(Integer.toString(listCount));

        Resources res = this.getContext().getResources();
        // getQuantityText picks the plural form for the count. For example, in English a count of
        // 1 takes the singular form and 5 takes the plural.
        listingsLabel.setText(res.getQuantityText(R.plurals.listing, listCount));

        // Request avataar cover shot.
        updateCovershotOfFeedItemAtIndex_v2(avataarView, feedItem, 0, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null);
    }
}
