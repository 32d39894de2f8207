/*
 * Text view that works as a single-choice picker. A click opens an AlertDialog listing the
 * adapter's strings. Tapping a row stores its index, shows that row's text and notifies the
 * listener. The adapter comes either from an entries string array declared in XML and read during
 * construction, or from setAdapter, which also clears any earlier choice.
 */
package com.sylalix.sylalix.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.Styleables;

public class RezPicker extends RezTextView implements View.OnClickListener {

    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    /**
     * Null when no entries were declared and setAdapter was never called; clicks then do nothing.
     */
    private ArrayAdapter<String> adapter;

    /**
     * -1 means nothing is chosen. Both setters ignore -1, so only setAdapter resets it.
     */
    private int selectedItemIndex = -1;

    private OnItemSelectedListener listener;

    public RezPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs, 0);
    }

    public RezPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context, attrs, defStyleAttr);
    }

    private void applyTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        // Index 0 of Styleables.RezPicker is read as the entries array resource. A result of 0
        // means none was given, and the adapter stays null.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, Styleables.RezPicker, defStyleAttr, 0);

        int entriesId = arr.getResourceId(0, 0);
        if (entriesId != 0) {
            adapter = new ArrayAdapter<>(getContext(), R.layout.item_picker, R.id.text,
                    getResources().getStringArray(entriesId));
        }

        arr.recycle();

        setOnClickListener(this);
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    @Override
    public void onClick(View v) {
        if (adapter == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setSelectedItemIndex(which);
            }
        });
        builder.create().show();
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        this.adapter = adapter;
        setOnClickListener(this);
        selectedItemIndex = -1;
        setText("");
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Requires a non-null adapter and an index inside it. For example, 2 shows the third string
     * and passes that same string to the listener.
     */
    public void setSelectedItemIndex(int selectedItemIndex) {
        if (selectedItemIndex == -1) {
            return;
        }

        this.selectedItemIndex = selectedItemIndex;

        String item = adapter.getItem(selectedItemIndex);
        setText(item);

        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    /**
     * Works like setSelectedItemIndex but leaves the listener uncalled.
     */
    public void setSelectedItemIndexWithoutListener(int selectedItemIndex) {
        if (selectedItemIndex == -1) {
            return;
        }

        this.selectedItemIndex = selectedItemIndex;

        setText(adapter.getItem(selectedItemIndex));
    }
}
