/*
 * The header of a channel page (a brand, a category, a trend): the channel's cover picture, a
 * follow button that shows whether the user follows the channel (and is disabled while a change
 * is on its way), the official brand closet's button where the channel has one, and for trend
 * channels a "view details" button. Taps go to the page through its listener. A brand's header
 * follows the brand itself (BrandFollowButtonLayout); a category or department header has no
 * follow button.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.app.databinding.ChannelCategoryBrandHeaderBinding;
import com.dravador.app.databinding.ChannelCategoryHeaderBinding;
import com.dravador.data_model.models.Channel;
import com.dravador.data_model.models.news.Target;
import com.dravador.http.api.PMApiError;
import com.dravador.ui.model.ActionErrorContext;

import java.util.Locale;

public class ChannelHeaderComponent {

    /** What the channel page does with the header's taps. */
    public interface ChannelHeaderComponentListener {
        void onFollowClicked(boolean following);

        void onFollowFailure(String message);

        void onOfficialBrandClosetClicked(Target brandTappedTarget);

        void onTrendsViewDetailsClicked();
    }

    private final ViewGroup container;
    private final ChannelHeaderComponentListener listener;
    private PMGlideImageView covershot;
    private Button followButton;
    private Button brandClosetButton;
    private BrandFollowButtonLayout brandFollowButton;
    private boolean following;

    public ChannelHeaderComponent(ViewGroup container, ChannelHeaderComponentListener listener) {
        this.container = container;
        this.listener = listener;
    }

    /** Builds the header for the channel's group and type, before the channel itself is loaded. */
    public void setup(String channelGroup, String channelType) {
        Context context = container.getContext();
        container.removeAllViews();
        followButton = null;
        brandFollowButton = null;
        boolean trend = isTrend(channelGroup) || isTrend(channelType);
        if ("brand".equals(channelGroup)) {
            ChannelCategoryBrandHeaderBinding brand = ChannelCategoryBrandHeaderBinding.inflate(LayoutInflater.from(context), container);
            covershot = brand.channelCovershot;
            brandClosetButton = brand.closetOfficialBrand;
            brandFollowButton = brand.followFollowingButtonLayout;
            brandFollowButton.setFollowBrandListener(new BrandFollowButtonLayout.BrandFollowListener() {
                @Override
                public void onBrandFollowSuccess(String brandName) {
                }

                @Override
                public void onBrandFollowFailure(String brandName, PMApiError error) {
                    listener.onFollowFailure(new ActionErrorContext(error, ActionErrorContext.ActionContext.FOLLOW_BRAND).message);
                }
            });
            return;
        }
        if (!trend && !"style_tag".equals(channelGroup)) {
            covershot = ChannelCategoryHeaderBinding.inflate(LayoutInflater.from(context), container).channelCovershot;
            brandClosetButton = null;
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.channel_category_trends_header, container, true);
        covershot = container.findViewById(R.id.channel_covershot);
        View viewDetails = container.findViewById(R.id.trendViewDetailsButton);
        LinearLayout buttons = container.findViewById(R.id.trendsButtonContainer);

        viewDetails.setVisibility(trend ? View.VISIBLE : View.GONE);
        if (viewDetails instanceof Button) {
            ((Button) viewDetails).setText(R.string.view_details);
        }
        viewDetails.setOnClickListener(v -> listener.onTrendsViewDetailsClicked());

        followButton = new Button(context);
        followButton.setText(R.string.follow);
        followButton.setOnClickListener(v -> listener.onFollowClicked(following));
        buttons.addView(followButton);

        brandClosetButton = new Button(context);
        brandClosetButton.setVisibility(View.GONE);
        buttons.addView(brandClosetButton);
    }

    /** Fills the header from the loaded channel. */
    public void update(Channel channel) {
        if (covershot == null) {
            return;
        }
        String cover = channel.getCoverShotUrl();
        if (cover != null) {
            covershot.loadImage(cover);
        }
        updateFollowButtonView(channel);
        if (brandFollowButton != null) {
            brandFollowButton.setBrand(channel.getDisplay(), channel.getId());
        }
        Channel.Data.PromotedUserCloset closet = channel.getPromotedUserCloset();
        if (brandClosetButton == null) {
            return;
        }
        if (closet != null && closet.getTarget() != null) {
            brandClosetButton.setText(closet.getLabel());
            brandClosetButton.setVisibility(View.VISIBLE);
            brandClosetButton.setOnClickListener(v -> listener.onOfficialBrandClosetClicked(closet.getTarget()));
        } else {
            brandClosetButton.setVisibility(View.GONE);
        }
    }

    /** Shows whether the user follows the channel; the button waits while a change is on its way. */
    public void updateFollowButtonView(Channel channel) {
        if (followButton == null) {
            return;
        }
        Channel.FollowButtonStatus status = channel.followButtonStatus();
        following = status != null ? status.isFollowing() : channel.isFollowing();
        followButton.setText(following ? R.string.following : R.string.follow);
        followButton.setEnabled(status == null || !status.onProgress());
    }

    private static boolean isTrend(String value) {
        return value != null && value.toLowerCase(Locale.ROOT).startsWith("trend");
    }
}
