/*
 * Shows the More screen, a list of rows whose clicks open the about page, contact, money info,
 * rating and sharing, or bring up a language picker or a logout confirmation. The binding class
 * sends each row click to onClick, which switches on the view id. In onViewReady the fragment asks
 * MorePresenter to fill the view. The presenter then calls back through MoreView to toggle the
 * logout row and set the language label, and after a logout to reset chat visitor info.
 */
package com.sylalix.sylalix.ui.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.core.SylalixApp;
import com.sylalix.sylalix.ui.contact.ContactActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.more.money.MoneyInfoActivity;
import com.sylalix.sylalix.ui.rate.RateActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.view.RezTextView;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class MoreFragment extends BaseFragment<MorePresenter> implements MoreView {

    /**
     * Set by the view binding; visible only when the presenter reports a logged-in session.
     */
    LinearLayout logout;
    /**
     * Bound to the lang_text view, not to the clickable language row.
     */
    RezTextView language;


    /**
     * The arguments bundle is empty; the screen takes no input.
     */
    public static MoreFragment newInstance() {
        Bundle args = new Bundle();
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showLanguageDialog(String language) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.tet_language_selection);
        String[] langs = {getString(R.string.lang_turkish), getString(R.string.lang_english)};
        // Only "tr" preselects Turkish (index 0); any other code preselects English (index 1).
        int selected = language.equals("tr") ? 0 : 1;
        builder.setSingleChoiceItems(langs, selected, (dialog, index) -> {
            // Tapping the language already in use does nothing and leaves the dialog open.
            if (index == selected) {

            } else {
                // Index 0 maps to "tr" and index 1 to "en", matching the order of langs.
                String nlang = (index == 0) ? "tr" : "en";
                // The choice is saved and written to SylalixApp.language before recreate(), so
                // both already hold the new code when the activity is rebuilt.
                getPresenter().saveLanguage(nlang);
                SylalixApp.language = nlang;
                dialog.dismiss();
                getActivity().recreate();
            }
        });
        builder.show();

    }


    @Override
    protected MorePresenter createPresenter() {
        return new MorePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more;
    }

    @Override
    public String getScreenName() {
        return "More";
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // The presenter fills the logout row and the language label from the session.
        getPresenter().loadView();
    }

    @Override
    public void setLogoutVisible(boolean visible) {
        logout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLanguageText(String lang) {
        // Same rule as the dialog: only "tr" shows Turkish, and every other code shows English.
        if (lang.equals("tr")) language.setText(getString(R.string.text_language) + " : " +getString(R.string.lang_turkish));
        else language.setText(getString(R.string.text_language) + " : " +getString(R.string.lang_english));
    }

    /**
     * Reached through the binding's click listeners; the ids handled here match the rows bound
     * there.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about:
                // The about URL comes from the stored static resources and is opened by whichever
                // app handles ACTION_VIEW; the screen is tracked as "About" after the activity is
                // started.
                String url = getPresenter().getStaticResources().getAboutUrl();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                getPresenter().trackScreen("About");
                break;
            case R.id.contact:
                startActivity(ContactActivity.newIntent(getContext()));
                break;
            case R.id.money:
                startActivity(MoneyInfoActivity.newIntent(getContext()));
                break;
            case R.id.language:
                showLanguageDialog(getPresenter().getLanguageKey());
                break;
            case R.id.rate:
                startActivity(RateActivity.createIntent(getContext()));
                break;
            case R.id.share:
                DateFormatter.share(getContext(), getPresenter().getStaticResources().getShareText());
                break;
            case R.id.logout:
                // Logout needs confirmation; the negative button has no listener, so it only
                // closes the dialog.
                final androidx.appcompat.app.AlertDialog.Builder dialog = DialogFactory.createDialog(getContext(), true, R.string.question_logout);
                dialog.setPositiveButton(R.string.alert_positive_button, (dialog1, which) -> {
                    getPresenter().logout();
                });
                dialog.setNegativeButton(R.string.alert_cancel_button, null);
                dialog.show();
                break;
        }
    }


    @Override
    public void resetVisitorInfo() {
        ((HomeActivity)getActivity()).replaceDiscoverFragment();
        // Chat visitor name, email and phone are overwritten with empty strings so the logged-out
        // user's details are not kept for chat.
        VisitorInfo.Builder builder = new VisitorInfo.Builder().name("").email("");
        builder.phoneNumber("");
        ZopimChat.setVisitorInfo(builder.build());
    }
}
