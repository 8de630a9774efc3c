/*
 * Chooses an override API host for the current user. A null result means the default host is kept.
 * Only the mtsRu flavor returns HOST_UNS, and only for a user who is neither premium nor in the
 * trial period; the dev flavor always gets null.
 */
package com.dortaria.engster.api;

import com.dortaria.engster.Flavor;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.User;

public class HostInterceptorUrlProvider {

    private static final String HOST_UNS = "api-uns.example";

    private UserManager mUserManager;

    public HostInterceptorUrlProvider(UserManager userManager) {
        mUserManager = userManager;
    }

    public String provideHost() {
        if (Flavor.isDev()) {
            return null;
        }
        if (Flavor.isMtsRu()) {
            // users without premium and outside the trial period are routed to the UNS host
            User user = mUserManager.getUser();
            // A null user counts as neither premium nor in trial, so the mtsRu flavor also sends
            // requests to HOST_UNS when no user is present.
            boolean isPremium = user != null && user.getProfile().isPremium();
            boolean isTrial = user != null && user.isTrialPeriod();

            if (!isPremium && !isTrial) {
                return HOST_UNS;
            }
        }
        return null;
    }
}
