/*
 * Runs the 3-D Secure step of a card reservation. The HTML form passed in the intent is loaded
 * into a WebView, and each navigation is checked for a success or failure host. Either outcome
 * finishes the activity with RESULT_OK and two extras, the reservation id or the error message.
 */
package com.sylalix.sylalix.ui.reservation.form;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;

public class ThreeDsActivity extends ToolbarActivity<ThreeDsPresenter> implements ThreeDsView {

	/**
	 * Assigned by ThreeDsActivity_ViewBinding, and package-private so the binding can set it.
	 */
	WebView webView;

	public static Intent createIntent(Context context, String threeDsForm) {
		Bundle extras = new Bundle();
		// Read back under the same key in onCreate.
		extras.putString("key.three.ds.form", threeDsForm);
		Intent intent = new Intent(context, ThreeDsActivity.class);
		intent.putExtras(extras);
		return intent;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_three_ds;
	}

	@Override
	protected ThreeDsPresenter createPresenter() {
		return new ThreeDsPresenter();
	}

	@Override
	public String getScreenName() {
		return "3DS Form";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		configureToolbar(R.drawable.ic_close, getString(R.string.title_threed_secure), null, null);

		String form = getIntent().getStringExtra("key.three.ds.form");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Keeps WebView from storing the values entered in the form.
		webView.getSettings().setSaveFormData(false);
		webView.setWebViewClient(new ThreeDsWebViewClient());
		// A null base URL loads the HTML as a standalone page, not tied to any site.
		webView.loadDataWithBaseURL(null, form, "text/html", "UTF-8", null);
	}

	private class ThreeDsWebViewClient extends WebViewClient {
		/**
		 * The String overload serves older WebView versions and the WebResourceRequest one newer
		 * versions; both defer to handleUrl.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Uri uri = Uri.parse(url);
			return handleUrl(uri);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Uri uri = request.getUrl();
			return handleUrl(uri);
		}

		// The 3DS page reports its outcome by navigating to a "threeDsSuccess" or "threeDsFail" host.
		private boolean handleUrl(Uri uri) {
			if (uri != null && !TextUtils.isEmpty(uri.toString())) {
				String host = uri.getHost();
				if (!TextUtils.isEmpty(host)) {
					// For a URL with host threeDsSuccess and query reservationId=42, the activity
					// finishes with id 42 and a null error. Returning true stops WebView from
					// loading that URL.
					if (host.equals("threeDsSuccess")) {
						String reservationId = uri.getQueryParameter("reservationId");
						((ThreeDsActivity) webView.getContext()).finishWithResult(reservationId, null);
						return true;
					} else if (uri.getHost().equals("threeDsFail")) {
						String errorMessage = uri.getQueryParameter("errorMessage");
						((ThreeDsActivity) webView.getContext()).finishWithResult(null, errorMessage);
						return true;
					}
				}
			}

			// Any other host returns false, so WebView loads the page itself.
			return false;
		}
	}

	/**
	 * RESULT_OK is used for both outcomes, so the caller tells them apart by which extra is
	 * non-null; a success URL without reservationId yields two null extras.
	 */
	private void finishWithResult(String reservationId, String errorMessage) {
		Intent intent = new Intent();
		intent.putExtra("result.reservation.id", reservationId);
		intent.putExtra("result.error.message", errorMessage);
		setResult(RESULT_OK, intent);
		finish();
	}
}
