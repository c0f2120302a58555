// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.sdk;

import android.content.Context;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

/** Replaces AppLovin's AppLovinSdkSettings: the settings the app hands to the SDK. */
public class AppLovinSdkSettings {
    private List<String> testDeviceAdvertisingIds = new ArrayList<>();
    private List<String> initializationAdUnitIds = new ArrayList<>();
    private final TermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings = new TermsAndPrivacyPolicyFlowSettings();

    public AppLovinSdkSettings(Context context) {}

    public List<String> getTestDeviceAdvertisingIds() { return testDeviceAdvertisingIds; }

    public void setTestDeviceAdvertisingIds(List<String> ids) { testDeviceAdvertisingIds = ids; }

    public List<String> getInitializationAdUnitIds() { return initializationAdUnitIds; }

    public void setInitializationAdUnitIds(List<String> ids) { initializationAdUnitIds = ids; }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() { return termsAndPrivacyPolicyFlowSettings; }

    public static class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled;
        private Uri privacyPolicyUri;

        public boolean isEnabled() { return enabled; }

        public void setEnabled(boolean enabled) { this.enabled = enabled; }

        public Uri getPrivacyPolicyUri() { return privacyPolicyUri; }

        public void setPrivacyPolicyUri(Uri uri) { privacyPolicyUri = uri; }
    }
}
