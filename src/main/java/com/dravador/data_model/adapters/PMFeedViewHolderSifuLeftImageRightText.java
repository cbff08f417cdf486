/*
 * Shows a feed item as a small cover image on the left and HTML text on the right. Tapping the
 * text or the whole container opens the deep link of the item's first DravadorPost content, but
 * only when it has a target URL. Listeners are attached once in the constructor. render stores the
 * current FeedItem in the view tags, so the listeners always act on whichever item is bound now.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.DravadorPost;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.FeedItemPopulator;

public class PMFeedViewHolderSifuLeftImageRightText extends PMFeedViewHolderContent{

    PMGlideImageView   coverShotViewBig_v2;
    PMTextView          poshPostTextView;
    View motherContainer;

    public PMFeedViewHolderSifuLeftImageRightText(ViewGroup parent, PMFeedUnitAdapter adapter, int itemViewType, Domain domainLocationOnScreen) {
        super(parent, adapter, itemViewType, domainLocationOnScreen);

        motherContainer = (View) parent.findViewById(R.id.parent_view);
        coverShotViewBig_v2 = (PMGlideImageView) parent.findViewById(R.id.coverShotViewBig_v2);
        // Position tag 0 ties the image to content index 0, the same index render uses for the
        // cover shot.
        coverShotViewBig_v2.setTag(R.id.IMAGE_POSITION_TAG, 0);
        coverShotViewBig_v2.setCustomOnClickListener(imageViewOnClickListener);

        poshPostTextView = (PMTextView)parent.findViewById(R.id.rightText);
        poshPostTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FeedItem is read from the tag that render sets on this view.
                FeedItem feedItem = (FeedItem)v.getTag();
                DravadorPost poshPostContent = feedItem.getContentFromIndex(0, DravadorPost.class);
                // Without a target or a target URL the tap does nothing.
                if (poshPostContent.target!=null && poshPostContent.target.url != null) {
                    // The view's context is assumed to be a PMActivity.
                    PMActivity activity = (PMActivity)v.getContext();
                    activity.launchDeeplink(poshPostContent.target.url, false);
                }
            }
        });
        motherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lookup as the text listener, so a tap anywhere on the card behaves like a
                // tap on the text.
                FeedItem feedItem = (FeedItem)v.getTag();
                DravadorPost poshPostContent = feedItem.getContentFromIndex(0, DravadorPost.class);
                if (poshPostContent.target!=null && poshPostContent.target.url != null) {
                    PMActivity activity = (PMActivity)v.getContext();
                    activity.launchDeeplink(poshPostContent.target.url, false);
                }
            }
        });
    }

    @Override
    public void render(final int position) {
        super.render(position);
        FeedItem feedItem = (FeedItem) adapter.getItem(position);

        updateCovershotOfFeedItemAtIndex_v2(coverShotViewBig_v2, feedItem, 0, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);

        String textContent = feedItem.getContentStringFromIndex(0);

        poshPostTextView.setTag(feedItem);
        setTag(poshPostTextView, 0, feedItem, null);
        // urlClickListener handles links inside the HTML text, separately from the whole-view tap
        // handlers above.
        poshPostTextView.setTitleWithHtmlString(textContent, urlClickListener);

        // Setting the tag on each bind keeps the container's click tied to the current item after
        // recycling.
        motherContainer.setTag(feedItem);
    }
}
