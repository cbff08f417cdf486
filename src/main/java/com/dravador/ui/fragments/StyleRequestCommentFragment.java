/*
 * Lets a user write a comment on a style theme and send it as a style request between a buyer and
 * a seller. onCreate copies the theme, campaign and user ids from the arguments, and onCreateView
 * binds the comment field and the theme caption. The toolbar's REQUEST button posts the comment as
 * JSON through PMApiV2.styleMeDirect. postSMRCommentResponseHandler then shows an error, or shows
 * a confirmation before it fires a STYLE_REQUEST_COMPLETE notification and returns RESULT_OK to
 * the caller.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.application.PMApplicationSession;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.resources.R;
import com.dravador.ui.customviews.PMEditTextClearCustom;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StyleRequestCommentFragment extends PMFragment {

    PMEditTextClearCustom commentEditText;

    String themeId;
    String themeName;
    String campaignId;
    String sellerId;
    String buyerId;
    String sellerName;
    /**
     * Starts empty and is overwritten with the field's text on every REQUEST click.
     */
    String commentText = "";

    PMTextView themeCaption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present or the next line throws; any missing key leaves its field
        // null.
        Bundle b = getArguments();
        themeId = b.getString("THEME_ID", null);
        themeName = b.getString("THEME_NAME",null);
        campaignId = b.getString("CAMPAIGN_ID", null);
        sellerId = b.getString("SELLER_ID",null);
        buyerId =b.getString("BUYER_ID",null);
        sellerName = b.getString("SELLER_USER_NAME",null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(com.dravador.app.R.layout.style_request_comment_fragment, container, false);
        commentEditText = (PMEditTextClearCustom)v.findViewById(com.dravador.app.R.id.style_request_comment_edit);
        themeCaption = (PMTextView)v.findViewById(com.dravador.app.R.id.style_request_comment_theme_space);
        setUpCaption();
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and the keyboard are requested on every resume, not only on the first display.
        commentEditText.requestFocus();
        showKeyboard(commentEditText);
    }

    @Override
    public void setupToolbar()
    {
        super.setupToolbar();
        setTitle(R.string.comment);
        this.getToolbar().setNextActionButton("REQUEST", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opens before the request starts, and the tracking event is
                // sent after the call is queued.
                showProgressDialogWithMessage(getString(R.string.submitting));
                commentText = commentEditText.getText().toString();
                String params = getSMRJson();
                PMApiV2.styleMeDirect(buyerId,sellerId,params,postSMRCommentResponseHandler);
                EventTrackingManager.getInstance().track("click",
                        Event.getActionObject("button","request"),getEventScreenInfo(),getEventScreenProperties());

            }
        });

    }

    public void setUpCaption()
    {
        // The caption is set only when a theme name was passed. The name is formatted into the
        // resource string and parsed as HTML, so markup in that string is shown as styling.
        if(themeName != null)
        {
            String captionText = getString(R.string.stylist_comment_public_title);
            String usernameCaption = String.format(captionText,themeName);
            Spanned spannedText = Html.fromHtml(usernameCaption);
            themeCaption.setText(spannedText);
        }

    }

    private String getSMRJson()
    {
        // Builds a one-element array such as [{"theme_id": id, "comment": text}], using the
        // field's current text.
        List<HashMap<String,String>>  commentsJson = new ArrayList<>();
        HashMap<String,String> item = new HashMap<>();
        item.put("theme_id",themeId);
        item.put("comment",commentEditText.getText().toString());
        commentsJson.add(item);
        return  StringUtils.toJson(commentsJson);
    }

    PMApiResponseHandler postSMRCommentResponseHandler = new PMApiResponseHandler() {
        @Override
        public void handleResponse(PMApiResponse response) {
            // When the fragment is no longer visible, the response is dropped entirely, including
            // hiding the spinner.
            if(!isFragmentVisible())
                return;
            hideLoadingSpinner();
            if(response.hasError())
            {
                showError(new ActionErrorContext(response.apiError,null,null, ActionErrorContext.Severity.LOW,null,getString(R.string.error_posting_direct_smr)));
            }
            else
            {
                if(isFragmentVisible())
                {
                    // Visibility is checked again in the callback because the user may leave while
                    // the confirmation is showing. The notification names the seller and the
                    // session's current user as buyer, not the BUYER_ID argument.
                    showAutoHideProgressDialogWithMessage(getString(R.string.hud_style_request_sent),
                            () -> {
                                if (isFragmentVisible()) {

                                    Bundle notificationBundle = new Bundle();
                                    notificationBundle.putString("SELLER_ID", sellerId);
                                    notificationBundle.putString("BUYER_ID", PMApplicationSession.GetPMSession().getUserId());
                                    PMNotificationManager.fireNotification("STYLE_REQUEST_COMPLETE", notificationBundle);
                                    passBackResultsV2(Activity.RESULT_OK, new Intent());
                                }
                            });
                }
                else
                {
                    passBackResultsV2(Activity.RESULT_OK, new Intent());
                }
            }
        }
    };
    @Override
    protected EventProperties getTrackingProperties()
    {
        EventProperties tmp = new EventProperties();
        // Tracking records the theme id under the content key.
        tmp.put("content",themeId);
        return tmp;
    }

    @Override
    public String getTrackingScreenName() {
        return "style_comment";
    }
}
