/*
 * Runs an OAuth sign-in inside a WebView and returns the result to the caller through
 * passBackResultsV2. onCreate reads the OAuthInfo argument, and onViewCreated loads its url with
 * JavaScript and DOM storage turned on. myClient loads every navigation itself until a URL starts
 * with redirectUrl. That URL then goes back as RESULT_OK under "OAUTH_RESPONSE_URL". The first
 * back press returns RESULT_CANCELED instead, and onDestroyView detaches myClient from the
 * WebView.
 */
package com.dravador.ui.fragments.oauth

import android.app.Activity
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
import com.dravador.app.R
import com.dravador.ui.fragments.PMFragment
import timber.log.Timber

class OAuthFragment : PMFragment() {
    private lateinit var webView: WebView
    private var handleBack: Boolean = false
    /**
     * Set in onCreate and read by myClient on every navigation, so it has to exist before the
     * first page loads.
     */
    private lateinit var oAuthInfo: OAuthInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the arguments, or the "OAUTH_INFO" entry in them, are missing, or if the
        // entry is not an OAuthInfo.
        oAuthInfo = requireNotNull(requireArguments().getParcelable<Parcelable>("OAUTH_INFO")) as OAuthInfo
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webview)
        // Pull-to-refresh is turned off so that a swipe cannot reload the sign-in page partway
        // through.
        pullToRefreshContainer = view.findViewById(R.id.swipeContainer)
        pullToRefreshContainer.setEnabled(false)
        webView.loadUrl(oAuthInfo.url)
        // The client is attached right after loadUrl, on the same main-thread pass, so the first
        // page's callbacks already reach myClient.
        webView.setWebViewClient(myClient)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.sharing_settings)
    }

    // The first back press hands a cancelled result back; later ones use the default handling
    override fun handleBack(): Boolean {
        return if (!handleBack) {
            handleBack = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        } else {
            super.handleBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Swapping in a client with no overrides stops later page events from the WebView reaching
        // myClient's dialog and result calls after the view is gone.
        webView.setWebViewClient(noOPClient)
    }

    override fun getTrackingScreenName(): String {
        return "oauth_login_screen"
    }

    private val noOPClient = object : WebViewClient() {
    }

    private val myClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            Timber.v("${request.url}")
            // This is a prefix match, so a redirect such as redirectUrl + "?code=x" matches and
            // the whole URL, with its query, is passed back.
            if(request.url.toString().startsWith(oAuthInfo.redirectUrl)){
                val bundle  = Bundle()
                bundle.putString("OAUTH_RESPONSE_URL",request.url.toString())
                val intent = Intent()
                intent.putExtras(bundle)
                passBackResultsV2(Activity.RESULT_OK, intent)
            }else{
                // Any other URL is loaded by hand in the same WebView, so the OAuth pages never
                // leave it.
                view?.loadUrl(request.url.toString())
            }

            // Returning true in both branches means the WebView never handles the load itself, and
            // the matched redirect URL is never opened.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Each onPageStarted shows the loading dialog, and this hides it once the page
            // finishes.
            hideProgressDialog()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressDialogWithMessage(getString(R.string.loading))
        }

        override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // From M onward the error's own description is shown; earlier versions show the
            // generic error string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showAutoHideProgressDialogWithMessage(error?.description.toString())
            } else {
                showAutoHideProgressDialogWithMessage(getString(R.string.error_default_message))
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }
    }
}
