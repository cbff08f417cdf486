/*
 * Base of the home feed's row holders (feed/adapters): the shared click, long-press, like, share,
 * comment and story listeners, and the view tags and feed-unit tracking they read. Each listener
 * reads its data from the tags that setTag (or the binding code) puts on the view. Subclasses name
 * their tracking location; feedInteractionHandler, when given, is the feed screen's callback.
 */
package com.dravador.feed.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.comment.CommentFragment;
import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.ui.fragments.feed.FeedItemInteraction;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.ListingSocial;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.FeedContext;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.listing.details.ListingDetailsFragment;
import com.dravador.models.story.feed.StoryOwnerInfo;
import com.dravador.news.NewsFeedFragment;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.models.story.StoryCollectionStatus;
import com.dravador.stories.consumption.ui.container.StoriesContainerFragment;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.fragments.ClosetContainerFragment;
import com.dravador.ui.fragments.feed.FeedFragmentV2;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PartyInviteFragment;
import com.dravador.ui.fragments.PartyV2Fragment;
import com.dravador.ui.fragments.ShopFragmentV2;
import com.dravador.ui.fragments.UserListV2Fragment;
import com.dravador.ui.fragments.offers.ActiveOffersFragment;
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment;
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.listener.PMLongClickListener;
import com.dravador.user.UserInfoDetails;
import com.dravador.utils.FollowFollowingHelper;
import com.dravador.utils.ListingLongPressActionPopupHelper;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.analytics.ExternalTrackingData;
import com.dravador.utils.tracking.TrackingUtilsKt;
import com.dravador.utils.view.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.dravador.data.models.ShowFeedItem;
import com.dravador.models.livestream.ShowStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The listeners below are fields built once per holder, so the same instance is handed to every
 * view that uses it across all rebinds.
 */
public abstract class FeedViewHolder extends FeedBaseViewHolder {

    /**
     * Null when the four-argument constructor is used; the listeners that check it then fall back
     * to local handling or do nothing.
     */
    protected Function1<? super FeedItemInteraction, Unit> feedInteractionHandler;

    public FeedViewHolder(ViewGroup viewGroup, PMFeedUnitAdapter adapter, int itemType, Domain domain,
                          Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(viewGroup, adapter, itemType, domain);
        this.feedInteractionHandler = feedInteractionHandler;
    }

    public FeedViewHolder(ViewGroup viewGroup, PMFeedUnitAdapter adapter, int itemType, Domain domain) {
        this(viewGroup, adapter, itemType, domain, null);
    }

    protected Context getContext() {
        // Several listeners cast this context straight to PMActivity.
        return itemView.getContext();
    }

    /**
     * The row's own layout, inflated into the container by FeedBaseViewHolder: the container's first
     * child (the divider, when there is one, stays after it).
     */
    public View getView() {
        // Falls back to the container itself when it has no child yet.
        return getParent().getChildCount() > 0 ? getParent().getChildAt(0) : getParent();
    }

    private final PMGlideImageViewOnClickListener imageViewOnClickListener = new PMGlideImageViewOnClickListener() {
        @Override
        public void onClick(PMGlideImageView view, final Bundle bundle, Class fragmentClass) {
            PMActivity activity = (PMActivity) getContext();
            // A fragment class wins: that fragment opens with the bundle and the click is tracked.
            // With no class but a bundle, the model is updated for the tapped image, and only a
            // DEEP_LINK makes it open and track. With neither, nothing happens.
            if (fragmentClass != null) {
                activity.launchFragment(bundle, fragmentClass, null) ;
                trackFeedClick(view, "image");
            } else if(bundle != null) {
                String deepLink = bundle.getString("DEEP_LINK", null);
                // Needs FEED_ITEM_TAG and IMAGE_POSITION_TAG on the image view, as setTag puts
                // them.
                FeedItem feedItem = (FeedItem) view.getTag(R.id.FEED_ITEM_TAG);
                Integer imagePosition = (Integer) view.getTag(R.id.IMAGE_POSITION_TAG);
                // Runs before the deep-link check, so the model is updated even when the bundle
                // carries no link.
                feedItem.updateModel(imagePosition);
                if (null != deepLink) {
                    activity.launchDeeplink(deepLink, false);
                    trackFeedClick(view, "image");
                }
            }
        }
    };

