/*
 * Collects feed items across pages with the next-page marker; append merges later pages and
 * fillCursor copies items into a cursor.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.customcursors.CustomMatrixCursor;

import java.util.ArrayList;
import java.util.List;

public class Feed extends PMData {
	private List<FeedItem> data;
	public NextMaxID more;
	
	public Feed() {
		data = new ArrayList<FeedItem>();
		more = null;
	}
	
	public List<FeedItem> getData() {
		return data;
	}
	
	public void setData( List<FeedItem> d ) {
		data = d;
	}
	
	public void fillCursor( CustomMatrixCursor cursor) {
    	if( data != null ) {
        	synchronized( data ) {
            	for( FeedItem feedItem : data ) {
                	// Each row is a constant 0 followed by the item itself.
                	cursor.addRow(new Object[] { 0, feedItem });
                }
        	}
    	}
	}
	
	public void append( PMData newData ) {
		if (data != null && newData != null) {
			Feed f = (Feed)newData;
			data.addAll( f.data );
			// Taking the newest page's marker makes getNextPageMaxValue point past everything
			// appended.
			more = f.more;
		}
	}
	
	public String getNextPageMaxValue() {
		return more != null ? more.next_max_id : null;
	}
}
