/*
 * Binds the card and billing input views of a layout to fields and reports every edit back to one
 * caller-supplied callback. mapViews must run first: it looks up each view, builds one
 * CustomTextWatcher per text field keyed by that field's view id, stores it in
 * textWatcherListeners and attaches it. On each text change the watcher calls onTextChange with
 * that id and the field's full current text. clearTextWatchers later walks the same map to detach
 * each watcher, so the map is the only record of what is attached.
 */
package com.dravador.payment.management.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.dravador.app.R
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.ui.customviews.ImageAndTextView
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMEditTextAutoSuggestAddress
import com.dravador.ui.customviews.PMEditTextClear
import com.dravador.ui.customviews.PMEditTextCountry
import com.dravador.ui.customviews.PMEditTextCreditCard
import com.dravador.ui.customviews.PMEditTextFloatingLabel
import com.dravador.ui.customviews.PMTextView

class CreditCardInfoViewHolder(private val view: View) {
    /**
     * Holds the exact watcher instance attached to each field, because removeTextChangedListener
     * needs that same object. Each text field needs a distinct id: a second put under the same key
     * replaces the entry, and clearTextWatchers then cannot reach the earlier watcher.
     */
    private val textWatcherListeners = mutableMapOf<Int, CustomTextWatcher>()
    private lateinit var creditCardInfoContainer: LinearLayout
    lateinit var cardUserName: PMEditTextClear
    lateinit var cardNumberEditText: PMEditTextCreditCard
    lateinit var expirationEditText: PMEditTextFloatingLabel
    lateinit var securityCodeEditText: PMEditTextFloatingLabel
    lateinit var billingNameEditText: PMEditTextClear
    lateinit var billingPhoneEditText: FormEditText
    lateinit var billingStreetEditText: PMEditTextAutoSuggestAddress
    lateinit var billingStreet2EditText: PMEditTextFloatingLabel
    lateinit var billingCityEditText: PMEditTextFloatingLabel
    lateinit var billingStateEditText: PMEditTextFloatingLabel
    lateinit var billingZipEditText: PMEditTextFloatingLabel
    lateinit var billingCountryEditText: PMEditTextCountry
    lateinit var billingAddressLayout: LinearLayout
    lateinit var billingCheckboxLayout: LinearLayout
    lateinit var billingCheckbox: CheckBox
    lateinit var billingLabelTextView: PMTextView
    lateinit var deleteCardButton: PMButton
    private lateinit var affirmContainer : View
    private lateinit var affirmPromoTextView: ImageAndTextView

