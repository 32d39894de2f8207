/*
 * Screen that asks the signed-in user whether to transfer reservations for a guest id passed in
 * the intent. onCreate hands the id to the presenter, and the welcome line shows the current
 * user's name. One button closes the screen and the other starts the transfer. On success a dialog
 * is shown, and any dismissal of that dialog finishes the screen.
 */
package com.sylalix.sylalix.ui.transfer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.view.RezTextView;

public class TransferActivity extends ToolbarActivity<TransferPresenter> implements TransferView {

    /**
     * Set by TransferActivity_ViewBinding. It is null before binding and after unbind.
     */
    RezTextView welcome;

    public static Intent createIntent(Context context, String guestId) {
        Bundle bundle = new Bundle();
        // The same "key.guest.id" key is read back in onCreate.
        bundle.putString("key.guest.id", guestId);
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void showSuccess() {
        androidx.appcompat.app.AlertDialog.Builder dialog = DialogFactory.createDialog(this, true, R.string.text_transfer_success);
        dialog.setPositiveButton(R.string.alert_positive_button, null);
        // Finishing on dismiss, rather than on the button, means any way of closing the dialog
        // also closes the screen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("key.guest.id");
        // Set here so the id is already in the presenter before any transfer click can reach it.
        getPresenter().setGuestId(id);
        configureToolbar(R.drawable.ic_close, getString(R.string.title_transfer), null, null);
        // Depends on the session holding a user, because getUserName reads the name from it.
        welcome.setText(getString(R.string.text_welcome, getPresenter().getUserName()));
    }

    @Override
    protected TransferPresenter createPresenter() {
        return new TransferPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transfer;
    }

    public void onNothingClick() {
        finish();
    }

    public void onTransferClick() {
        getPresenter().transfer();
    }

    @Override
    public String getScreenName() {
        return "Transfer Reservations";
    }
}
