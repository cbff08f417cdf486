/*
 * Pairs an offer with Braintree metadata in two public fields, with no logic.
 */
package com.dravador.data_model.models;

public class PMOfferInfo {

	public PMOffer data;
	public BrainTreeInfo meta;
	
}
