/*
 * Shows a popup that breaks an order's charges into tax, processing fee and total, each formatted
 * for the session's home domain. The amounts and the offer flag are taken from the order as
 * properties, then the init block fills the layout once. Offers get estimated-tax wording for the
 * title and tax label. The dismiss button hides the popup.
 */
package com.dravador.ui.customviews

import android.view.View
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.PMOffer
import com.dravador.data_model.models.PMOrder
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.getFormattedDisplay

class ProcessingTaxPopup(
    parentFragment: PMFragment,
    order: PMOrder
) :
    PMPopupWindow(
        parentFragment,
        R.layout.processing_tax_popup,
        null,
        true
    ) {
    private val fonts = parentFragment.fragmentComponent.fonts
    internal var parentLayout: View = popupView.findViewById(R.id.processing_tax_popup_layout)


    internal var dismissClickListener = View.OnClickListener { hidePopup() }
    /**
     * The domain used to format all three amounts, looked up in the application's domain cache by
     * the session's home domain.
     */
    val homeDomain =
        (context.applicationContext as PMApplication).applicationComponent.domainListCacheHelper
            .getDomain(
                PMApplicationSession.GetPMSession().homeDomain
            )

    /**
     * The amounts are formatted once, at construction, so later changes to the order do not show
     * in the popup.
     */
    internal var taxVal = order.buyerSalexTaxAmount.getFormattedDisplay(homeDomain)
    internal var processingVal = order.processingFeeAmount.getFormattedDisplay(homeDomain)
    internal var totalVal = order.totalTaxAmount.getFormattedDisplay(homeDomain)
    internal var isOffer = order is PMOffer


    private fun updatePopup() {
        if (popupView != null) {
            val titleText = parentLayout.findViewById<PMTextView>(R.id.processing_tax_popup_title)
            val estimatedTaxLine = parentLayout.findViewById<View>(R.id.estimated_tax)
            // Each row reuses the ids label and value, so they are looked up inside that row's
            // view rather than in the whole layout.
            val estimatedTaxLabel = estimatedTaxLine.findViewById<PMTextView>(R.id.label)
            val estimatedTaxValue = estimatedTaxLine.findViewById<PMTextView>(R.id.value)

            val processingLine = parentLayout.findViewById<View>(R.id.processing)
            val processingLabel = processingLine.findViewById<PMTextView>(R.id.label)
            val processingValue = processingLine.findViewById<PMTextView>(R.id.value)

            val totalLine = parentLayout.findViewById<View>(R.id.total_line)
            val totalLabel = totalLine.findViewById<PMTextView>(R.id.label)
            val totalValue = totalLine.findViewById<PMTextView>(R.id.value)
            // Offers get the estimated wording, and any other order gets the plain tax labels.
            var taxAndProcessing = if (!isOffer) parentFragment.getString(R.string.tax_and_processing) else parentFragment.getString(R.string.estimated_tax_processing)
            var tax = if (!isOffer) parentFragment.getString(R.string.tax) else parentFragment.getString(R.string.estimated_tax)

            estimatedTaxLabel.text = tax
            titleText.text = taxAndProcessing
            processingLabel.setText(R.string.tax_processing)
            totalLabel.setText(R.string.total)
            totalLabel.typeface = fonts.quasimoda.bold
            estimatedTaxValue.text = taxVal
            processingValue.text = processingVal
            totalValue.text = totalVal
            totalValue.typeface = fonts.quasimoda.bold

            val dismissButton = parentLayout.findViewById<PMButton>(R.id.popup_button)
            dismissButton.setOnClickListener(dismissClickListener)
        }
    }

    /**
     * This block must stay below the property declarations. Kotlin runs initializers in order, so
     * updatePopup would otherwise read the amounts and the listener before they are set.
     */
    init {
        updatePopup()
    }
}
