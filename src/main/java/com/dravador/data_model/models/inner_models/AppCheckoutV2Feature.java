/*
 * Exposes an android block with two public flags that start false; here the name Feature means the
 * inner class, not the superclass.
 */
package com.dravador.data_model.models.inner_models;

public class AppCheckoutV2Feature extends com.dravador.data_model.models.inner_models.Feature {

	public class Feature  { 
		public boolean enabled = false;
		public boolean android_pay_enabled = false;
	}

	public Feature android;
}
