/*
 * Holds one flag, false until set, read through isEnabled.
 */
package com.dravador.data_model.models.inner_models;

public class EditListingWithNFSFeature extends Feature {

	boolean enabled = false;

	public boolean isEnabled(){
		return enabled;
	}
}
