// Stand-in for the Google Mobile Ads SDK in which no ad ever loads.
package com.google.android.gms.ads;

/**
 * A request for an ad. It carries nothing, since no ad is ever fetched.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder setContentUrl(String contentUrl) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
