/*
 * Recycler row for picking a user to share with directly: either a circular avatar with the user's
 * handle, or a search button. The constructor finds the views for the given layout and attaches
 * the one click listener to the avatar or search view. Update tags that view with the adapter
 * position, so the listener can tell which item was tapped. Each row type has two layout variants,
 * bound the same way.
 */
package com.dravador.utils.view_holders;

import android.content.Context;
import android.view.View;

import com.dravador.app.R;
import com.dravador.data_model.models.DirectShareUser;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public class DirectShareUserListViewHolder extends PMRecyclerViewHolder {

    PMGlideImageView covershot;
    PMTextView userName;
    Context context;

    View searchIcon;


    public DirectShareUserListViewHolder(View itemView, int viewType, View.OnClickListener listener) {
        super(itemView);
        context = itemView.getContext();

        switch (viewType) {

            case R.layout.feed_item_mifu_slider_circular_image_holder_v2:
            case R.layout.feed_item_mifu_slider_circular_image_holder:
                covershot = itemView.findViewById(R.id.coverShotViewBig_v2);
                covershot.setDefaultImage(R.drawable.ic_user_default);
                covershot.setTransformation(2);
                // The listener goes on the image, not the whole row, so only taps on the avatar
                // reach it.
                covershot.setOnClickListener(listener);
                userName = itemView.findViewById(R.id.detailsTextView_I);
                break;

            case R.layout._search_bggray_circular_item_v2:
            case R.layout._search_bggray_circular_item:
                searchIcon = itemView.findViewById(R.id.search_image_layout);
                searchIcon.setOnClickListener(listener);
                break;
        }
    }

    @Override
    public void update(Object item, int position) {
        super.update(item, position);
        int viewType = getItemViewType();
        switch (viewType) {

            case R.layout.feed_item_mifu_slider_circular_image_holder_v2:
            case R.layout.feed_item_mifu_slider_circular_image_holder:
                // Item must be a DirectShareUser for avatar layouts; its UserReference supplies
                // the avatar image and display handle.
                DirectShareUser user = (DirectShareUser) item;
                UserReference userReference = user.getUserReference();
                covershot.loadImage(userReference.getAvatar());
                covershot.setTag(R.id.ITEM_POSITION,position);
                userName.setText(userReference.getDisplayHandle());
                break;


            case R.layout._search_bggray_circular_item_v2:
            case R.layout._search_bggray_circular_item:
                searchIcon.setTag(R.id.ITEM_POSITION,position);
                break;

        }
    }
}
