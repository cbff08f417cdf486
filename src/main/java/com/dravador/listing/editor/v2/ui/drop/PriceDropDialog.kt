/*
 * Shows a suggested price drop for a listing and lets the seller accept it. onCreate reads the
 * current price and the drop state from the fragment arguments. onViewCreated then formats both
 * prices as whole numbers for the home domain and shows the optional fine print. Cancel only
 * dismisses the dialog. Apply returns the target price under RESULT through passBackResultsV2 with
 * RESULT_OK. Both arguments must be set before the fragment is created.
 */
package com.dravador.listing.editor.v2.ui.drop

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dravador.app.R
import com.dravador.app.databinding.DialogPriceDropBinding
import com.dravador.data_model.models.toNew
import com.dravador.models.domains.Money
import com.dravador.models.listing.presentation.edit.EditPriceDrop
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.asWholeNumber
import com.dravador.utils.view.viewBinding

class PriceDropDialog : PMFragment() {
    private val binding by viewBinding(DialogPriceDropBinding::bind)

    private lateinit var currentPrice: Money
    private lateinit var priceDrop: EditPriceDrop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // API 33 and later use the typed getParcelable overload, and older versions fall back to
        // the deprecated untyped one. A missing argument throws IllegalArgumentException, so both
        // lateinit fields are set before any view code reads them.
        currentPrice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(LISTING_PRICE, Money::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Money>(LISTING_PRICE)
        } ?: throw IllegalArgumentException("Parcelable for \"$LISTING_PRICE\" not found.")

        priceDrop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(PRICE_DROP_STATE, EditPriceDrop::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<EditPriceDrop>(PRICE_DROP_STATE)
        } ?: throw IllegalArgumentException("Parcelable for \"$PRICE_DROP_STATE\" not found.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_price_drop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // homeDomain must be non-null by the time the view exists, or requireNotNull throws before
        // any price is shown.
        val domain = requireNotNull(homeDomain).toNew()
        binding.currentPrice.text = currentPrice.asWholeNumber(domain)
        binding.suggestedPrice.text = priceDrop.targetPrice.asWholeNumber(domain)
        binding.finePrint.apply {
            val disclaimer = priceDrop.footerText
            // The fine print is hidden when the footer text is null, empty or only whitespace.
            isVisible = !disclaimer.isNullOrBlank()
            text = disclaimer
        }

        binding.cancel.setOnClickListener { dismiss() }
        binding.applyButton.setOnClickListener {
            Intent().apply {
                // The cast selects the Parcelable overload of putExtra, so the receiver can read
                // the price back with getParcelable.
                putExtra(RESULT, priceDrop.targetPrice as Parcelable)
            }.also { intent ->
                passBackResultsV2(Activity.RESULT_OK, intent)
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The toolbar is hidden after the base setup runs, so this dialog never shows it.
        getToolbar()?.isGone = true
    }

    companion object {
        /**
         * LISTING_PRICE and PRICE_DROP_STATE are the argument keys read in onCreate, and RESULT is
         * the extra key for the accepted price.
         */
        private const val LISTING_PRICE = "LISTING_PRICE"
        private const val PRICE_DROP_STATE = "PRICE_DROP_STATE"
        private const val RESULT = "RESULT"
    }
}
