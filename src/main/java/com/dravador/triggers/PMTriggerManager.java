/*
 * Holds one instance of each prompt trigger for the process, created on first use so that each
 * reads its saved state once.
 */
package com.dravador.triggers;

public class PMTriggerManager {
    /**
     * Made on the first getGlobalTriggerManager call. Because the method is static and
     * synchronized, concurrent first calls cannot make two managers.
     */
    private static PMTriggerManager globalTriggerManager;

    /**
     * Each trigger stays null until its getter first asks for it, and it then lives as long as the
     * manager does.
     */
    private RateAppTrigger rateAppTrigger;
    private PushPromptTrigger pushPromptTrigger;
    private FbInviteTrigger fbInviteTrigger;

    public static synchronized PMTriggerManager getGlobalTriggerManager() {
        if (globalTriggerManager == null) {
            globalTriggerManager = new PMTriggerManager();
        }
        return globalTriggerManager;
    }

    /**
     * Each getter is synchronized on the manager, so concurrent first calls share one trigger,
     * whose constructor reads its saved state and count once.
     */
    public synchronized RateAppTrigger getRateAppTrigger() {
        if (rateAppTrigger == null) {
            rateAppTrigger = new RateAppTrigger();
        }
        return rateAppTrigger;
    }

    public synchronized PushPromptTrigger getPushPromptTrigger() {
        if (pushPromptTrigger == null) {
            pushPromptTrigger = new PushPromptTrigger();
        }
        return pushPromptTrigger;
    }

    public synchronized FbInviteTrigger getFbInviteTrigger() {
        if (fbInviteTrigger == null) {
            fbInviteTrigger = new FbInviteTrigger();
        }
        return fbInviteTrigger;
    }
}
