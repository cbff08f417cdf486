/*
 * Extends a feed with search facets, a saved search response and a map of seen item keys used to
 * drop duplicate entries. A post item is keyed by its listing id and a story item by its story id,
 * both read from the first element of the item's content array. Items of any other type are logged
 * and kept. createHashAndRemoveDups records this feed's own items. removeDups then filters each
 * later feed against everything recorded, so the map grows across calls and this feed's items
 * should be recorded before later pages are merged.
 */
package com.dravador.data_model.models;

import com.dravador.data.models.FeedItemContentType;
import com.dravador.data_model.models.story.Story;
import com.dravador.search.searchfragment.models.SavedSearchFilterModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ChannelFeed extends Feed {

    /**
     * Maps each key to its first-seen item. It is never cleared here, so it spans every feed
     * passed through.
     */
    Map<String, FeedItem> uniqueMap = new HashMap<>();
    private SavedSearchFilterModel searchResponse;
    Facets facets;

    public void setFacets(Facets facets) {
        this.facets = facets;
    }
    public Facets getFacets () {
        return this.facets;
    }

    public SavedSearchFilterModel getSearchResponse() {
        return searchResponse;
    }

    public void setSearchResponse(SavedSearchFilterModel searchResponse) {
        this.searchResponse = searchResponse;
    }

    public void createHashAndRemoveDups() {
        String key;
        List<FeedItem> data = getData();
        Iterator<FeedItem> itr = data.iterator();
        while(itr.hasNext()){
            FeedItem fi= itr.next();
            // Only the first content element is read, so an item with an empty content array
            // throws here.
            if(fi.contentType.getType() == FeedItemContentType.ContentType.Post) {
                ListingSummary ls = (ListingSummary) fi.contentArray.get(0);
                key = ls.id;
            } else if (fi.contentType.getType() == FeedItemContentType.ContentType.Story){
                Story story = (Story) fi.contentArray.get(0);
                key = story.getId();
            }else {
                Timber.e("Unable to add the Feed Unit");
                // Items of unknown type are neither keyed nor removed.
                continue;
            }
            // Example: if items A, B, A arrive, the second A is removed through the iterator,
            // leaving A, B.
            if (this.uniqueMap.containsKey(key)) {
                itr.remove();
            } else {
                this.uniqueMap.put(key, fi);
            }
        }
    }

    /**
     * Changes f's list in place; a null feed is ignored.
     */
    public void removeDups(Feed f) {
        String key;
        if (f != null) {
            List<FeedItem> data = f.getData();
            Iterator<FeedItem> itr = data.iterator();
            while (itr.hasNext()) {
                FeedItem item = itr.next();
                if (item.contentType.getType() == FeedItemContentType.ContentType.Post) {
                    ListingSummary ls = (ListingSummary) item.contentArray.get(0);
                    key = ls.id;
                } else if (item.contentType.getType() == FeedItemContentType.ContentType.Story) {
                    Story story = (Story) item.contentArray.get(0);
                    key = story.getId();
                }else {
                    Timber.e("Unable to add the Feed Unit");
                    continue;
                }

                if (this.uniqueMap.containsKey(key)) {
                    itr.remove();
                } else {
                    this.uniqueMap.put(key, item);
                }
            }

            if (data.size() == 0) {
                // removed all items so no longer has more - consider end of the line
                f.more = null;
            }
        }
    }

}
