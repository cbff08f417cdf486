/*
 * Plain holder of three public fields; default_form_fields is untyped.
 */
package com.dravador.data_model.models;

public class BrainTreeGatewayInfo {

	public Object default_form_fields;
	public String tr_data;
	public String form_action;
	
}
