/*
 * Holds a public key and a package-private payment type, with no methods.
 */
package com.dravador.data_model.models;

public class BrainTreeInfo {

	public String bt_public_key;
	String payment_type;
	
}
