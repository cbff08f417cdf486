/*
 * Full-screen bottom sheet that lets the user pick one reason for reporting a comment. The comment
 * id read from the arguments in onCreate travels with the reason code tagged on each option row. A
 * tap hands both back through passBackDialogResults with RESULT_OK. Rows are found in onCreateView
 * and receive their click listener in onResume.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravador.app.R;
import com.dravador.utils.PMFullScreenDialogFragment;

public class CommentReportDialogFragment extends PMFullScreenDialogFragment {
    String commentId;
    LinearLayout spamLayout;
    LinearLayout transactionOffDravadorLayout;
    LinearLayout offensiveCommentLayout;
    LinearLayout harassmentLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; without one getArguments() returns null and this throws.
        commentId = getArguments().getString("COMMENT_ID");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
        // Placeholder content; DialogFragment later sets the view from onCreateView as the
        // dialog's content.
        RelativeLayout layout = new RelativeLayout(getLifecycleActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.FILL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // setStatusBarColor only takes effect while the window draws system bar backgrounds, so
        // this flag is set first.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.comment_report_dialog_fragment, container, false);
        setupView(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached on every resume; setting the same listener object again just
        // replaces it.
        updateView();

    }

    /**
     * Returns a fixed name for this sheet.
     */
    public String getTrackingScreenName() {
        return "report_comment_action_sheet";
    }

    private void setupView(View v) {
        spamLayout = (LinearLayout) v.findViewById(R.id.spam_button_layout);
        transactionOffDravadorLayout = (LinearLayout) v.findViewById(R.id.transaction_off_dravador_button_layout);
        offensiveCommentLayout = (LinearLayout) v.findViewById(R.id.offensive_comment_button_layout);
        harassmentLayout = (LinearLayout) v.findViewById(R.id.harassment_button_layout);

        // Reason codes are stored under R.id.DATA; the click listener reads them back, so each
        // row's code is what gets reported.
        spamLayout.setTag(R.id.DATA, "spam");
        transactionOffDravadorLayout.setTag(R.id.DATA, "offline_transaction");
        offensiveCommentLayout.setTag(R.id.DATA, "offensive");
        harassmentLayout.setTag(R.id.DATA, "harassment");

    }

    private void updateView() {
        spamLayout.setOnClickListener(reasonClickListener);
        transactionOffDravadorLayout.setOnClickListener(reasonClickListener);
        offensiveCommentLayout.setOnClickListener(reasonClickListener);
        harassmentLayout.setOnClickListener(reasonClickListener);
    }

    View.OnClickListener reasonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle result = new Bundle();
            result.putString("SELECTED_REASON", (String) v.getTag(R.id.DATA));
            result.putString("COMMENT_ID", commentId);
            // Returns the reason together with the comment id from onCreate, so the receiver knows
            // which comment was flagged and for what.
            passBackDialogResults(result, Activity.RESULT_OK);
        }
    };
    /**
     * Closes the sheet without returning a result.
     */
    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };


}