    private final View.OnClickListener followFollowingButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Button b = (Button) v;
            // The button's plain tag holds the target user. The button look and the local follow
            // flag switch before the follow or unfollow call, so the change shows at once.
            UserInfoDetails target = (UserInfoDetails) v.getTag();
            if (target.isCallerFollowing()) {
                // Currently following: show the follow style again, clear the flag, then unfollow.
                FollowFollowingHelper.setFollowButton(getContext(), b);
                target.setCallerIsFollowing(false);
                FollowFollowingHelper.fireUnfollowCall(target.getPMUserId()) ;

            } else {
                FollowFollowingHelper.setFollowingButtonWhiteText(getContext(), b);
                target.setCallerIsFollowing(true);
                FollowFollowingHelper.fireFollowCall(v, target.getPMUserId());
            }
        }
    };

    private final TextClickListener urlClickListener = new TextClickListener() {
        @Override
        public void onClick(View view, String link) {
            // The link opens as a deep link on the clicked view's own activity and is tracked as a
            // "link" feed click.
            PMActivity activity = (PMActivity) view.getContext();
            activity.launchDeeplink(link, false);
            trackFeedClick(view, "link");
        }
    };

    private final TextClickListener nameClickListener = new TextClickListener() {
        @Override
        public void onClick(View view, String link) {
            // Here the link text is the user name, which the closet screen takes under NAME.
            Bundle bundle = new Bundle();
            bundle.putString("NAME", link);
            ((PMActivity) getContext()).launchFragment(bundle, ClosetContainerFragment.class, null);
            trackFeedClick(view, "text");
        }
    };

    private final View.OnClickListener partyEventClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A missing PARTY_EVENT tag opens nothing, but the click is still tracked below.
            PartyEvent partyEvent = (PartyEvent)view.getTag(R.id.PARTY_EVENT);
            if(partyEvent != null) {
                PMActivity activity = (PMActivity) getContext();
                Bundle bundle = new Bundle();
                bundle.putString("ID", partyEvent.getId());
                // An event happening now or in the past opens the party screen, and a future event
                // opens the invite screen; an event matching none of these opens nothing.
                if (partyEvent.isHappeningNow() || partyEvent.isPastEvent())
                    activity.launchFragment(bundle, PartyV2Fragment.class, partyEvent);
                else if (partyEvent.isFutureEvent()) {
                    activity.launchFragment(bundle, PartyInviteFragment.class, partyEvent);
                }
            }
            trackFeedClick(view, "image");
        }
    };

    private final PMLongClickListener longClickListener = new PMLongClickListener() {
        @Override
        public boolean onPMLongClick(View view) {
            FeedItem feedItem = (FeedItem)view.getTag(R.id.FEED_ITEM_TAG);
            Integer imagePosition = (Integer) view.getTag(R.id.IMAGE_POSITION_TAG);
            // The listing is the feed item's content at the tagged image position. A
            // non-ListingSocial entry there returns false, so no popup is shown and nothing is
            // tracked.
            ListingSocial listing = feedItem.getContentFromIndex(imagePosition, ListingSocial.class);
            if(listing != null) {
                ListingLongPressActionPopupHelper popup = new ListingLongPressActionPopupHelper(
                        getAdapter().getOwnerFragment(),
                        listing
                );
                // -1 redraws the whole feed: the image's index within its feed item is no row of
                // the adapter, and the unit's like shows in its footer row.
                popup.setAdapterAndPosition(getAdapter(), -1);
                popup.launchListingPopup();
                trackFeedLongClick(view, "image");
                return true;
            } else
                return false;
        }
    };

    private final View.OnClickListener shopButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the view's plain tag, not FEED_ITEM_TAG, so the binder must store the FeedItem
            // with setTag(Object).
            FeedItem feedItem = (FeedItem)view.getTag();
            PMActivity activity = (PMActivity) view.getContext();
            // A header target url takes precedence; otherwise the closet of the unit's actor
            // opens.
            if(feedItem.getHeaderTargetUrl() != null) {
                activity.launchDeeplink(feedItem.getHeaderTargetUrl(), false);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("NAME", feedItem.getActorId());
                activity.launchFragment(bundle, ClosetContainerFragment.class, null);
            }
            trackFeedClick(view, "button");
        }
    };


    private final View.OnClickListener viewDetailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The plain tag holds the listing whose details screen opens.
            ListingSocial listing = (ListingSocial)view.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("ID", listing.getIdAsString());
            // Only the commentsCount view adds SCROLL_TO; any other view opens the details screen
            // without it.
            if (view.getId() == R.id.commentsCount) {
                bundle.putString("SCROLL_TO", "comments");
            }
            ((PMActivity) view.getContext()).launchFragment(bundle, ListingDetailsFragment.class, null);
        }
    };

    private final View.OnClickListener commentButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ListingSocial listing = (ListingSocial)view.getTag();

            EventProperties eventProperties = new EventProperties();
            eventProperties.put("listing_id", listing.getIdAsString());
            eventProperties.put("lister_id", listing.getUserId());
            // Feed-unit tags are merged in after listing_id and lister_id, so LISTING_ID or
            // LISTER_ID tags on the view replace them. The result is ignored, so the comment click
            // is tracked even without a feed item tag.
            addAdditionFeedProperties(view, eventProperties);

            // Tracking runs before the comment screen opens.
            EventTrackingManager.getInstance().track(
                    "click",
                    "button", "comment",
                    getAdapter().getOwnerFragment().getTrackingScreenName(),
                    "screen", eventProperties);

            PMActivity activity = (PMActivity) ContextUtils.getActivity(view.getContext());
            Bundle args = new Bundle();
            args.putString("ID", listing.getIdAsString());

            activity.launchFragment(args, CommentFragment.class, listing);
        }
    };

    /**
     * The button look flips when the animation starts, while the stored status, the API call and
     * tracking wait for its end. Both callbacks read the tag, and the stored status changes only
     * at the end, so both compute the same new state.
     */
    private final View.OnClickListener likeButtonListener = view -> {

          Animation bounce  = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);

          // view is the whole like button; the icon and the label are looked up inside it.
          View likeIcon    =  view.findViewById(R.id.listing_details_action_like_icon);
          likeIcon.startAnimation(bounce);

          // startAnimation only schedules the animation, so this listener is in place when the
          // animation starts on the next frame.
          bounce.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Shows the opposite of the stored status before any request is made.
                    boolean mLiked = !((ListingSocial) view.getTag()).getListingLikeStatus();
                    TextView likeTextView = (TextView) view.findViewById(R.id.listing_details_action_like_Label);
                    ImageView likeImageView = (ImageView) view.findViewById(R.id.listing_details_action_like_icon);
                    setLikeButtonState(likeTextView, likeImageView, mLiked);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ListingSocial listing = (ListingSocial) view.getTag();
                    boolean mLiked = !listing.getListingLikeStatus();

                    EventProperties eventProperties = new EventProperties();
                    eventProperties.put("listing_id", listing.getIdAsString());
                    eventProperties.put("lister_id", listing.getUserId());
                    addAdditionFeedProperties(view, eventProperties);

                    // Only a like is reported to external analytics. Both paths fire the same
                    // LISTING_LIKED notification and store the new status on the listing before
                    // tracking.
                    if (mLiked) {
                        getAdapter().getOwnerFragment().getFragmentComponent().getExternalAnalyticsHelper().track(new ExternalTrackingData.ListingLikeTrackData(listing));
                        PMApiV2.like(listing.getIdAsString(), null);
                        PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED");
                        listing.setListingLikeStatus(true);
                        EventTrackingManager.getInstance().track(
                                "click",
                                Event.getActionObject("button", "like"),
                                getAdapter().getOwnerFragment().getEventScreenInfo(),
                                TrackingUtilsKt.mergeWith(getAdapter().getOwnerFragment().getEventScreenProperties(), eventProperties));
                    } else {
                        PMApiV2.unLike(listing.getIdAsString(), null);
                        PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED");
                        listing.setListingLikeStatus(false);

                        EventTrackingManager.getInstance().track(
                                "click",
                                Event.getActionObject("button", "unlike"),
                                getAdapter().getOwnerFragment().getEventScreenInfo(),
                                TrackingUtilsKt.mergeWith(getAdapter().getOwnerFragment().getEventScreenProperties(), eventProperties));
                    }
                    // Sent for likes and unlikes alike, with the new state.
                    ListingNotificationManager.getListingNotificationManager().
                            fireListingLikedMessage(listing.getIdAsString(), listing.getUserId(),
                                    mLiked);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

    };

    /**
     * For a child item (parentFeedItem set), its own position in the parent replaces
     * contentPosition; for example, a child at position 3 bound with contentPosition 0 gets
     * IMAGE_POSITION_TAG 3.
     */
    protected void setTag(View view, int contentPosition, FeedItem item, String actionName) {

        if (item.parentFeedItem != null) {
            view.setTag(R.id.IMAGE_POSITION_TAG, item.position);
        } else {
            view.setTag(R.id.IMAGE_POSITION_TAG, contentPosition);
        }
        view.setTag(R.id.UNIT_POSITION, item.getUnitPosition());
        view.setTag(R.id.LOCATION, getTrackingLocation());
        // An empty or null actionName sets no tag, so a recycled view keeps any ACTION_NAME it had
        // before.
        if (!TextUtils.isEmpty(actionName)) {
            view.setTag(R.id.ACTION_NAME, actionName);
        }
        // addAdditionFeedProperties treats this tag as required and reports nothing without it.
        view.setTag(R.id.FEED_ITEM_TAG, item);
    }

    /**
     * Public, unlike the long-press variant, so code outside these listeners can record a feed
     * click.
     */
    public void trackFeedClick(View clickedView, String actionObject) {
        trackFeedInteration(clickedView, actionObject, "click");
    }

    private void trackFeedLongClick(View clickedView, String actionObject) {
        trackFeedInteration(clickedView, actionObject, "long_press");
    }

    /**
     * Events are sent only from the four owner fragment types checked, and only when the view
     * carries a feed item; a click on any other screen records nothing.
     */
    private void trackFeedInteration(View clickedView, String actionObject, String actionVerb) {

        PMFragment fragment = getAdapter().getOwnerFragment();

        if (fragment instanceof FeedFragmentV2 || fragment instanceof ShopFragmentV2 ||
                fragment instanceof NewsFeedFragment || fragment instanceof ActiveOffersFragment) {

            EventProperties eventProperties = new EventProperties();
            if (addAdditionFeedProperties(clickedView, eventProperties)) {
                EventTrackingManager.getInstance().track(
                        actionVerb,
                        Event.getActionObject(actionObject, "feed_unit"),
                        fragment.getEventScreenInfo(),
                        Event.merge(fragment.getEventScreenProperties(), eventProperties));
            }
        }
    }

    /**
     * Reads every tracking tag from the view and fills the content, story and layout types from
     * the feed item when their tags are empty. It then adds the values that are present. It
     * returns false, adding nothing, when the view has no FEED_ITEM_TAG.
     */
    private boolean addAdditionFeedProperties(View clickedView, EventProperties eventProperties) {

        FeedItem feedItem = (FeedItem) clickedView.getTag(R.id.FEED_ITEM_TAG);
        Integer contentPosition = ((Integer) clickedView.getTag(R.id.IMAGE_POSITION_TAG));
        String location = (String) clickedView.getTag(R.id.LOCATION);
        Integer unitPosition = (Integer) clickedView.getTag(R.id.UNIT_POSITION);
        String listingId = (String) clickedView.getTag(R.id.LISTING_ID);
        String listerId = (String) clickedView.getTag(R.id.LISTER_ID);

        String contentType = (String) clickedView.getTag(R.id.CONTENT_TYPE);
        String storyType = (String) clickedView.getTag(R.id.STORY_TYPE);
        String imageLayout = (String) clickedView.getTag(R.id.LAYOUT_TYPE);
        String actionName = (String) clickedView.getTag(R.id.ACTION_NAME);

        if (feedItem != null) {

            // For example, with no CONTENT_TYPE tag and a feed item whose contentType is set, its
            // type string is sent; if the feed item has none, content_type is left out.
            if (TextUtils.isEmpty(contentType) && feedItem.contentType != null) {
                contentType = feedItem.contentType.getTypeString();
            }

            // Unlike contentType, the story type and the layout always fall back to the feed
            // item's values when their tags are empty.
            if (TextUtils.isEmpty(storyType)) {
                storyType = feedItem.storyType.getStoryType();
            }

            if (TextUtils.isEmpty(imageLayout)) {
                imageLayout = feedItem.layoutInfo.imageLayout.currentServerAssignedLayout.name();
            }

            if (contentType != null) {
                eventProperties.put("content_type", contentType);
            }

            // The two position keys are added only when their tags are set.
            if (contentPosition != null) {
                eventProperties.put("content_position", contentPosition.intValue());
            }

            if (unitPosition != null) {
                eventProperties.put("unit_position", unitPosition.intValue());
            }

            if (listingId != null) {
                eventProperties.put("listing_id", listingId);
            }

            if (listerId != null) {
                eventProperties.put("lister_id", listerId);
            }

            if (actionName != null) {
                eventProperties.put("action_name", actionName);
            }

            // These three are put even when their values are null; for example, a view with no
            // LOCATION tag still gets a location entry.
            eventProperties.put("location", location);
            eventProperties.put("story_type", storyType);
            eventProperties.put("layout_type", imageLayout);

            return true;
        }
        return false;
    }

    /**
     * setTag writes this into each view's LOCATION tag, and feed-unit tracking sends it as
     * location.
     */
    abstract public String getTrackingLocation();

    /**
     * Liked clears the tint so the selected icon shows its own colors; unliked tints the plain
     * icon black700. The like listener calls this when the animation starts.
     */
    public void setLikeButtonState(TextView likeTextView, ImageView likeImageView, boolean mLiked) {
        if (mLiked) {
            likeTextView.setText(R.string.liked);
            likeImageView.setImageTintList(null);
            likeImageView.setImageResource(R.drawable.icon_like_selected);
        } else {
            likeTextView.setText(R.string.like);
            likeImageView.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.black700));
            likeImageView.setImageResource(R.drawable.icon_like);
        }
    }

    private final View.OnClickListener viewLikesListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The plain tag holds the listing; the user list opens in likes mode for that listing
            // id.
            ListingSocial listing = (ListingSocial)view.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("MODE", UserListV2Fragment.USER_LIST_MODE.LIKES_MODE.name());
            bundle.putString("ID", listing.getIdAsString());
            ((PMActivity) view.getContext()).launchFragment(bundle, UserListV2Fragment.class, null);
        }
    };

    private final View.OnClickListener shareButtonListener = new PMClickListener() {
        @Override
        public void onPMClick(View view) {
            // The share screen opens only when an activity is found, but the share click is
            // tracked either way.
            final ListingSocial listing = (ListingSocial) view.getTag();

            final Bundle bundle = new Bundle();
            // The share mode carries the listing id and its large cover shot.
            bundle.putParcelable("MODE", new ShareFlowMode.ListingMode(listing.getIdAsString(), listing.getLargeCovershot()));

            PMActivity activity = (PMActivity) ContextUtils.getActivity(view.getContext());
            if(activity != null)
                activity.launchFragment(bundle, ShareFlowFragment.class, listing);

            EventProperties eventProperties = new EventProperties();
            eventProperties.put("listing_id", listing.getIdAsString());
            eventProperties.put("lister_id", listing.getUserId());
            addAdditionFeedProperties(view, eventProperties);

            EventTrackingManager.getInstance().track(
                    "click",
                    "button", "share",
                    getAdapter().getOwnerFragment().getTrackingScreenName(),
                    "screen", eventProperties);
        }
    };

    /**
     * Needs a non-null bundle, since it is read before either branch.
     */
    private final PMGlideImageViewOnClickListener storyOnClickListener = (view, bundle, fragmentClass) -> {
        PMActivity activity = (PMActivity) ContextUtils.getActivity(getContext());
        if (activity != null) {
            String deeplink = bundle.getString("DEEP_LINK");
            // A story-creation tap just follows the deep link; otherwise the story viewer opens
            // over the row's story owners.
            boolean isStoryCreation = bundle.getBoolean("IS_STORY_CREATION");
            if (isStoryCreation) {
                activity.launchDeeplink(deeplink, false);
            } else {
                FeedItem feedItem = (FeedItem) view.getTag(R.id.FEED_ITEM_TAG);
                List<UserReference> users = feedItem.getContentArray();
                ArrayList<StoryOwnerInfo> storyOwnerInfo = new ArrayList<>(users.size());
                // The tapped owner; requireNonNull throws if the bundle has no USER_ID.
                String viewUserId = Objects.requireNonNull(bundle.getString("USER_ID"));
                PMApplicationSession.GetPMSession().getUserId();
                // Owners keep content-array order. LOADING, FAILED and UNSEEN owners are always
                // added, SEEN owners only when they are the tapped one, and a null status is
                // skipped. For example, A unseen, B seen and C seen with C tapped gives [A, C].
                for (UserReference user : users) {
                    FeedContext context = user.getFeedContext();
                    StoryCollectionStatus status = context.storyCollectionStatus;
                    // An owner counts as supplemented only when its feed context's storyContent is
                    // exactly "supplemented".
                    boolean isSupplemented = "supplemented".equals(context.storyContent);
                    if (status != null) {
                        String userId = user.getUserId();
                        switch (status) {
                            case LOADING:
                            case FAILED:
                            case UNSEEN:
                                storyOwnerInfo.add(new StoryOwnerInfo(userId, isSupplemented, true));
                                break;
                            case SEEN:
                                if (Objects.equals(viewUserId, userId)) {
                                    storyOwnerInfo.add(new StoryOwnerInfo(userId, isSupplemented, true));
                                }
                                break;
                        }
                    }
                }
                Bundle storeBundle = new Bundle();
                // Besides the owner list, the viewer gets the tapped user, a request to pass its
                // result back and the market "all".
                storeBundle.putParcelableArrayList("ARGS_LIST_OF_USER_INFO", storyOwnerInfo);
                storeBundle.putString("ARGS_VIEW_USER_ID", viewUserId);
                storeBundle.putBoolean("ARGS_PASS_RESULT_BACK", true);
                storeBundle.putString("LOCAL_MARKET", "all");
                // Launched for a result tied to the owner fragment's identifier, with slide-in and
                // slide-out animations.
                activity.launchFragmentForResult(storeBundle,
                        StoriesContainerFragment.class,
                        null,
                        getAdapter().getOwnerFragment().getIdentifier(),
                        187,
                        R.animator.slide_in,
                        R.animator.slide_out,
                        0,
                        R.animator.slide_out
                );
            }
            // Both branches are tracked, but only when an activity was found.
            trackFeedClick(view, "image");
        }
    };


    /**
     * Tag buttons of auto-fit slider rows: the handler gets the url, otherwise the deep link opens
     * here and a button click is tracked.
     */
    private final TextClickListener urlButtonClickListener = (view, link) -> {
        if (feedInteractionHandler != null) {
            // getProperties is null when the view has no feed item tag; the interaction is still
            // sent, and this path records no local click.
            feedInteractionHandler.invoke(new FeedItemInteraction.UrlClicked(getProperties(view), link, "button"));
        } else {
            ((PMActivity) view.getContext()).launchDeeplink(link, false);
            trackFeedClick(view, "button");
        }
    };

    /**
     * Show covers carry the show in their SHOW tag; the handler opens the show.
     */
    private final View.OnClickListener showClickListener = view -> {
        ShowFeedItem show = (ShowFeedItem) view.getTag(R.id.SHOW);
        // Without a show tag or a handler, nothing opens and only the click is tracked.
        if (show != null && feedInteractionHandler != null) {
            // The show counts as live when its status is IN_PROGRESS.
            feedInteractionHandler.invoke(new FeedItemInteraction.ShowClicked(getProperties(view), show.getId(),
                    show.getCreator().getUserId(), show.getStatus() == ShowStatus.IN_PROGRESS));
        } else {
            trackFeedClick(view, "image");
        }
    };

    /**
     * Feed-unit tracking properties read from the view's tags, or null when it has no feed item.
     */
    public EventProperties<String, Object> getProperties(View view) {
        EventProperties<String, Object> eventProperties = new EventProperties<>();
        return addAdditionFeedProperties(view, eventProperties) ? eventProperties : null;
    }

    /**
     * The bookmark icon carries the show in its SHOW tag; the handler toggles the bookmark and calls
     * back with the new state, which sets the filled or empty icon.
     */
    public void handleBookmarkClick(View bookmarkIcon, int position) {
        ShowFeedItem show = (ShowFeedItem) bookmarkIcon.getTag(R.id.SHOW);
        // With a missing show or handler, the click does nothing, not even tracking.
        if (show != null && feedInteractionHandler != null) {
            // The icon and position travel with the event so the callback can update this icon: a
            // true isBookmarked sets the filled drawable, otherwise the unfilled one.
            feedInteractionHandler.invoke(new FeedItemInteraction.BookmarkClicked(getProperties(bookmarkIcon), show,
                    bookmarkIcon, position, (isBookmarked, icon) -> {
                        ((ImageView) icon).setImageResource(isBookmarked
                                ? com.dravador.resources.R.drawable.ic_bookmark_round_fill_small
                                : com.dravador.resources.R.drawable.ic_bookmark_round_small);
                        return Unit.INSTANCE;
                    }));
        }
    }

    /**
     * A show tag chip carries its name in the CONTENT tag; the handler opens that tag's shows.
     */
    public void handleShowTagClick(View tagView) {
        String tag = (String) tagView.getTag(R.id.CONTENT);
        // Without a CONTENT tag or a handler, the click does nothing.
        if (tag != null && feedInteractionHandler != null) {
            feedInteractionHandler.invoke(new FeedItemInteraction.ShowTagClicked(getProperties(tagView), tag, false));
        }
    }

    /**
     * Every getter hands out the same instance built with the holder, so one listener serves all
     * views this holder binds.
     */
    public TextClickListener getUrlButtonClickListener() {
        return urlButtonClickListener;
    }

    public View.OnClickListener getShowClickListener() {
        return showClickListener;
    }

    public PMGlideImageViewOnClickListener getImageViewOnClickListener() {
        return imageViewOnClickListener;
    }

    public View.OnClickListener getFollowFollowingButtonListener() {
        return followFollowingButtonListener;
    }

    public TextClickListener getUrlClickListener() {
        return urlClickListener;
    }

    public TextClickListener getNameClickListener() {
        return nameClickListener;
    }

    public View.OnClickListener getPartyEventClickListener() {
        return partyEventClickListener;
    }

    public PMLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public View.OnClickListener getShopButtonClickListener() {
        return shopButtonClickListener;
    }

    public View.OnClickListener getViewDetailsListener() {
        return viewDetailsListener;
    }

    public View.OnClickListener getCommentButtonListener() {
        return commentButtonListener;
    }

    public View.OnClickListener getLikeButtonListener() {
        return likeButtonListener;
    }

    public View.OnClickListener getViewLikesListener() {
        return viewLikesListener;
    }

    public View.OnClickListener getShareButtonListener() {
        return shareButtonListener;
    }

    public PMGlideImageViewOnClickListener getStoryOnClickListener() {
        return storyOnClickListener;
    }
}
