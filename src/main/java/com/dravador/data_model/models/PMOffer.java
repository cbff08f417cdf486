/*
 * Offer form of an order whose total price is the offered amount, read from the "offer_amount" key
 * through a money adapter. It also carries which side started the offer, the resulting order id,
 * payment info and a status code.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.dravador.utils.serializers.MoneySerializer;

public class PMOffer extends PMOrder {

	@SerializedName("offer_amount")
	@JsonAdapter(MoneySerializer.class)
	private Money offerAmount;

	@Override
	public Money getTotalPriceAmount() {
		return offerAmount;
	}

	public String init_actor;

	/**
	 * Only an init_actor of "s" counts as seller-initiated.
	 */
	public boolean isSellerInitated() {
		if("s".equals(init_actor)) {
			return true;
		}
		return false;

	}

	/**
	 * A missing init_actor counts as buyer-initiated, as does "b". Any other value makes both this
	 * check and the seller check false.
	 */
	public boolean isBuyerInitiated() {
		if(init_actor == null) {
			return true;
		}
		if("b".equals(init_actor)) {
			return true;
		}
		return false;

	}

	@SerializedName("order_id")
	private String orderId;

	public String getSubmittedOrderId(){
		return orderId;
	}

	public PaymentMethod payment_info;

	/** The offer's state code as the server sends it ("pf" for one already made and pending). */
	private String status;

	public String getStatus() {
		return status;
	}
}
