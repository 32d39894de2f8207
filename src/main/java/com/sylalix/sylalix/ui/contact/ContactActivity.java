/*
 * Shows the selected city's contact phone and address. onCreate asks ContactPresenter to load
 * them, and the presenter calls showContact with the response, which either fills each card or
 * hides it together with its title. Tapping the phone card dials the number it shows, and the form
 * button opens ContactFormActivity. ContactActivity_ViewBinding assigns the view fields.
 */
package com.sylalix.sylalix.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.network.response.ContactResponse;
import com.sylalix.sylalix.ui.contact.form.ContactFormActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.view.RezTextView;

public class ContactActivity extends ToolbarActivity<ContactPresenter> implements ContactView {

    RezTextView address;

    RezTextView phone;

    RezTextView phoneTitle;

    CardView phoneCard;

    CardView addressCard;

    RezTextView addressTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact;
    }

    /**
     * The extras bundle is empty, so the intent carries no parameters.
     */
    public static Intent newIntent(Context context) {
        Bundle extras = new Bundle();
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    public void onContactFormClicked() {
        startActivity(ContactFormActivity.newIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadContact shows the loading dialog straight away, before the toolbar is configured.
        getPresenter().loadContact();
        configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_contact), null, null);
    }

    @Override
    protected ContactPresenter createPresenter() {
        return new ContactPresenter();
    }

    @Override
    public String getScreenName() {
        return "Contact";
    }

    @Override
    public void showContact(ContactResponse response) {

        // When there is no city phone, the card and its title are both hidden and no click
        // listener is attached.
        if (response.getCityPhone() == null) {
            phoneCard.setVisibility(View.GONE);
            phoneTitle.setVisibility(View.GONE);
        } else {
            // The country code and number are joined with no separator: "+90" and "2120000000"
            // give "+902120000000". The click handler reads this same text back to dial it.
            phone.setText(response.getCityPhone().getCountryCode() + response.getCityPhone().getNumber());
            phoneCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateFormatter.dialPhone(ContactActivity.this, phone.getText().toString());
                }
            });
        }
        // isEmpty is true for both null and "", so either value hides the address card and its
        // title.
        if (TextUtils.isEmpty(response.getAddress())) {
            addressCard.setVisibility(View.GONE);
            addressTitle.setVisibility(View.GONE);
        } else {
            address.setText(response.getAddress());
        }
    }
}
