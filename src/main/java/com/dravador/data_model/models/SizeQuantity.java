/*
 * Tracks available, reserved and sold counts for one size, alongside the size item that supplies
 * its id and display strings. Most setters forward to size_obj, so id, display text and size
 * system live there; sizeSystem is the exception, held both here and in the item. equals and
 * hashCode compare the counts, size ref, size item, size-set tags and private seller info, but
 * leave out sizeSystem.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;
import com.dravador.data_model.models.listing.size.SizeSellerPrivateInfo;

import java.util.List;
import java.util.Objects;

public class SizeQuantity {
    Integer size_ref;
    int quantity_available;
    int quantity_reserved;
    int quantity_sold;
    /**
     * Created eagerly so the forwarding getters and setters work on a no-arg instance; the full
     * constructor replaces it with its argument.
     */
    PMSizeItem size_obj = new PMSizeItem();
    List<String> size_set_tags;

    @SerializedName("size_system")
    private String sizeSystem;
    @SerializedName("seller_inventory_private_info")
    private SizeSellerPrivateInfo sizeSellerPrivateInfo;

    /**
     * Keeps the default size_obj, so setId and the display setters can be used right away.
     */
    public SizeQuantity() {

    }
    public SizeQuantity(Integer size_ref, int quantity_available, int quantity_reserved, int quantity_sold, PMSizeItem size_obj,
                        List<String> size_set_tags, String sizeSystem, SizeSellerPrivateInfo sizeSellerPrivateInfo) {
        super();
        this.size_ref = size_ref;
        this.quantity_available = quantity_available;
        this.quantity_reserved = quantity_reserved;
        this.quantity_sold = quantity_sold;
        // size_obj must be non-null here, since getId and the display methods call it directly.
        this.size_obj = size_obj;
        this.size_set_tags = size_set_tags;
        this.sizeSystem = sizeSystem;
        this.sizeSellerPrivateInfo = sizeSellerPrivateInfo;
    }

    public String getId() {
        return size_obj.getId();
    }

    public void setId(String size_id) {
        size_obj.setId(size_id);
    }

    public int getQuantityAvailable(){
        return quantity_available;
    }

    public void setQuantityAvailable(int q){
        quantity_available = q;
    }

    public int getQuantitySold() {
        return quantity_sold;
    }

    public String getSizeSystem() {
        return sizeSystem;
    }

    public void setSizeSystem(String sizeSystem) {
        // Lower-cases the value and writes it both to this field and to the size item, keeping the
        // two in step; a null argument throws at toLowerCase. Example: "EU" is stored as "eu" in
        // both places.
        this.sizeSystem = sizeSystem.toLowerCase();
        this.size_obj.setSizeSystem(sizeSystem.toLowerCase());
    }
    public String getSizeDisplayWithSizeSet(Domain homeDomain, Domain viewingDomain) {
        return size_obj.getDisplayWithSizeSet(homeDomain, viewingDomain);
    }

    public String getSizeDisplay(Domain homeDomain, Domain viewingDomain) {
        return size_obj.getDisplay(homeDomain, viewingDomain);
    }

    public PMSizeItem getSizeItem() {
        return size_obj;
    }

    public void setDisplayWithSizeSet(String size_display_with_size_set) {
         size_obj.setDisplayWithSizeSet(size_display_with_size_set);
    }
    public void setDisplayWithSizeSystem(String displayWithSizeSystem) {
        size_obj.setDisplayWithSizeSystem(displayWithSizeSystem);
    }
    public void setDisplayWithSizeSetAndSystem(String displayWithSetAndSystem) {
        size_obj.setDisplayWithSetAndSystem(displayWithSetAndSystem);
    }

    /**
     * Unlike setSizeSystem, this writes only the size item, keeps the case as given and leaves the
     * sizeSystem field unchanged.
     */
    public void setSizeWithSystem(String sizeSystem) {
        this.size_obj.setSizeSystem(sizeSystem);
    }
    public void setSizeDisplay(String size_display) {
        size_obj.setDisplay(size_display);
    }
    public Integer getSizeRef() {
        return size_ref;
    }
    public void setSizeRef(Integer size_ref) {
        this.size_ref = size_ref;
    }

    public int getQuantityReserved() {
        return quantity_reserved;
    }

    public SizeSellerPrivateInfo getSizeSellerPrivateInfo() {
        return sizeSellerPrivateInfo;
    }

    public void setSizeSellerPrivateInfo(SizeSellerPrivateInfo sizeSellerPrivateInfo) {
        this.sizeSellerPrivateInfo = sizeSellerPrivateInfo;
    }

    public List<String> getSizeSetTags() {
        return size_set_tags;
    }

    /**
     * Leaves out sizeSystem, so two quantities that differ only there are equal; hashCode uses the
     * same seven fields, keeping the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SizeQuantity that = (SizeQuantity) o;
        return quantity_available == that.quantity_available &&
              quantity_reserved == that.quantity_reserved &&
              quantity_sold == that.quantity_sold &&
              Objects.equals(size_ref, that.size_ref) &&
              Objects.equals(size_obj, that.size_obj)  &&
              Objects.equals(size_set_tags, that.size_set_tags) &&
              Objects.equals(sizeSellerPrivateInfo, that.sizeSellerPrivateInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(size_ref, quantity_available, quantity_reserved, quantity_sold, size_obj, size_set_tags, sizeSellerPrivateInfo);
    }
}
