package com.dravador.fb_tmblr_twitter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.dravador.data_model.models.PMErrorType;
import com.dravador.http.api.PMApiError;

/*
 * Pins a share on Pinterest (an outside service): the description, link and picture set last are
 * handed to Pinterest's pin-create page, which the Pinterest app or the browser opens. Opening it
 * counts as the share's success; no app to open it is its error.
 */
public class PinterestHelper {
    private static final PinterestHelper helper = new PinterestHelper();

    private String description;
    private String url;
    private String imageUrl;

    public static PinterestHelper getInstance() {
        return helper;
    }

    public void setData(String description, String url, String imageUrl) {
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public void explicitShare(FragmentActivity activity, ExtServiceConnectInterface callback) {
        Uri.Builder pin = Uri.parse("https://www.pinterest.com/pin/create/button/").buildUpon();
        if (url != null) pin.appendQueryParameter("url", url);
        if (imageUrl != null) pin.appendQueryParameter("media", imageUrl);
        if (description != null) pin.appendQueryParameter("description", description);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, pin.build()));
            callback.success(0, null);
        } catch (ActivityNotFoundException e) {
            callback.error(new PMApiError(null, e, 0, PMErrorType.UNKNOWN_ERROR));
        }
    }
}
