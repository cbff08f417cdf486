/*
 * Holds the views of one user-list row and fills them from a payload on update. The type
 * constructor looks up child views only for the layout it is given. The user-row views exist only
 * for user_list_item holders, and emptyView only for user_list_empty holders. Listeners and the
 * follow-button flag are set on the holder before update, which attaches them to the views along
 * with the row position as a tag.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.utils.FollowFollowingHelper;

class UserListViewHolder extends RecyclerView.ViewHolder {

    private PMAvataarGlideImageView avataarView;
    private TextView connectionFullName;
    private TextView connectionUserName;
    public Button followFollowingButton;

    public TextView emptyView;
    private int headerHeight;
    private View.OnClickListener followFollowingButtonListener;
    private View.OnClickListener itemClickListener;
    private PMGlideImageViewOnClickListener imageClickListener;
    private boolean showFollowButton = true;

    public UserListViewHolder(View itemView) {
        super(itemView);
    }

    public UserListViewHolder(View v, int type) {
        super(v);
        if (type == R.layout.user_list_item) {
            avataarView = v.findViewById(R.id.avatar);
            connectionFullName = v.findViewById(R.id.fullNameTextView);
            connectionUserName = v.findViewById(R.id.usernameTextView);
            followFollowingButton = v.findViewById(R.id.followFollowingButton);
        } else if (type == R.layout.user_list_empty) {
            emptyView = (TextView) v.findViewById(R.id.user_list_empty);
        }
    }

    public void setHeaderHeight(int height) {
        this.headerHeight = height;
    }

    public void update(Object payload, int position) {
        // Dispatch goes by the type the adapter reported for this holder, which matches the type
        // given to the constructor. A null payload leaves a user row as it was last bound.
        if (getItemViewType() == R.layout.user_list_item && payload != null) {
            UserReference data = (UserReference) payload;

            // Username
            String userHandle = itemView.getContext().getString(R.string.user_handle, data.getUserName());
            connectionUserName.setText(userHandle);

            // Avatar
            avataarView.setUser(data.getUserId());
            avataarView.setTransformation(2);
            avataarView.setDefaultImage(R.drawable.ic_user_default);
            avataarView.loadImage(data.getAvatar());
            avataarView.setCustomOnClickListener(imageClickListener);
            // Tags keyed by R.id.UNIT_POSITION let click handlers find the position. The unkeyed
            // setTag calls on the button and the row store the UserReference itself, and the two
            // kinds of tag do not overwrite each other.
            avataarView.setTag(R.id.UNIT_POSITION, position);

            connectionFullName.setText(data.getFullName());

            // The user's own row hides the button whatever showFollowButton says. Other rows set
            // visibility both ways, because a recycled holder may carry the previous row's state.
            if (data.getUserId().equals(PMApplicationSession.GetPMSession().getUserId())) {
                followFollowingButton.setVisibility(View.GONE);
            } else {
                if (showFollowButton) {
                    followFollowingButton.setVisibility(View.VISIBLE);
                } else {
                    followFollowingButton.setVisibility(View.GONE);
                }
                followFollowingButton.setTag(data);
                followFollowingButton.setTag(R.id.UNIT_POSITION, position);
                followFollowingButton.setOnClickListener(followFollowingButtonListener);
                if (data.isCallerFollowing()) {
                    FollowFollowingHelper.setFollowingButton(itemView.getContext(), followFollowingButton);
                } else {
                    FollowFollowingHelper.setFollowButton(itemView.getContext(), followFollowingButton);
                }
            }

            itemView.setOnClickListener(itemClickListener);
            itemView.setTag(R.id.UNIT_POSITION, position);
            itemView.setTag(data);

        } else if (getItemViewType() == R.layout.user_list_empty) {
            // An empty-row payload is a string resource id shown as the message. A null payload
            // falls back to the default no-friends text.
            Integer resId = (Integer) payload;
            if (payload != null) {
                emptyView.setText((resId.intValue()));
            } else {
                emptyView.setText(emptyView.getContext().getString(R.string.no_friends_on_posh));
            }
        }
    }

    public void setFollowFollowingButtonListener(View.OnClickListener listener) {
        this.followFollowingButtonListener = listener;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setImageClickListener(PMGlideImageViewOnClickListener listener) {
        imageClickListener = listener;
    }

    public void setShowFollowButton(boolean show) {
        showFollowButton = show;
    }
}
