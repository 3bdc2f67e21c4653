/* Stand-in for Play services' com.google.android.gms.auth.api.credentials.HintRequest. */
package com.google.android.gms.auth.api.credentials;

/** What kind of hint to ask for; the stand-in picker offers none of any kind. */
public class HintRequest {

    /** Builds a request. */
    public static class Builder {

        public Builder setPhoneNumberIdentifierSupported(boolean phoneNumberIdentifierSupported) {
            return this;
        }

        public HintRequest build() {
            return new HintRequest();
        }
    }
}
