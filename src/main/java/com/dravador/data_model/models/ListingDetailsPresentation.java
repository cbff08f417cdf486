/*
 * Holds the listing-details response, which Gson fills from JSON: the fields marked with
 * SerializedName come from those keys, and the one- and two-letter fields come from keys with the
 * same names. The getters look through the nested sections (promo banner, similar listings, last
 * seen, edit info). When a section is absent they return null, false or 0 instead of throwing. The
 * only mutator is clearPromoBanner. The nested classes exist only to receive parts of the JSON.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.models.inner_models.SystemMessage;
import com.dravador.utils.serializers.MoneySerializer;

import java.math.BigDecimal;
import java.util.List;

public class ListingDetailsPresentation {
    List<SystemMessage> sm;
    SimilarListingMeta sl;
    LastSeenInfo ls;
    PromoBanner pb;
    EditListingInfo el;
    @SerializedName("npb")
    private List<NativePromoBanner> nativePromoBanners;
    @SerializedName("shipping_discount_display_info")
    private ShippingDiscountPresentationDisplayInfo shippingDiscountPresentationDisplayInfo;
    @SerializedName("buy_now_disabled")
    private boolean buyNowDisabled;

    public List<SystemMessage> getSystemMessages() {
        return sm;
    }

    public PromoBanner getPromoBanner() {
        return pb;
    }

    public SimilarListingMeta getSimilarListingsMeta(){
        return sl;
    }

    /**
     * A missing count deserializes as 0. So enabled=true with count=0 returns 12, enabled=false
     * with count=0 returns 0, and count=5 returns 5 whatever enabled is.
     */
    public int getSimiliarListingsCount(){
        if (sl!=null) {
            // Return 12 when enabled but the backend didn't return a count
            if (sl.enabled && sl.count == 0) {
                return 12;
            }
            return sl.count;
        }
        return 0;
    }


    public boolean isSimilarListingsEnabled() {
        return ((sl != null) && (sl.enabled));
    }

    public boolean isLastSeenEnabled() {
        return ((ls != null) && (ls.enabled));
    }

    /**
     * The banner text, colour and image getters all read from pb and return null once there is no
     * banner.
     */
    public String getText() {
        String t = null;
        if (pb!= null) {
            t = pb.text;
        }
        return t;

    }
    public String getBGColor() {
        String c = null;
        if (pb!= null) {
            c = pb.bg_color;
        }
        return c;
    }
    public String getTextColor() {
        String c = null;
        if (pb!= null) {
            c = pb.text_color;
        }
        return c;
    }
    public String getBGImageUrl() {
        String u = null;
        // Both the banner and its icon image must be present before the picture URL is read.
        if ((pb!= null)&&(pb.icon_image != null)) {
            u = pb.icon_image.getPictureUrl();
        }
        return u;
    }

    /**
     * After this call, getPromoBanner and every banner getter return null.
     */
    public void clearPromoBanner() {
        pb = null;
    }

    public EditListingInfo getEl() {
        return el;
    }


    public BigDecimal getPriceDropValue() {
        BigDecimal r = null;
        // Needs both the edit info and its price-drop section; the result is the numeric value of
        // the target price Money.
        if ((el != null) && (el.listing_price_drop != null)){
           r = el.listing_price_drop.getTargetPriceAmount().getValue();
        }
        return r;
    }

    public String getPriceDropInfoString() {
        String r = null;
        if ((el != null) && (el.listing_price_drop != null)){
            r = el.listing_price_drop.footer_text;
        }
        return r;

    }

    /**
     * Scans the banners in order and stops at the first one whose content type equals the
     * argument. It returns false when the list is null or empty.
     */
    public boolean hasNativePromoBanner(String contentType) {
        boolean hasIt = false;
        if (nativePromoBanners != null) {
            for (NativePromoBanner p: nativePromoBanners) {
                if (p.getContentType().equals(contentType)) {
                    hasIt = true;
                    break;
                }
            }
        }
        return hasIt;
    }

    public ShippingDiscountPresentationDisplayInfo getShippingDiscountPresentationDisplayInfo(){
        return shippingDiscountPresentationDisplayInfo;
    }

    /** Whether the server has turned buying at the listed price off, leaving offers only. */
    public boolean isBuyNowDisabled() {
        return buyNowDisabled;
    }


    /**
     * A key that is absent from the JSON leaves these fields at their Java defaults of 0 and
     * false.
     */
    class SimilarListingMeta {
        int count;
        boolean enabled;
    }

    class LastSeenInfo {
       boolean enabled;
    }

    public class EditListingInfo {
        ListingPricedropInfo listing_price_drop;
        public ListingPricedropInfo getListingPriceDrop() {
            return listing_price_drop;
        }
    }

    public class ListingPricedropInfo {

        /**
         * The target price is parsed through MoneySerializer instead of Gson's default field
         * mapping.
         */
        @SerializedName("target_price_amount")
        @JsonAdapter(value = MoneySerializer.class)
        private Money targetPriceAmount;
        String footer_text;

        public Money getTargetPriceAmount() {
            return targetPriceAmount;
        }
        public String getFooterText() { return footer_text;}

    }

}
