/*
 * Binds the cover-shot image for one content element of a feed item, together with its border,
 * story ring, shape transformation, overlay text and click destination.
 * updateCovershotOfFeedItemAtIndex_v2 is the path through the file. It fills a destination Bundle,
 * applies setBorder and setTransformation, and picks a destination fragment by content type. It
 * then loads either the image URL or the default image, draws overlay text when
 * isContentStringShowable allows it, and attaches the bundle. render adds nothing to
 * PMFeedViewHolder's.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data.models.FeedItemContentType;
import com.dravador.data_model.models.FeedItemImageLayout;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.data_model.models.ListingSocial;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.DravadorPost;
import com.dravador.data_model.models.inner_models.FeedContext;
import com.dravador.data_model.models.inner_models.FeedItemStoryType;
import com.dravador.data_model.models.inner_models.FeedNavContent;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.listing.details.ListingDetailsFragment;
import com.dravador.models.story.StoryCollectionStatus;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.fragments.ChannelContainerFragment;
import com.dravador.ui.fragments.ClosetContainerFragment;
import com.dravador.ui.fragments.PartyV2Fragment;
import com.dravador.user.UserInfoDetails;
import com.dravador.utils.FeedItemPopulator;
import com.dravador.utils.NumberUtils;

public class PMFeedViewHolderContent extends PMFeedViewHolder {


    public PMFeedViewHolderContent(ViewGroup container, PMFeedUnitAdapter adapter, int viewId, Domain domain) {
        super(container, adapter, viewId, domain);
    }

    @Override
    public void render(final int position) {
        super.render(position);
    }

    /**
     * Fills the destination Bundle in two passes over the same content type. The first pass puts
     * an ID, NAME or DEEP_LINK key from the content id or the content. The second pass sets the
     * destination fragment and adds type-specific keys. lottieAnimationView may be null and is
     * touched only inside setBorder.
     */
    protected void updateCovershotOfFeedItemAtIndex_v2(PMGlideImageView covershot, FeedItem feedItem, int index, FeedItemPopulator.COVERSHOT_SIZE size, LottieAnimationView lottieAnimationView) {
        String coverShotUrl = null;
        UserReference userReference;
        Bundle destinationBundle = new Bundle();

        // A non-null content id always takes the ID key and skips the content-based lookup.
        String cidAtIndex = feedItem.getContentIdFromIndex(index);
        if(cidAtIndex != null) {
            destinationBundle.putString("ID", cidAtIndex);
        } else {
            // Without a content id, pick the destination from the content itself.
            switch (feedItem.contentType.getType()){
                case UserProfile:
                    // The content at index must be a non-null UserInfoDetails, since its user id
                    // is read directly.
                    UserInfoDetails details = feedItem.getContentFromIndex(index, UserInfoDetails.class);
                    destinationBundle.putString("NAME", details.getPMUserId());
                    break;
                case NavButton:
                    FeedNavContent content = feedItem.getContentFromIndex(index, FeedNavContent.class);
                    destinationBundle.putString("DEEP_LINK", content.getTargetUrl());
                    break;
                case Event:
                    PartyEvent pEvent = feedItem.getContentFromIndex(index, PartyEvent.class);
                    destinationBundle.putString("ID", pEvent.getId());
                    break;
                default:
                    // Any other type is read as a DravadorPost; a missing post, target or URL
                    // leaves this pass without a destination key.
                    DravadorPost post = feedItem.getContentFromIndex(index, DravadorPost.class);
                    if (post != null && post.target != null && post.target.url != null)
                        destinationBundle.putString("DEEP_LINK", post.target.url);
                    break;
            }
        }

       // A null URL here selects the default-image path after the switch.
       coverShotUrl = (String) feedItem.getContentImageUrlFromIndex(index,size);
       String overlayString = (String) feedItem.getOverlayStringFromIndex(index);
       int defaultImage = feedItem.getDefaultContentImageUrlFromIndex(index);
       // Clears the border before setBorder applies this item's state.
       covershot.resetBorder();
       setBorder(covershot, feedItem, index, lottieAnimationView);
       setTransformation(covershot, feedItem, index);
       covershot.setDefaultImage(defaultImage);

       // Content types without a case keep whatever destination and listener the view already had.
       switch(feedItem.contentType.getType()) {
            case User:
                userReference    = feedItem.getContentFromIndex(index, UserReference.class);
                // A user without a deep link opens the closet. For a just-in visit, only the feed
                // context target URL is added as DEEP_LINK, and no destination or listener is set
                // here.
                if (userReference.hasDeeplink()) {
                    FeedContext feedContext = userReference.getFeedContext();
                    if (userReference.isJustInVisit()) {
                        destinationBundle.putString("DEEP_LINK", feedContext.target_url);
                    } else {
                        if (feedItem.getStoryType().isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU)) {
                            destinationBundle.putString("USER_ID", userReference.getUserId());
                            if (feedContext.storyCollectionStatus == StoryCollectionStatus.NEW_STORY) {
                                //I have own story and story doesn't exist.
                                destinationBundle.putBoolean("IS_STORY_CREATION", true);
                                Context context = getContext();
                                String host = PMApplication.getApplicationObject(context)
                                        .getApplicationComponent().getEnvironment().getDeepLinkScheme();
                                String path = context.getString(R.string.deepLink_create_story);
                                destinationBundle.putString("DEEP_LINK",
                                        host + "://" + path);
                            } else {
                                //has story or I don't have story.
                                destinationBundle.putBoolean("IS_STORY_CREATION", false);
                                destinationBundle.putString("DEEP_LINK", feedContext.target_url);
                            }
                            covershot.setCustomOnClickListener(storyOnClickListener);
                        } else {
                            //Show closet on click of user profile image.
                            covershot.setDestination(ClosetContainerFragment.class);
                            // Drops any story listener left on the view so the closet destination
                            // takes the click.
                            covershot.setCustomOnClickListener(null);
                        }
                    }
                } else {
                    covershot.setDestination(ClosetContainerFragment.class);
                    covershot.setCustomOnClickListener(null);
                }
                break;
            case UserProfile:
                covershot.setDestination(ClosetContainerFragment.class);
                break;
           case NavButton:
                covershot.setDestination(null);
                FeedItemImageLayout imageLayout = feedItem.layoutInfo.imageLayout;
               // Only the single-row nav layout resets the image flag and sets a layout type and
               // aspect ratio.
               if(imageLayout.getCurrentLayout() == FeedItemLayout.Layout.MIFU_SINGLE_ROW) {
                   covershot.resetImageSetFlag();
                   Float f = NumberUtils.getFloat(feedItem.aspectRatio);
                   // When the item's aspect ratio yields no float, 1.0 is used.
                   f = (f == null) ? new Float(1.0) : f;
                   covershot.setLayoutType(3);
                   covershot.setAspectRatio(f);        //Scale it vertically to fit the image.
                }
                break;
           case Post:
               covershot.setDestination(ListingDetailsFragment.class);
               // The listing id tag is cidAtIndex, which is null when the item had no content id.
               // The content at index must be a ListingSocial or the cast fails.
               covershot.setTag(R.id.LISTING_ID, cidAtIndex);
               ListingSocial listing = (ListingSocial) feedItem.contentArray.get(index);
               String sellerId = listing.getUserId();
               covershot.setTag(R.id.LISTER_ID, sellerId);
               break;
           case Event:
               covershot.setDestination(PartyV2Fragment.class);
               break;
           case Brand:
                FeedItemStoryType storyType = feedItem.storyType;
                // Only the brand checkout story adds BRAND_MODE JUST_IN; every brand opens the
                // brand channel group with the content id as channel type.
                if(storyType.isStoryOfType(FeedItemStoryType.StoryType.BRAND_CHECKOUT_MIFU)){
                    destinationBundle.putString("BRAND_MODE", "JUST_IN");
                }
                destinationBundle.putString("CHANNEL_GROUP", "brand");
                destinationBundle.putString("CHANNEL_TYPE", cidAtIndex);
                covershot.setDestination(ChannelContainerFragment.class);
                break;
        }
        if(coverShotUrl != null){
            covershot.loadImage(coverShotUrl);
        } else {
            covershot.resetImageUrl();
            covershot.loadDefaultImage();
            covershot.clear();
        }
        if(isContentStringShowable(overlayString,feedItem)) {
            // A background is loaded under the text only for a non-empty URL: null or "" gives
            // false, "x.jpg" gives true.
            boolean loadBackground = false;
            if(coverShotUrl != null && !coverShotUrl.isEmpty())
                loadBackground = true;
            covershot.loadImageWithString(overlayString, loadBackground);
        }
        // Attached after both passes so the bundle carries every key added above.
        covershot.setBundle(destinationBundle);
        setTag(covershot, index, feedItem, null);
    }

    /**
     * A layout border state of SHOW forces a border for any type. Otherwise NavButton, User and
     * Brand items decide per case and other types get none. The border type stays DEFAULT_BORDER
     * except for the circular just-in case. Both values are written on every call. The story ring
     * is updated only when the state is not SHOW and the user has a feed context.
     */
    protected void setBorder(PMGlideImageView imageView, FeedItem fItem, int index, LottieAnimationView lottieAnimationView) {

        PMGlideImageView.BorderType borderType =
                PMGlideImageView.BorderType.DEFAULT_BORDER;
        FeedItemContentType contentType = fItem.contentType;
        FeedItemImageLayout imageLayout = fItem.imageLayout;
        boolean showBorder = false;
        if(imageLayout.getBorderState().equals(FeedItemImageLayout.BorderState.SHOW)){
            showBorder = true;
        } else {
            switch(contentType.getType()) {
                case NavButton:
                    // Single row nav buttons without an image get a border.
                    if (imageLayout.getCurrentLayout().equals(FeedItemLayout.Layout.MIFU_SINGLE_ROW)) {
                        String navImageUrl = fItem.getContentImageUrlFromIndex(index, FeedItemPopulator.COVERSHOT_SIZE.REGULAR);
                        if (navImageUrl == null || navImageUrl.isEmpty()) {
                            showBorder = true;
                        }
                    }
                    break;
                case User:
                    UserReference user = (UserReference) fItem.getContentFromIndex(index, UserReference.class);
                    // The content must be a UserReference; a null feed context leaves the border
                    // off and the ring untouched.
                    boolean isJV = user.isJustInVisit();
                    FeedContext feedContext = user.getFeedContext();
                    if (feedContext != null) {
                        if (imageLayout.getCurrentLayout().equals(FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR) && isJV) {
                            borderType = PMGlideImageView.BorderType.CIRCULAR_BORDER_TO_SHOW_STATE;
                            // Burgundy only while both visited flags are false; either one set
                            // gives gray.
                            int colorId = !feedContext.getVisitedFlag() && !feedContext.isVisited()
                                    ? R.color.bgColorLightBurgundy : R.color.borderColorGray;
                            imageView.setBorderStrokeWidth(2f);
                            imageView.setBorderColor(colorId);
                            showBorder = true;
                        } else if (fItem.getStoryType().isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU)) {
                            // The ring is made visible first, then each status picks an icon,
                            // hides it again, or plays the loading animation. A null status leaves
                            // it visible with whatever it last showed.
                            if (lottieAnimationView != null) {
                                lottieAnimationView.setVisibility(View.VISIBLE);
                                StoryCollectionStatus storyCollectionStatus = feedContext.storyCollectionStatus;
                                if (storyCollectionStatus != null) {
                                    switch (storyCollectionStatus) {
                                        case SEEN:
                                            lottieAnimationView.cancelAnimation();
                                            lottieAnimationView.setImageResource(R.drawable.icon_stories_ring_seen_thin);
                                            break;
                                        // FAILED is shown like UNSEEN.
                                        case FAILED:
                                        case UNSEEN:
                                            lottieAnimationView.cancelAnimation();
                                            lottieAnimationView.setImageResource(R.drawable.icon_stories_ring_unseen);
                                            break;
                                        case NEW_STORY:
                                            lottieAnimationView.cancelAnimation();
                                            lottieAnimationView.setVisibility(View.INVISIBLE);
                                            break;
                                        case NO_STORY:
                                            lottieAnimationView.cancelAnimation();
                                            lottieAnimationView.setVisibility(View.INVISIBLE);
                                            break;
                                        case LOADING:
                                            // Starts only when nothing is playing, so rebinding
                                            // during LOADING does not restart it; it loops until
                                            // another status cancels it.
                                            if (!lottieAnimationView.isAnimating()) {
                                                lottieAnimationView.setAnimation(R.raw.posh_stories_loading);
                                                lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                                                lottieAnimationView.playAnimation();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        } else {
                            if (lottieAnimationView != null) {
                                lottieAnimationView.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    break;
                case Brand:
                    showBorder = true;
                    break;
            }
        }
        imageView.setShowBorder(showBorder);
        imageView.setBorderType(borderType);
    }

    /**
     * Profile items in SIFU_PROFILE or SIFU_PROFILE_SOCIAL get code 2 and other profile layouts
     * get 0. Users in MIFU_SLIDER_XSMALL_CIRCULAR get 2, or 3 for a just-in visit. Every other
     * case leaves the view's transformation unchanged.
     */
    protected void setTransformation(PMGlideImageView imageView, FeedItem fItem, int index) {

        FeedItemContentType contentType = fItem.contentType;
        FeedItemImageLayout imageLayout = fItem.imageLayout;
        switch (contentType.getType()) {
            case UserProfile:
                if(imageLayout.getCurrentLayout() == FeedItemLayout.Layout.SIFU_PROFILE ||
                   imageLayout.getCurrentLayout() == FeedItemLayout.Layout.SIFU_PROFILE_SOCIAL ){
                    imageView.setTransformation(2);
                }else {
                    imageView.setTransformation(0);
                }
                break;
            case User:
                UserReference user = (UserReference) fItem.getContentFromIndex(index,UserReference.class);
                if(imageLayout.getCurrentLayout().equals(FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR)){
                    if(!user.isJustInVisit()) {
                        imageView.setTransformation(2);
                    } else {
                        imageView.setTransformation(3);
                    }
                }
                break;
        }
    }

    /**
     * True only for a non-empty string on a layout other than MIFU_SLIDER_XSMALL_CIRCULAR and
     * MIFU_PARTY_SLIDER; for example, "Sale" in MIFU_PARTY_SLIDER gives false.
     */
    protected boolean isContentStringShowable(String contentString, FeedItem fItem){
        boolean showContentString;
        showContentString = (contentString != null && !contentString.isEmpty());
        showContentString &= !fItem.imageLayout.currentLayout.equals(FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR);
        showContentString &= !fItem.imageLayout.currentLayout.equals(FeedItemLayout.Layout.MIFU_PARTY_SLIDER);
        return showContentString;
    }

    /**
     * Final, so every subclass reports "content".
     */
    @Override
    public final String getTrackingLocation() {
        return "content";
    }
}
