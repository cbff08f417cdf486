/*
 * Binds one row of a bundle list, either an empty-state message or a bundle entry, chosen by
 * layout id in the constructor and by getItemViewType in update. Mode, seller-only flag, user name
 * and click listener are stored through setters and only read inside update, so callers must set
 * them before binding. In BUY mode a bundle row shows its seller and the "from" label. In any
 * other mode, including a null mode, it shows the buyer and the "for" label.
 */
package com.dravador.utils.view_holders;

import android.content.Context;
import android.view.View;

import com.dravador.app.R;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.MyPoshBundlesContainerFragment;

public class MyPoshbundlesItemViewHolder extends PMRecyclerViewHolder {

    private View.OnClickListener itemClickListener;
    private PMTextView emptyMessage;
    private PMTextView userNameTextView;
    private PMTextView itemCount;
    private PMTextView commentCount;
    private PMTextView titleLabel;
    private PMTextView emptyTitleText;
    private PMGlideImageView userImage;
    private MyPoshBundlesContainerFragment.MODE currentMode;
    private String userName;
    private boolean sellOnly;

    public MyPoshbundlesItemViewHolder(View itemView, int type) {
        super(itemView);
        if (type == R.layout.empty_my_poshboxes) {
            emptyMessage = (PMTextView) itemView.findViewById(R.id.my_box_empty_text);
            emptyTitleText = (PMTextView) itemView.findViewById(R.id.title_text);

        } else if (type == R.layout.my_posh_bundle_content_item) {
            userImage  = (PMGlideImageView) itemView.findViewById(R.id.user_image);
            userNameTextView = (PMTextView) itemView.findViewById(R.id.username);
            itemCount = (PMTextView) itemView.findViewById(R.id.item_count);
            commentCount = (PMTextView) itemView.findViewById(R.id.comment_count);
            titleLabel = (PMTextView) itemView.findViewById(R.id.title_label);

        }
    }

    @Override
    public void update(Object data, int itemCount) {
        super.update(data, itemCount);

        Context context = itemView.getContext();
        int viewType = getItemViewType();
        // Message choice for the empty row: BUY mode comes first. Otherwise a seller-only account
        // hides the title and puts userName into the message. Everything else, including a null
        // mode, gets the general seller message.
        if (viewType == R.layout.empty_my_poshboxes) {
            if (currentMode == MyPoshBundlesContainerFragment.MODE.BUY) {
                emptyTitleText.setVisibility(View.VISIBLE);
                emptyMessage.setText(R.string.my_box_empty_buyer_message);
            } else if (sellOnly) {
                //This is a seller only account
                emptyTitleText.setVisibility(View.GONE);
                emptyMessage.setText(String.format(context.getString(R.string.my_box_empty_seller_only_message), userName));
            } else {
                emptyTitleText.setVisibility(View.VISIBLE);
                emptyMessage.setText(R.string.my_box_empty_seller_message);
            }



        } else if (viewType == R.layout.my_posh_bundle_content_item) {

            if (currentMode == MyPoshBundlesContainerFragment.MODE.BUY) {
                titleLabel.setText(context.getString(R.string.from));
            } else {
                titleLabel.setText(context.getString(R.string.for_label));
            }

            // Stores the bundle on the row view so the shared click listener can tell which bundle
            // was tapped.
            itemView.setTag(R.id.DATA, data);
            itemView.setOnClickListener(itemClickListener);

            // For this view type, data must be a PoshBundle.
            PoshBundle poshBundle = (PoshBundle) data;
            UserReference user;
            // The person on the other side of the bundle: the seller when buying, the buyer
            // otherwise.
            if(currentMode == MyPoshBundlesContainerFragment.MODE.BUY)
                user = poshBundle.getSeller();
            else
                user = poshBundle.getBuyer();

            userImage.loadImage(user.getAvatar());
            // Shows the user name with an "@" prefix, for example "@name".
            userNameTextView.setText(String.format("@%s", user.getUserName()));
            // The post and comment counts from the bundle's aggregates are shown as plain decimal
            // integers.
            this.itemCount.setText(String.format("%d", poshBundle.getAggregates().getPostCount()));
            this.commentCount.setText(String.format("%d", poshBundle.getAggregates().getCommentCount()));
        }
    }

    public void setCurrentMode(MyPoshBundlesContainerFragment.MODE current) {
        currentMode = current;
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public void setSellOnly(boolean flag) { this.sellOnly = flag;}

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
