/*
 * Home feed footer with a follow button for the row's user.
 */
package com.dravador.feed.adapters;

import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.ui.fragments.feed.FeedItemInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.ActorUser;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.http.api.PMApiError;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.UserFollowButtonLayout;

/**
 * Footer row naming a user with avatar, HTML header text and footer line, plus a follow button
 * whose look follows the actor's caller-following flag; taps flip that flag locally, re-render the
 * row and send a tracking click.
 */
public class FeedFooterWithFollowViewHolder extends FeedFooterViewHolder {
    PMAvataarGlideImageView avataar;
    PMTextView name;
    PMTextView follows;
    UserFollowButtonLayout followFollowingButtonLayout;
    Button followButton;

    public FeedFooterWithFollowViewHolder(ViewGroup view, PMFeedUnitAdapter adapter, int viewtype, Domain homeDomain,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(view, adapter, viewtype, homeDomain, feedInteractionHandler);

        // Views come from the row's own container and are found once here; render only rebinds
        // them.
        avataar = view.findViewById(R.id.userAvataar);
        name = view.findViewById(R.id.userName);
        follows = view.findViewById(R.id.userFollows);
        followFollowingButtonLayout = view.findViewById(R.id.followFollowingButtonLayout);
        followButton = view.findViewById(R.id.followFollowingButton);
    }

    public void render(final int position) {
        super.render(position);
        final FeedItem feedItem = (FeedItem) getAdapter().getItem(position);

        avataar.setUser(feedItem.actor.getId());
        avataar.loadImage(feedItem.actor.getAvatar());
        avataar.setTag(R.id.FEED_ITEM_TAG, feedItem);
        avataar.setCustomOnClickListener(getImageViewOnClickListener());

        name.setTag(R.id.FEED_ITEM_TAG, feedItem);
        // Links in the header text go to the shared url click listener, while the tag lets click
        // handlers find the feed item.
        name.setTitleWithHtmlString(feedItem.getHeaderText(), getUrlClickListener());

        follows.setText(feedItem.footer);

        // Tracking index for the avatar: 0 for a top-level item, the row's position when the item
        // sits under a parent feed item; e.g. a nested item at position 5 is tagged 5, a top-level
        // one 0.
        int t = 0;

        if (feedItem.parentFeedItem != null) {
            t = position;
        }

        setTag(avataar, t, feedItem, null);
        avataar.setTag(R.id.LISTER_ID, feedItem.actor.getId());

        // Same rule for the name with a default of 1, so on a top-level row the avatar (0) and
        // name (1) stay apart; a nested row tags both with its position.
        int n = 1;

        if (feedItem.parentFeedItem != null) {
            n = position;
        }

        setTag(name, n, feedItem, null);
        name.setTag(R.id.LISTER_ID, feedItem.actor.getId());

        // The actor must be an ActorUser to read the following flag; any other actor type throws
        // ClassCastException here.
        ActorUser actorUser = (ActorUser) feedItem.actor;
        boolean isFollowing = actorUser.isCallerFollowing();
        followFollowingButtonLayout.setUser(feedItem.actor.getId(), isFollowing);
        // Already following gets the white bordered background with dark gray text, not following
        // gets the follow background with white text.
        if (isFollowing) {
            followButton.setBackgroundDrawable(PMApplication.getContext().getResources().getDrawable(R.drawable.bg_btn_curved_white_with_gray_border));
            followButton.setTextColor(PMApplication.getContext().getResources().getColor(R.color.textColorDarkGray));
        } else {
            followButton.setBackgroundDrawable(PMApplication.getContext().getResources().getDrawable(R.drawable.bg_btn_closet_follow));
            followButton.setTextColor(PMApplication.getContext().getResources().getColor(R.color.textColorWhite));
        }
        followFollowingButtonLayout.enableFireAndForgetMode();
        followFollowingButtonLayout.setListener(new UserFollowButtonLayout.UserFollowButtonListener() {
            @Override
            public void onFollowClick() {
                ((ActorUser) feedItem.actor).setCallerFollowing(true);
                // Notifying the adapter re-renders this row, which restyles the button from the
                // flag just set.
                getAdapter().notifyItemChanged(position);
                trackFollowButton(followFollowingButtonLayout, position, feedItem, "follow");
            }

            @Override
            public void onFollowingClick() {
                ((ActorUser) feedItem.actor).setCallerFollowing(false);
                getAdapter().notifyItemChanged(position);
                trackFollowButton(followFollowingButtonLayout, position, feedItem, "unfollow");
            }

            @Override
            public void onError(PMApiError error) {

            }
        });

    }

    private void trackFollowButton(View followFollowingButtonLayout, int position, FeedItem feedItem, String action) {

        // Same index rule as the avatar in render, with the follow or unfollow action attached.
        int t = 0;
        if (feedItem.parentFeedItem != null)
            t = position;
        setTag(followFollowingButtonLayout, t, feedItem, action);
        followFollowingButtonLayout.setTag(R.id.FEED_ITEM_TAG, feedItem);
        followFollowingButtonLayout.setTag(R.id.LISTER_ID, feedItem.actor.getId());
        // Reports the tap as a "button" click on the tagged layout.
        trackFeedClick(this.followFollowingButtonLayout, "button");
    }
}
