/*
 * Builds an OAuth 2.0 authorize URL from the Environment's per-service base URL, client id and
 * redirect format, adds a state value from OauthResponseParser, and loads it in a WebView.
 * Navigation is left to the WebView until a URL starts with the redirect URL; that URL is then
 * parsed and the outcome reported through answer. The answered flag makes the redirect and the
 * back button share one path, so only the first outcome is fired.
 */
package com.dravador.ui.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravador.app.R;
import com.dravador.environment.Environment;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.fragments.social.connections.oauth.verifiers.OauthResponseParser;

/*
 * The older screens' OAuth 2.0 sign-in page for an external service (Instagram or Pinterest): it
 * loads the service's authorize page in a WebView, and when the page redirects back to the app's
 * redirect URL it fires OAUTH2_RESPONSE_OK with that URL under "redirect_url" (OAuth2Helper links
 * the account from it), or OAUTH_CANCEL when the user refused or went back, and closes.
 */
public class OAuthLoginFragment extends PMFragment {
    public enum EXT_SERVICE_ID {
        INSTAGRAM,
        PINTEREST
    }

    public enum OAUTH_MODE {
        OAuth2_0
    }

    private String redirectUrl;
    /**
     * Set by the first answer; later redirects or back presses then fire nothing.
     */
    private boolean answered = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.webview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Environment environment = getFragmentComponent().getEnvironment();
        // requireArguments throws when no arguments were given; any value other than PINTEREST,
        // null included, takes the Instagram branch.
        EXT_SERVICE_ID service = (EXT_SERVICE_ID) requireArguments().getSerializable("EXT_SERVICE_ID");
        Uri.Builder auth;
        if (service == EXT_SERVICE_ID.PINTEREST) {
            // The same string is the prefix that shouldOverrideUrlLoading matches against, so the
            // redirect_uri sent and the one caught always agree.
            redirectUrl = String.format(environment.getOAuthRedirectUrlFormat(), "pn");
            auth = Uri.parse(environment.getPinterestConfig().getBaseUrl()).buildUpon()
                    .appendQueryParameter("client_id", environment.getPinterestConfig().getClientId())
                    .appendQueryParameter("scope", "boards:read,pins:read,user_accounts:read,boards:write,pins:write");
        } else {
            redirectUrl = String.format(environment.getOAuthRedirectUrlFormat(), "ig");
            auth = Uri.parse(environment.getInstagramConfig().getBaseUrl()).buildUpon()
                    .appendQueryParameter("client_id", environment.getInstagramConfig().getClientId())
                    .appendQueryParameter("scope", "user_profile");
        }
        // The state value is generated by OauthResponseParser and sent with the request alongside
        // the code response type.
        auth.appendQueryParameter("response_type", "code")
                .appendQueryParameter(OauthResponseParser.STATE_KEY, OauthResponseParser.INSTANCE.newState())
                .appendQueryParameter("redirect_uri", redirectUrl);
        WebView webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!url.startsWith(redirectUrl)) {
                    // Returning false lets the WebView load every other page of the service's
                    // sign-in flow itself.
                    return false;
                }
                String answer = OauthResponseParser.INSTANCE.parseV2(url);
                // An empty parse result is reported as a cancel rather than as a response.
                if (answer.isEmpty()) {
                    answer(null);
                } else {
                    Bundle result = new Bundle();
                    result.putString("redirect_url", answer);
                    answer(result);
                }
                // Returning true keeps the WebView from loading the redirect URL.
                return true;
            }
        });
        webView.loadUrl(auth.build().toString());
    }

    /** Tells OAuth2Helper the outcome once (null: cancelled) and closes the page. */
    private void answer(Bundle result) {
        if (answered) return;
        answered = true;
        if (result != null) {
            PMNotificationManager.fireNotification("com.dravador.intents.OAUTH2_RESPONSE_OK", result);
        } else {
            PMNotificationManager.fireNotification("com.dravador.intents.OAUTH_CANCEL");
        }
        // Only closes the page while it is still attached to its activity.
        if (isAdded()) getParentActivity().finishFragment(this);
    }

    @Override
    public boolean handleBack() {
        // The first back press cancels and closes the page; once answered, back goes to the base
        // handling.
        if (!answered) {
            answer(null);
            return true;
        }
        return super.handleBack();
    }

    @Override
    public String getTrackingScreenName() {
        String page = getArguments() == null ? null : getArguments().getString("ANALYTICS_PAGE_NAME");
        return page != null ? page : "oauth_2_login_screen";
    }
}
