/*
 * Binds the report_closet layout, a LinearLayout holding seven PMTextView children, most of them
 * named as buttons. bind looks them up in declaration order, recording each id before its lookup.
 * At the first absent view it exits the labeled block and throws with that view's resource name.
 * Callers get either a fully populated holder or an exception, never a partly filled one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ReportClosetBinding implements ViewBinding {
    /**
     * The root widget as cast in bind; getRoot returns it as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is typed PMTextView; if the layout places a different widget under
     * one of these ids, the assignment in bind throws ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final PMTextView designerReplicaButton;

    @NonNull
    public final PMTextView harassmentButton;

    @NonNull
    public final PMTextView itemNotAllowedButton;

    @NonNull
    public final PMTextView mistaggedItem;

    @NonNull
    public final PMTextView nonPMTransactionButton;

    @NonNull
    public final PMTextView offensiveItemButton;

    @NonNull
    public final PMTextView spamButton;

    private ReportClosetBinding(@NonNull LinearLayout rootView,
            @NonNull PMTextView designerReplicaButton, @NonNull PMTextView harassmentButton,
            @NonNull PMTextView itemNotAllowedButton, @NonNull PMTextView mistaggedItem,
            @NonNull PMTextView nonPMTransactionButton, @NonNull PMTextView offensiveItemButton,
            @NonNull PMTextView spamButton) {
        this.rootView = rootView;
        this.designerReplicaButton = designerReplicaButton;
        this.harassmentButton = harassmentButton;
        this.itemNotAllowedButton = itemNotAllowedButton;
        this.mistaggedItem = mistaggedItem;
        this.nonPMTransactionButton = nonPMTransactionButton;
        this.offensiveItemButton = offensiveItemButton;
        this.spamButton = spamButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportClosetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the caller to add getRoot wherever it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportClosetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams for it
        // without adding the view; addView then attaches only when asked, and a null parent there
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.report_closet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportClosetBinding bind(@NonNull View rootView) {
        // Any break jumps past the return to the throw, with id left at the failing lookup; e.g.
        // if nonPMTransactionButton and spamButton are both absent, the break after
        // nonPMTransactionButton skips the spamButton check, so only nonPMTransactionButton is
        // reported.
        int id;
        missingId: {
            id = R.id.designerReplicaButton;
            PMTextView designerReplicaButton = ViewBindings.findChildViewById(rootView, id);
            if (designerReplicaButton == null) {
                break missingId;
            }

            id = R.id.harassmentButton;
            PMTextView harassmentButton = ViewBindings.findChildViewById(rootView, id);
            if (harassmentButton == null) {
                break missingId;
            }

            id = R.id.itemNotAllowedButton;
            PMTextView itemNotAllowedButton = ViewBindings.findChildViewById(rootView, id);
            if (itemNotAllowedButton == null) {
                break missingId;
            }

            id = R.id.mistaggedItem;
            PMTextView mistaggedItem = ViewBindings.findChildViewById(rootView, id);
            if (mistaggedItem == null) {
                break missingId;
            }

            id = R.id.nonPMTransactionButton;
            PMTextView nonPMTransactionButton = ViewBindings.findChildViewById(rootView, id);
            if (nonPMTransactionButton == null) {
                break missingId;
            }

            id = R.id.offensiveItemButton;
            PMTextView offensiveItemButton = ViewBindings.findChildViewById(rootView, id);
            if (offensiveItemButton == null) {
                break missingId;
            }

            id = R.id.spamButton;
            PMTextView spamButton = ViewBindings.findChildViewById(rootView, id);
            if (spamButton == null) {
                break missingId;
            }

            // Runs only after all seven lookups return non-null; the root cast can still throw
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ReportClosetBinding((LinearLayout) rootView, designerReplicaButton,
                    harassmentButton, itemNotAllowedButton, mistaggedItem, nonPMTransactionButton,
                    offensiveItemButton, spamButton);
        }
        // getResourceName throws Resources.NotFoundException if id is not known to these
        // resources. Otherwise it yields a name such as "com.dravador.app:id/spamButton".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view raises NullPointerException instead of yielding null, so callers need no
        // null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
