/*
 * A feed view holder that fills one recycled row with one of four layouts, chosen per item. The
 * four layouts are a closet profile summary, an offer summary card, an empty-state info message,
 * and a listing cover shot with a status badge. The constructor looks up every child view once and
 * wires the shared click listeners. render() then picks the branch from the item's story type,
 * falling back to its content type. Each branch sets all four container visibilities, because a
 * recycled holder keeps whatever the previous item left showing. Tapping an offer card logs a
 * click event and opens the offer's target as a deep link.
 */
package com.dravador.data_model.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data.models.FeedItemContentType;
import com.dravador.data_model.models.ListingSocial;
import com.dravador.data_model.models.inner_models.FeedItemStoryType;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data.models.nested.Profile_V2;
import com.dravador.data_model.models.news.Target;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.user.UserInfoDetails;
import com.dravador.utils.FeedItemPopulator;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.meta_data.InfoMessage;
import com.dravador.data.meta.OfferData;
import com.dravador.utils.target.TargetUtils;
import com.dravador.utils.view.ContextUtils;
import com.dravador.views.ListingStatusView;

import java.time.ZonedDateTime;

public class PMFeedViewHolderSifuSocialSummaryProfile extends PMFeedViewHolderContent {

    PMAvataarGlideImageView avataarView;
    PMTextView usernameTextView;
    PMTextView attributionView;
    PMGlideImageView coverShotViewBig_v2;
    ListingStatusView statusView;
    PMTextView descriptionView;
    PMButton shopButton;
    View sifu, sifuv2;
    RelativeLayout sifuRelativeLayout;
    PMTextView emptyOfferText;
    View sifuOfferSummary;

    View sifuEmptyOffer;
    PMGlideImageView emptyIcon;

    PMTextView title;
    PMTextView subTitle;
    PMTextView suplementalTitle;
    PMTextView suplementalSubTitle;
    PMTextView imageOverlayText;
    PMGlideImageView image;


    public PMFeedViewHolderSifuSocialSummaryProfile(ViewGroup parent,
                                                    PMFeedUnitAdapter ad, int viewId,
                                                    Domain homeDomain) {
        super(parent, ad, viewId, homeDomain);
        // The four containers below are mutually exclusive; render() shows exactly one of them per
        // item.
        sifu = parent.findViewById(R.id.sifu_profile);
        sifuv2 = parent.findViewById(R.id.sifu_v2);
        sifuEmptyOffer = parent.findViewById(R.id.sifu_empty_layout);
        sifuOfferSummary = parent.findViewById(R.id.sifu_offer_summary_item);

        avataarView = (PMAvataarGlideImageView)parent.findViewById(R.id.avataarView);
        avataarView.setCustomOnClickListener(imageViewOnClickListener);
        usernameTextView = (PMTextView)parent.findViewById(R.id.usernameTextView);
        attributionView = (PMTextView)parent.findViewById(R.id.attributionView);
        descriptionView = (PMTextView)parent.findViewById(R.id.descriptionView);
        shopButton = (PMButton)parent.findViewById(R.id.button);
        emptyOfferText = (PMTextView)parent.findViewById(R.id.empty_offer_text);

        //Offer Summary
        title = (PMTextView)parent.findViewById(R.id.title);
        subTitle = (PMTextView)parent.findViewById(R.id.subTitle);
        suplementalTitle = (PMTextView)parent.findViewById(R.id.supplementalTitle);
        suplementalSubTitle = (PMTextView)parent.findViewById(R.id.supplementalSubTitle);
        imageOverlayText = (PMTextView)parent.findViewById(R.id.overlayText);

        coverShotViewBig_v2 = (PMGlideImageView)parent.findViewById(R.id.coverShotViewBig_v2);
        // Marks the cover shot as image position 0, the same index render() passes when loading
        // the cover shot into this view.
        coverShotViewBig_v2.setTag(R.id.IMAGE_POSITION_TAG, 0);
        coverShotViewBig_v2.setCustomOnClickListener(imageViewOnClickListener);
        coverShotViewBig_v2.setOnLongClickListener(longClickListener);
        statusView = parent.findViewById(R.id.listingStatusView);
        sifuRelativeLayout = parent.findViewById(R.id.SIFU_relativelayout);
        emptyIcon = (PMGlideImageView)parent.findViewById(R.id.empty_offer_icon);
        image = (PMGlideImageView)parent.findViewById(R.id.image);

        shopButton.setOnClickListener(shopButtonClickListener);

    }

