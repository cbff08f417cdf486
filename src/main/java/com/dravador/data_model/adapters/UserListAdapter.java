/*
 * Binds cursor rows holding UserReference objects to user list items that show a handle, an
 * avatar, a full name and a follow toggle. One shared click listener serves the button in every
 * row. It reads the row's user from the button's tag, flips the button label and the cached
 * following flag together, then fires the follow or unfollow call. Row clicks go to a listener set
 * from outside, with the row's user stored as the view tag.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;

import com.dravador.app.R;
import com.dravador.app.databinding.UserListItemBinding;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.utils.FollowFollowingHelper;

public class UserListAdapter extends CursorAdapter {

    private final Context context;
    private View.OnClickListener itemClickListener;

    /**
     * The label and the flag change before the follow or unfollow call is fired, so the row shows
     * the new state at once. The tag set in bindView is what ties this shared listener to a single
     * row.
     */
    private final View.OnClickListener followFollowingButtonListener = v -> {
        Button button = (Button) v;
        UserReference candidate = (UserReference) v.getTag();
        if (candidate.isCallerFollowing()) {
            FollowFollowingHelper.setFollowButton(UserListAdapter.this.context, button);
            candidate.setCallerFollowing(false);
            FollowFollowingHelper.fireUnfollowCall(candidate.getUserId());
        } else {
            FollowFollowingHelper.setFollowingButton(UserListAdapter.this.context, button);
            candidate.setCallerFollowing(true);
            FollowFollowingHelper.fireFollowCall(v, candidate.getUserId());
        }
    };

    public UserListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CustomMatrixCursor cmc = (CustomMatrixCursor) cursor;
        UserReference item = (UserReference) cmc.get(cmc.getColumnIndex(PMData.DATA_COL));
        // The binding is looked up from the recycled view on every bind rather than cached.
        UserListItemBinding binding = UserListItemBinding.bind(view);

        // Username
        String userHandle = context.getString(R.string.user_handle, item.getUserName());
        binding.usernameTextView.setText(userHandle);

        // Avatar
        binding.avatar.setUser(item.getUserId());
        binding.avatar.setTransformation(2);
        binding.avatar.setDefaultImage(R.drawable.ic_user_default);
        binding.avatar.loadImage(item.getAvatar());
        binding.fullNameTextView.setText(item.getFullName());

        // Follow following button, set listener and Follow/Following label
        if (item.getUserId().equals(PMApplicationSession.GetPMSession().getUserId())) {
            binding.followFollowingButton.setVisibility(View.GONE);
        } else {
            binding.followFollowingButton.setVisibility(View.VISIBLE);
            binding.followFollowingButton.setTag(item);
            binding.followFollowingButton.setOnClickListener(followFollowingButtonListener);
            if (item.isCallerFollowing()) {
                FollowFollowingHelper.setFollowingButton(context, binding.followFollowingButton);
            } else {
                FollowFollowingHelper.setFollowButton(context, binding.followFollowingButton);
            }
        }

        // Item click listener
        view.setOnClickListener(itemClickListener);
        view.setTag(item);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.user_list_item, parent, false);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }
}
