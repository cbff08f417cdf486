/*
 * Static BigDecimal helpers for listing prices. Seller earnings are the price minus the fee from
 * the global listing feature, or 80% of the price when no feature is loaded. The other helpers
 * give the percent discount between two prices, the whole-number price after a percent discount,
 * and a price string with all non-digits removed.
 */
package com.dravador.utils;

import com.dravador.data_model.models.inner_models.ListingFeature;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

import kotlin.text.Regex;

/*
This class is a Util class for all price related calculations. This only contains static methods.
 */
@Deprecated
public class PriceCalculationUtils {

    private static Regex nonNumberRegex = new Regex("[^0-9]");

    /**
     * compareTo returns 1 only for a positive value, so zero or negative earnings become zero. The
     * 80% fallback is never clamped: 10 gives 8.0.
     */
    public static BigDecimal getSellerEarnings(BigDecimal price) {
        ListingFeature feature = FeatureManager.getGlobalFeatureManager().getListingFeature();
        BigDecimal fee;
        if (feature != null) {
            fee = price.subtract(feature.getFeeForListingPrice(price));
            int result = fee.compareTo(BigDecimal.ZERO);
            if (result != 1) fee = BigDecimal.ZERO;
        } else {
            fee = price.multiply(BigDecimal.valueOf(0.8));
        }
        return fee;
    }

    /**
     * Same calculation without the clamp, so a fee larger than the price yields a negative amount.
     */
    public static BigDecimal getSellerEarningsWithNegative(BigDecimal price) {
        ListingFeature feature = FeatureManager.getGlobalFeatureManager().getListingFeature();
        BigDecimal fee;
        if(feature != null) {
            fee = price.subtract(feature.getFeeForListingPrice(price));
        } else {
            fee = price.multiply(BigDecimal.valueOf(0.8));
        }
        return fee;
    }

    /**
     * Example: old 50, new 40 gives 4000/50 = 80.0, then 100 - 80.0 = 20.0. A price rise is
     * clamped to 0.0, and a null argument also gives 0.0.
     */
    public static BigDecimal getPercentDifference(BigDecimal oldPrice, BigDecimal newPrice) {
        if(oldPrice != null && newPrice != null) {
            BigDecimal multiplied = newPrice.multiply(new BigDecimal(100));
            BigDecimal oldPriceRounded = multiplied.divide(oldPrice, MathContext.DECIMAL32).setScale(1, BigDecimal.ROUND_HALF_UP);
            BigDecimal result = new BigDecimal(100).subtract(oldPriceRounded);
            if (result.compareTo(BigDecimal.ZERO) < 0) {
                result = BigDecimal.ZERO.setScale(1);
            }
            return result;
        } else {
            return BigDecimal.ZERO.setScale(1);
        }
    }

    public static BigDecimal getPriceByPercent(BigDecimal oldPrice, BigDecimal percent) {
        if (oldPrice != null) {
            // Example: old 25, percent 15 gives 375 moved two places to 3.75, and 25 - 3.75 =
            // 21.25 floors to 21. A null oldPrice returns null.
            BigInteger discountedPrice = oldPrice.subtract(oldPrice.multiply(percent).movePointLeft(2)).setScale(0, RoundingMode.FLOOR).toBigInteger();
            return new BigDecimal(discountedPrice);
        }
        return null;
    }

    /**
     * Keeps only the digits 0-9, so the decimal point goes too: "$1,234.50" becomes "123450".
     */
    public static String sanitizePriceString(String priceString) {
        return nonNumberRegex.replace(priceString, "");
    }

}
