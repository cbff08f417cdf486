/*
 * The landing screen for domains that sign in by phone number: a logo and a continue button that
 * opens the phone-number page in login mode for the domain the splash screen picked. The phone
 * flow comes back with a Direction under LANDING_LAUNCH_MODE: Login ends the landing flow as a
 * completed login, PhoneVerified starts signup with the verified number's entry token and domain,
 * and a finished signup ends the landing flow as a login too.
 */
package com.dravador.ui.launch.wall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPhoneNumberLandingBinding
import com.dravador.application.PMApplication
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.models.domains.Domain
import com.dravador.models.user.EntryTokenData
import com.dravador.notifications.PMNotificationManager
import com.dravador.phone.update.UpdatePhoneFragment
import com.dravador.phone.update.UpdatePhoneMode
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.signup.GetStartedFragment
import com.dravador.utils.getParcelableCompat
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class PhoneNumberLandingFragment : PMFragment() {

    /** Where the landing flow goes once the phone page has answered. */
    sealed class Direction : Parcelable {
        /** The user is signed in: the landing flow ends. */
        @Parcelize
        object Login : Direction()

        /** The number is verified: signup goes on with its entry token in the given domain. */
        @Parcelize
        data class PhoneVerified(val entryTokenData: EntryTokenData, val domain: Domain) : Direction()
    }

    private val binding by viewBinding(FragmentPhoneNumberLandingBinding::bind)
    private lateinit var viewModel: PhoneNumberLandingViewModel

    override fun getTrackingScreenName(): String = "phone_number_landing"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val domain = requireNotNull(args.getParcelable<Domain>("domain"))
        viewModel = ViewModelProvider(
            this,
            PhoneNumberLandingViewModel.Factory(this, args, domain)
        )[PhoneNumberLandingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_phone_number_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueBtn.setOnClickListener { viewModel.onContinueClicked() }
        viewModel.uiEvents.onEach {
            when (it) {
                is PhoneNumberLandingViewModel.WallPageUiEvents.LaunchPhoneNumberPage ->
                    parentActivity.launchFragmentForResult(
                        bundleOf("MODE" to UpdatePhoneMode.NumberLogin(it.domain)),
                        UpdatePhoneFragment::class.java,
                        null,
                        this,
                        REQUEST_CODE_PHONE
                    )
                is PhoneNumberLandingViewModel.WallPageUiEvents.HandleLaunch -> handleLaunch(it.mode)
                else -> handleDefaults(it)
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_PHONE -> data?.getParcelableCompat<Direction>("LANDING_LAUNCH_MODE")
                ?.let { viewModel.onResultReceived(it) }
            REQUEST_CODE_SIGNUP -> viewModel.onResultReceived(Direction.Login)
        }
    }

    private fun handleLaunch(direction: Direction) {
        when (direction) {
            Direction.Login -> {
                PMNotificationManager.fireNotification("com.dravador.intents.LOGIN_COMPLETE")
                (requireContext().applicationContext as PMApplication).overrideMarket()
                parentActivity.setResult(Activity.RESULT_OK)
                parentActivity.finish()
            }
            is Direction.PhoneVerified -> parentActivity.launchFragmentForResult(
                bundleOf(
                    "PHONE_AUTH_DOMAIN" to direction.domain,
                    "ENTRY_TOKEN" to direction.entryTokenData
                ),
                GetStartedFragment::class.java,
                null,
                this,
                REQUEST_CODE_SIGNUP
            )
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.visibility = View.GONE
    }

    override fun handleBack(): Boolean {
        requireActivity().run {
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("CANCEL_SIGNING", true))
            finish()
        }
        return true
    }

    private companion object {
        const val REQUEST_CODE_PHONE = 143
        const val REQUEST_CODE_SIGNUP = 253
    }
}
