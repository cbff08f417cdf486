/*
 * Adapts a cursor to list rows that each carry a header slot above the row's own view, where
 * sections are inclusive ranges of cursor positions. newView wraps the subclass view and a header
 * view in a vertical WrapperView. bindView then finds the section holding the cursor position and
 * shows the header only on that section's first position. Sections live in an ordered list backed
 * by a position cache that must be cleared whenever ranges change.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;

import com.dravador.utils.SectionShowupListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Range;

/**
 * StickyListAdapter create cursor list view with sticky header.
 * first row is header for subsequent group of items until a new
 * header occurs.
 */
public abstract class StickyListAdapter extends CursorAdapter {

	private LayoutInflater inflater;

	/**
	 * Both constructors take an exclusive end, so (3, 7) covers positions 3 to 6, while an end not
	 * above start, such as (5, 5) or (5, 2), collapses to position 5 alone.
	 */
	public class Section {
		Range<Integer> range;
		/**
		 * Controls only visibility: the first row is still flagged as a header row when this is
		 * false.
		 */
		boolean showHeaderForSection = true;
		SectionShowupListener listener;
		String sectionTitle;
		
		public Section(int start, int end , SectionShowupListener listener ) {
			if ( end > start )
				range =  Range.between(start, end - 1);
			else
				range =  Range.between(start, start);
			this.listener = listener;
		}

		public Section(int start, int end ,boolean showHeader ,String sectionTitle, SectionShowupListener listener ) {
			if ( end > start )
				range =  Range.between(start, end - 1);
			else
				range =  Range.between(start, start);
			this.showHeaderForSection = showHeader;
			this.listener = listener;
			this.sectionTitle = sectionTitle;
		}
		public void setSectionListener ( SectionShowupListener listener ) {
			this.listener = listener; 
		}
		public SectionShowupListener getSectionListener () {
			return listener;
		}
		public void setShowHeader (boolean showHeaderForSection) {
			this.showHeaderForSection = showHeaderForSection;
		}

		public Range<Integer> getRange() {
			return range;
		}

		public boolean isShowHeader () {
			return showHeaderForSection;
		}

		public int getMinVal () {
			return range.getMinimum();
		}

		public int getMaxVal () { 
			return range.getMaximum();
		}
		public String getSectionTitle() {
			return sectionTitle;
		}
	}

	public interface SectionListener {
		void onTop();
	}
	/**
	 * Kept in insertion order; getSection scans in this order, so where ranges overlap the
	 * earliest added section wins.
	 */
	ArrayList<Section> sections;
	// View customization interface
	public abstract void bindHeaderAttributes(View convertView, String sectionTitle, int position);
	public abstract void bindViewAttributes(View convertView, Context context, Cursor cursor);
	public abstract View getNewView(Context context, Cursor cursor, ViewGroup parent);
	/**
	 * Each result goes into a new wrapper, so it must have no parent, as ViewGroup.addView rejects
	 * such a view; null puts an empty placeholder in the header slot instead.
	 */
	public abstract View getHeaderView();
	// Store the current context
	private Context context;
	/**
	 * Caches only hits from getSection; entries stay until removeAllSections or updateAllSections
	 * clears the map.
	 */
	Map<Integer, Section> sectionsMap;
	/**
	 * Child 0 is always the header slot and child 1 the subclass view, an order bindView relies
	 * on.
	 */
	public class WrapperView extends LinearLayout {
		Section sectionStart = null;
		boolean hasHeader = false;
		public WrapperView(Context context) {
			super(context);
			this.setOrientation(LinearLayout.VERTICAL);
		}
		public void setSection ( Section sectionStart) {
			this.sectionStart = sectionStart;
		}
		public void resetHeader () {
			hasHeader = false;
		}
		public void setHeaderFlag( boolean val ) {
			hasHeader = val;
		}
		public boolean isHeaderRow () {
			return hasHeader;
		}
		public Section getSection() {
			return sectionStart;
		}
		public int getSectionStartValue () {
			return sectionStart.getRange().getMinimum();
		}
	}
	// Initializes references
	public StickyListAdapter(Context context, Cursor c, int flags) {
		super(context, c, flags);
		this.context = context;
		this.sections = new ArrayList<Section>();
		sectionsMap = new HashMap<Integer, StickyListAdapter.Section>();
	}

