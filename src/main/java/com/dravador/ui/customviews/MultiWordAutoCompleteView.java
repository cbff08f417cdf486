/*
 * A comment box (layout custom_multiwiord_text_view) that completes each word typed, not only the
 * first: the word under the cursor, after the last space, is what its suggestions match, and a
 * picked suggestion replaces that word and is followed by a space.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

public class MultiWordAutoCompleteView extends AppCompatMultiAutoCompleteTextView {

    public MultiWordAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new Tokenizer() {
            @Override
            public int findTokenStart(CharSequence text, int cursor) {
                int start = cursor;
                while (start > 0 && !Character.isWhitespace(text.charAt(start - 1))) start--;
                return start;
            }

            @Override
            public int findTokenEnd(CharSequence text, int cursor) {
                int end = cursor;
                while (end < text.length() && !Character.isWhitespace(text.charAt(end))) end++;
                return end;
            }

            @Override
            public CharSequence terminateToken(CharSequence text) {
                return text + " ";
            }
        });
    }
}
