/*
 * Runs an external authorization flow inside a WebView and reports its outcome to the caller.
 * onCreate reads a Mode from the arguments, which gives the start URL, the redirect prefix, and
 * the toolbar title and tracking name. onViewCreated loads the start URL with myClient as the
 * WebView's client. myClient checks every navigation: a URL that begins with the redirect prefix
 * is sent back with RESULT_OK, and any other URL is loaded in the same WebView. The handleBack
 * flag lets a back press send RESULT_CANCELED only while no result has been passed back yet.
 */
package com.dravador.ui.fragments.oauth

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dravador.resources.R
import com.dravador.app.R as AppR
import com.dravador.ui.customviews.PMSwipeRefreshLayout
import com.dravador.ui.fragments.PMFragment

import kotlinx.parcelize.Parcelize

import timber.log.Timber

class ExternalAuthFragment: PMFragment() {


    /**
     * Parcelable so it can travel in the arguments under EXTERNAL_AUTH_LOAD_MODE. Sealed so the
     * when expressions in setupToolbar and getTrackingScreenName cover both subclasses without an
     * else branch.
     */
    sealed class Mode : Parcelable {
        abstract val url: String
        abstract val redirectUrl: String
    }
    @Parcelize
    data class SimpleAuthMode(
        override val url: String,
        override val redirectUrl: String,
        val title: String,
        val screenTrackingName: String
    ) : Mode()

    @Parcelize
    data class ShareAuthMode(
        override val url: String,
        override val redirectUrl: String
    ) : Mode()

    private lateinit var mode: Mode

    private lateinit var webView: WebView
    /**
     * onDestroyView installs this client so that myClient is no longer the WebView's client once
     * the view is gone.
     */
    private val noOPClient = object : WebViewClient() {}
    private val myClient = object : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            showConfirmationMessage(
                "", getString(R.string.ssl_cert_warning)
                , getString(R.string.continue_text)
                , getString(R.string.cancel_text),
                DialogInterface.OnClickListener { dialogInterface, i ->
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        handler?.cancel()
                    } else {
                        handler?.cancel()
                    }
                    dialogInterface.dismiss()
                }
            )
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // If error is null, the safe call yields null and toString() turns it into the text
            // "null", which is then shown.
            showAutoHideProgressDialogWithMessage(error?.description.toString())
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shown on every page start and hidden again in onPageFinished, so each redirect
            // inside the flow briefly shows the loading message.
            showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading))
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressDialog()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {

            Timber.v(request.url.toString())

            // This is a prefix match. With redirectUrl R, a request for R followed by a query
            // string matches, and the whole URL, query included, is stored under
            // OAUTH_RESPONSE_URL.
            if (request.url.toString().startsWith(mode.redirectUrl)) {
                val data = Bundle()
                val intent = Intent()

                data.putString("OAUTH_RESPONSE_URL", request.url.toString())

                intent.putExtras(data)
                // Set before the result is passed back, so a later back press goes to
                // super.handleBack instead of sending a second, cancelled result.
                handleBack = true
                passBackResultsV2(Activity.RESULT_OK, intent)
            } else {
                view?.loadUrl(request.url.toString())
            }

            // true in both branches means the WebView never loads a URL on its own. Pages that are
            // not the redirect are loaded through the explicit loadUrl above.
            return true
        }

    }

    private var handleBack = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and a missing mode throws
        // IllegalArgumentException. Either way, the lateinit mode is set before any later
        // lifecycle method reads it.
        val bundle = requireArguments()
        mode = when {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the deprecated one, which is why DEPRECATION is suppressed.
            Build.VERSION.SDK_INT >= 33 ->
                bundle.getParcelable("EXTERNAL_AUTH_LOAD_MODE", Mode::class.java)
            else -> bundle.getParcelable<Mode>("EXTERNAL_AUTH_LOAD_MODE")
        } ?: throw IllegalArgumentException("Parcelable for \"EXTERNAL_AUTH_LOAD_MODE\" not found.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(AppR.layout.webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(AppR.id.webview)

        pullToRefreshContainer = view.findViewById<PMSwipeRefreshLayout>(AppR.id.swipeContainer)
        pullToRefreshContainer.isEnabled = false

        webView.loadUrl(mode.url)
        webView.webViewClient = myClient
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

    }

    override fun setupToolbar() {
        super.setupToolbar()
        when(val currentMode = mode) {
            is SimpleAuthMode -> setTitle(currentMode.title)
            is ShareAuthMode -> setTitle(R.string.sharing_settings)
        }

    }

    override fun getTrackingScreenName(): String {
        return when(val currentMode = mode) {
            is ShareAuthMode -> "oauth_login_screen"
            is SimpleAuthMode -> currentMode.screenTrackingName
        }
    }

    /**
     * The first back press before any result sends RESULT_CANCELED with an empty Intent and
     * consumes the event. After that, back handling is left to the base class.
     */
    override fun handleBack(): Boolean {
        if (!handleBack) {
            handleBack = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            return true
        }
        return super.handleBack()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView.webViewClient = noOPClient
    }
}
