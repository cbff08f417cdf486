/*
 * The users the signed-in user has lately dealt with (for "direct_share": the people last shared
 * with), most recent first, as /api/users/{id}/interactions/users returns them. The list is
 * mutable so a pick can be moved to the front; updateDTM is when this copy was fetched, which
 * the cache compares against to know whether it is stale.
 */
package com.dravador.data.models;

import com.dravador.data_model.models.ListingSocial;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.data_model.models.inner_models.UserReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserInteractions {
    private List<UserReference> data = new ArrayList<>();
    private Date updateDTM = new Date();

    public List<UserReference> getData() {
        return data;
    }

    public Date getupdateDTM() {
        return updateDTM;
    }

    /**
     * Puts the people of a listing's conversation first among these users: the listing's owner,
     * then its commenters, latest comment first. Each user stays once, at the first place found;
     * a null listing changes nothing.
     */
    public void addContextualData(ListingSocial listingSocial) {
        if (listingSocial == null) {
            return;
        }
        List<UserReference> contextual = new ArrayList<>();
        contextual.add(new UserReference(listingSocial.getUserId(), listingSocial.getUserName(),
                listingSocial.creator_picture_url));
        List<Comment> comments = listingSocial.getComments();
        if (comments != null) {
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment comment = comments.get(i);
                UserReference commenter = new UserReference(comment.getCommenterId(),
                        comment.getCommenterName(), comment.getCommenterPicture());
                if (comment.getCommenterDisplayHandle() != null) {
                    commenter.setDisplayHandle(comment.getCommenterDisplayHandle());
                }
                contextual.add(commenter);
            }
        }
        List<UserReference> merged = new ArrayList<>();
        Set<String> userIds = new HashSet<>();
        for (UserReference user : contextual) {
            if (user.getUserId() != null && user.getDisplayHandle() != null && userIds.add(user.getUserId())) {
                merged.add(user);
            }
        }
        for (UserReference user : data) {
            if (user.getUserId() == null || userIds.add(user.getUserId())) {
                merged.add(user);
            }
        }
        data = merged;
    }
}
