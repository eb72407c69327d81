/*
 * Stand-in for the Marketing Cloud SDK, which no registry serves: one SDK per process, handed at
 * once to whoever asks for it, holding the device's registration.
 */
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.registration.RegistrationManager;

public class MarketingCloudSdk {

    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();

    private final RegistrationManager registrationManager = new RegistrationManager();

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }
}
