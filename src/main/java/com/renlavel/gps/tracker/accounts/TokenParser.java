/*
 * Base64-decodes a token with the platform charset, splits the text on '&' and returns the first
 * piece as the username.
 */
package com.renlavel.gps.tracker.accounts;

import android.util.Base64;

public class TokenParser {

    String decodedText;
    byte[] decodedBytes;
    String[] parts;

    public TokenParser(String token) {

        decodedBytes = Base64.decode(token, Base64.DEFAULT);
        decodedText = new String(decodedBytes);
        parts = decodedText.split("&");
    }

    public String getUsername(){
        return parts[0];
    }
}
