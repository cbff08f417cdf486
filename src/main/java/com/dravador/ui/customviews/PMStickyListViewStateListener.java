/*
 * Declares two no-argument callbacks for implementers: list start and list end.
 */
package com.dravador.ui.customviews;

public interface PMStickyListViewStateListener
{
	public void reachedStartOfList();
	public void reachedEndOfList();
}