    @Override
    public void render(int position) {
        super.render(position);
        final FeedItem currentItem = adapter.getItem(position);
        // Story type is tested first: CLOSET_SIFU gives the profile layout, and the two
        // offer-summary story types give the offer card. Only items matching neither fall through
        // to the content-type check.
        if (currentItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.CLOSET_SIFU)) {
            sifu.setVisibility(View.VISIBLE);
            sifuv2.setVisibility(View.GONE);
            sifuEmptyOffer.setVisibility(View.GONE);
            sifuOfferSummary.setVisibility(View.GONE);
            // In the profile branch the user is read from content index 0, and both the avatar and
            // the header image are filled from that same item.
            UserInfoDetails u = currentItem.getContentFromIndex(0, UserInfoDetails.class);
            currentItem.renderHeaderAvataar(avataarView);
            updateCovershotOfFeedItemAtIndex_v2(
                    avataarView, currentItem, 0, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
            setTag(avataarView, position, currentItem, null);
            // The visible text gets an "@" prefix while the bare name is passed separately to the
            // listener. For example, user "jane" shows as "@jane".
            usernameTextView.setUserName("@" + u.getUserName(), u.getUserName(), nameClickListener);
            setTag(usernameTextView, position, currentItem, null);

            StringBuilder t = new StringBuilder();
            // The follower count is turned into a string before it fills the resource's
            // placeholder. The rest of the attribution line is appended after it.
            t.append(String.format(getContext().getString( R.string.nos_followers), ""+u.getFollowersCount()));
            Profile_V2 profile = u.getProfile_v2();
            // When the profile is null, descriptionView is hidden.
            if (profile != null) {
                // Location is appended only when the combined city/state id is non-empty, although
                // the text itself comes from the separate city and state fields. This gives, for
                // example, "<followers text> | Austin, TX".
                if (!TextUtils.isEmpty(profile.city_state_id)) {
                    t.append(" | ").append(profile.city).append(", ").append(profile.state);
                }
                if (!TextUtils.isEmpty(profile.description)) {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(profile.description);
                } else {
                    descriptionView.setVisibility(View.GONE);
                }
            } else {
                descriptionView.setVisibility(View.GONE);
            }
            // Set once, after every optional part has been appended, so the view shows the
            // finished line.
            attributionView.setText(t);
            // The feed item is stored directly as the button's tag, and the common tagging helper
            // is applied on top of that.
            shopButton.setTag(currentItem);
            setTag(shopButton, position, currentItem, null);

        } else if ( currentItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.SALE_OFFER_SUMMARIES) ||
                currentItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.PURCHASE_OFFER_SUMMARIES)) {
            sifu.setVisibility(View.GONE);
            sifuv2.setVisibility(View.GONE);
            sifuEmptyOffer.setVisibility(View.GONE);
            sifuOfferSummary.setVisibility(View.VISIBLE);
            //render Offer summary
            OfferData offerData = currentItem.getContentFromIndex(0,OfferData.class);
            // When the offer content is missing, nothing inside the card is updated and no new row
            // click listener is installed.
            if(offerData !=null){
                image.loadImage(offerData.getImage().getUrl());
                title.setText(offerData.getTitle());
                subTitle.setText(offerData.getSubTitle());
                suplementalTitle.setText(offerData.getSupplementalinfo().getTitle());
                // TextUtils.isEmpty treats both null and "" as empty, so the supplemental subtitle
                // is hidden in either case.
                if (TextUtils.isEmpty(offerData.getSupplementalinfo().getSubTitle())) {
                    suplementalSubTitle.setVisibility(View.GONE);
                } else {
                    suplementalSubTitle.setVisibility(View.VISIBLE);
                    suplementalSubTitle.setText(offerData.getSupplementalinfo().getSubTitle());
                }
                // Only null hides the overlay; an empty overlay string still shows the view. The
                // "" + concatenation converts the overlay value to a String.
                if (offerData.getImage().getOverlayText() != null) {
                    imageOverlayText.setVisibility(View.VISIBLE);
                    imageOverlayText.setText("" + offerData.getImage().getOverlayText());
                } else {
                    imageOverlayText.setVisibility(View.GONE);
                }

                // The whole row is the click target. The lambda captures this item's offerData, so
                // a later rebind replaces it with a listener for the new offer.
                itemView.setOnClickListener(v -> {
                    EventProperties p = new EventProperties();
                    // The offer id is read from the target's data map as a String and is added to
                    // the event only when non-empty. The event properties are the owner screen's
                    // properties merged with that id.
                    String offerId = (String) offerData.getTarget().getData().get("offer_id");
                    if ( !TextUtils.isEmpty(offerId)) {
                        p.put("offer_id", offerId);
                    }
                    EventTrackingManager.getInstance().track("click",
                            Event.getActionObject("list_item", "offer"),
                            adapter.ownerFragment.getEventScreenInfo(),
                            Event.merge(adapter.ownerFragment.getEventScreenProperties(), p));
                    // Navigation happens after tracking, so the event is recorded before the deep
                    // link is launched.
                    launchOffer(offerData);
                });
            }
        } else {
            // Items that are neither profile nor offer stories show the empty-state layout when
            // their content is an InfoMessage. All other items are treated as a listing.
            if (currentItem.contentType.getType() == FeedItemContentType.ContentType.InfoMessage) {
                sifu.setVisibility(View.GONE);
                sifuv2.setVisibility(View.GONE);
                sifuEmptyOffer.setVisibility(View.VISIBLE);
                sifuOfferSummary.setVisibility(View.GONE);
                InfoMessage msg = currentItem.getContentFromIndex(0,InfoMessage.class);
                // With no message, the icon and text keep whatever the recycled views last held.
                if (msg != null) {
                    emptyIcon.loadImage(msg.getImage().getUrl());
                    emptyOfferText.setText(msg.getText().getTitle());
                }

            } else {
                sifu.setVisibility(View.GONE);
                sifuv2.setVisibility(View.VISIBLE);
                sifuEmptyOffer.setVisibility(View.GONE);
                sifuOfferSummary.setVisibility(View.GONE);

                updateCovershotOfFeedItemAtIndex_v2(
                        coverShotViewBig_v2, currentItem, 0, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null);

                // The cover shot is loaded before the listing is read, so it is requested even
                // when no listing content is found.
                ListingSocial listing = currentItem.getContentFromIndex(0, ListingSocial.class);
                if (listing != null) {
                    Inventory.ListingStatus status = listing.getListingStatus();
                    // These four statuses show the badge, updated with the listing's availability
                    // time. bringToFront() raises the badge above its siblings, such as the cover
                    // shot, within the same parent. Any other status hides it.
                    switch (status) {
                        case SOLD:
                        case SOLD_OUT:
                        case RESERVED:
                        case DROPPING_SOON:
                            statusView.setVisibility(View.VISIBLE);
                            ZonedDateTime makeAvailableAt = listing.getMakeAvailableAt();
                            this.statusView.updateForListing(status, makeAvailableAt, false);
                            statusView.bringToFront();
                            break;
                        default:
                            if (statusView != null) {
                                statusView.setVisibility(View.GONE);
                            }
                            break;
                    }
                } else {
                    if(statusView!=null)
                    statusView.setVisibility(View.GONE);
                }
            }


        }
    }
    /**
     * Resolves the hosting activity from the item view's context. It builds the deep link from the
     * offer target using the environment's deep-link scheme, then asks the activity to open it.
     */
    private void launchOffer(OfferData offerData) {
        Target target = offerData.getTarget();
        PMActivity pmActivity = (PMActivity)ContextUtils.getActivity(itemView.getContext());
        String deepLink = TargetUtils.getDeepLink(target, pmActivity.getActivityComponent().getEnvironment().getDeepLinkScheme());
        pmActivity.launchDeeplink(deepLink, false);
    }
}
