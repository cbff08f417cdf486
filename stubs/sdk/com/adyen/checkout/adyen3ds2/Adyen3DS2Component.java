/*
 * Stand-in for Adyen's 3DS2 action component (the adyen3ds2 module is not served). The 3DS2
 * challenge needs Adyen's authentication SDK, which cannot be had, so a threeDS2 action never
 * yields authentication details: handling one reports a component error to the error observers,
 * and no payment is ever claimed.
 */
package com.adyen.checkout.adyen3ds2;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ActionComponentData;
import com.adyen.checkout.components.ComponentError;
import com.adyen.checkout.components.model.payments.response.Action;
import com.adyen.checkout.core.exception.CheckoutException;

public final class Adyen3DS2Component {
    public static final Provider PROVIDER = new Provider();

    private final Adyen3DS2Configuration configuration;
    private final MutableLiveData<ActionComponentData> results = new MutableLiveData<>();
    private final MutableLiveData<ComponentError> errors = new MutableLiveData<>();

    Adyen3DS2Component(Adyen3DS2Configuration configuration) {
        this.configuration = configuration;
    }

    public Adyen3DS2Configuration getConfiguration() {
        return configuration;
    }

    public void observe(LifecycleOwner owner, Observer<ActionComponentData> observer) {
        results.observe(owner, observer);
    }

    public void observeErrors(LifecycleOwner owner, Observer<ComponentError> observer) {
        errors.observe(owner, observer);
    }

    public boolean canHandleAction(Action action) {
        return "threeDS2".equals(action.getType()) || "threeDS2Fingerprint".equals(action.getType())
                || "threeDS2Challenge".equals(action.getType());
    }

    public void handleAction(Activity activity, Action action) {
        ComponentError error = new ComponentError(new CheckoutException(canHandleAction(action)
                ? "3DS2 authentication is not available"
                : "Action type " + action.getType() + " is not a 3DS2 action"));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            errors.setValue(error);
        } else {
            errors.postValue(error);
        }
    }

    /** Makes the component for a screen, as Adyen's component providers do. */
    public static final class Provider {
        Provider() {
        }

        public Adyen3DS2Component get(LifecycleOwner owner, Application application,
                                      Adyen3DS2Configuration configuration) {
            return new Adyen3DS2Component(configuration);
        }
    }
}
