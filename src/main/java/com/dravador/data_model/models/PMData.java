package com.dravador.data_model.models;

import com.dravador.data_model.customcursors.CustomMatrixCursor;

import java.util.List;

/**
 * Base defaults describe an empty result: no data, no next page, and no-op merge and cursor steps.
 * Subclasses override what they carry.
 */
public abstract class PMData {
	public static String DATA_COL = "item";
	public static String ID_COL = "_id";

	/**
	 * Inner non-static class, so instances need an enclosing PMData.
	 */
	public class NextMaxID {
		public String next_max_id;

		public String getNextMaxId(){
			return next_max_id;
		}
	}

	/**
	 * Gets data stored in the PMData object
	 * @param <T> The type of object eg PMListing
	 */
	public <T> List<T> getData() {
		// Defaults to null rather than an empty list, so callers must handle null.
		return null;
	}

	/**
	 * Indicates if the PMData has any data inside it
	 * @return true if has no data inside of it
	 */
	public boolean isEmpty() {
		return true;
	}

	/**
	 * If there is any removal of duplicates logic here is the first place it should live.
	 */
	public void createHashAndRemoveDups() {
	}

	/**
	 * Take a new list of data and append it to the data at the end of the list.
	 * @param newData the new list of results.
	 */
	public void append(PMData newData) {
	}

	/**
	 *
	 * @return the pagination max value for the next request
	 */
	public String getNextPageMaxValue() {
		return null;
	}

	/**
	 * Adds any new data cells to the custom matrix cursor
	 * @param cursor the cursor to add data to.
	 */
	public void fillCursor(CustomMatrixCursor cursor){
	}

}
