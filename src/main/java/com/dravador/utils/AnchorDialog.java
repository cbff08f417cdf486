/*
 * Shows a dialog just below an anchor view, with a pointer view shifted sideways so it lines up
 * with the anchor's horizontal center. Callers set the anchor and the content view, then call
 * show. show waits for the anchor's layout, records its on-screen rect, and only then shows the
 * dialog. After resume, the window's visible frame is read, and the window is moved, sized and
 * given a transparent background.
 */
package com.dravador.utils;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.dravador.app.R;

public class AnchorDialog extends PMFullScreenDialogFragment {


    View anchorView;
    /**
     * Added into contentLayout in onCreateView, so setupDialogView must be called before the
     * dialog view is created.
     */
    View dialogView;
    View traingle;
    /**
     * Reused buffer for getLocationOnScreen; index 0 holds the pointer's screen x.
     */
    int[] trainglePosition = new int[2];
    int margin =  0;
    /**
     * Visible display frame of the dialog window; its top turns the anchor's screen position into
     * a window offset.
     */
    Rect dialogRect = new Rect();
    /**
     * Anchor's global visible rect, captured in show before the dialog exists.
     */
    Rect anchorRect = new Rect();

    public AnchorDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.anchor_dialog, null);
        ViewGroup vg = view.findViewById(R.id.contentLayout);
        vg.addView(dialogView);
        traingle = view.findViewById(R.id.triangle);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Posted so the dialog window is attached and laid out before its frame is measured.
        getView().post(new Runnable() {
            @Override
            public void run() {
                getDialog().getWindow().getDecorView().getWindowVisibleDisplayFrame(dialogRect);
                calculateDialogAttributes();
            }
        });

    }

    private void calculateDialogAttributes() {
        WindowManager windowManager = getLifecycleActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Rect screenSize = new Rect();
        display.getRectSize(screenSize);
        margin  = (int)ViewUtils.dipToPixels(getContext(), 30);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.CENTER;
        // With top gravity, y is an offset from the frame's top: an anchor bottom of 500 and a
        // frame top of 60 give lp.y = 440, so the dialog starts at the anchor's bottom edge.
        lp.y = anchorRect.bottom - dialogRect.top;
        // With a 1080px screen and a margin of 90px from dipToPixels, the width is 990, centered
        // by the gravity.
        lp.width = screenSize.width() - margin;
        getDialog().getWindow().setAttributes(lp);
        // Posted so the pointer's screen position is read after the new window attributes take
        // effect.
        traingle.post(new Runnable() {
            @Override
            public void run() {
                traingle.setTranslationX(getAnchorPositionX());
            }
        });
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    private int getAnchorPositionX() {
        traingle.getLocationOnScreen(trainglePosition);
        int trianglePositionX = trainglePosition[0] + traingle.getWidth()/2;
        // The pointer's left is 500 and its width 40, giving a center of 520; the anchor's left is
        // 100 and its width 80, giving a center of 140; the translation is 140 - 520 = -380.
        return (anchorRect.left + anchorView.getWidth()/2) - trianglePositionX;
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        // Posted so the anchor is laid out before its rect is read; anchorView must be set before
        // show.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                anchorView.getGlobalVisibleRect(anchorRect);
                // Calls the parent's show directly, skipping this override's posting.
                AnchorDialog.super.show(manager, tag);
            }
        });
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setupDialogView(View dialogView) {
        this.dialogView = dialogView;
    }
}
