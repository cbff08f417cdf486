/*
 * Holds a deserialized bundle response in three parts: the bundle payload in data,
 * shipping-discount settings in meta, and display hints in presentation. Its methods read these
 * parts or forward to them. Meta and presentation getters fall back to null or false when that
 * part is absent, but only the first group of data getters guard against a missing payload. The
 * offer price check also reads the global feature manager for its minimum.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.ListingFeature;
import com.dravador.data_model.models.inner_models.OfferHistory;
import com.dravador.data_model.models.inner_models.ShippingDiscountOption;
import com.dravador.data_model.models.inner_models.StyleThemes;
import com.dravador.data_model.models.inner_models.SystemMessage;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.utils.FeatureManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PoshBundleDataContainer extends PMData {
    /**
     * Bundle payload; the getters down to getDiscountMessage return null or 0 when it is missing.
     */
    PoshBundle data;
    Meta meta;

    /**
     * System messages, the promo banner check, shipping display info and the buy-now flag all come
     * from here, and give null or false without it.
     */
    private PoshbundlePresentation presentation;

    public String getId() {
        return data != null ? data.id : null;
    }

    public List<ListingSummary> getPosts() {
        return data != null ? data.posts : null;
    }

    public UserReference getSeller() {
        return data != null ? data.seller : null;
    }

    public UserReference getBuyer() {
        return data != null ? data.buyer : null;
    }

    public List<ListingSummary> getRemovedItems() {
        return data != null ? data.removed_posts : null;
    }

    /**
     * Unlike its neighbours, this calls a method on the bundle rather than reading a field, so the
     * list is whatever PoshBundle computes.
     */
    public List<ListingSummary> getPuchasedItems() {
        return data != null ? data.getPuchasedItems() : null;
    }

    public Date getLastStylingRequestedTime() {
        return data != null ? data.last_styling_requested_at : null;
    }

    public StyleThemes.Theme getLatestStyleTheme() {
        return data != null ? data.latest_style_theme : null;
    }

    public List<ShippingDiscountOption> getSellerShippingOptions() {
        return (meta != null) ? meta.seller_shipping_options : null;
    }

    public String getOfferShippingDiscountType() {
        return (meta != null) ? meta.offerShippingDiscountType : null;
    }
    /**
     * Gson maps offer_shipping_discount_type through the annotation, while seller_shipping_options
     * matches its JSON key by field name.
     */
    class Meta {
        @SerializedName("offer_shipping_discount_type")
        String offerShippingDiscountType;
        List<ShippingDiscountOption> seller_shipping_options;
    }

    public List<Comment> getComments() {
        return data != null ? data.comments : null;
    }

    /**
     * Gives 0 when either the payload or its aggregates block is missing, so an absent count reads
     * the same as zero comments.
     */
    public int getCommentsCount() {
        return data != null && data.aggregates != null ? data.aggregates.comment_count : 0;
    }

    public PoshBundle.Aggregrates getAggregates() {
        return (data != null) ? data.aggregates : null;
    }

    public String getDiscountMessage() {
        return data != null ? data.discount_message : null;
    }

    /**
     * From here on the getters read data without a null check, so they expect a container whose
     * payload was deserialized.
     */
    public String getSellerId() {
        if (data.seller != null)
            return data.seller.getUserId();
        return null;
    }

    public String getBuyerId() {
        if (data.buyer != null)
            return data.buyer.getUserId();
        return null;
    }

    public String getSellerUsername() {
        if (data.seller != null)
            return data.seller.getUserName();
        return null;
    }

    public String getSellerAvataar() {
        return data.seller.getAvatar();
    }

    public Map<String, ArrayList<SizeRequest>> getListOfProductsWithSizes() {
        return data.getListOfProductsWithSizes();
    }

    public String getTotalDiscountTitle() {
        return data.total_discount_title;
    }

    public String getOffersUrl() {
        if (data.offer_data != null)
            return data.offer_data.getTargetUrl();
        return null;
    }

    /**
     * True whenever the bundle carries an offer id, whatever its value.
     */
    public boolean haveIOffered() {
        return data.offer_id != null;
    }

    public Money getSellerDiscountAmount() {
        return data.getTotalSellerDiscountAmount();
    }

    /**
     * Offers are allowed only when the total is strictly above the minimum: 3 by default, or the
     * listing feature's minimum selling price when the feature manager supplies one.
     * BigDecimal.compareTo ignores scale, so a total of 3.00 against the default compares as 0 and
     * returns false, while 3.01 compares as 1 and returns true.
     */
    public boolean isPriceValidForOffer() {
        BigDecimal minPrice = new BigDecimal(3);
        ListingFeature listingFeature = FeatureManager.getGlobalFeatureManager().getListingFeature();

        if (listingFeature != null)
            minPrice = listingFeature.getMinimumSellingPrice();
        return data.getTotalPriceAmount().getValue().compareTo(minPrice) > 0;
    }


    public Money getTotalPrice() {
        return data.getTotalPriceAmount();
    }

    public Money getSellerEarningsAmount() {
        return data.getSellerEarningsAmount();
    }

    public String getOfferId() {
        return data.offer_id;
    }

    public OfferHistory getOfferData() {
        return data.offer_data;
    }

    public int getDiscountPercent(){
        return data.discount_percent;
    }

    public BigDecimal getAvailablePostCount() {
        return data.available_post_count;
    }

    public int getSellerOfferCount() {
        return data.seller_offer_count;
    }

    public int getSellerOfferThreshold() {
        return data.seller_offer_threshold;
    }

    public PoshBundle getPoshBox() {
        return data;
    }

    public boolean isSold() {
        return data.isSold();
    }

    /**
     * Emptiness is decided by the bundle itself rather than by PMData.
     */
    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    public List<SystemMessage> getSystemMessages(){
        return (presentation != null) ? presentation.getSystemMessages() : null;
    }

    public String getOrderDetailsUrl(){
        return data.order_details_url;
    }

    public Date getUpdatedAt() {
        return data.getUpdatedAt();
    }

    /**
     * False both when presentation is missing and when it reports no banner for this source.
     */
    public boolean hasNativePromoBanner(String source){
        return (presentation != null) && presentation.hasNativePromoBanner(source);
    }

    public Domain getOriginDomain() {
        return data.getOriginDomain();
    }

    public ShippingDiscountPresentationDisplayInfo getShippingDiscountPresentationDisplayInfo() {
        return (presentation != null) ? presentation.getShippingDiscountPresentationDisplayInfo() : null;
    }

    public boolean isBuyNowDisabled() {
        return (presentation != null) && presentation.isBuyNowDisabled();
    }
}
