/*
 * Binds one row of a payment-methods list, which is either a saved payment method row or the
 * footer of "add" entries, chosen by the layout id used as the view type. The constructor looks up
 * only the views for that layout, so every field for the other layout stays null and all later
 * access is null-safe. update() branches on itemViewType: method rows read their item from the
 * adapter by position, while the footer uses the content passed in. Clicks go to callbacks on the
 * adapter, and the adapter's selectionMode and selectedPaymentMethod decide edit-button and
 * check-mark visibility.
 */
package com.dravador.payment.management.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.payment.management.model.PaymentMethodMeta
import com.dravador.ui.customviews.ImageAndTextView
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.utils.AffirmUtils
import com.dravador.utils.CreditCardUtils
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class PaymentItemViewHolder(
    private val parent: View,
    viewType: Int,
    private val adapter: PaymentMethodsAdapter
) : PMRecyclerViewHolder(parent) {
    /**
     * Each field is filled only when init sees its layout; fields belonging to the other layout
     * remain null for the life of this holder.
     */
    private var paymentMethodTextView: PMTextView? = null
    private var emailTextView: PMTextView? = null
    private var paymentIcon: PMGlideImageView? = null
    private var editButton: PMButton? = null
    private var checkMarkImage: ImageView? = null
    private var addCreditCardLayout: ImageAndTextView? = null
    private var addVenmoCardLayout: ImageAndTextView? = null
    private var addPaypalLayout: ImageAndTextView? = null
    private var affirmContainer: View? = null
    private var selectAffirm: ImageAndTextView? = null


    /**
     * A view type matching neither layout leaves every field null, so update() then does nothing
     * beyond the superclass call.
     */
    init {
        when (viewType) {
            R.layout.payment_method_item -> {
                paymentMethodTextView = parent.findViewById(com.facebook.R.id.text)
                emailTextView = parent.findViewById(R.id.email)
                paymentIcon = parent.findViewById(com.facebook.R.id.image)
                editButton = parent.findViewById(com.facebook.R.id.button)
                checkMarkImage = parent.findViewById(R.id.checkMarkImage)
            }
            R.layout.payment_methods_footer_layout -> {
                setupView(parent)
            }
        }
    }

    /**
     * The two-letter tags are the same method codes the footer matches against in its data. The
     * affirm tag goes on the container, not on selectAffirm.
     */
    fun setupView(view: View) {
        addCreditCardLayout =
            view.findViewById(R.id.add_credit_card_layout)
        addCreditCardLayout?.tag ="cc"
        addVenmoCardLayout = view.findViewById(R.id.add_venmo_layout)
        addVenmoCardLayout?.tag = "vm"
        addPaypalLayout = view.findViewById(R.id.add_paypal_layout)
        addPaypalLayout?.tag = "pp"
        selectAffirm = view.findViewById(R.id.select_affirm_payment)
        affirmContainer = view.findViewById(R.id.affirm_payment_container)
        affirmContainer?.tag = "af"


    }


    /**
     * A method row ignores content and reads the adapter item at position instead; a null item
     * fails requireNotNull, and a non-PaymentMethod item fails the cast.
     */
    override fun update(content: Any, position: Int) {
        super.update(content, position)
        val itemType = this.itemViewType
        val context = itemView.context
        when (itemType) {
            R.layout.payment_method_item -> {
                val item = adapter.getItem<Any?>(position)
                requireNotNull(item)
                val paymentMethod = item as PaymentMethod
                updatePaymentMethod(paymentMethod, context)
            }
            R.layout.payment_methods_footer_layout -> {
                updateFooter(content)
            }
        }
    }

    /**
     * Content that is not footer data returns early and leaves earlier visibility and listeners as
     * they were. Credit card is always shown; PayPal and Venmo are shown only when data holds a
     * meta with that code. For example, data with one "pp" meta shows PayPal and hides Venmo, and
     * null data hides both.
     */
    private fun updateFooter(content: Any) {
        if (content !is PaymentManagementFragment.PaymentManagementFooterData) return
        addCreditCardLayout?.visibility = View.VISIBLE
        addPaypalLayout?.visibility = if (content.data?.any { it.paymentMethod == "pp" } == true) View.VISIBLE else View.GONE
        addVenmoCardLayout?.visibility = if (content.data?.any { it.paymentMethod == "vm" } == true) View.VISIBLE else View.GONE
        // The listeners capture content, so the meta lookup happens at click time against whatever
        // data it holds then.
        addCreditCardLayout?.setOnClickListener {
            val paymentMethod = getPaymentMethodFromContent(content, "cc")
            adapter.onFooterItemClick.invoke(paymentMethod)
        }
        addVenmoCardLayout?.setOnClickListener {
            val paymentMethod = getPaymentMethodFromContent(content, "vm")
            adapter.onFooterItemClick.invoke(paymentMethod)
        }
        addPaypalLayout?.setOnClickListener {
            val paymentMethod = getPaymentMethodFromContent(content, "pp")
            adapter.onFooterItemClick.invoke(paymentMethod)
        }
        // The Affirm row appears only when both the text and the promotional amount are non-null;
        // otherwise the container is hidden.
        if (content.affirmText != null && content.affirmPromotionalAmount != null) {
            setAffirmVisibility(content)
            affirmContainer?.setOnClickListener {
                val paymentMethod = getPaymentMethodFromContent(content, "af")
                adapter.onFooterItemClick.invoke(paymentMethod)
            }
        } else {
            affirmContainer?.visibility = View.GONE
        }
    }

    /**
     * The click handlers call this. If data is null at click time, both fields are null.
     */
    private fun getPaymentMethodFromContent(
        content: PaymentManagementFragment.PaymentManagementFooterData,
        paymentMethod: String
    ): PaymentMethod {
        // The result uses the first meta whose code matches. With no match, both fields are null.
        // A null provider list gives a null provider, and otherwise the first provider is taken.
        val paymentMethodMeta = content.data?.let { getPaymentMethodMeta(it, paymentMethod) }
        return PaymentMethod(
            paymentMethod = paymentMethodMeta?.paymentMethod,
            paymentProvider = paymentMethodMeta?.paymentProviders?.first()
        )
    }

    /**
     * Matching is exact string equality. Later entries with a duplicate code are ignored.
     */
    private fun getPaymentMethodMeta(data: ArrayList<PaymentMethodMeta>, paymentMethod: String): PaymentMethodMeta? {
        return data.firstOrNull {
            it.paymentMethod == paymentMethod
        }
    }

    /**
     * Called only after updateFooter has checked that both text and amount are non-null, so those
     * two requireNotNull calls hold there. The selectAffirm view must exist in the footer layout,
     * or the requireNotNull on its textView throws.
     */
    private fun setAffirmVisibility(content: PaymentManagementFragment.PaymentManagementFooterData) {
        val promotionalAmount = content.affirmPromotionalAmount
        val affirmText: CharSequence? = content.affirmText
        affirmContainer?.visibility = View.VISIBLE
        selectAffirm?.setText(requireNotNull(affirmText), 2)
        AffirmUtils.setAffirmInfoIcon(
            parent.context,
            requireNotNull(selectAffirm?.textView)
        ) {
            // The amount is read when the footer binds, not when the icon is tapped.
            adapter.onAffirmInfoIconClick.invoke(requireNotNull(promotionalAmount))
        }
    }

    /**
     * A code with no branch below leaves the icon, text and email untouched and updates only the
     * row and edit listeners, check mark and tags.
     */
    private fun updatePaymentMethod(content: PaymentMethod, context: Context) {
        val paymentMethodMeta = content.paymentMeta
        // Only "cc" and "upi" set a row listener. Clearing it first stops a recycled row that once
        // showed a card from keeping that card's click handler.
        itemView.setOnClickListener(null)
        when (content.paymentMethod) {
            "cc" -> {
                itemView.setOnClickListener {
                    adapter.onCardClick.invoke(content)
                }
                // For every code except "gp", the edit button is hidden in selection mode and
                // shown otherwise.
                editButton?.visibility = if(adapter.selectionMode) View.GONE else View.VISIBLE
                // The icon changes only when ccType is set; otherwise it keeps whatever image the
                // recycled view last showed.
                if (paymentMethodMeta?.ccType != null) {
                    paymentIcon?.setDefaultImage(CreditCardUtils.getImageDrawableForCardType(itemView.context, paymentMethodMeta.ccType))
                    paymentIcon?.loadImage(paymentMethodMeta.imgUrl)
                }
                // The text is the four_dots string, a space, then last4, so "4242" gives the dots
                // followed by " 4242".
                val textToSet = context.getString(R.string.four_dots) + " " + paymentMethodMeta?.last4
                paymentMethodTextView?.text = textToSet
                emailTextView?.visibility = View.GONE
            }
            "upi" -> {
                itemView.setOnClickListener {
                    adapter.onCardClick.invoke(content)
                }
                editButton?.visibility = if(adapter.selectionMode) View.GONE else View.VISIBLE
                // As with cards, the icon changes only when upiId is non-null.
                if (paymentMethodMeta?.upiId != null) {
                    paymentIcon?.setDefaultImage(ContextCompat.getDrawable(context, R.drawable.icon_payment_default))
                    paymentIcon?.loadImage(paymentMethodMeta.imgUrl)
                }
                paymentMethodTextView?.text = paymentMethodMeta?.upiId
                emailTextView?.visibility = View.GONE
            }
            "vm" -> {
                editButton?.visibility = if(adapter.selectionMode) View.GONE else View.VISIBLE
                paymentIcon?.setDefaultImage(ContextCompat.getDrawable(context, R.drawable.icon_payment_venmo))
                paymentIcon?.loadImage(paymentMethodMeta?.imgUrl)
                paymentMethodTextView?.text = context.getString(R.string.venmo)
                emailTextView?.visibility = View.GONE
            }
            "pp" -> {
                editButton?.visibility = if(adapter.selectionMode) View.GONE else View.VISIBLE
                paymentIcon?.setDefaultImage(ContextCompat.getDrawable(context, R.drawable.icon_payment_paypal))
                paymentIcon?.loadImage(paymentMethodMeta?.imgUrl)
                paymentMethodTextView?.text = context.getString(R.string.paypal)
                // The email line is shown only when payerEmail is non-null, and it is hidden again
                // otherwise so a recycled row does not show a stale address.
                if (paymentMethodMeta?.payerEmail != null) {
                    emailTextView?.text = paymentMethodMeta.payerEmail
                    emailTextView?.visibility = View.VISIBLE
                } else {
                    emailTextView?.visibility = View.GONE
                }
            }
            "nb" -> {
                editButton?.visibility = if(adapter.selectionMode) View.GONE else View.VISIBLE
                paymentIcon?.setDefaultImage(ContextCompat.getDrawable(context, R.drawable.icon_payment_default))
                paymentIcon?.loadImage(paymentMethodMeta?.imgUrl)
                paymentMethodTextView?.text = paymentMethodMeta?.bankName
                emailTextView?.visibility = View.GONE
            }
            "gp" -> {
                // The reverse of the other codes: the edit button is visible only in selection
                // mode while the selected method reports isGooglePayment(), and hidden otherwise.
                editButton?.visibility = if(adapter.selectionMode && adapter.selectedPaymentMethod?.isGooglePayment() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                paymentIcon?.setDefaultImage(ContextCompat.getDrawable(context, R.drawable.google_pay))
                paymentIcon?.loadImage(paymentMethodMeta?.imgUrl)
                paymentMethodTextView?.text = context.getString(R.string.google_pay)
                emailTextView?.visibility = View.GONE
            }
        }
        // Set for every row whatever its code, so even an unmatched code gets a working edit
        // button if the button is visible.
        editButton?.setOnClickListener {
            adapter.onEditButtonClick.invoke(content)
        }
        // The check mark needs a non-null selected id equal to this row's id; a row with a null id
        // never matches, even against a null selection.
        checkMarkImage?.visibility =
            if (adapter.selectedPaymentMethod?.paymentInfoId != null && adapter.selectedPaymentMethod?.paymentInfoId == content.paymentInfoId) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Both tags hold the bound PaymentMethod, so code outside the holder can recover the item
        // from the view.
        editButton?.tag = content
        itemView.tag = content
    }
}
