/*
 * Renders saved payment methods from the container's data list in an ArrayAdapter, showing icon,
 * label, optional details and an edit button according to whether the method is a card, PayPal,
 * Google Pay or Venmo. A check mark marks the method whose payment info id matches the current
 * selection. Selection mode and the current selection also decide button visibility, but they are
 * read only inside getView, so their setters take effect only when rows are drawn again. The same
 * edit listener is attached to every row's button, and the PaymentMethod is stored as a tag on
 * both button and row so that listeners can tell which method was clicked.
 */
package com.dravador.data_model.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.facebook.R;
import com.dravador.data_model.models.PaymentMeta;
import com.dravador.data_model.models.PaymentMethod;
import com.dravador.data_model.models.PaymentMethodsContainer;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.CreditCardUtils;

import java.util.Objects;

public class PaymentMethodsAdapter extends ArrayAdapter<PaymentMethod> {

    Context context;
    int layoutResourceId;
    PaymentMethodsContainer data;
    View.OnClickListener editClickListener;
    /**
     * Compared by payment info id rather than by reference, so a separate instance with the same
     * id still gets the check mark.
     */
    PaymentMethod currentSelected;
    boolean isSelectionMode = false;

    public PaymentMethodsAdapter(Context context, int layoutResourceId, PaymentMethodsContainer data) {
        super(context, layoutResourceId, data.data);
        this.data = data;
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }

    public void setCurrentSelected(PaymentMethod current) {
        currentSelected = current;
    }

    public void setSelectionMode(boolean selectionMode) {
        isSelectionMode = selectionMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        PaymentMethod item = getItem(position);
        // A null item at this position throws a NullPointerException here rather than drawing an
        // empty row.
        PaymentMethod method = (PaymentMethod) Objects.requireNonNull(item);
        PaymentMeta meta = method.getPaymentMeta();

        // The context is cast to Activity, so the adapter must be built with an Activity context
        // or this throws ClassCastException.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        // A recycled row may carry state from another method, which is why visibility, text and
        // icon are set again below on each call.
        if (row == null) {
            row = inflater.inflate(layoutResourceId, parent, false);
        }

        // The text, image and button ids come from the imported com.facebook.R class, while email
        // and the other ids use com.dravador.app.R; the row layout must define those same ids.
        PMTextView textView = (PMTextView) row.findViewById(R.id.text);
        PMTextView detailsView = (PMTextView) row.findViewById(com.dravador.app.R.id.email);
        ImageView imgIcon = (ImageView) row.findViewById(R.id.image);
        PMButton button = (PMButton) row.findViewById(R.id.button);

        // Only the PayPal branch sets detailsView visible. It is hidden first so that other
        // methods do not show what the recycled row had.
        detailsView.setVisibility(View.GONE);
        // Card rows always show the button, and their label is the four_dots string, a space and
        // the last four digits.
        if (method.isCreditCard()) {
            button.setVisibility(View.VISIBLE);
            imgIcon.setImageDrawable(CreditCardUtils.getImageDrawableForCardType(context, meta.getCcType()));
            textView.setText(context.getString(com.dravador.app.R.string.four_dots) + " " + meta.getLast4());
        }
        else if (method.isPaypal()) {
            // PayPal and Venmo rows show the edit button only outside selection mode.
            if (!isSelectionMode) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
            imgIcon.setImageDrawable(context.getResources().getDrawable(com.dravador.app.R.drawable.icon_payment_paypal));
            textView.setText(context.getString(com.dravador.app.R.string.paypal));
            detailsView.setVisibility(View.VISIBLE);
            detailsView.setText(meta.getPayerEmail());
        }
        else if (method.isGooglePayment()) {
            // Google Pay rows show the button only in selection mode while Google Pay is the
            // current selection.
            if (isSelectionMode && currentSelected != null && currentSelected.isGooglePayment()) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
            imgIcon.setImageDrawable(context.getResources().getDrawable(com.dravador.app.R.drawable.google_pay));
            textView.setText(context.getString(com.dravador.app.R.string.google_pay));

        }
        else if (method.isVenmo()) {
            if (!isSelectionMode) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
            imgIcon.setImageDrawable(context.getResources().getDrawable(com.dravador.app.R.drawable.icon_payment_venmo));
            textView.setText(context.getString(com.dravador.app.R.string.venmo));
        }

        // Set on every row, including rows whose button is hidden, so one listener handles every
        // method.
        button.setOnClickListener(editClickListener);

        // The check mark is hidden first and then shown only where the payment
        // info id matches the current selection.
        row.findViewById(com.dravador.app.R.id.checkMarkImage).setVisibility(View.INVISIBLE);
        // With no selection or a null payment info id, no row gets the check mark.
        if (currentSelected != null && currentSelected.getPaymentInfoId() != null) {
            if (currentSelected.getPaymentInfoId().equals(method.getPaymentInfoId())) {
                row.findViewById(com.dravador.app.R.id.checkMarkImage).setVisibility(View.VISIBLE);
            }
        }

        // The tags let the shared listener find which method the clicked button or row belongs to.
        button.setTag(method);
        row.setTag(method);

        return row;
    }

    public void setEditClickListener(View.OnClickListener clickListener) {
        editClickListener = clickListener;
    }

    private String getUrlForCardType(PaymentMethod method) {
        String url = "";
        return url;
    }
}
