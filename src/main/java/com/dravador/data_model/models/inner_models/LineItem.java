/*
 * One item of a checkout order (Gson): the listing it buys (product id and url), its title,
 * picture, price and size, the seller, and the inventory unit the order holds for it.
 */
package com.dravador.data_model.models.inner_models;

import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PMSizeItem;
import com.google.gson.annotations.SerializedName;

public class LineItem {
    @SerializedName("id")
    private String id;
    @SerializedName("inventory_unit_id")
    private String inventoryUnitId;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_url")
    private String productUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("picture_url")
    private String pictureURL;
    @SerializedName("price_amount")
    private Money priceAmount;
    @SerializedName("seller_id")
    private String sellerId;
    @SerializedName("size_obj")
    private PMSizeItem sizeObj;

    public String getId() {
        return id;
    }

    public String getInventoryUnitId() {
        return inventoryUnitId;
    }

    public String getProductId() {
        return productId;
    }

    /** The listing the item buys: the product is the listing. */
    public String getListingId() {
        return productId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public Money getPriceAmount() {
        return priceAmount;
    }

    public String getSellerId() {
        return sellerId;
    }

    /** The size as shown to a viewer of viewingDomain, "" when the item has none. */
    public String getSize(Domain domain, Domain viewingDomain) {
        return sizeObj != null ? sizeObj.getDisplay(domain, viewingDomain) : "";
    }
}
