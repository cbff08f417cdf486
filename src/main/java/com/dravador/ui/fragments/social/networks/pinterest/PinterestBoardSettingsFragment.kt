/*
 * Shows the two board-share settings for the linked account and lets the user change either board
 * or unlink the account. onCreate builds the view model from the fragment's DI component.
 * onViewCreated binds the two share rows and the unlink button, then observes two LiveData streams
 * from that view model. The settings stream fills the row texts and decides whether the rows can
 * be tapped. The unlink stream closes the screen with RESULT_OK on success. Any result coming back
 * from the board picker starts a fresh settings load, which returns through the same settings
 * observer.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.dravador.app.R as AppR
import com.dravador.application.di.FragmentComponent
import com.dravador.data.meta.PinterestSettings
import com.dravador.resources.R
import com.dravador.ui.customviews.PMButton
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.showError

class PinterestBoardSettingsFragment : PMFragment() {
    /**
     * Created in onCreate. The view fields below are only assigned in onViewCreated, so setupView
     * must not run before then.
     */
    private lateinit var viewModel: PinterestBoardSettingsViewModel
    private lateinit var communitySelectedBoardText: PMTextView
    private lateinit var comDetTextView: PMTextView
    private lateinit var myListingsBoardText: PMTextView
    private lateinit var myDetTextView: PMTextView
    private lateinit var unlinkButton: PMButton


    /**
     * Asks for confirmation before unlinking. The positive button shows progress, dismisses the
     * dialog and starts the unlink; the outcome arrives later through unlinkUiLiveData. The
     * negative button only dismisses the dialog.
     */
    private val unlinkClickListener = View.OnClickListener {
        showConfirmationMessage(
            getString(R.string.unlink_title),
            getString(R.string.unlink_pinterest_message),
            getString(R.string.unlink),
            getString(2131886468),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Progress is shown before the call, so it stays visible until the
                            // unlink observer hides it on Error or Success.
                            showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading))
                            dialog!!.dismiss()
                            viewModel.unlinkPinterest()
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog!!.dismiss()
                        }
                    }
                }
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragComponent: FragmentComponent = fragmentComponent
        val viewModelFactory = PinterestBoardSettingsViewModelFactory(fragComponent)
        // The view model is scoped to this fragment through ViewModelProvider, so the same
        // instance survives configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PinterestBoardSettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(AppR.layout.pinterest_settings_fragment,container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val communitySharesLayout: RelativeLayout = view.findViewById(AppR.id.community_shares_layout)
        val myListingsShareLayout: RelativeLayout = view.findViewById(AppR.id.my_listing_shares_layout)

        unlinkButton = view.findViewById(AppR.id.unlink_account_pinterest_layout)
        // Both rows are built from the same layout, so the same ids are looked up inside each
        // row's container to reach separate views.
        communitySelectedBoardText = communitySharesLayout.findViewById(AppR.id.shareOptionTextView)
        comDetTextView = communitySharesLayout.findViewById(AppR.id.shareOptionConnectTextView)
        myListingsBoardText = myListingsShareLayout.findViewById(AppR.id.shareOptionTextView)
        myDetTextView = myListingsShareLayout.findViewById(AppR.id.shareOptionConnectTextView)

        unlinkButton.setOnClickListener(unlinkClickListener)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Row click
        // listeners are cleared on Loading and Error and set only on Success, so the picker cannot
        // open without loaded settings.
        viewModel.uiModelLiveData.observe(viewLifecycleOwner) { uiModel: BoardSettingsUiModel ->
            if (uiModel is BoardSettingsUiModel.Loading) {
                showLoadingSpinner()
                communitySharesLayout.setOnClickListener(null)
                myListingsShareLayout.setOnClickListener(null)
            } else if (uiModel is BoardSettingsUiModel.Error) {
                hideProgressDialog()
                val errData = uiModel.errorData
                showError(errData)
                communitySharesLayout.setOnClickListener(null)
                myListingsShareLayout.setOnClickListener(null)
            } else if (uiModel is BoardSettingsUiModel.Success) {
                hideProgressDialog()
                setupView(uiModel.pins)
                // Every Success replaces the listeners, so each tap uses the pins from the latest
                // settings.
                communitySharesLayout.setOnClickListener {
                    // MODE tells the picker which board is being chosen; the community row uses
                    // OTHER.
                    val bundle = bundleOf(
                        "MODE" to PinterestBoardMode.OTHER,
                        "pinterest_settings" to uiModel.pins)

                    parentActivity.launchFragmentForResult(
                        bundle,
                        PinterestBoardPickerFragment::class.java,
                        uiModel.pins,
                        this,
                        189)
                }

                myListingsShareLayout.setOnClickListener {
                    // The my-listings row uses SELF, and no extra object goes to
                    // launchFragmentForResult here, unlike the community row.
                    val bundle = bundleOf(
                        "MODE" to PinterestBoardMode.SELF,
                        "pinterest_settings" to uiModel.pins)

                    parentActivity.launchFragmentForResult(
                        bundle,
                        PinterestBoardPickerFragment::class.java,
                        null,
                        this,
                        190)
                }
            }
        }

        // Reports the state of the unlink started from the confirmation dialog.
        viewModel.unlinkUiLiveData.observe(viewLifecycleOwner) { uiModel: UnlinkAccountUiModel ->
            when (uiModel) {
                is UnlinkAccountUiModel.Loading -> {
                    showLoadingSpinner()
                }

                is UnlinkAccountUiModel.Error -> {
                    hideProgressDialog()
                    val errorData = (uiModel).errorData
                    showError(errorData)
                }

                is UnlinkAccountUiModel.Success -> {
                    hideProgressDialog()
                    // Sends RESULT_OK with an empty Intent back to whoever launched this screen.
                    passBackResultsV2(Activity.RESULT_OK, Intent())
                }
            }
        }
    }

    /**
     * The community row needs otherBoard to be non-null, enabled and named. For example,
     * enabled=false with the name "Shoes" still shows do_not_pin. The listings row ignores any
     * enabled flag and only needs selfBoard to be non-null with a non-empty name.
     */
    private fun setupView(pins: PinterestSettings) {
        val selfBoard = pins.selfBoard
        val otherBoard = pins.othersBoard
        communitySelectedBoardText.setText(R.string.my_shares)
        comDetTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorLightGray))
        if (otherBoard != null && otherBoard.enabled && otherBoard.name.isNotEmpty()) {
            comDetTextView.text = otherBoard.name
        } else {
            comDetTextView.setText(R.string.do_not_pin)
        }
        myListingsBoardText.setText(R.string.my_listings)
        myDetTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorLightGray))
        if (selfBoard != null && selfBoard.name.isNotEmpty()) {
            myDetTextView.text = selfBoard.name
        } else {
            myDetTextView.setText(R.string.do_not_pin)
        }
        unlinkButton.setText(R.string.unlink_account)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(R.string.pinterest))
    }

    /**
     * Reloads for every requestCode and resultCode, including a cancelled picker. The new state
     * comes back through uiModelLiveData, which rebinds the rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.loadSettings()
    }

    /**
     * A fixed screen name reported to tracking.
     */
    override fun getTrackingScreenName(): String = "pinterest_share_settings_screen"
}
