/*
 * Stand-in for Adyen's 3DS2 component configuration (the adyen3ds2 module is not served): the
 * client key, environment and shopper locale the component is made with.
 */
package com.adyen.checkout.adyen3ds2;

import android.content.Context;

import com.adyen.checkout.core.api.Environment;

import java.util.Locale;

public final class Adyen3DS2Configuration {
    private final Locale shopperLocale;
    private final Environment environment;
    private final String clientKey;

    Adyen3DS2Configuration(Locale shopperLocale, Environment environment, String clientKey) {
        this.shopperLocale = shopperLocale;
        this.environment = environment;
        this.clientKey = clientKey;
    }

    public Locale getShopperLocale() {
        return shopperLocale;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getClientKey() {
        return clientKey;
    }

    public static final class Builder {
        private final Locale shopperLocale;
        private final String clientKey;
        private Environment environment = Environment.TEST;

        public Builder(Context context, String clientKey) {
            this.shopperLocale = context.getResources().getConfiguration().getLocales().get(0);
            this.clientKey = clientKey;
        }

        public Builder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public Adyen3DS2Configuration build() {
            return new Adyen3DS2Configuration(shopperLocale, environment, clientKey);
        }
    }
}
