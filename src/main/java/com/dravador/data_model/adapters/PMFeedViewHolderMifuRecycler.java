/*
 * Renders one feed item as a horizontally scrolling slider of cells. render stores the item and
 * its layout in fields, then builds a fresh inner adapter and helper and attaches them to the
 * slider container. The helper turns the stored layout into cell and footer layout resources, and
 * the inner adapter binds every cell from the same stored item, so both fields must be set before
 * setup runs. Party sliders bind event cells whose text, colours and icon follow the event's
 * timing. Other layouts bind cover shots, optional story controls and up to three detail lines,
 * and a see-more footer is appended only when the item has more-info content.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.data_model.models.ListingSocial;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.PartyFeedItem;
import com.dravador.data_model.models.inner_models.FeedItemStoryType;
import com.dravador.data_model.models.inner_models.FeedNavContent;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.design.helpers.ViewHelpers;
import com.dravador.stories.StoryAdapterPositionListener;
import com.dravador.models.story.StoryCollectionStatus;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.FeedItemPopulator;
import com.dravador.utils.view_holders.PMRecyclerViewHolder;

import java.util.List;
import java.util.Objects;

public class PMFeedViewHolderMifuRecycler extends PMFeedViewHolderContent {

    /**
     * Found once in the constructor and reused on every render; it hosts the inner adapter built
     * by render.
     */
    PMRecyclerView sliderImageContainer;
    /**
     * Set by render and read later by the inner adapter and helper, so cells always bind from the
     * item most recently rendered by this holder.
     */
    FeedItem feedItem;
    /**
     * Read by the helper's view-type methods and by onBindViewHolder to choose both the cell
     * layout and the binding path.
     */
    FeedItemLayout.Layout layout;
    private final TimeFormatter timeFormatter;
    /**
     * Only used for the stories slider, and a null value simply skips the position update.
     */
    private StoryAdapterPositionListener storiesAdapterPositionListener;

    public PMFeedViewHolderMifuRecycler(ViewGroup itemView, PMFeedUnitAdapter adapter,
                                        int itemType, TimeFormatter timeFormatter, Domain homeDomain,
                                        StoryAdapterPositionListener storiesAdapterPositionListener) {
        super(itemView, adapter, itemType, homeDomain);
        this.sliderImageContainer = (PMRecyclerView)itemView.findViewById(R.id.recycler_slide_container);
        this.timeFormatter = timeFormatter;
        this.storiesAdapterPositionListener = storiesAdapterPositionListener;
    }

    /**
     * Order matters here: the item and layout fields are assigned before the adapter is set up,
     * because setting up and filling the adapter can ask the helper for view types that switch on
     * the layout field.
     */
    public void render(final int position) {
        super.render(position);
        feedItem = (FeedItem)adapter.getItem(position);
        layout = feedItem.imageLayout.currentLayout;

        // A new helper and adapter are created on every render, so no adapter state from a
        // previously rendered item carries over to this one.
        MifuSliderAdapterHelper helper = new MifuSliderAdapterHelper();
        MifuSliderAdapter adapter = new MifuSliderAdapter(this.adapter.ownerFragment.getContext(), helper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.adapter.ownerFragment.getParentActivity(),
                                                                    LinearLayoutManager.HORIZONTAL, false);
        sliderImageContainer.setLayoutManager(layoutManager);
        // The container is given the new adapter before content is set.
        sliderImageContainer.setup(adapter, null);
        adapter.setContent(feedItem.contentArray);
        Object footerContent = null;
        // The footer is added only when moreInfo exists, which is what lets the footer branch of
        // onBindViewHolder read moreInfo.target_url without a null check. The placeholder object
        // carries no data of its own.
        if (feedItem.moreInfo != null) {
            footerContent = new Object();
            adapter.addFooterItem(footerContent);
        }
        String storyType = feedItem.getStoryType().getStoryType();
        // For a story type string of abc, the description becomes abc_recycler_slide_container.
        sliderImageContainer.setContentDescription(storyType+"_"+"recycler_slide_container");
        sliderImageContainer.scrollTo(0, 0);
    }

    /**
     * Inner class, so it can reach the outer holder's click listeners and slider container. Which
     * of these fields end up non-null depends on the layout inflated for the cell, since
     * findViewById returns null for an id that layout lacks.
     */
    class MifuSliderViewHolder extends PMRecyclerViewHolder {
        PMGlideImageView image;
        PMTextView detailsText1;
        PMTextView detailsText2;
        PMTextView detailsText3;

        View partyDetailsContainer;
        PMTextView partyTitle;
        PMTextView partyDetails;
        PMGlideImageView notifierIcon;

        View viewMore;
        PMTextView viewMoreOverlay;
        LottieAnimationView lottieBackground;
        PMGlideImageView storyMetaIcon;

        public MifuSliderViewHolder(View itemView) {
            super(itemView);
            image = (PMGlideImageView)itemView.findViewById(R.id.coverShotViewBig_v2);
            detailsText1 = (PMTextView)itemView.findViewById(R.id.detailsTextView_I);
            detailsText2 = (PMTextView)itemView.findViewById(R.id.detailsTextView_II);
            detailsText3 = (PMTextView)itemView.findViewById(R.id.detailsTextView_III);

            partyDetailsContainer = itemView.findViewById(R.id.party_details_container);
            partyTitle = (PMTextView)itemView.findViewById(R.id.partyTitle);
            partyDetails = (PMTextView)itemView.findViewById(R.id.listingCount);
            notifierIcon = (PMGlideImageView)itemView.findViewById(R.id.party_item_notifier_icon);
            lottieBackground = itemView.findViewById(R.id.feed_posh_story_status);
            storyMetaIcon = itemView.findViewById(R.id.feed_story_meta_icon);
            // Looked up in the outer slider container rather than in this cell's view, and may be
            // null; the overlay text is only fetched when it was found.
            viewMore = sliderImageContainer.findViewById(R.id.see_more_holder);
            if(viewMore != null) {
                viewMoreOverlay = viewMore.findViewById(R.id.overlay_text);
            }

            // Default listeners attached at creation. The party branch of onBindViewHolder
            // replaces them on each bind, and the non-party branch sets them again so a reused
            // cell gets them back.
            image.setCustomOnClickListener(imageViewOnClickListener);
            image.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Binds slider cells for the item and layout held by the outer holder; it has no item state of
     * its own.
     */
    class MifuSliderAdapter extends PMRecyclerAdapter<MifuSliderViewHolder> {

        public MifuSliderAdapter(Context context, PMRecyclerAdapterHelper helper) {
            super(context, helper);
        }
        public MifuSliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type received here is the layout resource id returned by the helper, so it
            // is inflated directly without any mapping.
            View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new MifuSliderViewHolder(v);
        }

        /**
         * Two paths, party sliders and every other layout. In both, getItemType is compared with 1
         * and 2 rather than with layout ids, and the branch for 2 treats the cell as the see-more
         * footer.
         */
        public void onBindViewHolder(MifuSliderViewHolder holder, int position) {
            if (layout == FeedItemLayout.Layout.MIFU_PARTY_SLIDER) {
                int viewType = getItemType(position);
                if (viewType == 1) {
                    // Nothing is bound unless content is available and the item is a party item;
                    // in that case the cell keeps whatever it last showed.
                    if(feedItem.isContentAvailable() && feedItem instanceof PartyFeedItem) {
                        updateCovershotOfFeedItemAtIndex_v2(holder.image, feedItem, position, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null);
                        PartyEvent partyEvent = feedItem.getContentFromIndex(position, PartyEvent.class);
                        if (partyEvent != null) {
                            // The image and the details container both carry the feed item and the
                            // event as tags, so the shared party listener can tell which event was
                            // tapped from either view. Long click on the image is removed for
                            // party cells.
                            holder.image.setTag(R.id.FEED_ITEM_TAG, feedItem);
                            holder.image.setTag(R.id.PARTY_EVENT, partyEvent);
                            holder.image.setOnClickListener(partyEventClickListener);
                            holder.image.setOnLongClickListener(null);
                            String storyType = feedItem.getStoryType().getStoryType();
                            // No separator is added: story type abc at position 2 gives abc2.
                            holder.image.setContentDescription(storyType+position);

                            holder.partyDetailsContainer.setTag(R.id.FEED_ITEM_TAG, feedItem);
                            holder.partyDetailsContainer.setTag(R.id.PARTY_EVENT, partyEvent);
                            holder.partyDetailsContainer.setOnClickListener(partyEventClickListener);

                            holder.partyTitle.setText(partyEvent.getTitle());
                            // The three timing checks are tried in order. If none of them holds,
                            // only the title is updated and the details text, colours, icon and
                            // background keep their previous values.
                            if (partyEvent.isHappeningNow()) {
                                holder.partyDetails.setText(partyEvent.getEndTimeString(getContext(), timeFormatter));
                                holder.partyTitle.setTextColor(getContext().getResources().getColor(R.color.textColorWhite));
                                holder.partyDetails.setTextColor(getContext().getResources().getColor(R.color.textColorWhite));
                                holder.notifierIcon.loadImage(R.drawable.icon_party_active);
                                holder.partyDetailsContainer.setBackgroundResource(R.color.bgColorPartialBlack);
                            } else if (partyEvent.isFutureEvent()) {
                                holder.partyTitle.setTextColor(getContext().getResources().getColor(R.color.textColorLightBurgundy));
                                holder.partyDetails.setTextColor(getContext().getResources().getColor(R.color.textColorGray));
                                holder.partyDetails.setText(partyEvent.getStartDateTimeString(getContext(), timeFormatter));
                                holder.notifierIcon.loadImage(R.drawable.icon_party_upcoming);
                                holder.partyDetailsContainer.setBackgroundResource(R.color.bgColorLightGray);
                            } else if (partyEvent.isPastEvent()) {
                                Resources resources = getContext().getResources();
                                // The listing count is passed twice, once to pick the plural form
                                // and once as the format argument; in English a count of 1 selects
                                // the singular form and 3 the plural one.
                                String ll = resources.getQuantityString(R.plurals.party_listings, partyEvent.getListingCount(), partyEvent.getListingCount());
                                holder.partyTitle.setTextColor(getContext().getResources().getColor(R.color.textColorLightBurgundy));
                                holder.partyDetails.setTextColor(getContext().getResources().getColor(R.color.textColorGray));
                                holder.partyDetails.setText(ll);
                                holder.notifierIcon.loadImage(R.drawable.icon_party_past);
                                holder.partyDetailsContainer.setBackgroundResource(R.color.bgColorLightGray);
                            }
                        }
                    }
                } else if (viewType == 2) {
                    // The bundle carries a deep link only when moreInfo has a target URL;
                    // otherwise an empty bundle is set.
                    Bundle b = new Bundle();
                    if (feedItem.moreInfo.target_url != null) {
                        b.putString("DEEP_LINK", feedItem.moreInfo.target_url);
                    }
                    holder.image.setBundleForDestinationFragment(b);
                    // Position, item and a see_more location tag are stored on the image so its
                    // click handling can read them.
                    holder.image.setTag(R.id.IMAGE_POSITION_TAG, position);
                    holder.image.setTag(R.id.FEED_ITEM_TAG, feedItem);
                    holder.image.setTag(R.id.LOCATION, "see_more");
                    setContentDescriptionFooter(feedItem, holder.image);
                }
            } else {
                int viewType = getItemType(position);
                if (viewType == 1) {
                    holder.image.setCustomOnClickListener(imageViewOnClickListener);
                    holder.image.setOnLongClickListener(longClickListener);
                    // Story cells show the status animation and a meta icon whose image and
                    // destination depend on the user's story collection status; other cells hide
                    // both.
                    if(feedItem.getStoryType().isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU)) {
                        if (storiesAdapterPositionListener != null) {
                            // Reports the outer holder's position in the feed, not this cell's
                            // position inside the slider.
                            storiesAdapterPositionListener.setCurrentPosition(getAdapterPosition());
                        }
                        ViewHelpers.visible(holder.lottieBackground);
                        UserReference user = feedItem.getContentFromIndex(position, UserReference.class);
                        // requireNonNull throws a NullPointerException when no user reference
                        // comes back for this index, instead of binding a story cell without a
                        // user.
                        StoryCollectionStatus status = Objects.requireNonNull(user).getFeedContext().storyCollectionStatus;
                        Bundle bundle = new Bundle();
                        bundle.putString("USER_ID", user.getUserId());
                        int icon = 0;
                        // FAILED shows the failure icon, NEW_STORY shows the create icon plus a
                        // creation deep link, and any other status, including null, shows the play
                        // icon.
                        if (status == StoryCollectionStatus.FAILED) {
                            icon = R.drawable.icon_stories_upload_failure;
                        } else if (status == StoryCollectionStatus.NEW_STORY) {
                            Context context = getContext();
                            String deepLink = PMApplication.getApplicationObject(context).getApplicationComponent().getEnvironment().getDeepLinkScheme()
                                    + "://" + context.getString(R.string.deepLink_create_story);
                            icon = R.drawable.icon_create_story;
                            bundle.putString("DEEP_LINK", deepLink);
                            bundle.putBoolean("IS_STORY_CREATION", true);
                        } else {
                            icon = R.drawable.ic_stories_feed_play;
                        }
                        holder.storyMetaIcon.setBundleForDestinationFragment(bundle);
                        holder.storyMetaIcon.setImageResource(icon);
                        // Copied into an effectively final local because the lambda below cannot
                        // capture the reassigned icon variable.
                        int finalIcon = icon;
                        ViewHelpers.makeVisibleIf(holder.storyMetaIcon, () -> finalIcon!=0);
                        holder.storyMetaIcon.setCustomOnClickListener(storyOnClickListener);

                        // The cover shot URL passed to setTag is always null here.
                        String coverShotImageUrl = null;
                        setTag(holder.storyMetaIcon, position, feedItem,coverShotImageUrl);
                    } else {
                        // Null checks are needed because layouts without these ids leave the
                        // fields null.
                        if (holder.storyMetaIcon != null) {
                            ViewHelpers.invisible(holder.storyMetaIcon);
                        }
                        if(holder.lottieBackground != null) {
                            ViewHelpers.invisible(holder.lottieBackground);
                        }
                    }
                    // The status animation view is handed to the cover shot update together with
                    // the image; for non-story cells it has just been hidden, or is null.
                    updateCovershotOfFeedItemAtIndex_v2(holder.image, feedItem, position, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, holder.lottieBackground);
                    setContentDescription(holder, feedItem, position);
                    // Detail lines are bound only for these three layouts; in every other layout
                    // the detail views are not touched.
                    if((layout == FeedItemLayout.Layout.MIFU_SLIDER_LARGE_WITH_DETAILS ||
                        layout == FeedItemLayout.Layout.MIFU_SLIDER_MEDIUM_WITH_DETAILS ||
                        layout == FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR)) {
                        List<String> tl = feedItem.getFeedItemDetailsStrings(position, homeDomain);
                        // A null or empty list hides all three lines.
                        if (tl == null || tl.isEmpty()) {
                            holder.detailsText1.setVisibility(View.GONE);
                            holder.detailsText2.setVisibility(View.GONE);
                            holder.detailsText3.setVisibility(View.GONE);
                        } else {
                            // Up to three lines are shown in list order and any extras are
                            // ignored. Lines past the list size are hidden. The
                            // strike-through flag is added to the third line and never cleared.
                            int size = tl.size();
                            holder.detailsText1.setVisibility(View.VISIBLE);
                            holder.detailsText1.setText(tl.get(0));
                            if (size > 1) {
                                holder.detailsText2.setVisibility(View.VISIBLE);
                                holder.detailsText2.setText(tl.get(1));
                            } else {
                                holder.detailsText2.setVisibility(View.GONE);
                            }
                            if (size > 2) {
                                holder.detailsText3.setVisibility(View.VISIBLE);
                                int flags = holder.detailsText3.getPaintFlags();
                                flags = flags | Paint.STRIKE_THRU_TEXT_FLAG;
                                holder.detailsText3.setPaintFlags(flags);
                                holder.detailsText3.setText(tl.get(2));
                            } else {
                                holder.detailsText3.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (viewType == 2) {
                    Bundle bundle = new Bundle();
                    if (feedItem.moreInfo.target_url != null) {
                        bundle.putString("DEEP_LINK", feedItem.moreInfo.target_url);
                    }
                    holder.image.setBundleForDestinationFragment(bundle);
                    holder.image.setTag(R.id.IMAGE_POSITION_TAG, position);
                    holder.image.setTag(R.id.FEED_ITEM_TAG, feedItem);
                    holder.image.setTag(R.id.LOCATION, "see_more");
                    setContentDescriptionFooter(feedItem, holder.image);
                }
            }
        }

        /**
         * Builds a description of the form header_position. The header comes from the item's
         * header text when present; otherwise it is taken from the content at this position,
         * chosen by story type.
         */
        private void setContentDescription(MifuSliderViewHolder holder, FeedItem feedItem, int position) {
            StringBuilder contentDescription = new StringBuilder();
            String headerText = null;
            if(feedItem.getHeaderText() != null) {
                // HTML is stripped, the text lowercased and spaces replaced with underscores, so a
                // header of <b>Shop Now</b> at position 3 ends up as shop_now_3.
                headerText = Html.fromHtml(feedItem.getHeaderText()).toString().toLowerCase().replace(" ", "_");
            }
            // Each fallback casts the content element to the type expected for that story type, so
            // an element of another type throws a ClassCastException. The specific story types are
            // tested before the general shop-unit check.
            if(headerText == null) {
                FeedItemStoryType storyType = feedItem.getStoryType();
                if (storyType.isStoryOfType(FeedItemStoryType.StoryType.SHOP_BRANDS)) {
                    FeedNavContent navContent = (FeedNavContent) feedItem.contentArray.get(position);
                    headerText = navContent.getName();
                } else if (feedItem.getStoryType().isStoryOfType(FeedItemStoryType.StoryType.SHOP_LIKES) || feedItem.getStoryType().isStoryOfType(FeedItemStoryType.StoryType.SHOP_LAST_SEEN)) {
                    ListingSocial listingSocial = (ListingSocial) feedItem.contentArray.get(position);
                    headerText = listingSocial.getTitle();
                } else if (storyType.isStoryOfType(FeedItemStoryType.StoryType.SHOP_SHOWROOMS)) {
                    FeedNavContent navContent = (FeedNavContent) feedItem.contentArray.get(position);
                    headerText = navContent.getCollectionName();
                } else if (storyType.isStoryOfType(FeedItemStoryType.StoryType.DISCOVER_PEOPLE)) {
                    FeedNavContent navContent = (FeedNavContent) feedItem.contentArray.get(position);
                    headerText = navContent.getRoute();
                } else if (storyType.isShopUnit()) {
                    FeedNavContent navContent = (FeedNavContent) feedItem.contentArray.get(position);
                    headerText = navContent.getChannelGroupId();
                }
            }
            if (headerText != null) {
                contentDescription.append(headerText);
            }
            // The separator and position are appended even when no header was found, giving _3 for
            // position 3.
            contentDescription.append('_');
            contentDescription.append(position);
            holder.image.setContentDescription(contentDescription.toString());
        }

        /**
         * The footer description is only set when the item has header text; a header of Shop Now
         * gives shop_now_see_more. Otherwise the view's existing description is left as it is.
         */
        private void setContentDescriptionFooter(FeedItem feedItem, View image) {
            if (feedItem.getHeaderText() != null) {
                String headerText = Html.fromHtml(feedItem.getHeaderText()).toString().toLowerCase().replace(" ", "_");
                image.setContentDescription(headerText+"_see_more");
            }
        }

    }


    /**
     * Supplies view types for the inner adapter from the outer holder's current layout field;
     * content and footer types are layout resource ids that onCreateViewHolder inflates directly.
     */
    class MifuSliderAdapterHelper implements PMRecyclerAdapter.PMRecyclerAdapterHelper {

        /**
         * Headers are not used by this slider, so a constant 0 is returned; the empty view type
         * likewise.
         */
        public int getHeaderViewType(int position) {
            return 0;
        }
        public int getContentViewType(int position) {
            // Default cell layout, kept for any layout value without a case below.
            int layoutId = R.layout.feed_item_mifu_slider_image_holder;
            switch (layout) {
                case MIFU_SLIDER_XSMALL:
                    layoutId = R.layout.feed_item_mifu_slider_xsmall_image_holder;
                    break;
                case MIFU_SLIDER_MEDIUM_WITH_DETAILS:
                case MIFU_SLIDER_MEDIUM:
                    layoutId = R.layout.feed_item_mifu_slider_medium_image_holder;
                    break;
                case MIFU_SLIDER_LARGE_WITH_DETAILS:
                case MIFU_SLIDER_LARGE:
                    layoutId = R.layout.feed_item_mifu_slider_large_image_holder;
                    break;
                case MIFU_SLIDER_XSMALL_CIRCULAR:
                    layoutId = R.layout.feed_item_mifu_slider_circular_image_holder;
                    break;
                case MIFU_PARTY_SLIDER:
                    layoutId = R.layout.feed_item_mifu_slider_party_layout;
                    break;
            }

            return layoutId;
        }
        public int getFooterViewType(int position) {
            // Default footer layout; MIFU_SLIDER_XSMALL_CIRCULAR and any other value without a
            // case below use it.
            int layoutId = R.layout.mifu_slider_more_holder;
            switch (layout) {
                case MIFU_SLIDER_XSMALL:
                    layoutId = R.layout.mifu_slider_xsmall_more_holder;
                    break;
                case MIFU_SLIDER_MEDIUM_WITH_DETAILS:
                case MIFU_SLIDER_MEDIUM:
                    layoutId = R.layout.mifu_slider_medium_more_holder;
                    break;
                case MIFU_SLIDER_LARGE_WITH_DETAILS:
                case MIFU_SLIDER_LARGE:
                    layoutId = R.layout.mifu_slider_large_more_holder;
                    break;
                case MIFU_PARTY_SLIDER:
                    layoutId = R.layout.mifu_slider_party_more_holder;
                    break;
            }

            return layoutId;
        }
        public int getEmptyViewType(int position) {
            return 0;
        }

    }
}
