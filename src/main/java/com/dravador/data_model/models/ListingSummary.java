/*
 * A listing as the older screens and adapters show it in grids and lists (Gson): the server's
 * fields under their wire names, with the derived values the screens read (status, covershot
 * sizes, tags from the condition, like count and state, size text). The converters in
 * data/models turn it into and out of the newer listing summary.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.CoverShot;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.models.inner_models.ListingAggregates;
import com.dravador.data_model.models.inner_models.PromotionContext;
import com.dravador.data_model.models.inner_models.SellerPrivateInfo;
import com.dravador.listing.editor.video.models.Video;
import com.dravador.utils.serializers.DomainDeserializer;
import com.dravador.utils.serializers.DomainListDeserializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.List;

/**
 * Fields without SerializedName keep the server's snake_case wire names, because Gson matches them
 * by field name. ListingDetails and ListingSocial add their fields on top of these, and
 * ListingSummaryCollection keys its listings by id.
 */
public class ListingSummary {
    /**
     * The key ListingSummaryCollection uses to drop repeated listings when pages are appended, and
     * to find the entry updateListing replaces.
     */
    public String id;
    public String creator_username;
    public String title;
    public String description;
    public String created_at;
    public String first_published_at;
    public String creator_full_name;
    public String picture_url;
    public String creator_picture_url;
    /**
     * isNWT, isRetail and isWholeSale compare this to fixed codes, with case counting. A null or
     * any other value makes all three false.
     */
    public String condition;
    public String creator_fb_id;
    public String creator_id;
    /**
     * Changed locally by setListingLikeStatus. Callers pair that with incrementLikes or
     * decrementLikes so the state and the count agree.
     */
    public boolean caller_has_liked;
    public int publish_count;
    public String short_url;
    public String brand;
    public String brand_id;
    public Brand brand_obj;
    public String status_changed_at;
    public String creator_display_handle;
    public List<PoshColor> colors;
    public CatalogInfo catalog;
    public boolean has_offer;
    /**
     * May be null. The count readers then return 0, and the like counters change nothing.
     */
    public ListingAggregates aggregates;
    public Inventory inventory;
    public CoverShot cover_shot;
    public PMSizeItem size_obj;
    public boolean in_bundle;
    @SerializedName("make_available_at")
    public ZonedDateTime makeAvailableAt;
    @SerializedName("price_amount")
    public Money priceMoney;
    @SerializedName("lowest_price_amount")
    public Money lowestPriceMoney;
    @SerializedName("original_price_amount")
    public Money originalPriceMoney;
    /**
     * DomainDeserializer turns the wire value into a Domain. The list below uses
     * DomainListDeserializer for each entry.
     */
    @SerializedName("origin_domain")
    @JsonAdapter(DomainDeserializer.class)
    public Domain originDomain;
    @SerializedName("destination_domains")
    @JsonAdapter(DomainListDeserializer.class)
    public List<Domain> destinationDomains;
    @SerializedName("seller_private_info")
    public SellerPrivateInfo sellerPrivateInfo;
    /**
     * Boxed so that an absent field stays null instead of false. The getter of the same name maps
     * that null to false.
     */
    @SerializedName("posh_pass_eligible")
    public Boolean isPoshPassEligible;
    @SerializedName("seller_shipping_discount")
    public SellerShippingDiscount sellerShippingDiscount;
    @SerializedName("shipping_discount_type")
    public ShippingDiscountType shippingDiscountType;
    public List<Video> videos;
    @SerializedName("country_of_origin")
    public String countryOfOrigin;
    @SerializedName("promoted_post_context")
    public PromotionContext promotionContext;

    /**
     * For subclasses that Gson fills field by field.
     */
    protected ListingSummary() {
    }

