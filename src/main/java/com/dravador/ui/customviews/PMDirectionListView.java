/*
 * ListView that converts per-position scroll callbacks into a running pixel offset and reports
 * each step's delta to an OnScrollStateListener, along with an end-of-list signal. Its public
 * header and footer add methods throw, so views are attached only through setup() or the
 * empty-content methods. updateList() copies PMData into a fresh cursor for the adapter. A footer
 * container made in the constructor doubles as the loading indicator.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dravador.app.R;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.PMData;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.ViewUtils;

import timber.log.Timber;

public class PMDirectionListView extends ListView {

	CursorAdapter adapter;
	PMData listData = null;
	View emptyContentView;
	View footerView;
	OnScrollStateListener onScrollStateListener;

	enum SCROLL_DIRECTION {
		UP, DOWN
	};

	SCROLL_DIRECTION current_direction = SCROLL_DIRECTION.UP;
	int scroll_y = 0;

	public PMDirectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupScrollHandler();
		LayoutInflater inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.feed_list_footer_empty, null);
		// Goes through super because the overridden addFooterView throws; this container stays the
		// only direct footer.
		super.addFooterView(footerView);
	}
	/**
	 * Must run before scrolling starts: onScroll calls onScrollStateListener without a null check,
	 * and updateList() uses the adapter stored here.
	 */
	public void setup(CursorAdapter adapter, View headerView, View footerView, OnScrollStateListener onScrollStateListener){
		this.adapter = adapter;
		this.onScrollStateListener = onScrollStateListener;
		if (headerView != null)
			super.addHeaderView(headerView);
		if (footerView != null)
			((ViewGroup) this.footerView).addView(footerView);
		hideLoading();
		this.setAdapter(adapter);
	}
	public void setListData(PMData data){
		this.listData = data;
	}
	/**
	 * Throws so headers and footers go only through this class's own methods, which call super
	 * directly.
	 */
	@Override public void addHeaderView(View view) {
		throw new IllegalAccessError("Header should be added using the setup method");
	}
	@Override public void addFooterView(View view){
		throw new IllegalAccessError("Footer should be added using the setup method");
	}
	protected void onOverScrolled(int scrollX, int scrollY,
			boolean clampedX, boolean clampedY) {
		// do nothing
	}
	private void setupScrollHandler(){
		this.setOnScrollListener(new OnScrollListener() {

            // The previous first position, its top, and the last measured row heights let onScroll
            // estimate distances for rows already off screen.
            private int oldTop = 0;
			private int oldFirstVisibleItem = 0;
			private int scroll_y = 0;
			private int headerViewHeight = 0;
			private int contentRowHeight = 0;
			private int headerViewCount = 0;
			private int oldItemHeight = 0;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

				if(view.getChildCount() > 0) {
					// totalItemCount includes headers and footers; this fires on every callback
					// while the last position is visible, so onScrollEnd may repeat.
					if(   totalItemCount > 1
							&& firstVisibleItem + visibleItemCount >= totalItemCount){
						onScrollStateListener.onScrollEnd();
					}

					int top = (view == null || view.getChildAt(0) == null) ? 0 : view.getChildAt(0).getTop();

					int currentItemHeight = view.getChildAt(0).getHeight();
					headerViewCount = getHeaderViewsCount();
					// Only the first visible child is measured, so all headers share one
					// remembered height and all content rows share another.
					if(firstVisibleItem < headerViewCount) {
						headerViewHeight = currentItemHeight;
					} else {
						contentRowHeight = currentItemHeight;
					}
					int offset = 0;
					// Same first row: the delta is just the change in its top, e.g. oldTop -10 to
					// top -30 gives dY -20, reported through onScrollUp.
					if(firstVisibleItem == oldFirstVisibleItem) {
						if(top < oldTop) {

							int dY = top - oldTop;
							scroll_y += dY;
							Timber.v("Scroll I Translated Value: %s, offset: %s", scroll_y, dY);
							onScrollStateListener.onScrollUp(scroll_y, dY);


						} else if(top > oldTop) {

							int dY = Math.abs(top - oldTop);
							scroll_y += dY;
							Timber.v("Scroll II Translated Value: %s, offset: %s", scroll_y, dY);
							onScrollStateListener.onScrollDown(scroll_y, dY);

						} else {

							Timber.v("Scroll VI Translated Value: %s", scroll_y);

						}
					} else if (firstVisibleItem > oldFirstVisibleItem) {
						if(firstVisibleItem - oldFirstVisibleItem > 1)
							Timber.v("Scroll V Multiple Views Jumped");
						for(int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
							// The first passed row contributes its remembered height plus oldTop
							// (its still-visible part); later rows use contentRowHeight. E.g.
							// content row 2 to 3, oldItemHeight 100, oldTop -40, top -30: offset =
							// -60 + -30 = -90.
							int currentHeight = (i == oldFirstVisibleItem) ? (i < headerViewCount) ? headerViewHeight + oldTop : oldItemHeight + oldTop : contentRowHeight;
							offset += (0 - currentHeight);
						}
						offset += top;
						oldTop = 0;
						scroll_y += offset;
						Timber.v("Scroll III Translated Value: %s, offset: %s", scroll_y, offset);
						onScrollStateListener.onScrollUp(scroll_y, offset);

					} else {
						// Scrolling back: the old first row adds |oldTop|, rows in between add
						// contentRowHeight, then the new first row adds its height plus top. E.g.
						// oldTop -20, row height 100, top -70: 20 + 30 = 50.
						for(int i = oldFirstVisibleItem; i > firstVisibleItem; i--) {
							if(i == oldFirstVisibleItem)
								offset += Math.abs(oldTop);
							else
								offset += contentRowHeight;
						}
						int currentHeight = firstVisibleItem < headerViewCount ? headerViewHeight : contentRowHeight;
						offset += (currentHeight + top);
						scroll_y += offset;
						Timber.v("Scroll IV Translated Value: %s, offset: %s", scroll_y, offset);
						onScrollStateListener.onScrollDown(scroll_y, offset);
					}
					oldTop = top;
					oldFirstVisibleItem = firstVisibleItem;
					oldItemHeight = firstVisibleItem < headerViewCount ? headerViewHeight : contentRowHeight;
					Timber.v("Top: %s, Translated Value: %s, oldItemheight: %s", top, scroll_y, oldItemHeight);

                }
            }
		});


	}
	public void updateList(){
		// Does nothing until setListData has been called; changeCursor also closes the previous
		// cursor.
		if(listData != null) {
			CustomMatrixCursor c = new CustomMatrixCursor(
					new String[] { PMData.ID_COL, PMData.DATA_COL });
			listData.fillCursor(c);
			adapter.changeCursor(c);
			adapter.notifyDataSetChanged();
		}
	}

	public void showDefaultEmptyContentView(){
		LayoutInflater inflater= LayoutInflater.from(getContext());
		this.emptyContentView = inflater.inflate(R.layout.no_listings, null, false);
		super.addHeaderView(emptyContentView);
	}
	public void showEmptyContentView(View v){
		this.emptyContentView = v;
		super.addHeaderView(emptyContentView);
	}
	public void removeEmptyContentView(){
		if(emptyContentView != null){
			super.removeHeaderView(emptyContentView);
		}
		emptyContentView = null;
	}

	public void resetScrollState(){
		// Replaces whatever the footer's inner layout holds with a single view from
		// ViewUtils.addEmptyView.
		LinearLayout lm = (LinearLayout) footerView.findViewById(R.id.feedListFooter);
		lm.removeAllViews();
		ViewUtils.addEmptyView(getContext(), lm, 15, false);
	}

	public void showLoading(){
		footerView.setVisibility(View.VISIBLE);
	}
	public void hideLoading(){
		footerView.setVisibility(View.GONE);
	}
}
