/*
 * Has no members, so it serves only as a type.
 */
package com.dravador.data_model.models.inner_models;

public class Event {
	
}
