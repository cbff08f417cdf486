/*
 * One unit of the older feed: a story (story_type) about an actor, with a header, a footer, its
 * content (listings, users, brands, events or nested units, by content type) and the layouts its
 * header, content and footer show in. Gson reads the plain fields; the feed deserializer sets the
 * actor, the content type and the content list, and validate() works out the story type and
 * layouts and tells whether the unit can be shown. The getters give view holders what each
 * content cell shows: its id, picture, overlay text and detail lines.
 */
package com.dravador.data_model.models;

import com.dravador.data.models.FeedItemContentType;
import com.dravador.app.R;
import com.dravador.data_model.models.inner_models.FeedContext;
import com.dravador.data_model.models.inner_models.FeedItemFooterLayout;
import com.dravador.data_model.models.inner_models.FeedItemHeaderLayout;
import com.dravador.data_model.models.inner_models.FeedItemLayoutInfo;
import com.dravador.data_model.models.inner_models.FeedItemStoryType;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.models.story.StoryCollectionStatus;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.utils.FeedItemPopulator;
import com.dravador.utils.MoneyUtilsKt;
import com.google.gson.annotations.SerializedName;

import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedItem {
    /**
     * The presentation the server asks for: the content layout name, its theme and its border.
     */
    public static class ViewInfo {
        @SerializedName("layout")
        public String layout;
        @SerializedName("theme")
        public String theme;
        @SerializedName("border")
        public String border;
    }

    @SerializedName("id")
    public String id;
    @SerializedName("story_type")
    public String story_type;
    @SerializedName("header")
    public FeedItemHeader header;
    @SerializedName("footer")
    public String footer;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("view")
    public ViewInfo view;
    @SerializedName("more")
    public MoreInfo moreInfo;
    @SerializedName("aspect_ratio")
    public String aspectRatio;

    public transient Actor actor;
    public transient FeedItemContentType contentType;
    public transient List<?> contentArray;
    public transient FeedItemStoryType storyType = new FeedItemStoryType(null);
    public transient FeedItemLayoutInfo layoutInfo = new FeedItemLayoutInfo();
    public transient FeedItemImageLayout imageLayout = new FeedItemImageLayout();
    /**
     * Set on the units nested in another unit's content; position is then this unit's place there.
     */
    public transient FeedItem parentFeedItem;
    public transient int position;

    public FeedItem() {
        layoutInfo.imageLayout = imageLayout;
        layoutInfo.headerLayout = new FeedItemHeaderLayout();
        layoutInfo.footerLayout = new FeedItemFooterLayout();
    }

    /**
     * Works out the story type and the header, content and footer layouts, and nests the units of a
     * feed-unit content under this one. A unit can be shown when its content layout is known and
     * it has content.
     */
    public boolean validate() {
        storyType = new FeedItemStoryType(story_type);
        imageLayout = view != null
                ? new FeedItemImageLayout(view.layout, view.theme, view.border)
                : new FeedItemImageLayout();
        computeFeedItemLayout();
        if (contentArray != null) {
            for (int i = 0; i < contentArray.size(); i++) {
                Object content = contentArray.get(i);
                if (content instanceof FeedItem) {
                    FeedItem child = (FeedItem) content;
                    child.parentFeedItem = this;
                    child.position = i;
                    child.validate();
                }
            }
        }
        return imageLayout.getCurrentLayout() != FeedItemLayout.Layout.INVALID && isContentAvailable();
    }

    /**
     * Sets the header, content and footer layouts from the story type, header, image layout and
     * footer already set on this unit.
     */
    public void computeFeedItemLayout() {
        layoutInfo.imageLayout = imageLayout;
        FeedItemHeaderLayout headerLayout = new FeedItemHeaderLayout();
        headerLayout.setLayoutType(storyType, header);
        layoutInfo.headerLayout = headerLayout;
        layoutInfo.footerLayout = new FeedItemFooterLayout(footerLayout());
    }

    private FeedItemLayout.Layout footerLayout() {
        // A shared listing shows its title, price and social actions below its picture.
        if (storyType.isStoryOfType(FeedItemStoryType.StoryType.LISTING_SHARE_SIFU)) {
            return FeedItemLayout.Layout.SOCIAL_ACTIONS_FOOTER;
        }
        if (footer == null || footer.isEmpty()) {
            return FeedItemLayout.Layout.INVALID;
        }
        return storyType.isStoryOfType(FeedItemStoryType.StoryType.DISCOVER_PEOPLE)
                ? FeedItemLayout.Layout.FOLLOW_FOOTER
                : FeedItemLayout.Layout.SIMPLE_LAUNCH_FOOTER;
    }

    public FeedItemStoryType getStoryType() {
        return storyType;
    }

    public Actor getActor() {
        return actor;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getContentArray() {
        return (List<T>) contentArray;
    }

    public void setContentArray(List<?> contentArray) {
        this.contentArray = contentArray;
    }

    public int getContentArraySize() {
        return contentArray != null ? contentArray.size() : 0;
    }

    public boolean isContentAvailable() {
        return getContentArraySize() > 0;
    }

    /**
     * The content at index when it is of the given class, else null (also out of range).
     */
    public <T> T getContentFromIndex(int index, Class<T> tclass) {
        Object content = contentAt(index);
        return tclass.isInstance(content) ? tclass.cast(content) : null;
    }

    private Object contentAt(int index) {
        if (contentArray == null || index < 0 || index >= contentArray.size()) {
            return null;
        }
        return contentArray.get(index);
    }

    public String getContentIdFromIndex(int index) {
        Object content = contentAt(index);
        if (content instanceof ListingSummary) {
            return ((ListingSummary) content).id;
        } else if (content instanceof UserReference) {
            return ((UserReference) content).getUserId();
        } else if (content instanceof Brand) {
            return ((Brand) content).id;
        } else if (content instanceof FeedItem) {
            return ((FeedItem) content).id;
        }
        return null;
    }

    public String getContentImageUrlFromIndex(int index, FeedItemPopulator.COVERSHOT_SIZE size) {
        Object content = contentAt(index);
        if (content instanceof ListingSummary) {
            ListingSummary listing = (ListingSummary) content;
            return size == FeedItemPopulator.COVERSHOT_SIZE.SMALL ? listing.getSmallCovershot() : listing.getRegularCovershot();
        } else if (content instanceof UserReference) {
            return ((UserReference) content).getAvatar();
        } else if (content instanceof Brand) {
            Brand brand = (Brand) content;
            return brand.logo != null ? brand.logo.getUrlSmall() : null;
        } else if (content instanceof FeedBundle) {
            return ((FeedBundle) content).getImageUrl();
        }
        return null;
    }

    /**
     * The picture a content cell shows while its own loads, or when it has none.
     */
    public int getDefaultContentImageUrlFromIndex(int index) {
        Object content = contentAt(index);
        if (content instanceof UserReference) {
            return R.drawable.ic_user_default;
        } else if (content instanceof Brand) {
            return R.drawable.icon_brands;
        }
        // Every cell gets a placeholder (the image view takes it as a resource, and 0 is none).
        return R.drawable.covershot_placeholder;
    }

    /**
     * The text shown over a content cell: a user's handle, a brand's name, a nested unit's title.
     */
    public String getOverlayStringFromIndex(int index) {
        Object content = contentAt(index);
        if (content instanceof UserReference) {
            return ((UserReference) content).getDisplayHandle();
        } else if (content instanceof Brand) {
            return ((Brand) content).canonical_name;
        } else if (content instanceof FeedItem) {
            return ((FeedItem) content).getHeaderText();
        }
        return null;
    }

    public String getContentStringFromIndex(int index) {
        Object content = contentAt(index);
        if (content instanceof ListingSummary) {
            return ((ListingSummary) content).getTitle();
        }
        return getOverlayStringFromIndex(index);
    }

    /**
     * The detail lines under a listing: its size, its price and (struck through by the view) its
     * original price; empty for other content.
     */
    public List<String> getFeedItemDetailsStrings(int index, Domain homeDomain) {
        ListingSummary listing = getContentFromIndex(index, ListingSummary.class);
        if (listing == null) {
            return Collections.emptyList();
        }
        List<String> lines = new ArrayList<>();
        lines.add(listing.getSizeDisplayString(listing.getOriginDomain(), homeDomain));
        if (listing.getPriceMoney() != null) {
            lines.add(MoneyUtilsKt.getWholeNumberDisplay(listing.getPriceMoney(), homeDomain));
            if (listing.getOriginalPriceMoney() != null) {
                lines.add(MoneyUtilsKt.getWholeNumberDisplay(listing.getOriginalPriceMoney(), homeDomain));
            }
        }
        return lines;
    }

    /**
     * After a user's story is opened from this unit, it counts as seen.
     */
    public void updateModel(int index) {
        UserReference user = getContentFromIndex(index, UserReference.class);
        if (user == null) {
            return;
        }
        FeedContext context = user.getFeedContext();
        if (context != null && context.storyCollectionStatus == StoryCollectionStatus.UNSEEN) {
            context.storyCollectionStatus = StoryCollectionStatus.SEEN;
        }
    }

    public String getHeaderText() {
        return header != null ? header.getTitle() : null;
    }

    public String getHeaderSubtitle() {
        return header != null ? header.getSubTitle() : null;
    }

    public String getHeaderTargetUrl() {
        return header != null ? header.getTargetUrl() : null;
    }

    public String getRightSupplementalTitle() {
        return header != null ? header.rightSupplementalTitle : null;
    }

    public List<FeedItemHeaderSupplementalView> getRightSupplementalViews() {
        return header != null ? header.rightSupplementalViews : null;
    }

    public String getFooterString() {
        return footer;
    }

    /**
     * How long ago the story happened, from its creation time; null when that is missing.
     */
    public String getAttributionText(TimeFormatter timeFormatter) {
        if (created_at == null) {
            return null;
        }
        try {
            return timeFormatter.pastDateTime(ZonedDateTime.parse(created_at));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    public String getActorId() {
        return actor != null ? actor.getId() : null;
    }

    public String getActorImageUrl() {
        return actor != null ? actor.getAvatar() : null;
    }

    public void renderHeaderAvataar(PMAvataarGlideImageView avataarView) {
        if (actor == null) {
            return;
        }
        avataarView.setDefaultImage(actor.getDefaultAvatarImageId());
        avataarView.setUser(actor.getId());
        avataarView.loadImage(actor.getAvatar());
    }

    /**
     * The avatar of the user the first content cell holds.
     */
    public void renderContentAvataar(PMAvataarGlideImageView avataarView) {
        UserReference user = getContentFromIndex(0, UserReference.class);
        avataarView.setDefaultImage(R.drawable.ic_user_default);
        if (user != null) {
            avataarView.setUser(user.getUserId());
            avataarView.loadImage(user.getAvatar());
        }
    }

    /**
     * The owner of the listing the unit shows: its seller.
     */
    public String getContentOwnerName() {
        ListingSummary listing = getContentFromIndex(0, ListingSummary.class);
        return listing != null ? listing.creator_username : null;
    }

    public String getContentOwnerImageUrl() {
        ListingSummary listing = getContentFromIndex(0, ListingSummary.class);
        return listing != null ? listing.creator_picture_url : null;
    }

    public String getContentOwnerId() {
        ListingSummary listing = getContentFromIndex(0, ListingSummary.class);
        return listing != null ? listing.creator_id : null;
    }

    /**
     * The unit's place in the feed: its parent's for a nested unit.
     */
    public int getUnitPosition() {
        return parentFeedItem != null ? parentFeedItem.getUnitPosition() : position;
    }
}
