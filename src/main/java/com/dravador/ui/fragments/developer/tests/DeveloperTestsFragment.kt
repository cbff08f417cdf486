/*
 * Builds a developer screen whose buttons each open a screen, dialog or deep link, or run a test
 * action, so features can be reached directly. onCreate must run first: it creates the
 * DeveloperTestsViewModel through its Factory and copies the environment and session store out of
 * fragmentComponent, which the click handlers read later. onViewCreated wires every button. Most
 * buttons launch a fragment through parentActivity with a Bundle of arguments, while the prompt
 * toggle follows the view model's devSession flow. Size tab dialogs launched with request code 0
 * and this fragment as target are answered in onActivityResult, which shows the returned
 * PageResult in a toast.
 */
package com.dravador.ui.fragments.developer.tests

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.microsoft.appcenter.crashes.Crashes
import com.dravador.app.databinding.FragmentDeveloperTestsBinding
import com.dravador.application.PMApplicationSession
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.environment.Environment
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.navigation.pages.FeatureOne
import com.dravador.navigation.pages.results.PageResult
import com.dravador.notifications.PMNotificationManager
import com.dravador.ui.fragments.FindFriendsFragment
import com.dravador.ui.fragments.InAppReviewTestFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.SizeTabsContainerFragment
import com.dravador.ui.fragments.StyleRequestFragment
import com.dravador.ui.fragments.SuggestedBrandsPickerFragment
import com.dravador.ui.fragments.TestFeedFragment
import com.dravador.ui.fragments.aboutuser.AboutUserFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.closetmetrics.ClosetMetricsFragment
import com.dravador.ui.fragments.livestream.AllLivestreamsFragment
import com.dravador.ui.fragments.onramp.community.OnRampCommunityFragment
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.ExternalAppUtils
import com.dravador.utils.PoshLearnDialog
import com.dravador.utils.view.viewBinding

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class DeveloperTestsFragment : PMFragment() {

    /**
     * Binds the fragment_developer_tests layout through its generated bind function, so it is read
     * only from onViewCreated onward, once the view exists.
     */
    private val binding by viewBinding(FragmentDeveloperTestsBinding::bind)

    /**
     * Assigned in onCreate; being lateinit, reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DeveloperTestsViewModel

    /**
     * Both are copied from fragmentComponent in onCreate; environment supplies the web base URL
     * and the deep-link scheme that the links below are built from.
     */
    private lateinit var environment: Environment
    private lateinit var sessionStore: SessionStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives this fragment, and ViewModelProvider keeps one view model instance
        // per fragment scope across configuration changes.
        val factory = DeveloperTestsViewModel.Factory(this)
        viewModel = ViewModelProvider(this, factory)[DeveloperTestsViewModel::class.java]
        environment = fragmentComponent.environment
        sessionStore = fragmentComponent.sessionStore
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded. The layout inflated here is the view that binding later
        // binds to, and attachToRoot is false because the fragment manager adds the view itself.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_developer_tests, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Read once into locals so every click lambda below shares the same component and activity
        // reference.
        val fragmentComponent = fragmentComponent
        val parentActivity = parentActivity

        // Navigates across modules by a page object instead of a fragment class, passing this
        // fragment's identifier property.
        binding.featureOne.setOnClickListener {
            fragmentComponent
                .interModuleNavigator()
                .navigateTo(
                    FeatureOne(
                        from = identifier,
                    ),
                )
        }

        // Appends the path /mapp/test/webcommands to the environment's web base URL and passes the
        // result under the URL key.
        binding.webCommands.setOnClickListener {
            parentActivity.launchFragment(
                bundleOf("URL" to "${environment.baseUrls.web}/mapp/test/webcommands"),
                MappPageFragment::class.java,
                null
            )
        }
        // Opens the closet of the current session's user, while the next two buttons pass a fixed
        // user id instead.
        binding.newCloset.setOnClickListener {
            parentActivity.launchFragment(
                bundleOf("USER_ID" to PMApplicationSession.GetPMSession().userId),
                ClosetContainerFragmentV2::class.java,
                null
            )
        }
        binding.newClosetBuyer.setOnClickListener {
            parentActivity.launchFragment(
                bundleOf("USER_ID" to "5534965374b6ed2eec000066"),
                ClosetContainerFragmentV2::class.java,
                null
            )
        }
        binding.aboutUser.setOnClickListener {
            parentActivity.launchFragment(
                bundleOf("USER_ID" to "5534965374b6ed2eec000066"),
                AboutUserFragment::class.java,
                null
            )
        }

        binding.findFriends.setOnClickListener {
            parentActivity.launchFragment(
                null,
                FindFriendsFragment::class.java,
                null
            )
        }
        binding.findFriendsNew.setOnClickListener {
            parentActivity.launchFragment(
                null,
                OnRampCommunityFragment::class.java,
                null
            )
        }
        binding.suggestedBrands.setOnClickListener {
            parentActivity.launchFragment(
                null,
                SuggestedBrandsPickerFragment::class.java,
                null
            )
        }
        binding.testFeed.setOnClickListener {
            val bundle = Bundle()
            parentActivity.launchFragment(
                bundle,
                TestFeedFragment::class.java,
                null
            )
        }
        // Opens listing details in a separate activity, with MODERATION_MODE set to true as its
        // only argument.
        binding.listingDetailsModeration.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("MODERATION_MODE", true)
            parentActivity.launchFragmentInNewActivity(
                bundle,
                ListingDetailsFragment::class.java,
                null
            )
        }
        binding.stylistMatchingRequest.setOnClickListener {
            parentActivity.launchFragmentInNewActivity(
                null,
                StyleRequestFragment::class.java,
                null
            )
        }
        // The three size tab buttons open the same fragment and differ only in dialog type: an
        // action sheet here, the default when the argument is omitted, and full screen. Each
        // passes this fragment as target with request code 0, the code onActivityResult checks.
        binding.sizeTabs.setOnClickListener {
            parentActivity.launchAsDialog(
                null,
                SizeTabsContainerFragment::class.java,
                null,
                this,
                0,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
            )
        }
        binding.sizeTabsNormal.setOnClickListener {
            parentActivity.launchAsDialog(
                null,
                SizeTabsContainerFragment::class.java,
                null,
                this,
                0,
            )
        }
        binding.sizeTabsFullScreen.setOnClickListener {
            parentActivity.launchAsDialog(
                null,
                SizeTabsContainerFragment::class.java,
                null,
                this,
                0,
                PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN
            )
        }
        binding.graphs.setOnClickListener {
            parentActivity.launchFragment(
                null,
                ClosetMetricsFragment::class.java,
                null
            )
        }
        // Fires a notification under the new-features intent name instead of opening a screen.
        binding.forceFeatureSettings.setOnClickListener {
            PMNotificationManager.fireNotification("com.dravador.intents.NEW_FEATURES_ON_SERVER")
        }
        binding.buyerSettings.setOnClickListener {
            parentActivity.launchDeeplink(
                "${environment.deepLinkScheme}://buyer_tools",
                false
            )
        }
        binding.justPicked.setOnClickListener {
            // The host part comes from a string resource, so the link follows that resource rather
            // than this code.
            parentActivity.launchDeeplink(
                "${environment.deepLinkScheme}://${getString(com.dravador.resources.R.string.deepLink_just_in)}",
                false
            )
        }

        // Uses the clicked view's context to open the app's store listing.
        binding.upgradeApp.setOnClickListener { view ->
            ExternalAppUtils.launchDravadorPlayStore(view.context)
        }
        // PMClickListener routes the click to onPMClick; the exception thrown there is not caught,
        // so the app really crashes on the main thread.
        binding.crash.setOnClickListener(object : PMClickListener() {
            public override fun onPMClick(v: View) {
                throw RuntimeException("Test Crash")
            }
        })
        // Asks the App Center Crashes SDK to produce its own test crash rather than throwing
        // directly.
        binding.crashHockey.setOnClickListener(object : PMClickListener() {
            public override fun onPMClick(v: View) {
                Crashes.generateTestCrash()
            }
        })

        binding.errorLog.setOnClickListener {
            // The exception is thrown and caught at once only to obtain a real stack trace. It is
            // then logged at custom priority 101, and the message says it shows up after a
            // restart.
            try {
                throw RuntimeException("This is a simple error log from dev tests, this will appear after the app restarts.")
            } catch (e: Exception) {
                Timber.log(101, e)
                Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show()
            }
        }

        // Logs endlessly on a background thread to exercise the custom log priority
        binding.customLog.setOnClickListener {
            // The counter is a field of the runnable, so each line logs the next value starting
            // from 0. The loop has no exit, so the thread runs until the process ends; an
            // interrupt during sleep is only printed, and logging goes on.
            val t = Thread(object : Runnable {
                var counter = 0
                override fun run() {
                    while (true) {
                        try {
                            Thread.sleep(30)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        Timber.log(101, "Loggging: %s", counter++)
                    }
                }
            })
            t.start()
            // The toast appears straight after start(), without waiting for any log line.
            Toast.makeText(context, "Sent Custom Log", Toast.LENGTH_SHORT).show()
        }

        binding.blogDravador.setOnClickListener {
            // The external URL travels as the external_url query parameter of an app deep link,
            // and ACTION_VIEW lets the system resolve the scheme.
            val deepLink = Uri.parse("${environment.deepLinkScheme}://external?external_url=https://blog.dravador.com")
            startActivity(Intent(Intent.ACTION_VIEW, deepLink))
        }
        // Each devSession emission replaces the click listener, so a click always sends the
        // negation of the latest disableAllPrompts. For example, when it is true the button reads
        // Disabled and a click asks for false. Collection is bound to viewLifecycleOwner through
        // observeOnStartIn.
        viewModel.devSession.onEach { session ->
            val allPromptOn = session.disableAllPrompts
            binding.allPrompt.setOnClickListener {
                viewModel.updateDevDialogPrompt(!allPromptOn)
            }
            if (allPromptOn) {
                binding.allPrompt.text = "All Prompt: Disabled"
            } else {
                binding.allPrompt.text = "All Prompt: Enabled"
            }
        }.observeOnStartIn(viewLifecycleOwner)

        binding.poshLearnDialog.setOnClickListener {
            // Passes a null target fragment, unlike the size tab buttons, which pass this
            // fragment.
            parentActivity.launchAsDialog(
                null,
                PoshLearnDialog::class.java,
                null,
                null,
                0,
            )
        }

        binding.encrypt.setOnClickListener {
            // Round-trips a fixed string through the component's encryptor. encrypt writes into an
            // in-memory stream whose bytes are then read twice.
            val encryptor = fragmentComponent.encryptor
            val outStream = ByteArrayOutputStream()
            val buffOut = "mystring".toByteArray()
            encryptor.encrypt(buffOut, outStream)
            val inputStream = ByteArrayInputStream(outStream.toByteArray())
            // For a ByteArrayInputStream, available() is the whole remaining length, so buffIn
            // receives the entire encrypted output.
            val buffIn = ByteArray(inputStream.available())
            try {
                inputStream.read(buffIn)
                // Decodes the raw encrypted bytes as text in the platform charset, only for
                // display.
                val outStringBeforeDecrypt = String(buffIn)
                // Rewinds to the mark, which for a ByteArrayInputStream starts at position 0, so
                // decrypt reads the same bytes from the beginning; without it decrypt would find
                // the stream already drained.
                inputStream.reset()

                val buff = encryptor.decrypt(inputStream)
                val outStringDecrypted = String(buff)

                // Shows the encrypted text first, then five colons, then the decrypted text.
                Toast.makeText(
                    requireContext(),
                    "$outStringBeforeDecrypt:::::$outStringDecrypted",
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The enum value itself goes into the bundle, where bundleOf stores it as a Serializable.
        binding.allLivestreams.setOnClickListener {
            parentActivity.launchFragment(
                bundleOf(
                    "KEY_MODE" to AllLivestreamsFragment.Mode.ALL_LIVESTREAMS
                ),
                AllLivestreamsFragment::class.java,
                null
            )
        }

        // 'In App Review' helper, allows for immediate testing of the review flow.
        binding.inAppReviewHelper.setOnClickListener {
            parentActivity.launchFragment(Bundle(), InAppReviewTestFragment::class.java, null)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only request code 0, the code the size tab dialogs pass, is handled. The result comes
        // from the RETURN_RESULT extra and is null when data is null or the extra is absent, in
        // which case the toast shows null.
        if (requestCode == 0) {

            val result = data
                ?.getParcelableExtra<PageResult>("RETURN_RESULT")
            Toast.makeText(
                requireContext(),
                "Result to tests: $result",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
