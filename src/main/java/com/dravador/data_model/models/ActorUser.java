/*
 * Wraps a single user reference as an actor. The constructor puts it into a one-element list, and
 * every getter and follow-state accessor delegates to that first element. setCallerFollowing
 * writes through to the same reference object that was passed in, so other holders of that
 * reference see the change.
 */
package com.dravador.data_model.models;

import com.dravador.app.R;
import com.dravador.data_model.models.inner_models.UserReference;

import java.util.ArrayList;
import java.util.List;

public class ActorUser extends Actor {
    List<UserReference> data;

    public ActorUser(UserReference userInfo) {
        data = new ArrayList<>();
        data.add(userInfo);
    }

    public UserReference getFirstUser() {
        return data.get(0);
    }

    @Override
    public String getName() {
        return  data.get(0).getUserName();
    }

    @Override
    public String getId() {
        return data.get(0).getUserId();
    }

    @Override
    public String getAvatar() {
        return data.get(0).getAvatar();
    }

    public boolean isCallerFollowing() {
        return data.get(0).isCallerFollowing();
    }

    public void setCallerFollowing(boolean following) {
        data.get(0).setCallerFollowing(following);
    }

    public int getDefaultAvatarImageId() {
        return R.drawable.img_people_mifu_profile_pic;
    }


}
