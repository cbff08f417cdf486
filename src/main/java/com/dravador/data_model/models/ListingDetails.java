/*
 * A listing as the older details screen shows it (Gson): everything its summary holds, plus the
 * pictures, comments, likes, offer state, price drop, story ids, style tags and feed context that
 * only the details request returns. The converters in data/models turn it into the newer
 * ListingDetails or into the editor's draft.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.FeedContext;
import com.dravador.data_model.models.inner_models.Like;
import com.dravador.data_model.models.inner_models.ListingFeature;
import com.dravador.data_model.models.inner_models.OfferHistory;
import com.dravador.data_model.models.inner_models.Picture;
import com.dravador.utils.FeatureManager;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ListingDetails extends ListingSummary {
    public boolean caller_has_offered;
    @SerializedName("generated_story_ids")
    public List<String> generatedStoryIds;
    public List<Picture> pictures;
    @SerializedName("offer_data")
    public OfferHistory offerData;
    public PriceDrop price_drop;
    @SerializedName("style_tags")
    public List<String> styleTags;
    public List<Comment> comments;
    public List<Like> likes;
    public FeedContext feed_context;

    public ListingDetails() {
    }

    /** Whether the caller has an offer open on this listing. */
    public boolean haveIOffered() {
        return caller_has_offered;
    }

    public boolean hasOffers() {
        return has_offer;
    }

    /** The open offers on the listing, 0 when the counts are missing. */
    public int getOfferCount() {
        return aggregates != null ? aggregates.active_offers : 0;
    }

    /**
     * An offer needs a price above the listing feature's minimum selling price (3 when the
     * features hold none).
     */
    public boolean isPriceValidForOffer() {
        BigDecimal price = getPriceValue();
        if (price == null) {
            return false;
        }
        BigDecimal minPrice = new BigDecimal(3);
        ListingFeature listingFeature = FeatureManager.getGlobalFeatureManager().getListingFeature();
        if (listingFeature != null) {
            minPrice = listingFeature.getMinimumSellingPrice();
        }
        return price.compareTo(minPrice) > 0;
    }

    public String getCovershotCreatorName() {
        return cover_shot != null ? cover_shot.getCreatorUserName() : null;
    }

    public MetaItem getCategory() {
        return catalog != null ? catalog.getCategory() : null;
    }

    /** The category's id, "" when the listing has none. */
    public String getCategoryId() {
        MetaItem category = getCategory();
        return category != null && category.getId() != null ? category.getId() : "";
    }

    public String getDepartment() {
        return catalog != null ? catalog.getDepartment() : null;
    }

    /** The listing's price drop in whole percent, 0 without one. */
    public int getPriceDropPercentage() {
        return price_drop != null ? price_drop.percentage : 0;
    }

    /** How many comments the listing has, 0 when the counts are missing. */
    public int getTotalComments() {
        return aggregates != null ? aggregates.comments : 0;
    }

    /** Adds a comment the caller just posted, and counts it. */
    public void addComment(Comment comment) {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        comments.add(comment);
        if (aggregates != null) {
            aggregates.comments++;
        }
    }
}
