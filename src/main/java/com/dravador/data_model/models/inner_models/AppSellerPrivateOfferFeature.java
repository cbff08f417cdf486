/*
 * isEnabled is false without the android block; here the name Feature means the inner class, not
 * the superclass.
 */
package com.dravador.data_model.models.inner_models;

public class AppSellerPrivateOfferFeature extends com.dravador.data_model.models.inner_models.Feature{
	
	class Feature {
		boolean enabled = false;
	}
	Feature android; 
	
	public boolean isEnabled() {
		if ( android == null )
			return false;
		else
			return android.enabled;
	} 
}