    /**
     * Stores each argument in its field as given, with no null checks. Several names differ from
     * their fields: brandCanonicalName goes to brand, brand goes to brand_obj, and displaySize
     * goes to size_obj. countryOfOrigin has no parameter and stays null.
     */
    public ListingSummary(String id, String creatorUserName, String title, String description,
                          String createdAtString, String firstPublishedAt, String creatorFullName,
                          String pictureUrl, String creatorPictureUrl, String condition,
                          String creatorFbId, String creatorId, boolean callerHasLiked,
                          int publishCount, String shortUrl, String brandCanonicalName,
                          String brandId, Brand brand, String statusChangedAtString,
                          String creatorDisplayHandle, List<PoshColor> colors,
                          CatalogInfo catalogInfo, boolean hasOffer, ListingAggregates aggregates,
                          Inventory inventory, CoverShot coverShot, PMSizeItem displaySize,
                          boolean inBundle, ZonedDateTime makeAvailableAt, Money price,
                          Money lowestPrice, Money originalPrice, Domain originDomain,
                          List<Domain> destinationDomains, SellerPrivateInfo sellerPrivateInfo,
                          Boolean isPoshPassEligible, SellerShippingDiscount sellerShippingDiscount,
                          ShippingDiscountType shippingDiscountType, List<Video> videos,
                          PromotionContext promotionContext) {
        this.id = id;
        this.creator_username = creatorUserName;
        this.title = title;
        this.description = description;
        this.created_at = createdAtString;
        this.first_published_at = firstPublishedAt;
        this.creator_full_name = creatorFullName;
        this.picture_url = pictureUrl;
        this.creator_picture_url = creatorPictureUrl;
        this.condition = condition;
        this.creator_fb_id = creatorFbId;
        this.creator_id = creatorId;
        this.caller_has_liked = callerHasLiked;
        this.publish_count = publishCount;
        this.short_url = shortUrl;
        // The brand's canonical name as text; the Brand object goes to brand_obj below.
        this.brand = brandCanonicalName;
        this.brand_id = brandId;
        this.brand_obj = brand;
        this.status_changed_at = statusChangedAtString;
        this.creator_display_handle = creatorDisplayHandle;
        this.colors = colors;
        this.catalog = catalogInfo;
        this.has_offer = hasOffer;
        this.aggregates = aggregates;
        this.inventory = inventory;
        this.cover_shot = coverShot;
        this.size_obj = displaySize;
        this.in_bundle = inBundle;
        this.makeAvailableAt = makeAvailableAt;
        this.priceMoney = price;
        this.lowestPriceMoney = lowestPrice;
        this.originalPriceMoney = originalPrice;
        this.originDomain = originDomain;
        this.destinationDomains = destinationDomains;
        this.sellerPrivateInfo = sellerPrivateInfo;
        this.isPoshPassEligible = isPoshPassEligible;
        this.sellerShippingDiscount = sellerShippingDiscount;
        this.shippingDiscountType = shippingDiscountType;
        this.videos = videos;
        this.promotionContext = promotionContext;
    }

    public String getIdAsString() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The seller's id. */
    public String getUserId() {
        return creator_id;
    }

    /** The seller's user name. */
    public String getUserName() {
        return creator_username;
    }

    public String getCreatedAt() {
        return created_at;
    }

    /**
     * Reads the same field as getOriginalFirstPublishedAt, so both give the same value.
     */
    public String getFirstPublishedAt() {
        return first_published_at;
    }

    /** When the listing was first published, kept apart from later re-publishes. */
    public String getOriginalFirstPublishedAt() {
        return first_published_at;
    }

