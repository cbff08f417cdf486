/*
 * The users the signed-in user interacts with most, as /users/{id}/interactions/users returns them
 * under "data" (the direct-share list among them), with the time this copy was fetched. The
 * session keeps the last copy; DirectShareUsersController refetches when the server reports newer
 * users than updateDTM.
 */
package com.dravador.data.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.models.inner_models.UserReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInteractions {
    @SerializedName("data")
    private List<UserReference> data = new ArrayList<>();

    /**
     * Set when Gson builds the object from a server reply; a copy read back from the session keeps
     * the stored time.
     */
    @SerializedName("update_dtm")
    private Date updateDTM = new Date();

    public UserInteractions() {
    }

    public List<UserReference> getData() {
        return data;
    }

    public Date getupdateDTM() {
        return updateDTM;
    }
}
