/*
 * Opens the restaurant's Opentable reservation page in a WebView with JavaScript and DOM storage
 * turned on, and titles the toolbar with the restaurant name. Through the inner WebViewClient, a
 * non-cancelable loading dialog appears when each page starts and is dismissed when it finishes;
 * both steps are skipped once the activity is finishing. The presenter and view contract add no
 * behaviour.
 */
package com.sylalix.sylalix.ui.reservation.opentable;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.view.LoadingDialog;

public class OpentableReservationActivity extends ToolbarActivity<OpentableReservationPresenterImpl> implements OpentableReservationView {

    WebView webview;

    private LoadingDialog loadingDialog;

    public static Intent createIntent(Context context, RestaurantInfo restaurant) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.restaurant.info", restaurant);
        Intent intent = new Intent(context, OpentableReservationActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected OpentableReservationPresenterImpl createPresenter() {
        return new OpentableReservationPresenterImpl();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the RestaurantInfo put in by createIntent; a missing extra leaves this null and
        // the next line throws.
        RestaurantInfo restaurantInfo = getIntent().getParcelableExtra("key.restaurant.info");
        configureToolbar(Integer.valueOf(R.drawable.ic_close), restaurantInfo.getName(), null, null);
        webview.setWebViewClient(new OpentableWebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // buildUpon keeps the existing path and query and appends the referral id as one more ref
        // parameter, so a URL already holding rid=5 ends with rid=5&ref= followed by the id.
        Uri.Builder urlBuilder = Uri.parse(restaurantInfo.getOpentableReservationUrl()).buildUpon();
        urlBuilder.appendQueryParameter("ref", restaurantInfo.getOpentableReferralId());
        String url = urlBuilder.build().toString();
        webview.loadUrl(url);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setIndeterminate(true);
        // Neither a touch outside nor the back key closes the dialog, so only onPageFinished
        // dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    @Override
    public String getScreenName() {
        return "Opentable Reservation";
    }

    private void showLoading4() {
        loadingDialog.show();
    }

    /**
     * Dismisses the loading dialog; its only caller is onPageFinished.
     */
    private void setupNavigation() {
        loadingDialog.dismiss();
    }

    // Shows the loading dialog while a page loads
    private class OpentableWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Skips dialog work once the activity is closing.
            if (!isFinishing()) {
                setupNavigation();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!isFinishing()) {
                showLoading4();
            }
        }
    }
}
