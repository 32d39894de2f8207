/*
 * Shows the reservation notes passed in the launching intent, inflating each one from a note
 * layout into the bound LinearLayout, and closes when the got-it view calls onClick.
 */
package com.sylalix.sylalix.ui.reservation.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.core.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ReservationNotesActivity extends BaseActivity<BasePresenter> {

    LinearLayout layout;

    /**
     * The list must be an ArrayList, since it is cast to one before being stored; any other List
     * type throws ClassCastException here.
     */
    public static Intent createIntent(Context context, List<String> messages){
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("key.messages", (ArrayList<String>)messages);
        Intent intent = new Intent(context, ReservationNotesActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    public void onClick(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the intent built by createIntent; without that extra this list is null and the
        // loop below throws.
        List<String> messages = getIntent().getStringArrayListExtra("key.messages");
        // Every note goes in at index 1, which pushes earlier notes down, so messages A, B, C end
        // up shown as C, B, A.
        for (int i = 0; i < messages.size(); i++) {
            String message = messages.get(i);
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_reservation_note, layout, false);
            textView.setText(message);
            // Each note goes right after the first child of the layout
            layout.addView(textView, 1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservation_note;
    }

    @Override
    public String getScreenName() {
        return "Reservation Notes";
    }
}
