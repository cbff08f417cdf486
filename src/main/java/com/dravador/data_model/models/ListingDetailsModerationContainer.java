/*
 * Pairs moderated listing data with its presentation and turns the listing's moderation reason
 * code into display text. A static table maps seven known reason codes to MetaItem entries.
 * getModerationLabel and hasMetaData look codes up in that table, getModerationPrefaceText uses it
 * to choose between two string resources, and getModerationDescription switches on the code
 * directly. Each of these starts from getModerationReason, which yields null while data is unset.
 * A null or unknown code gives null, false, or the generic preface.
 */
package com.dravador.data_model.models;

import com.dravador.app.R;
import com.dravador.application.PMApplication;

import java.util.HashMap;
import java.util.Map;

public class ListingDetailsModerationContainer {
    public ListingDetailsModeration data;
    public ListingDetailsPresentation presentation;

    /**
     * Keys are exact-case reason codes. not_allowed and non_fashion share the display text
     * "unsupported (other)".
     */
    final private static Map<String, MetaItem> metaData = new HashMap<>();
    static {
        metaData.put("replica", new MetaItem("replica", "replica"));
        metaData.put("offensive", new MetaItem("offensive", "offensive"));
        metaData.put("mistagged_brand", new MetaItem("mistagged_brand", "mistagged brand"));
        metaData.put("not_allowed", new MetaItem("not_allowed", "unsupported (other)"));
        metaData.put("non_fashion", new MetaItem("non_fashion", "unsupported (other)"));
        metaData.put("offline_transaction", new MetaItem("offline_transaction", "transaction off Dravador"));
        metaData.put("prohibited", new MetaItem("prohibited", "prohibited / illegal"));
    }

    public String getModerationReason() {
        return data != null ? data.getModerationReason() : null;
    }

    public String getModerationLabel() {
        String key = getModerationReason();
        // HashMap.get accepts a null key, so a null reason simply finds no entry and yields null.
        return metaData.get(key) != null ? metaData.get(key).getDisplay() : null;
    }

    public String getModerationPrefaceText() {
        String key = getModerationReason();
        MetaItem metaItem = metaData.get(key);
        // Unknown and null reasons get the same generic preface as most known ones.
        if (metaItem == null) {
            return PMApplication.getContext().getString(R.string.this_listing_was_reported_as);
        } else if (metaItem.getId().equalsIgnoreCase("replica") || metaItem.getId().equalsIgnoreCase("mistagged_brand") || metaItem.getId().equalsIgnoreCase("offline_transaction")) {
            return PMApplication.getContext().getString(R.string.this_listing_was_reported_as_a);
        } else {
            return PMApplication.getContext().getString(R.string.this_listing_was_reported_as);
        }
    }

    public String getModerationDescription() {
        String reason = getModerationReason();
        // Switching on a null String would throw NullPointerException, so a null reason returns
        // null first, as unknown reasons do.
        if (reason == null) {
            return null;
        }
        switch (reason) {
            case "mistagged_brand":
                return PMApplication.getContext().getString(R.string.mistagged_brand_helper_message);
            case "offensive":
                return PMApplication.getContext().getString(R.string.offensive_helper_message);
            case "not_allowed":
            // Both codes fall through to the same unsupported helper message.
            case "non_fashion":
                return PMApplication.getContext().getString(R.string.unsupported_helper_message);
            case "offline_transaction":
                return PMApplication.getContext().getString(R.string.transaction_off_dravador_helper_message);
            case "prohibited":
                return PMApplication.getContext().getString(R.string.prohibited_helper_message);
            case "replica":
                return PMApplication.getContext().getString(R.string.replica_helper_message);
            default:
                return null;
        }
    }

    public boolean hasMetaData() {
        String key = getModerationReason();
        // True only for the seven codes in the table. A null reason gives false because no null
        // key is ever stored.
        return metaData.containsKey(key);
    }
}
