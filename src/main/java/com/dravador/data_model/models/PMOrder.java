/*
 * A checkout order as the older checkout screens show it (Gson): its items, shipping charges and
 * discounts, every total (price, shipping, tax, credits and redeemable balance applied, the net
 * balance charged), the tax and processing fee state, and the shipping and billing addresses. The
 * sizes the buyer picked per listing stay on it between server updates and go out as the
 * "products" hash.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.Address;
import com.dravador.data_model.models.inner_models.LineItem;
import com.dravador.data_model.models.inner_models.ShippingAmount;
import com.dravador.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PMOrder {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("origin_domain")
    private Domain originDomain;
    @SerializedName("line_items")
    private List<LineItem> lineItems = new ArrayList<>();
    @SerializedName("shipping_amounts")
    private List<ShippingAmount> shippingAmounts = new ArrayList<>();
    @SerializedName("discounts")
    private List<PMDiscount> discounts;
    @SerializedName("total_price_amount")
    private Money totalPriceAmount;
    @SerializedName("total_original_price_amount")
    private Money totalOriginalPriceAmount;
    @SerializedName("total_amount")
    private Money totalAmount;
    @SerializedName("total_shipping_amount")
    private Money totalShippingAmount;
    @SerializedName("total_shipping_with_tax_amount")
    private Money totalShippingWithTaxAmount;
    @SerializedName("total_tax_amount")
    private Money totalTaxAmount;
    @SerializedName("buyer_sales_tax_amount")
    private Money buyerSalesTaxAmount;
    @SerializedName("total_tax_discount_amount")
    private Money totalTaxDiscountAmount;
    @SerializedName("credits_to_apply_amount")
    private Money creditsToApplyAmount;
    @SerializedName("redeemable_to_apply_amount")
    private Money redeemableToApplyAmount;
    @SerializedName("net_balance_amount")
    private Money netBalanceAmount;
    @SerializedName("processing_fee_amount")
    private Money processingFeeAmount;
    @SerializedName("processing_fee_enabled")
    private boolean processingFeeEnabled;
    @SerializedName("is_taxable")
    private boolean taxable;
    @SerializedName("tax_calculated")
    private boolean taxCalculated;
    /** The text the tax row shows while a taxable order's tax is not yet calculated. */
    @SerializedName("unknown_tax_value")
    private String unknownTaxValue;
    @SerializedName("shipping_discount_title")
    private String shippingDiscountTitle;
    @SerializedName("total_discount_title")
    private String totalDiscountTitle;
    @SerializedName("checkout_type")
    private String checkoutType;

    public Address shipping_address;
    public Address billing_address;

    /** The sizes picked per listing id; the client keeps them, the server's order has none. */
    private Map<String, ArrayList<SizeRequest>> products;

    public String getOrderId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Domain getOriginDomain() {
        return originDomain;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public List<ShippingAmount> getShippingAmount() {
        return shippingAmounts;
    }

    public List<PMDiscount> getDiscounts() {
        return discounts;
    }

    public Money getTotalPriceAmount() {
        return totalPriceAmount;
    }

    public Money getTotalOriginalPriceAmount() {
        return totalOriginalPriceAmount;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public Money getTotalShippingAmount() {
        return totalShippingAmount;
    }

    /** Null when shipping and tax are shown as separate rows. */
    public Money getTotalShippingWithTaxAmount() {
        return totalShippingWithTaxAmount;
    }

    /** The sales tax the buyer pays, shown in the tax popup. */
    public Money getBuyerSalexTaxAmount() {
        return buyerSalesTaxAmount;
    }

    public Money getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public Money getTotalTaxDiscountAmount() {
        return totalTaxDiscountAmount;
    }

    public Money getCreditsToApplyAmount() {
        return creditsToApplyAmount;
    }

    public Money getRedeemableToApplyAmount() {
        return redeemableToApplyAmount;
    }

    public Money getNetBalanceAmount() {
        return netBalanceAmount;
    }

    public Money getProcessingFeeAmount() {
        return processingFeeAmount;
    }

    public boolean isProcessingFeeEnabled() {
        return processingFeeEnabled;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public boolean isTaxCalculated() {
        return taxCalculated;
    }

    public String getUnknownTaxValue() {
        return unknownTaxValue;
    }

    public String getShippingDiscountTitle() {
        return shippingDiscountTitle;
    }

    public String getTotalDiscountTitle() {
        return totalDiscountTitle;
    }

    public Address getShippingAddress() {
        return shipping_address;
    }

    public Address getBillingAddress() {
        return billing_address;
    }

    /** True for an order that buys a bundle (checkout type "bbdl", as PoshBundleCheckoutFlowHandler sends it). */
    public boolean isOrderCheckoutTypeBundle() {
        return "bbdl".equals(checkoutType);
    }

    /** The listing of the order's first item, null for an order without items. */
    public String getOrderListingId() {
        return lineItems != null && !lineItems.isEmpty() ? lineItems.get(0).getListingId() : null;
    }

    /** The inventory units the order holds, comma separated as the order requests send them. */
    public String getInventoryUnitIds() {
        List<String> ids = new ArrayList<>();
        if (lineItems != null) {
            for (LineItem item : lineItems) {
                if (item.getInventoryUnitId() != null) {
                    ids.add(item.getInventoryUnitId());
                }
            }
        }
        return String.join(",", ids);
    }

    /** The countries a shipping address may be in: those of the order's origin domain. */
    public List<String> getSupportedCountryCodes() {
        return originDomain != null ? originDomain.getCountryCodes() : null;
    }

    public String getDefaultCountryCode() {
        return originDomain != null ? originDomain.getDefaultCountryCode() : null;
    }

    public Map<String, ArrayList<SizeRequest>> getProducts() {
        return products;
    }

    public void setProducts(Map<String, ArrayList<SizeRequest>> products) {
        this.products = products;
    }

    /** The picked sizes as the JSON hash of the "products" parameter. */
    public String getProductHashWithSizes() {
        return StringUtils.toJson(products);
    }
}
