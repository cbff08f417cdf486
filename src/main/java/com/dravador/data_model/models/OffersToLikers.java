/*
 * Holds a fixed set of offer and discount settings that Gson reads from JSON under the
 * SerializedName keys. The constructor assigns all seven fields once and never changes them
 * afterwards. Most getters return a field as stored, but two of them substitute a default: a
 * threshold of 0 days becomes 30, and an absent minimum discount percent becomes 10.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.models.inner_models.OfferDiscountPercentage;
import com.dravador.data_model.models.inner_models.ShippingDiscountOption;
import com.dravador.data_model.models.inner_models.ShippingDiscountTypes;

import java.math.BigDecimal;
import java.util.List;

public class OffersToLikers {

    @SerializedName("enabled")
    private final boolean enabled;

    /**
     * An int cannot be null, so a value of 0 here stands for unset and makes
     * getOfferAmountThresholdDaysorDefault return 30.
     */
    @SerializedName("offer_to_liker_offer_amount_threshold_days")
    private final int offerAmountThresholdDays;

    @SerializedName("minimum_seller_offer_discount_percent")
    private final BigDecimal minimumSellerOfferDiscountPercent;

    /**
     * final fixes only the reference, so the list passed to the constructor is kept and returned
     * as is, and anyone who holds it can still change its contents.
     */
    @SerializedName("shipping_discount_options")
    private final List<ShippingDiscountOption> shippingDiscountOptions;

    @SerializedName("offer_discount_percentages")
    private final List<OfferDiscountPercentage> offerDiscountPercentages;

    @SerializedName("shipping_discount_types")
    private final ShippingDiscountTypes shippingDiscountTypes;

    /**
     * Unlike the minimum, this value has no default getter, so callers receive null when it is
     * absent.
     */
    @SerializedName("maximum_seller_offer_discount_percent") 
    private final BigDecimal  maximumSellerOfferDiscountPercent ;

    public OffersToLikers(final boolean enabled, final int offerAmountThresholdDays,
                          final BigDecimal minimumSellerOfferDiscountPercent,
                          final List<ShippingDiscountOption> shippingDiscountOptions,
                          final List<OfferDiscountPercentage> offerDiscountPercentages,
                          final ShippingDiscountTypes shippingDiscountTypes,
                          final BigDecimal maximumSellerOfferDiscountPercent) {
        this.enabled = enabled;
        this.offerAmountThresholdDays = offerAmountThresholdDays;
        this.minimumSellerOfferDiscountPercent = minimumSellerOfferDiscountPercent;
        this.shippingDiscountOptions = shippingDiscountOptions;
        this.offerDiscountPercentages = offerDiscountPercentages;
        this.shippingDiscountTypes = shippingDiscountTypes;
        this.maximumSellerOfferDiscountPercent = maximumSellerOfferDiscountPercent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getOfferAmountThresholdDays() {
        return offerAmountThresholdDays;
    }

    /**
     * Only 0 is replaced with the default: 0 gives 30 and 14 gives 14, while a negative value
     * passes through unchanged.
     */
    public int getOfferAmountThresholdDaysorDefault() {
        return offerAmountThresholdDays == 0 ? 30 : offerAmountThresholdDays;
    }

    public BigDecimal getMinimumSellerOfferDiscountPercent() {
        return minimumSellerOfferDiscountPercent;
    }

    /**
     * BigDecimal.TEN has scale 0, so equals treats it as different from a stored 10.00 and callers
     * should compare with compareTo.
     */
    public BigDecimal getMinimumSellerOfferDiscountPercentOrDefault(){
        return minimumSellerOfferDiscountPercent == null ? BigDecimal.TEN : minimumSellerOfferDiscountPercent;
    }

    public BigDecimal getMaximumSellerOfferDiscountPercent() {
        return maximumSellerOfferDiscountPercent;
    }

    public List<ShippingDiscountOption> getShippingDiscountOptions() {
        return shippingDiscountOptions;
    }

    public List<OfferDiscountPercentage> getOfferDiscountPercentages() {
        return offerDiscountPercentages;
    }

    public ShippingDiscountTypes getShippingDiscountTypes() {
        return shippingDiscountTypes;
    }
}
