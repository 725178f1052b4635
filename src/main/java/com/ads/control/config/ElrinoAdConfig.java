package com.ads.control.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Set-up of the ads library: which mediation network starts (0 AdMob, 1 AppLovin) and the test
 * devices.
 */
public class ElrinoAdConfig {
    public int mediationProvider;
    public List<String> testDeviceIds = new ArrayList<>();

    public ElrinoAdConfig(int mediationProvider) {
        this.mediationProvider = mediationProvider;
    }
}
