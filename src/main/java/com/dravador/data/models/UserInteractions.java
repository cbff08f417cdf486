/*
 * The users the signed-in user has lately dealt with (for "direct_share": the people last shared
 * with), most recent first, as /api/users/{id}/interactions/users returns them. The list is
 * mutable so a pick can be moved to the front; updateDTM is when this copy was fetched, which
 * the cache compares against to know whether it is stale.
 */
package com.dravador.data.models;

import com.dravador.data_model.models.inner_models.UserReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInteractions {
    private List<UserReference> data = new ArrayList<>();
    private Date updateDTM = new Date();

    public List<UserReference> getData() {
        return data;
    }

    public Date getupdateDTM() {
        return updateDTM;
    }
}
