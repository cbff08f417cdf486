/*
 * Gives typed access to the views of the my_address_fragment layout so callers can use them
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout and
 * can add it to a parent, or from bind, when the view tree already exists; inflate always finishes
 * by calling bind. bind looks up twenty-three child views by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws, naming the first id it could not
 * find. The resulting object holds only final references and does no work after construction.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

/**
 * Holds the root plus one field per required child view. Implementing the AndroidX ViewBinding
 * interface lets generic code reach the root through getRoot without knowing this concrete type.
 */
public final class MyAddressFragmentBinding implements ViewBinding {
    /**
     * The layout's top view, kept private so callers reach it through getRoot. bind fills it by
     * casting the given view to LinearLayout, so a root of any other type fails with
     * ClassCastException before a binding is constructed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final, set once by the constructor, and never null in a constructed
     * binding, because bind throws before construction if any lookup returns null. Return and
     * shipping views come in matching sets: an add layout, a change button, a data container, an
     * empty container with its message, and texts for name, two address lines, country and phone.
     */
    @NonNull
    public final RelativeLayout addReturnAddressLayout;

    @NonNull
    public final RelativeLayout addShippingAddressLayout;

    @NonNull
    public final ImageView checkMarkImage;

    @NonNull
    public final LinearLayout defaultReturnAddressContainer;

    @NonNull
    public final LinearLayout defaultShippingAddressContainer;

    @NonNull
    public final PMButton returnAddressChangeButton;

    @NonNull
    public final RelativeLayout returnAddressDataContainer;

    @NonNull
    public final LinearLayout returnAddressEmptyContainer;

    @NonNull
    public final PMTextView returnAddressEmptyMessage;

    @NonNull
    public final PMTextView returnAddressFirstline;

    @NonNull
    public final PMTextView returnAddressName;

    @NonNull
    public final PMTextView returnAddressSecondline;

    @NonNull
    public final PMTextView returnCountryText;

    @NonNull
    public final PMTextView returnPhoneNumber;

    @NonNull
    public final PMButton shippingAddressChangeButton;

    @NonNull
    public final RelativeLayout shippingAddressDataContainer;

    @NonNull
    public final LinearLayout shippingAddressEmptyContainer;

    @NonNull
    public final PMTextView shippingAddressEmptyMessage;

    @NonNull
    public final PMTextView shippingAddressFirstline;

    @NonNull
    public final PMTextView shippingAddressName;

    @NonNull
    public final PMTextView shippingAddressSecondline;

    @NonNull
    public final PMTextView shippingCountryText;

    @NonNull
    public final PMTextView shippingPhoneNumber;

