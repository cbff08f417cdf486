/*
 * Hosts one of the app's web pages (its "URL" argument) in a WebView. The page's title becomes the
 * tool bar title, back goes back in the page's history first, and the page talks to the app
 * through a JavaScript bridge: it sends WebCommands (close the page, pass results back to the
 * caller under "RETURNED_RESULTS", set the title, show an action sheet), and the app answers by
 * calling the page's JavaScript callbacks (fireJSCallback). A command that opened another screen
 * is finished by its CommandCompletionHandler when that screen's result comes back.
 */
package com.dravador.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.ui.fragments.webcommandactionsheet.WebCommandActionSheetFragment
import com.dravador.utils.PMConstants
import com.dravador.webcommands.CommandCompletionHandler
import com.dravador.webcommands.ShowActionSheetCompletionHandler
import com.dravador.webcommands.WebCommand

open class MappPageFragment : PMFragment() {

    private var webView: WebView? = null
    private var url: String? = null
    private var analyticsPageName: String? = null
    private var pageTitle: String? = null

    /** Commands waiting for the result of the screen they opened, by request code. */
    private val pendingCommands = SparseArray<Pair<WebCommand, CommandCompletionHandler>>()

    /** True while the page shows and can take callbacks. */
    val isMappPageVisible: Boolean
        get() = isFragmentVisible && webView != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString(KEY_URL)
        analyticsPageName = arguments?.getString(KEY_ANALYTICS_PAGE_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.webview, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val web = view.findViewById<WebView>(R.id.webview)
        webView = web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.addJavascriptInterface(Bridge(), BRIDGE_NAME)
        web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                showLoadingSpinner()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                hideLoadingSpinner()
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                if (pageTitle == null && !title.isNullOrEmpty()) setTitle(title)
            }
        }
        if (savedInstanceState != null) {
            web.restoreState(savedInstanceState)
        } else {
            url?.let { web.loadUrl(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        webView?.let {
            it.removeJavascriptInterface(BRIDGE_NAME)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun getTrackingScreenName(): String = analyticsPageName ?: "mapp"

    override fun handleBack(): Boolean {
        val web = webView
        if (web != null && web.canGoBack()) {
            web.goBack()
            return true
        }
        return super.handleBack()
    }

    /** Runs a JavaScript callback in the page. */
    fun fireJSCallback(script: String) {
        webView?.post { webView?.evaluateJavascript(script, null) }
    }

    /** Loads the page again. */
    fun reload() {
        webView?.reload()
    }

    /**
     * Keeps the command until the screen it opened answers under requestCode; the handler then
     * hands the result to the page.
     */
    fun awaitCommandResult(requestCode: Int, command: WebCommand, handler: CommandCompletionHandler) {
        pendingCommands.put(requestCode, command to handler)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val (command, handler) = pendingCommands.get(requestCode) ?: return
        pendingCommands.remove(requestCode)
        if (resultCode == Activity.RESULT_OK && data != null) {
            handler.handleCommandResults(this, command, data)
        } else {
            handler.handleCancelResults(this, command, data)
        }
    }

    /** Does what a command from the page asks. */
    internal fun handleCommand(command: WebCommand) {
        val params = command.parameters.orEmpty()
        when (command.name) {
            COMMAND_SET_TITLE -> params["title"]?.let {
                pageTitle = it
                setTitle(it)
            }
            COMMAND_CLOSE -> parentActivity?.finishFragment(this)
            COMMAND_SHOW_ACTION_SHEET -> {
                // The sheet opens over the page, so the page stays in front; its pick comes back
                // through onActivityResult to the command's handler, which calls the page's
                // callback with the section and row.
                awaitCommandResult(REQUEST_ACTION_SHEET, command, ShowActionSheetCompletionHandler())
                parentActivity?.launchAsDialog(
                    bundleOf(PMConstants.ACTION_SHEET_JSON to params[PMConstants.ACTION_SHEET_JSON]),
                    WebCommandActionSheetFragment::class.java, null, this, REQUEST_ACTION_SHEET,
                    PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                )
            }
            COMMAND_PASS_BACK_RESULTS -> {
                val results = Bundle()
                params.forEach { (key, value) -> results.putString(key, value) }
                val ok = params["status"] != "cancel"
                passBackResultsV2(
                    if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                    Intent().putExtra(RETURNED_RESULTS, results)
                )
            }
            else -> params["callbackMethod"]?.let { fireJSCallback("$it(false)") }
        }
    }

    /** The object the page calls as window.dravador.postCommand(json). */
    private inner class Bridge {
        @JavascriptInterface
        fun postCommand(json: String?) {
            val command = WebCommand.fromJson(json) ?: return
            webView?.post { if (isAdded && isOwnOrigin(webView?.url)) handleCommand(command) }
        }
    }

    /** True when pageUrl has the same scheme, host and port as the page this screen was opened with. */
    private fun isOwnOrigin(pageUrl: String?): Boolean {
        val start = Uri.parse(url ?: return false)
        val page = Uri.parse(pageUrl ?: return false)
        return page.scheme == start.scheme && page.host == start.host && page.port == start.port
    }

    companion object {
        const val KEY_URL = "URL"
        const val KEY_ANALYTICS_PAGE_NAME = "ANALYTICS_PAGE_NAME"
        const val RETURNED_RESULTS = "RETURNED_RESULTS"
        const val BRIDGE_NAME = "dravador"
        const val COMMAND_SET_TITLE = "setTitle"
        const val COMMAND_CLOSE = "close"
        const val COMMAND_PASS_BACK_RESULTS = "passBackResults"
        const val COMMAND_SHOW_ACTION_SHEET = "showActionSheet"
        private const val REQUEST_ACTION_SHEET = 1301
    }
}
