/*
 * Keeps a card-number EditText in groups of four digits separated by single spaces. Input filters
 * admit only digits and cap the text at 19 characters, which is 16 digits plus 3 spaces, and
 * afterTextChanged reflows any text that breaks the pattern by stripping every space and inserting
 * one after each fourth digit. The constructor installs the filters only, so the instance must
 * also be added to the EditText as a TextWatcher before any formatting happens.
 */
package com.sylalix.sylalix.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.LinkedList;

public class CardNumberFormatter implements TextWatcher {

    public static final String SPACE = String.valueOf(' ');

    private final EditText editText;
    private boolean formatting = false;
    private InputFilter digitsFilter;

    public CardNumberFormatter(EditText editText) {
        this.editText = editText;
        // A SpannableStringBuilder source is edited in place from the end backwards, so a deletion
        // never shifts indexes still to be visited, and returning it keeps its spans; any other
        // source is copied into a new string of its digits.
        digitsFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source instanceof SpannableStringBuilder) {
                    SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                    for (int i = end - 1; i >= start; i--) {
                        char currentChar = source.charAt(i);
                        if (!Character.isDigit(currentChar)) {
                            sourceAsSpannableBuilder.delete(i, i + 1);
                        }
                    }
                    return source;
                } else {
                    StringBuilder filteredStringBuilder = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char currentChar = source.charAt(i);
                        if (Character.isDigit(currentChar)) {
                            filteredStringBuilder.append(currentChar);
                        }
                    }
                    return filteredStringBuilder.toString();
                }
            }

        };
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19), digitsFilter});
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getNumber() {
        return editText.getText().toString().replace(SPACE, "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String initial = s.toString();

        // Each delete and insert below calls afterTextChanged again; those nested calls stop here.
        if (formatting) {
            return;
        }

        // Zero or more groups of four digits plus a space, then up to four digits, with no
        // trailing space: "1234 5678" passes, "1234 " and "12345" fail.
        String regex = "^(\\d{4}\\s)*\\d{0,4}(?<!\\s)$";
        boolean isCorrectlyFormatted = initial.matches(regex);

        if (isCorrectlyFormatted) {
            return;
        }

        // The digit filter would strip the spaces inserted below, so only the length cap stays on
        // until the reflow ends.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        formatting = true;

        LinkedList<Integer> spacePositions = new LinkedList<>();
        int spacePosition = initial.indexOf(' ');
        while (spacePosition >= 0) {
            spacePositions.offerLast(spacePosition);
            spacePosition = initial.indexOf(' ', spacePosition + 1);
        }

        // Deleting from the last space backwards keeps the earlier recorded positions valid.
        while (!spacePositions.isEmpty()) {
            Integer position = spacePositions.removeLast();
            s.delete(position, position + 1);
        }

        int counter = 1;
        // Spaces go at indexes 4, 9 and 14. For "12345678", inserting at 4 gives "1234 5678" of
        // length 9, then 9 < 9 fails; "1234 " left by a backspace reflows to "1234".
        while ((counter * 5) - 1 < s.length()) {
            s.insert((counter * 5) - 1, SPACE);
            counter++;
        }

        // A cursor just after a separator moves before it; without a selection the position is -1,
        // which the > 0 test excludes.
        int cursorPos = editText.getSelectionStart();
        if (cursorPos > 0 && s.charAt(cursorPos - 1) == ' ') {
            editText.setSelection(cursorPos - 1);
        }

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19), digitsFilter});
        formatting = false;
    }
}
