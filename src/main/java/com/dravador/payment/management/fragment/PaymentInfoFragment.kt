/*
 * Shows one saved PayPal, Venmo, UPI or net-banking payment method and lets the user delete it.
 * onCreate reads the method and a PaymentMode from the fragment arguments and gets the view model;
 * setupToolbar, setupView and getTrackingScreenName then branch on that mode. The delete button
 * asks for confirmation before calling the view model, whose LiveData drives a progress dialog, an
 * error display, or a RESULT_OK result sent back to the caller. The lateinit fields set in
 * onCreate must exist before the toolbar and view are set up, since both read them.
 */
package com.dravador.payment.management.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.core.string.getString
import com.dravador.payment.management.fragment.PaymentInfoViewModel.UiModel
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.showError

class PaymentInfoFragment : PMFragment() {

    private lateinit var viewModel: PaymentInfoViewModel
    private lateinit var paymentInfoContainer: View
    private lateinit var paymentMethodIcon: PMGlideImageView
    private lateinit var paymentUsername: PMTextView
    private lateinit var deleteCardButton: PMButton

    private lateinit var selectedPaymentMethod: PaymentMethod
    private lateinit var currentPaymentMode: PaymentMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // A missing "PAYMENT_METHOD" entry fails here with a clear message instead of later in
        // setupView; a Parcelable of another type makes the cast throw ClassCastException.
        selectedPaymentMethod =  bundle.getParcelable<Parcelable>("PAYMENT_METHOD") as PaymentMethod?
                ?: throw IllegalArgumentException("Parcelable for \"PAYMENT_METHOD\" not found.")

        // Unlike the payment method, "MODE" gets no friendly check: if it is absent, this non-null
        // cast throws.
        currentPaymentMode = bundle.getSerializable("MODE") as PaymentMode

        val factory = PaymentInfoViewModel.PaymentMethodInfoFactory(fragmentComponent)
        // The provider is scoped to this fragment, so the same view model and its pending delete
        // survive configuration changes.
        viewModel = ViewModelProvider(this, factory).get(PaymentInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.payment_info_fragment, container, false)
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // Any mode other than these four keeps whatever title the base class set.
        when (currentPaymentMode) {
            PaymentMode.EDIT_PAYPAL -> {
                setTitle(getString(R.string.edit_paypal))
            }
            PaymentMode.EDIT_VENMO -> {
                setTitle(getString(R.string.edit_venmo))
            }
            PaymentMode.EDIT_UPI -> {
                setTitle(getString(R.string.edit_upi))
            }
            PaymentMode.EDIT_NET_BANKING -> {
                setTitle(getString(R.string.edit_net_banking))
            }
            else -> {
                //no-op
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView(view)
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so a recreated
        // view does not add a second observer.
        viewModel.userPaymentLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is UiModel.Loading -> {
                    showProgressDialogWithMessage(getString(requireContext(), it.message))
                }
                is UiModel.DeletePaymentSuccess -> {
                    hideProgressDialog()
                    // The empty Intent carries no data; the RESULT_OK code alone tells the caller
                    // the method was deleted.
                    passBackResultsV2(Activity.RESULT_OK,  Intent())
                }
                is UiModel.Error ->{
                    // The progress dialog from Loading is hidden first so it does not stay over
                    // the error.
                    hideProgressDialog()
                    showError(it.uiErrorData)
                }
            }
        }
    }

    private fun setupView(view: View) {
        paymentInfoContainer = view.findViewById(R.id.payment_info_container)
        paymentMethodIcon = paymentInfoContainer.findViewById(R.id.paymentMethodIcon)
        paymentUsername = paymentInfoContainer.findViewById(R.id.paymentUsername)

        deleteCardButton = view.findViewById(R.id.deleteCard)
        deleteCardButton.setOnClickListener {
            showConfirmationMessage(getString(R.string.delete), getString(R.string.delete_payment_method),
                    getString(R.string.yes), getString(R.string.no)) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        viewModel.deleteCard(selectedPaymentMethod)
                    }
                }
            }
        }

        // Each branch shows the container and delete button; any other mode leaves both as the
        // layout defines them. requireNotNull throws IllegalArgumentException when the field for
        // the mode is missing, e.g. a PayPal method whose paymentMeta has no payerEmail.
        if (currentPaymentMode == PaymentMode.EDIT_PAYPAL) {
            paymentMethodIcon.setImageResource(R.drawable.img_logo_paypal)
            paymentUsername.text = requireNotNull(selectedPaymentMethod.paymentMeta?.payerEmail)
            paymentInfoContainer.visibility = View.VISIBLE
            deleteCardButton.visibility = View.VISIBLE
        } else if (currentPaymentMode == PaymentMode.EDIT_VENMO) {
            paymentMethodIcon.setImageResource(R.drawable.img_logo_venmo)
            paymentUsername.text = requireNotNull(selectedPaymentMethod.paymentMeta?.venmoUsername)
            paymentInfoContainer.visibility = View.VISIBLE
            deleteCardButton.visibility = View.VISIBLE
        } else if (currentPaymentMode == PaymentMode.EDIT_UPI) {
            // UPI and net banking load a remote image from imgUrl, while PayPal and Venmo use
            // bundled logos.
            paymentMethodIcon.loadImage(selectedPaymentMethod.paymentMeta?.imgUrl)
            paymentUsername.text = requireNotNull(selectedPaymentMethod.paymentMeta?.upiId)
            paymentInfoContainer.visibility = View.VISIBLE
            deleteCardButton.visibility = View.VISIBLE
        } else if (currentPaymentMode == PaymentMode.EDIT_NET_BANKING) {
            paymentMethodIcon.loadImage(selectedPaymentMethod.paymentMeta?.imgUrl)
            paymentUsername.text = requireNotNull(selectedPaymentMethod.paymentMeta?.bankName)
            paymentInfoContainer.visibility = View.VISIBLE
            deleteCardButton.visibility = View.VISIBLE
        }
    }

    override fun getTrackingScreenName(): String {
        // Only PayPal and Venmo get their own screen names; UPI, net banking and any other mode
        // use the base class name.
        return when (currentPaymentMode) {
            PaymentMode.EDIT_PAYPAL -> "edit_paypal"
            PaymentMode.EDIT_VENMO -> "edit_venmo"
            else -> super.getTrackingScreenName()
        }
    }
}