    /**
     * Private, so every instance comes through bind, which has already checked each reference.
     * Arguments follow the same order as the lookups in bind and the field declarations, and that
     * order must be kept if a view is added or removed.
     */
    private MyAddressFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull RelativeLayout addReturnAddressLayout,
        @NonNull RelativeLayout addShippingAddressLayout, @NonNull ImageView checkMarkImage,
        @NonNull LinearLayout defaultReturnAddressContainer,
        @NonNull LinearLayout defaultShippingAddressContainer,
        @NonNull PMButton returnAddressChangeButton,
        @NonNull RelativeLayout returnAddressDataContainer,
        @NonNull LinearLayout returnAddressEmptyContainer,
        @NonNull PMTextView returnAddressEmptyMessage, @NonNull PMTextView returnAddressFirstline,
        @NonNull PMTextView returnAddressName, @NonNull PMTextView returnAddressSecondline,
        @NonNull PMTextView returnCountryText, @NonNull PMTextView returnPhoneNumber,
        @NonNull PMButton shippingAddressChangeButton,
        @NonNull RelativeLayout shippingAddressDataContainer,
        @NonNull LinearLayout shippingAddressEmptyContainer,
        @NonNull PMTextView shippingAddressEmptyMessage,
        @NonNull PMTextView shippingAddressFirstline, @NonNull PMTextView shippingAddressName,
        @NonNull PMTextView shippingAddressSecondline,
        @NonNull PMTextView shippingCountryText, @NonNull PMTextView shippingPhoneNumber) {
        this.rootView = rootView;
        this.addReturnAddressLayout = addReturnAddressLayout;
        this.addShippingAddressLayout = addShippingAddressLayout;
        this.checkMarkImage = checkMarkImage;
        this.defaultReturnAddressContainer = defaultReturnAddressContainer;
        this.defaultShippingAddressContainer = defaultShippingAddressContainer;
        this.returnAddressChangeButton = returnAddressChangeButton;
        this.returnAddressDataContainer = returnAddressDataContainer;
        this.returnAddressEmptyContainer = returnAddressEmptyContainer;
        this.returnAddressEmptyMessage = returnAddressEmptyMessage;
        this.returnAddressFirstline = returnAddressFirstline;
        this.returnAddressName = returnAddressName;
        this.returnAddressSecondline = returnAddressSecondline;
        this.returnCountryText = returnCountryText;
        this.returnPhoneNumber = returnPhoneNumber;
        this.shippingAddressChangeButton = shippingAddressChangeButton;
        this.shippingAddressDataContainer = shippingAddressDataContainer;
        this.shippingAddressEmptyContainer = shippingAddressEmptyContainer;
        this.shippingAddressEmptyMessage = shippingAddressEmptyMessage;
        this.shippingAddressFirstline = shippingAddressFirstline;
        this.shippingAddressName = shippingAddressName;
        this.shippingAddressSecondline = shippingAddressSecondline;
        this.shippingCountryText = shippingCountryText;
        this.shippingPhoneNumber = shippingPhoneNumber;
    }

    /**
     * Returns the same LinearLayout that bind received, typed narrower than the View the interface
     * declares, so callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root is inflated detached and nothing is attached, so layout params
     * on the XML root are not resolved against any parent.
     */
    @NonNull
    public static MyAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for the
        // root from the parent's type. It still returns the inflated root itself rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.my_address_fragment, parent, false);
        // Attaching by hand afterwards has the same result as attaching during inflation. A true
        // flag with a null parent fails here with NullPointerException, so callers must pass a
        // parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflation means a layout that lacks one of the ids fails at once,
        // not later when the view is first used.
        return bind(root);
    }

    /**
     * Works on any inflated tree whose root is a LinearLayout with all twenty-three ids among its
     * descendants. ViewBindings.findChildViewById searches below rootView, so the root view's own
     * id is not what is being matched here.
     */
    @NonNull
    public static MyAddressFragmentBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // The labeled block is the single failure exit: any null result breaks out to the throw
        // below, while success returns from inside the block. Code after the block therefore runs
        // only on failure.
        missingId: {
            // Lookups run in this fixed order and stop at the first missing view. For example, if
            // return_address_change_button and shipping_phone_number were both absent, only the
            // former would be reported, because the break happens before the later lookup ever
            // runs.
            id = R.id.add_return_address_layout;
            RelativeLayout addReturnAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addReturnAddressLayout == null) {
                break missingId;
            }

            id = R.id.add_shipping_address_layout;
            RelativeLayout addShippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addShippingAddressLayout == null) {
                break missingId;
            }

            id = R.id.checkMarkImage;
            ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkMarkImage == null) {
                break missingId;
            }

            id = R.id.default_return_address_container;
            LinearLayout defaultReturnAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (defaultReturnAddressContainer == null) {
                break missingId;
            }

            id = R.id.default_shipping_address_container;
            LinearLayout defaultShippingAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (defaultShippingAddressContainer == null) {
                break missingId;
            }

            id = R.id.return_address_change_button;
            PMButton returnAddressChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (returnAddressChangeButton == null) {
                break missingId;
            }

            id = R.id.return_address_data_container;
            RelativeLayout returnAddressDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnAddressDataContainer == null) {
                break missingId;
            }

            id = R.id.return_address_empty_container;
            LinearLayout returnAddressEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnAddressEmptyContainer == null) {
                break missingId;
            }

            id = R.id.return_address_empty_message;
            PMTextView returnAddressEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (returnAddressEmptyMessage == null) {
                break missingId;
            }

            id = R.id.return_address_firstline;
            PMTextView returnAddressFirstline = ViewBindings.findChildViewById(rootView, id);
            if (returnAddressFirstline == null) {
                break missingId;
            }

            id = R.id.return_address_name;
            PMTextView returnAddressName = ViewBindings.findChildViewById(rootView, id);
            if (returnAddressName == null) {
                break missingId;
            }

            id = R.id.return_address_secondline;
            PMTextView returnAddressSecondline = ViewBindings.findChildViewById(rootView, id);
            if (returnAddressSecondline == null) {
                break missingId;
            }

            id = R.id.return_country_text;
            PMTextView returnCountryText = ViewBindings.findChildViewById(rootView, id);
            if (returnCountryText == null) {
                break missingId;
            }

            id = R.id.return_phone_number;
            PMTextView returnPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (returnPhoneNumber == null) {
                break missingId;
            }

            id = R.id.shipping_address_change_button;
            PMButton shippingAddressChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressChangeButton == null) {
                break missingId;
            }

            id = R.id.shipping_address_data_container;
            RelativeLayout shippingAddressDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressDataContainer == null) {
                break missingId;
            }

            id = R.id.shipping_address_empty_container;
            LinearLayout shippingAddressEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressEmptyContainer == null) {
                break missingId;
            }

            id = R.id.shipping_address_empty_message;
            PMTextView shippingAddressEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressEmptyMessage == null) {
                break missingId;
            }

            id = R.id.shipping_address_firstline;
            PMTextView shippingAddressFirstline = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressFirstline == null) {
                break missingId;
            }

            id = R.id.shipping_address_name;
            PMTextView shippingAddressName = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressName == null) {
                break missingId;
            }

            id = R.id.shipping_address_secondline;
            PMTextView shippingAddressSecondline = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressSecondline == null) {
                break missingId;
            }

            id = R.id.shipping_country_text;
            PMTextView shippingCountryText = ViewBindings.findChildViewById(rootView, id);
            if (shippingCountryText == null) {
                break missingId;
            }

            id = R.id.shipping_phone_number;
            PMTextView shippingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (shippingPhoneNumber == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded. The cast to LinearLayout is
            // the last point where the call can fail, throwing ClassCastException if the root has
            // another type.
            return new MyAddressFragmentBinding((LinearLayout) rootView, addReturnAddressLayout,
                addShippingAddressLayout, checkMarkImage, defaultReturnAddressContainer,
                defaultShippingAddressContainer, returnAddressChangeButton,
                returnAddressDataContainer, returnAddressEmptyContainer, returnAddressEmptyMessage,
                returnAddressFirstline, returnAddressName, returnAddressSecondline,
                returnCountryText, returnPhoneNumber, shippingAddressChangeButton,
                shippingAddressDataContainer, shippingAddressEmptyContainer,
                shippingAddressEmptyMessage, shippingAddressFirstline, shippingAddressName,
                shippingAddressSecondline, shippingCountryText, shippingPhoneNumber);
        }
        // id still holds the failing id here. getResourceName turns it into the full
        // package:type/entry name, for example one ending in id/checkMarkImage when that lookup
        // was the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind and of both
        // inflate overloads for every caller. The NullPointerException carries the resource name,
        // so the broken id is visible in the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