    public String getBrand() {
        return brand;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public PMSizeItem getSizeObj() {
        return size_obj;
    }

    public Money getPriceMoney() {
        return priceMoney;
    }

    public Money getOriginalPriceMoney() {
        return originalPriceMoney;
    }

    public Money getLowestPriceMoney() {
        return lowestPriceMoney;
    }

    /** The price's amount, null when the listing has no price. */
    public BigDecimal getPriceValue() {
        // ListingDetails.isPriceValidForOffer reads this and treats null as an invalid offer
        // price.
        return priceMoney != null ? priceMoney.getValue() : null;
    }

    public Domain getOriginDomain() {
        return originDomain;
    }

    public List<Domain> getDestinationDomains() {
        return destinationDomains;
    }

    public ZonedDateTime getMakeAvailableAt() {
        return makeAvailableAt;
    }

    public ShippingDiscountType getShippingDiscountType() {
        return shippingDiscountType;
    }

    public SellerShippingDiscount getSellerShippingDiscount() {
        return sellerShippingDiscount;
    }

    public String getShortURL() {
        return short_url;
    }

    public void setShortURL(String shortUrl) {
        this.short_url = shortUrl;
    }

    /** A missing flag reads as not eligible. */
    public boolean isPoshPassEligible() {
        // Comparing against Boolean.TRUE avoids unboxing a null field. Null and false both give
        // false.
        return Boolean.TRUE.equals(isPoshPassEligible);
    }

    public boolean isInBundle() {
        return in_bundle;
    }

    public boolean hasCovershot() {
        return cover_shot != null;
    }

    public String getCovershotId() {
        return cover_shot != null ? cover_shot.getId() : null;
    }

    public String getSmallCovershot() {
        return cover_shot != null ? cover_shot.getUrlSmall() : null;
    }

    public String getRegularCovershot() {
        return cover_shot != null ? cover_shot.getUrl() : null;
    }

    public String getLargeCovershot() {
        return cover_shot != null ? cover_shot.getUrlLarge() : null;
    }

    public boolean hasVideo() {
        // A null list and an empty list both mean no video.
        return videos != null && !videos.isEmpty();
    }

    /** Whether the caller has liked the listing. */
    public boolean getListingLikeStatus() {
        return caller_has_liked;
    }

    public void setListingLikeStatus(boolean liked) {
        this.caller_has_liked = liked;
    }

    public int getTotalLikes() {
        // Reflects any local increments or decrements made since the server sent the aggregates.
        return aggregates != null ? aggregates.likes : 0;
    }

    /** Counts the caller's like until the server's count comes back. */
    public void incrementLikes() {
        // There is no upper cap. Two calls on a count of 5 give 7, until fresh server data
        // replaces the aggregates.
        if (aggregates != null) aggregates.likes++;
    }

    /** Takes back the caller's like; the count never goes below zero. */
    public void decrementLikes() {
        // The guard keeps the count at zero. With likes at 1, two calls give 0 and then 0, not -1.
        if (aggregates != null && aggregates.likes > 0) aggregates.likes--;
    }

    public Inventory.ListingStatus getListingStatus() {
        // Null when the listing carries no inventory. isAvailableForPurchase then returns false.
        return inventory != null ? inventory.getListingStatus() : null;
    }

    /** The server's word for the inventory status, as tags and tracking name it. */
    public String getAvailabilityStatusString() {
        return inventory != null ? inventory.status : null;
    }

    public boolean isAvailableForPurchase() {
        // Only AVAILABLE counts; every other status, and null, gives false.
        return getListingStatus() == Inventory.ListingStatus.AVAILABLE;
    }

    public boolean isNWT() {
        // The constant goes first so that a null condition gives false instead of throwing.
        return "nwt".equals(condition);
    }

    /** A boutique listing. */
    public boolean isRetail() {
        return "ret".equals(condition);
    }

    public boolean isWholeSale() {
        return "wlsl".equals(condition);
    }

    public String getDescription() {
        return description;
    }

    public String getDepartment() {
        return catalog != null ? catalog.getDepartment() : null;
    }

    public String getCategoryId() {
        // Each missing step returns null here. ListingDetails overrides this method and returns ""
        // instead, so callers of a details object never see null.
        MetaItem category = catalog != null ? catalog.getCategory() : null;
        return category != null ? category.getId() : null;
    }

    public int getTotalComments() {
        return aggregates != null ? aggregates.comments : 0;
    }

    public String getCategoryLabel() {
        MetaItem category = catalog != null ? catalog.getCategory() : null;
        // The category's shown text, not its id. It is null when either the catalog or its
        // category is missing.
        return category != null ? category.getDisplay() : null;
    }

    public List<MetaItem> getSubCategoryList() {
        // The catalog's category features, or null when the listing has no catalog; callers must
        // handle null, not just an empty list.
        return catalog != null ? catalog.getCategoryFeatures() : null;
    }

    /** The size as the listing gives it, in no other domain's size system. */
    public String getSizeDisplayString() {
        // Returns "" rather than null when the listing has no size object, so it can go straight
        // into a text view.
        return size_obj != null ? size_obj.getSizeDisplay() : "";
    }

    /** The size as shown to a viewer of viewingDomain, for a listing from domain. */
    public String getSizeDisplayString(Domain domain, Domain viewingDomain) {
        // The same "" fallback applies. Otherwise the size object converts the size from domain
        // into what a viewer in viewingDomain sees.
        return size_obj != null ? size_obj.getDisplay(domain, viewingDomain) : "";
    }

    public boolean hasPromotionId() {
        // True whenever a promotion context is present, even if its tracking info is null. In that
        // case getPromotionId still returns null.
        return promotionContext != null;
    }

    /** The promotion's tracking info, null for a listing that is not promoted. */
    public String getPromotionId() {
        // Passes on the tracking info as the context holds it; this method does not check it or
        // give a default.
        return promotionContext != null ? promotionContext.getTrackingInfo() : null;
    }
}
