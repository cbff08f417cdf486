/*
 * Feeds address rows to a RecyclerView through the PMRecyclerAdapter base, which supplies the
 * inflater and getItem. The setters only store click listeners, the selected address id and the
 * addresses container, and push nothing into rows that already exist. A change therefore shows
 * only once rows are bound again, and onBindViewHolder reapplies every one of these values on each
 * bind.
 */
package com.dravador.data_model.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.dravador.data_model.models.MyAddressesContainer;
import com.dravador.local.data.store.i18n.I18nStore;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.view_holders.AddressSelectionViewHolder;

public class AddressSelectionAdapter extends PMRecyclerAdapter<AddressSelectionViewHolder> {

    View.OnClickListener itemClickListener, editClickListener, newAddressClickListener;
    String currentSelectedAddressId;
    private PMFragment containerFragment;
    private final I18nStore i18nStore;
    private final boolean isCheckoutFlow;
    private MyAddressesContainer addressesContainer;

    public AddressSelectionAdapter(PMFragment fragment, PMRecyclerAdapterHelper helper, I18nStore i18nStore, boolean isCheckoutFlow) {
        super(fragment.getContext(), helper);
        this.containerFragment = fragment;
        this.i18nStore = i18nStore;
        this.isCheckoutFlow = isCheckoutFlow;
    }

    public void setCurrentSelectedAddressId(String id) {
        currentSelectedAddressId = id;
    }
    public void setItemClickListener(View.OnClickListener listener){
        itemClickListener = listener;
    }

    public void setEditClickListener(View.OnClickListener listener){
        editClickListener = listener;
    }

    public void setNewAddressClickListener(View.OnClickListener listener) {
        newAddressClickListener = listener;
    }

    public void setAddressesContainer(MyAddressesContainer container) {
        addressesContainer = container;
    }

    @Override
    public AddressSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is used directly as the layout resource to inflate, and the same value is
        // handed to the holder too.
        View view = inflater.inflate(viewType, parent, false);
        return new AddressSelectionViewHolder(containerFragment, view, viewType, i18nStore, isCheckoutFlow);
    }

    @Override
    public void onBindViewHolder(AddressSelectionViewHolder holder, int position) {
        // Listeners and the selection are reapplied on every bind, not in onCreateViewHolder, so a
        // recycled holder picks up values that changed after it was created.
        Object item = getItem(position);
        holder.setEditClickListener(editClickListener);
        holder.setItemClickListener(itemClickListener);
        holder.setNewAddressClickListener(newAddressClickListener);
        holder.setCurrentSelectedAddressId(currentSelectedAddressId);
        holder.update(item, addressesContainer, position);
    }
}
