/*
 * Extends the material BottomSheetDialog so that its sheet behavior is set up again whenever
 * content is set. The dialog can optionally start fully expanded. Once the sheet has reached the
 * expanded state, every later drag snaps it back to expanded. Hiding the sheet cancels the dialog.
 * A single optional listener hears about show() after the superclass has shown the dialog.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldarix.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import timber.log.Timber;

public class PMBottomSheetDialog extends BottomSheetDialog{
    /**
     * Only the (Context, boolean) constructor sets this; the other constructors leave it false.
     */
    boolean dialogSetExpanded = false;
    private ShowListener showListener = null;
    public PMBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    protected PMBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PMBottomSheetDialog(@NonNull Context context, boolean isExpanded) {
        super(context, 0);
        this.dialogSetExpanded = isExpanded;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // All three setContentView overloads call setBehavior after super, because the sheet
        // container that findViewById looks up is built while the content is set.
        setBehavior();
    }

    @Override
    public void show() {
        super.show();
        // The listener runs after super.show(), so the dialog is already showing when onShow
        // fires.
        if (showListener != null) showListener.onShow();
    }

    public void setShowListener(ShowListener listener) {
        showListener = listener;
    }

    public void resetShowListener() {
        showListener = null;
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        setBehavior();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setBehavior();
    }

    private void setBehavior() {
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        // The behavior belongs to the container view, not the caller's content view, which is why
        // the lookup uses the library's design_bottom_sheet id.
        final com.google.android.material.bottomsheet.BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        if(dialogSetExpanded){
            mBottomSheetBehavior.setState(mBottomSheetBehavior.STATE_EXPANDED);
        }

        // setBottomSheetCallback replaces any earlier callback, so repeated setContentView calls
        // leave one callback whose expanded flag starts over at false.
        mBottomSheetBehavior.setBottomSheetCallback(new com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            // Nothing resets this flag to false, so after the first full expansion the sheet
            // behaves as locked open for the life of this callback.
            boolean expanded = false;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        this.expanded = true;
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Example: the sheet opens collapsed and the user drags it; expanded is
                        // false, so the drag proceeds, but once it has hit STATE_EXPANDED each
                        // later drag is forced back.
                        if (this.expanded) {
                            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Timber.v("HIDDEN");
                        // Reaching the hidden state cancels the dialog, which dismisses it and
                        // runs any cancel listener, so a swiped-away sheet does not stay open
                        // invisibly.
                        cancel();
                        break;

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }
    public interface ShowListener {
        void onShow();
    }
}
