/*
 * Empty spacer row with no selection state, so updateSelection always throws
 * UnsupportedOperationException.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.app.databinding.ItemSpacerBinding
import com.dravador.payment.v2.ui.checkout.submission.UpdatePayloads.Selection

class SpacerViewHolder(binding: ItemSpacerBinding) : SubmissionViewHolder(binding) {

    override fun updateSelection(selection: Selection) {
        throw UnsupportedOperationException("We cannot do a selection on spacer!!")
    }
}
