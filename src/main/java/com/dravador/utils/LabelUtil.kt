/*
 * Picks domain-specific label strings from resources. Most lookups switch on the domain name, and
 * a null domain or an unlisted name gets the default resource. The location labels instead find
 * the country for the domain's default country code and put its postal-code label into a format
 * string. The tax labels of an order's and an offer's checkout summary fall back, as the sales tax
 * label feature does, to the plain tax and the estimated tax.
 */
package com.dravador.utils

import android.content.Context
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.PMOffer
import com.dravador.data_model.models.PMOrder
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.getCountryOrNull
import com.dravador.resources.R

object LabelUtil {

    @JvmStatic
    fun getEarningsLabel(context: Context, domain: Domain?): String = with(domain?.name) {
        context.getString(
            when (this) {
                "us" -> R.string.net_earnings_if_accepted
                "ca" -> R.string.net_earnings_if_accepted_ca
                "au" -> R.string.net_earnings_if_accepted_au
                else -> R.string.net_earnings_if_accepted
            }
        )
    }

    @JvmStatic
    fun getEarningsHelp(context: Context, domain: Domain?): String = with(domain?.name) {
        context.getString(
            when (this) {
                "us" -> R.string.offer_to_likers_tax_rebate_help
                "ca" -> R.string.offer_to_likers_tax_rebate_help_ca_label
                "au" -> R.string.offer_to_likers_tax_rebate_help_au_label
                "uk" -> R.string.offer_to_likers_tax_rebate_help_uk_label
                else -> R.string.offer_to_likers_tax_rebate_help
            }
        )
    }

    @JvmStatic
    fun getSellerOfferWarning(context: Context, domain: Domain?): String =
        context.getString(
            if (domain?.name == "ca")
                R.string.seller_offer_warning_ca
            else
                R.string.seller_offer_warning
        )

    @JvmStatic
    fun getOfferHelpMessage(context: Context, domain: Domain?): String =
        context.getString(
            if (domain?.name == "us" || domain?.name == "ca")
                R.string.learn_more_link
            else
                R.string.learn_more_link_template
        )

    /** An order's tax is the one charged, so its row reads as the tax. */
    @JvmStatic
    fun getOrderLabel(context: Context, order: PMOrder): String = context.getString(R.string.tax)

    /** An offer's tax is worked out only when it is accepted, so its row reads as estimated. */
    @JvmStatic
    fun getOfferLabel(context: Context, offer: PMOffer): String = context.getString(R.string.estimated_tax)

    @JvmStatic
    fun getMyLocationHelperLabel(context: Context, i18nStore: I18nStore, domain: Domain?): String {
        // This is null when the domain, its default country code or the country lookup is missing.
        val country =
            domain?.defaultCountryCode?.let { i18nStore.i18n.getCountryOrNull(it) }
        return context.getString(
            R.string.zip_helper_text_format, (country?.addressLabels?.zip ?: "Zip").lowercase(
                context.getDefaultLocale()
            )
        )
    }

    @JvmStatic
    fun getMyLocationErrorLabel(context: Context, i18nStore: I18nStore, domain: Domain?): String {
        val country =
            domain?.defaultCountryCode?.let { i18nStore.i18n.getCountryOrNull(it) }
        return context.getString(
            R.string.zip_error_text_format, (country?.addressLabels?.zip ?: "Zip").lowercase(
                context.getDefaultLocale()
            )
        )
    }
}
