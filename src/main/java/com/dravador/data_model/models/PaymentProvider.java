/*
 * Names a payment provider and holds its provider data, a client token string.
 */
package com.dravador.data_model.models;

public class PaymentProvider {
   public String payment_provider;
   public ProviderData provider_data;

   public class ProviderData {
       public String client_token;
   }
}
