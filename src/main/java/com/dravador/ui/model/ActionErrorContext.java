/*
 * An API error as a screen shows it: the error, the action it broke (which may pick the screen's
 * follow-up), how serious it is (HIGH asks the user to acknowledge it, LOW only informs), and the
 * texts shown. message is the caller's text, else the server's message for the user, else the
 * default message; title is the heading, where there is one.
 */
package com.dravador.ui.model;

import com.dravador.http.api.PMApiError;

public class ActionErrorContext {

    public enum ActionContext {
        ADD_PAYMENT,
        ADD_PRODUCT_TO_ORDER,
        BLOCK_USER,
        BOX_ERROR,
        DELETE_PAYMENT,
        FETCH_FACEBOOK_PM_USERS,
        FETCH_TWITTER_PM_USERS,
        FETCH_USERLIST,
        FOLLOW_BRAND,
        LINK_FACEBOOK,
        LINK_INSTAGRAM,
        LINK_TUMBLR,
        LINK_TWITTER,
        LOAD_CLOSET,
        LOAD_DRAFTS,
        LOAD_LISTING,
        LOAD_MY_FEED,
        LOAD_MY_LIKES,
        LOAD_MY_SIZES,
        LOAD_MY_VIEWS,
        LOAD_NEWS_FEED,
        LOAD_PARTY,
        LOAD_SHOP,
        LOAD_USER_PROFILE,
        REPORT_USER,
        SHARE_LISTING,
        SHARE_LISTING_TWITTER,
        UNBLOCK_USER,
        UPDATE_MY_SIZE,
        UPDATE_ORDER_ADDRESS,
        UPDATE_PAYMENT,
        UPDATE_USER_PROFILE,
        UPDATE_USER_SETTINGS,
        WRONG_ZIP_CODE
    }

    public enum Severity {
        LOW,
        HIGH
    }

    public final PMApiError apiError;
    public final ActionContext actionContext;
    public final Severity severity;
    public final String title;
    public final String defaultMessage;
    public final String message;

    public ActionErrorContext(PMApiError apiError, ActionContext actionContext) {
        this(apiError, actionContext, null, Severity.HIGH, null, null);
    }

    public ActionErrorContext(PMApiError apiError, ActionContext actionContext, Severity severity) {
        this(apiError, actionContext, null, severity, null, null);
    }

    public ActionErrorContext(PMApiError apiError, ActionContext actionContext, String message) {
        this(apiError, actionContext, message, Severity.HIGH, null, null);
    }

    public ActionErrorContext(PMApiError apiError, ActionContext actionContext, String message, Severity severity) {
        this(apiError, actionContext, message, severity, null, null);
    }

    public ActionErrorContext(PMApiError apiError, ActionContext actionContext, String message, Severity severity,
                              String title, String defaultMessage) {
        this.apiError = apiError;
        this.actionContext = actionContext;
        this.severity = severity != null ? severity : Severity.HIGH;
        this.title = title;
        this.defaultMessage = defaultMessage;
        String userMessage = apiError != null ? apiError.getUserMessage() : null;
        if (message != null) {
            this.message = message;
        } else if (userMessage != null && !userMessage.isEmpty()) {
            this.message = userMessage;
        } else {
            this.message = defaultMessage;
        }
    }
}
