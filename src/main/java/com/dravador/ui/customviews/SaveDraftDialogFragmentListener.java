/*
 * Callback receiving the user's choice of whether to save a draft.
 */
package com.dravador.ui.customviews;

public interface SaveDraftDialogFragmentListener {
	public void saveDraft(boolean save);
}
