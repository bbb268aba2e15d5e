// Stand-in for the ad SDK's ad request, built by AdRequest.Builder; with no ad server it carries
// nothing, test devices included.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
