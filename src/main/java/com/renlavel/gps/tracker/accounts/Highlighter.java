package com.renlavel.gps.tracker.accounts;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

/**
 * Shows a text with each case-insensitive occurrence of a search query marked: just the matched
 * characters, or in WORDS mode the whole words that contain them.
 */
public class Highlighter {

    /** What is marked around each match. */
    public enum HighlightMode {
        CHARACTERS,
        WORDS
    }

    private HighlightMode mode = HighlightMode.CHARACTERS;

    public void setMode(HighlightMode mode) {
        this.mode = mode;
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
            int from = start;
            int to = start + lowerQuery.length();
            if (mode == HighlightMode.WORDS) {
                while (from > 0 && !Character.isWhitespace(text.charAt(from - 1))) from--;
                while (to < text.length() && !Character.isWhitespace(text.charAt(to))) to++;
            }
            spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