    /**
     * Each lookup infers its view type from the property's declared type. Every text field gets a
     * watcher bound to its own id, so a single onTextChange can tell the fields apart. Running
     * this again without first calling clearTextWatchers overwrites the map entries, while the
     * earlier watchers stay on the views they were added to.
     */
    fun mapViews(onTextChange: (Int, String) -> Unit) {
        creditCardInfoContainer = view.findViewById(R.id.credit_card_info_container)
        cardUserName = view.findViewById(R.id.card_name)
        textWatcherListeners[cardUserName.id] =
            CustomTextWatcher(cardUserName.id, onTextChange)
        cardUserName.addTextChangedListener(textWatcherListeners[cardUserName.id])
        cardNumberEditText = view.findViewById(R.id.cardNumberEditText)
        textWatcherListeners[cardNumberEditText.id] =
            CustomTextWatcher(cardNumberEditText.id, onTextChange)
        cardNumberEditText.addTextChangedListener(textWatcherListeners[cardNumberEditText.id])
        expirationEditText = view.findViewById(R.id.expirationEditText)
        textWatcherListeners[expirationEditText.id] =
            CustomTextWatcher(expirationEditText.id, onTextChange)
        expirationEditText.addTextChangedListener(textWatcherListeners[expirationEditText.id])
        securityCodeEditText = view.findViewById(R.id.securityCodeEditText)
        textWatcherListeners[securityCodeEditText.id] =
            CustomTextWatcher(securityCodeEditText.id, onTextChange)
        securityCodeEditText.addTextChangedListener(textWatcherListeners[securityCodeEditText.id])
        billingNameEditText = view.findViewById(R.id.shippingNameEditText)
        textWatcherListeners[billingNameEditText.id] =
            CustomTextWatcher(billingNameEditText.id, onTextChange)
        billingNameEditText.addTextChangedListener(textWatcherListeners[billingNameEditText.id])
        billingPhoneEditText = view.findViewById(R.id.shipping_phone_number)
        // The watcher is keyed by, and reports, the id of the FormEditText wrapper, but it is
        // attached to the inner edit text returned by requireEditText(), where the text actually
        // changes.
        textWatcherListeners[billingPhoneEditText.id] =
            CustomTextWatcher(billingPhoneEditText.id, onTextChange)
        billingPhoneEditText.requireEditText()
            .addTextChangedListener(textWatcherListeners[billingPhoneEditText.id])
        billingStreetEditText = view.findViewById(R.id.shippingStreetEditText)
        textWatcherListeners[billingStreetEditText.id] =
            CustomTextWatcher(billingStreetEditText.id, onTextChange)
        billingStreetEditText.addTextChangedListener(textWatcherListeners[billingStreetEditText.id])
        billingStreet2EditText = view.findViewById(R.id.shippingStreet2EditText)
        textWatcherListeners[billingStreet2EditText.id] =
            CustomTextWatcher(billingStreet2EditText.id, onTextChange)
        billingStreet2EditText.addTextChangedListener(textWatcherListeners[billingStreet2EditText.id])
        billingCityEditText = view.findViewById(R.id.shippingCityEditText)
        textWatcherListeners[billingCityEditText.id] =
            CustomTextWatcher(billingCityEditText.id, onTextChange)
        billingCityEditText.addTextChangedListener(textWatcherListeners[billingCityEditText.id])
        billingStateEditText = view.findViewById(R.id.shippingStateEditText)
        textWatcherListeners[billingStateEditText.id] =
            CustomTextWatcher(billingStateEditText.id, onTextChange)
        billingStateEditText.addTextChangedListener(textWatcherListeners[billingStateEditText.id])
        billingZipEditText = view.findViewById(R.id.shippingZipEditText)
        textWatcherListeners[billingZipEditText.id] =
            CustomTextWatcher(billingZipEditText.id, onTextChange)
        billingZipEditText.addTextChangedListener(textWatcherListeners[billingZipEditText.id])
        billingCountryEditText = view.findViewById(R.id.countryPickerEditText)
        textWatcherListeners[billingCountryEditText.id] =
            CustomTextWatcher(billingCountryEditText.id, onTextChange)
        billingCountryEditText.addTextChangedListener(textWatcherListeners[billingCountryEditText.id])
        billingAddressLayout = view.findViewById(R.id.billing_address_layout)
        billingCheckboxLayout = view.findViewById(R.id.billingCheckboxLayout)
        billingCheckbox = view.findViewById(R.id.billingCheckbox)
        billingLabelTextView = view.findViewById(R.id.billingLabelTextView)
        deleteCardButton = view.findViewById(R.id.deleteCardButton)
        affirmContainer = view.findViewById(R.id.affirm_selection_container)
        // affirmContainer is set to GONE on every mapping, so it takes no layout space until other
        // code changes its visibility.
        affirmContainer.visibility = View.GONE
        affirmPromoTextView = view.findViewById(R.id.affirm_promo_text)
    }

    /**
     * Walks the registered watchers and removes each from the field whose id matches its key. Keys
     * that match no branch are left in place. Called before
     * mapViews, the map is empty, so no lateinit field is read.
     */
    fun clearTextWatchers() {
        textWatcherListeners.forEach {
            // The branches compare against each field's current id when the loop runs. A key only
            // matches if the field still has the id it had when mapViews stored the watcher.
            when (it.key) {
                cardUserName.id -> cardUserName.removeTextChangedListener(it.value)
                cardNumberEditText.id -> cardNumberEditText.removeTextChangedListener(it.value)
                expirationEditText.id -> expirationEditText.removeTextChangedListener(it.value)
                securityCodeEditText.id -> securityCodeEditText.removeTextChangedListener(it.value)
                billingNameEditText.id -> billingNameEditText.removeTextChangedListener(it.value)
                // Detaches from the same inner edit text that mapViews attached to, not from the
                // wrapper view.
                billingPhoneEditText.id -> billingPhoneEditText.requireEditText().removeTextChangedListener(it.value)
                billingStreetEditText.id -> billingStreetEditText.removeTextChangedListener(it.value)
                billingStreet2EditText.id -> billingStreet2EditText.removeTextChangedListener(it.value)
                billingCityEditText.id -> billingCityEditText.removeTextChangedListener(it.value)
                billingStateEditText.id -> billingStateEditText.removeTextChangedListener(it.value)
                billingZipEditText.id -> billingZipEditText.removeTextChangedListener(it.value)
                billingCountryEditText.id -> billingCountryEditText.removeTextChangedListener(it.value)
            }
        }
    }

    /**
     * Forwards only onTextChanged, and the before and after callbacks do nothing. For example,
     * typing 5 after 411 in the card number field calls onTextChange(cardNumberEditText.id,
     * "4115"), passing the whole text rather than the inserted characters. Text set from code also
     * fires this callback, so onTextChange runs once per change from any source.
     */
    private class CustomTextWatcher(private val resourceId: Int, private val onTextChange: (Int, String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // toString() takes a snapshot of the text at this moment, so later edits do not change
            // the string the callback received.
            onTextChange(resourceId, s.toString())
        }
    }
}
