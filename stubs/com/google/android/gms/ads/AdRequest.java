// Stand-in for the mobile ads service's ad request: it carries nothing, as no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
