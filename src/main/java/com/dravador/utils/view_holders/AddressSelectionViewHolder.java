/*
 * Recycler row for an address picker; each row is an add-address button, a text label or a saved
 * address. The constructor looks up child views for the layout id passed as viewType, and update
 * later switches on getItemViewType, so both must be the same layout id or the fields used are
 * null. Listeners and the selected address id come in through setters and are only read when
 * update runs, so they must be set before binding. Clickable views carry the adapter position in
 * the ITEM_POSITION tag, which lets a shared listener find the tapped item.
 */
package com.dravador.utils.view_holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravador.app.R;
import com.dravador.data_model.models.AddressContainer;
import com.dravador.data_model.models.AddressPresentationDetails;
import com.dravador.data_model.models.MyAddressesContainer;
import com.dravador.data_model.models.inner_models.Address;
import com.dravador.design.helpers.ColorHelpers;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.models.i18n.Country;
import com.dravador.models.i18n.I18n;
import com.dravador.models.i18n.I18nKt;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.AddressUtils;
import com.dravador.utils.PhoneNumberUtilsKt;

import java.util.Objects;

public class AddressSelectionViewHolder extends PMRecyclerViewHolder {
    private PMButton addAddressButton;
    private PMTextView addressName;
    private PMTextView addressFirstLine;
    private PMTextView addressSecondLine;
    private PMButton editButton;
    private ImageView checkMarkIcon;
    private PMTextView countryText;
    private PMTextView phoneNumberEdt;

    private View.OnClickListener editClickListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener newAddressClickListener;
    /**
     * Id of the address that gets the check mark, compared with each container's id in update;
     * while null, no row is ticked.
     */
    private String currentSelectedAddressId;
    /**
     * Supplies the I18n data used to turn the address's country value into a Country for display
     * and phone formatting.
     */
    private final I18nStore i18nCacheHelper;
    /**
     * In checkout, rows whose domain is not supported hide their edit button; outside checkout it
     * stays visible.
     */
    private final boolean isCheckoutFlow;

    public AddressSelectionViewHolder(PMFragment containerFragment,
                                      View v,
                                      int viewType,
                                      I18nStore i18nCacheHelper,
                                      boolean isCheckoutFlow) {
        super(v);
        this.i18nCacheHelper = i18nCacheHelper;
        this.isCheckoutFlow = isCheckoutFlow;
        // Only the add-button and address-item layouts need lookups. The info-label layout is
        // bound through itemView itself, and any other view type leaves every field null.
        switch (viewType) {
            case R.layout.add_address_button_item:
                addAddressButton = v.findViewById(R.id.add_address_button_item);
                break;
            case R.layout.address_selection_item:
                addressName = v.findViewById(R.id.shipping_address_name);
                addressFirstLine = v.findViewById(R.id.shipping_address_firstline);
                addressSecondLine = v.findViewById(R.id.shipping_address_secondline);
                editButton = v.findViewById(R.id.shipping_address_change_button);
                checkMarkIcon = v.findViewById(R.id.check_mark_icon);
                countryText = v.findViewById(R.id.country_text);
                phoneNumberEdt = v.findViewById(R.id.phone_number);
                break;

        }
    }


    /**
     * Binds item for the current view type. Item must be a String for the label layout and an
     * AddressContainer for address rows.
     */
    public void update(Object item, MyAddressesContainer addressesContainer, int position) {
        int viewType = getItemViewType();
        Context context = itemView.getContext();
        int newTextColor;
        switch (viewType) {
            case R.layout.add_address_button_item:
                addAddressButton.setText(R.string.add_address);
                addAddressButton.setOnClickListener(newAddressClickListener);
                break;
            case R.layout.address_selection_info_label:
                String text = (String) item;
                // The label layout's root view must itself be a PMTextView, since no child lookup
                // is done for it.
                PMTextView textView = (PMTextView) itemView;
                textView.setText(text);
                break;
            case R.layout.address_selection_item:
                AddressContainer container = (AddressContainer) item;
                Address address = container.getAddress();
                // With no addresses container, text colours, edit-button visibility and its
                // listener are not touched and keep what the view already had.
                if (addressesContainer != null) {
                    AddressPresentationDetails addressPresentationDetails = addressesContainer.getPresentation(container.getId());
                    // A supported domain gets dark gray text on every text view of the row;
                    // otherwise the same views get light gray.
                    if (addressPresentationDetails.isDomainSupported()) {
                        newTextColor = ColorHelpers.getColorCompat(context, R.color.textColorDarkGray);
                        addressName.setTextColor(newTextColor);
                        addressFirstLine.setTextColor(newTextColor);
                        addressSecondLine.setTextColor(newTextColor);
                        addressName.setTextColor(newTextColor);
                        countryText.setTextColor(newTextColor);
                        phoneNumberEdt.setTextColor(newTextColor);

                    } else {
                        newTextColor = ColorHelpers.getColorCompat(context, R.color.textColorLightGray);
                        addressName.setTextColor(newTextColor);
                        addressFirstLine.setTextColor(newTextColor);
                        addressSecondLine.setTextColor(newTextColor);
                        addressName.setTextColor(newTextColor);
                        countryText.setTextColor(newTextColor);
                        phoneNumberEdt.setTextColor(newTextColor);
                    }

                    // Example: in checkout an unsupported address sets the edit button to GONE, so
                    // it takes no space. Outside checkout the button is shown either way.
                    if(isCheckoutFlow){
                        if(addressPresentationDetails.isDomainSupported()){
                            editButton.setVisibility(View.VISIBLE);
                        } else {
                            editButton.setVisibility(View.GONE);
                        }
                    } else{
                        editButton.setVisibility(View.VISIBLE);
                    }

                    // The position tag lets the one shared edit listener tell which address's
                    // button was tapped.
                    editButton.setTag(R.id.ITEM_POSITION, position);
                    editButton.setOnClickListener(editClickListener);

                }

                addressName.setText(address.getName());
                addressFirstLine.setText(AddressUtils.getAddressFirstLine(address));
                addressSecondLine.setText(AddressUtils.getSecondLine(address));

                I18n i18n = i18nCacheHelper.getI18n();
                // requireNonNull throws a NullPointerException when the address has no country, so
                // every listed address must carry one.
                Country country = I18nKt.getCountry(i18n, Objects.requireNonNull(address.getCountry()));
                countryText.setText(country.getDisplayName());
                String phone = address.getPhone();
                // A null or empty phone hides the phone view. Otherwise the number is formatted
                // for the address's country and shown.
                if (phone != null && !TextUtils.isEmpty(phone)) {
                    phoneNumberEdt.setText(PhoneNumberUtilsKt.formatPhoneNumber(phone, country));
                    phoneNumberEdt.setVisibility(View.VISIBLE);
                } else {
                    phoneNumberEdt.setVisibility(View.GONE);
                }

                if (currentSelectedAddressId != null && currentSelectedAddressId.equals(container.getId())) {
                    checkMarkIcon.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE, not GONE, keeps the check mark's space, so text does not shift
                    // between selected and unselected rows.
                    checkMarkIcon.setVisibility(View.INVISIBLE);
                }
                itemView.setTag(R.id.ITEM_POSITION, position);
                itemView.setOnClickListener(itemClickListener);
                break;
        }
    }

    public void setEditClickListener(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setNewAddressClickListener(View.OnClickListener clickListener) {
        this.newAddressClickListener = clickListener;
    }


    /**
     * Takes effect on the next update; rows already bound keep their check mark until rebound.
     */
    public void setCurrentSelectedAddressId(String id) {
        currentSelectedAddressId = id;
    }
}
