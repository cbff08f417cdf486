/*
 * ListView of a PMData page: setup takes the cursor adapter, an optional header and footer and a
 * listener asked for the next page when the user reaches the end of a list that has one;
 * updateList refills the adapter's cursor from the data. Empty-content views are shown as headers.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.ListView;

import com.dravador.app.R;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.PMData;
import com.dravador.utils.LoadMoreItemsListener;

public class PMListView extends ListView {

	CursorAdapter adapter;
	PMData listData = null;
	View emptyContentView;
	LoadMoreItemsListener loadMoreItemsListener;
	/** The page marker last asked for, so one end of list asks for its next page only once. */
	String requestedPageMaxValue;

	public PMListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
					loadMoreIfAny();
				}
			}
		});
	}

	/**
	 * Call once before updateList. The header and footer, when given, are added before the
	 * adapter is set.
	 */
	public void setup(CursorAdapter adapter, View headerView, View footerView, LoadMoreItemsListener loadMoreItemsListener) {
		this.adapter = adapter;
		this.loadMoreItemsListener = loadMoreItemsListener;
		if (headerView != null) {
			addHeaderView(headerView);
		}
		if (footerView != null) {
			addFooterView(footerView);
		}
		setAdapter(adapter);
	}

	public void setListData(PMData data) {
		this.listData = data;
		this.requestedPageMaxValue = null;
	}

	/**
	 * Does nothing until setListData is given data; otherwise rebuilds the cursor, and
	 * changeCursor closes the previous one.
	 */
	public void updateList() {
		if (listData != null && adapter != null) {
			CustomMatrixCursor c = new CustomMatrixCursor(new String[] { PMData.ID_COL, PMData.DATA_COL });
			listData.fillCursor(c);
			adapter.changeCursor(c);
			adapter.notifyDataSetChanged();
		}
	}

	private void loadMoreIfAny() {
		if (loadMoreItemsListener == null || listData == null) {
			return;
		}
		String next = listData.getNextPageMaxValue();
		if (next != null && !next.equals(requestedPageMaxValue)) {
			requestedPageMaxValue = next;
			loadMoreItemsListener.loadItems(false);
		}
	}

	/**
	 * Empty views are headers; only the latest one is remembered, so remove it before showing
	 * another.
	 */
	public void showDefaultEmptyContentView() {
		this.emptyContentView = LayoutInflater.from(getContext()).inflate(R.layout.no_listings, this, false);
		addHeaderView(emptyContentView);
	}

	public void showEmptyContentView(View v) {
		this.emptyContentView = v;
		addHeaderView(emptyContentView);
	}

	public void removeEmptyContentView() {
		if (emptyContentView != null) {
			removeHeaderView(emptyContentView);
		}
		emptyContentView = null;
	}
}