	@Override
	public final View newView(Context context, Cursor cursor, ViewGroup parent) {
		inflater = LayoutInflater.from(context);
		View view = getNewView(context, cursor, parent);
		// Wrap the custom view with our header space
		WrapperView wrapperView = new WrapperView(context);
		// Copies the inner view's tag because bindViewAttributes receives the wrapper, not the
		// inner view.
		wrapperView.setTag(view.getTag());

		View headerView = getHeaderView();
		if (headerView != null) {
			// Add header first
			wrapperView.addView(headerView);
		} else {
			wrapperView.addView(new View(context));
		}

		// Add the custom view last
		wrapperView.addView(view);
		return wrapperView;
	}
	/**
	 * Checks the cache, then scans for a containing range; with [0,2] and [3,6], position 4
	 * returns and caches the second section, and position 9 returns null.
	 */
	private Section getSection( int position ) {
		Section section = sectionsMap.get(position);
		if ( section == null ) {
			for ( Section sec : sections) {
				if ( sec.getRange().contains(position)) {
					sectionsMap.put(position, sec);
					return sec;
				}
			}
			return null;
		}
		return section;
	}

	@Override
	public final void bindView(View view, Context context, Cursor cursor) {
		bindViewAttributes(view, context, cursor);
		WrapperView wrapperView = (WrapperView) view;
		Section currentSection = getSection(cursor.getPosition());
		wrapperView.setSection(currentSection);
		// With sections [0,2] and [3,6], position 3 binds the second title, while position 4 hides
		// the header.
		if (currentSection != null && currentSection.getMinVal() == cursor.getPosition() ) {
			// Update the header
			View header = wrapperView.getChildAt(0);
			bindHeaderAttributes (header, currentSection.sectionTitle, cursor.getPosition());
			// Set header flag for wrapper
			wrapperView.setHeaderFlag(true);
			if ( currentSection.showHeaderForSection )
				header.setVisibility(View.VISIBLE);
			else
				header.setVisibility(View.GONE);
		} else {

			// Hide the header
			View header = wrapperView.getChildAt(0);
			// Rows are recycled, so a reused header row must have its header and flag reset here.
			header.setVisibility(View.GONE);

			// Reset header flag for wrapper
			wrapperView.resetHeader();
		}
	}


	public Section addSection( int start, int end ) {
		Section sec = new Section(start, end, true,"", null);
		sections.add(sec);
		return sec;
	}
	public Section addSection( int start, int end , boolean showHeader, String title, SectionShowupListener listener ) {
		Section sec = new Section(start, end, showHeader, title, listener);
		sections.add(sec);
		return sec;
	}
	public void removeAllSections () {
		sections.clear();
		sectionsMap.clear();
	}
	/**
	 * Moves the first section to start at insertPos and each later one to start right after the
	 * previous end, keeping every length; [0,2] and [5,9] with insertPos 1 become [1,3] and [4,8].
	 */
	public void updateAllSections(int insertPos) {
		if ( sections != null ) {
			sectionsMap.clear();
			for ( int i =0; i< sections.size(); i++) {
				int startVal = 0; 
				if ( i == 0 ) 
					startVal = insertPos;
				else
					startVal  = sections.get(i-1).range.getMaximum() + 1;


				Section sec = sections.get(i);
				// The previous section was updated earlier in the loop, so the sections chain;
				// lang3 Range is immutable, so earlier getRange results keep the old bounds.
				int endVal = startVal  - sec.range.getMinimum() +  sec.range.getMaximum();
				sec.range =  Range.between(startVal, endVal);
			}
		}

	} 
}
