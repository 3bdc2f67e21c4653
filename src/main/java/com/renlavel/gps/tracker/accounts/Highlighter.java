package com.renlavel.gps.tracker.accounts;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

/**
 * Shows a text with the characters of each case-insensitive occurrence of a search query marked.
 */
public class Highlighter {

    /** What is marked around each match: its characters, the one mode there is. */
    public enum HighlightMode {
        CHARACTERS
    }

    /** Callers pick CHARACTERS, the only mode, so there is nothing to keep. */
    public void setMode(HighlightMode mode) {
    }

    /** Sets text on the view; an empty or null query leaves it plain. */
    public void highlight(TextView textView, String text, String query) {
        if (text == null || query == null || query.isEmpty()) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String lower = text.toLowerCase();
        String lowerQuery = query.toLowerCase();
        for (int start = lower.indexOf(lowerQuery); start >= 0; start = lower.indexOf(lowerQuery, start + 1)) {
            spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + lowerQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
