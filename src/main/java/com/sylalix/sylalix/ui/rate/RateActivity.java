/*
 * Screen where the user picks a rating from one to five and adds a note. onCreate preselects five,
 * and onClick, wired by RateActivity_ViewBinding, keeps one rating selected at a time. onSubmit
 * sends the chosen value and the note to RatePresenterImpl. After a successful submit, the
 * presenter calls showRateOnStoreDialog, which offers to open the app store and finishes the
 * activity when the dialog goes away.
 */
package com.sylalix.sylalix.ui.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.RezTextView;

public class RateActivity extends ToolbarActivity<RatePresenterImpl> implements RateView {

    public static Intent createIntent(Context context) {
        Bundle args = new Bundle();

        Intent intent = new Intent(context, RateActivity.class);
        intent.putExtras(args);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureToolbar(R.drawable.ic_close, getString(R.string.title_rate), null, null);

        // Five starts out selected, so a rating exists even if the user taps none.
        rate5.setSelected(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rate;
    }

    @Override
    protected RatePresenterImpl createPresenter() {
        return new RatePresenterImpl();
    }

    @Override
    public String getScreenName() {
        return "Rate Our Service";
    }

    RezTextView rate1;

    RezTextView rate2;

    RezTextView rate3;

    RezTextView rate4;

    RezTextView rate5;

    RezEditText note;

    /**
     * Clears all five ratings and then selects the one whose id matches the tapped view; an id
     * outside the five leaves every rating cleared.
     */
    public void onClick(View view) {
        rate1.setSelected(false);
        rate2.setSelected(false);
        rate3.setSelected(false);
        rate4.setSelected(false);
        rate5.setSelected(false);

        switch (view.getId()) {
            case R.id.rate_one:
                rate1.setSelected(true);

                break;

            case R.id.rate_two:
                rate2.setSelected(true);

                break;

            case R.id.rate_three:
                rate3.setSelected(true);

                break;

            case R.id.rate_four:
                rate4.setSelected(true);

                break;

            case R.id.rate_five:
                rate5.setSelected(true);

                break;
        }
    }

    public void onSubmit() {
        // The checks run from one to five and stop at the first selected view; if none is
        // selected, the value stays at 1.
        int rate = 1;

        if (rate1.isSelected()) rate = 1;
        else if (rate2.isSelected()) rate = 2;
        else if (rate3.isSelected()) rate = 3;
        else if (rate4.isSelected()) rate = 4;
        else if (rate5.isSelected()) rate = 5;

        getPresenter().submitRating(rate, note.getTextAsString());
    }

    @Override
    public void showRateOnStoreDialog() {
        // The dialog is built by DialogFactory with the rate-on-store message and given yes and no
        // buttons here.
        AlertDialog.Builder dialog = DialogFactory.createDialog(this, true, R.string.text_rate_on_store);

        dialog.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The yes button passes the activity as the context for opening the store.
                DateFormatter.openAppStore((Context) RateActivity.this);
            }
        });
        dialog.setNegativeButton(R.string.alert_no_button, null);
        // Any dismissal, whichever button caused it, finishes the activity, so the screen closes
        // after this dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.show();
    }
}
