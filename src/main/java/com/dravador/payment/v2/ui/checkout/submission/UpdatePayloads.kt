/*
 * Partial-update payloads for submission list items, covering plain card or text changes and
 * Selection variants that also carry the selected flag.
 */
package com.dravador.payment.v2.ui.checkout.submission

sealed interface UpdatePayloads {

    class UpdateCard(
        val cardRes: Int,
        val name: String?,
        val number: String?,
        val expiration: String?,
        val cvv: String?
    ) : UpdatePayloads

    class TextChange(
        val text: String?
    ) : UpdatePayloads

    /**
     * Any payload here carries isSelected, which is the type SubmissionViewHolder.updateSelection
     * accepts.
     */
    sealed interface Selection : UpdatePayloads {

        val isSelected: Boolean
    }

    class ToggleSelection(
        override val isSelected: Boolean
    ) : Selection

    /**
     * Combines a selection toggle with card field values in one payload.
     */
    class ToggleAndUpdateCard(
        override val isSelected: Boolean,
        val cardRes: Int,
        val name: String?,
        val number: String?,
        val expiration: String?,
        val cvv: String?
    ) : Selection

    class ToggleAndTextChange(
        override val isSelected: Boolean,
        val text: String?
    ) : Selection
}
