/*
 * Formats BigDecimal prices with a default-locale DecimalFormat and turns currency codes into
 * currency models through the application's i18n store.
 */
package com.dravador.utils;

import com.dravador.application.PMApplication;
import com.dravador.data_model.models.PMCurrency;
import com.dravador.data_model.models.PMCurrencyKt;
import com.dravador.models.i18n.I18nKt;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CurrencyUtils {

	/*
	 * Returns a formatted string with number of fractional digits specified in the arg
	 */
	public static String getPriceAsFormattedString(BigDecimal price, int fractionalDigits)
	{
		// A new formatter is built on every call. Setting the minimum and maximum to the same
		// count pads or rounds to exactly that many digits. For example, 2 digits turn 1234.5 into
		// "1,234.50" under a US locale.
		DecimalFormat formatter = new DecimalFormat();
		formatter.setMaximumFractionDigits(fractionalDigits);
		formatter.setMinimumFractionDigits(fractionalDigits);
		formatter.setGroupingUsed(true);
		return formatter.format(price);
	}
	
	/* Returns price formatted as whole number. eg $75 instead of $75.00
	 * 
	 */
	public static String getPriceAsWholeNumber(BigDecimal price)
	{
		return getPriceAsWholeNumber(price, true);
	}
	
	/**
	 * With zero fraction digits, DecimalFormat rounds half-even, so 74.5 gives "74" and 75.5 gives
	 * "76". Passing false for grouping drops thousands separators, so the result reads "1234"
	 * instead of "1,234".
	 */
	public static String getPriceAsWholeNumber(BigDecimal price, boolean grouping)
	{
		DecimalFormat formatter = new DecimalFormat();
		formatter.setMaximumFractionDigits(0);
		formatter.setMinimumFractionDigits(0);
		formatter.setGroupingUsed(grouping);
		return formatter.format(price);
	}

    /**
     * Looks up the code in the i18n store's current data and converts the result to the older
     * PMCurrency model.
     */
    public static PMCurrency getCurrency(String currencyCode, PMApplication application) {
		return PMCurrencyKt.toOld(
			I18nKt.getCurrency(application.getApplicationComponent().getI18nStore().getI18n(), currencyCode));
    }
}
