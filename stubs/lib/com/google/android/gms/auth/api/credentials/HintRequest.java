/* Stand-in for Play services' com.google.android.gms.auth.api.credentials.HintRequest (members under their shrunk names). */
package com.google.android.gms.auth.api.credentials;

/** What kind of hint to ask for; the stand-in picker offers none of any kind. */
public class HintRequest {

    /** Builds a request. */
    public static class Builder {

        /** setPhoneNumberIdentifierSupported */
        public Builder b(boolean supported) {
            return this;
        }

        /** build */
        public HintRequest a() {
            return new HintRequest();
        }
    }
}
