/*
 * Lets a user rate a restaurant on ambiance, service, taste and price and send a written review.
 * Four containers act as tabs: tapping one marks it selected and moves the shared WheelPicker to
 * its current value. Each picker selection is written into the text of whichever container is
 * selected, so the rating texts are the only store of the scores. onCreate passes the restaurant
 * from the intent extra to ReviewPresenter, which calls back setAnonymous. onSubmit parses the
 * four texts and hands them to the presenter, whose success path calls showSuccessDialog to close
 * the screen.
 */
package com.sylalix.sylalix.ui.reivew;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.InputValidator;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.view.RezTextInputLayout;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.WheelPicker;

public class ReviewActivity extends ToolbarActivity<ReviewPresenter> implements ReviewView {

	/**
	 * Stores the restaurant under the key that onCreate reads back, so the two strings must match.
	 */
	public static Intent createIntent(Context context, RestaurantInfo restaurantInfo) {
		Bundle extras = new Bundle();
		extras.putParcelable("key.restaurant.info", restaurantInfo);
		Intent intent = new Intent(context, ReviewActivity.class);
		intent.putExtras(extras);
		return intent;
	}

	LinearLayout ambianceContainer;
	LinearLayout serviceContainer;
	LinearLayout tasteContainer;
	LinearLayout priceContainer;
	RezTextView ambiance;
	RezTextView service;
	RezTextView taste;
	RezTextView price;
	RezTextInputLayout name;
	RezTextInputLayout surname;
	RezTextInputLayout review;

	/**
	 * One picker is shared by all four ratings; its item position is the rating minus one, so
	 * value 10 sits at position 9.
	 */
	WheelPicker picker;

	/**
	 * Set in setAnonymous; in onSubmit it chooses between sending null names and validating the
	 * typed ones.
	 */
	private boolean anonymous;

	@Override
	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
		// When not anonymous, the name and surname fields get validators that onSubmit runs; when
		// anonymous they are hidden and never read.
		if (!anonymous) {
			name.setValidator(new RezTextInputLayout.Validator() {
				@Override
				public String getErrorMessage(String text) {
					return InputValidator.validateName(ReviewActivity.this, name.getTextAsString());
				}
			});
			surname.setValidator(new RezTextInputLayout.Validator() {
				@Override
				public String getErrorMessage(String text) {
					return InputValidator.validateSurname(ReviewActivity.this, surname.getTextAsString());
				}
			});
		} else {
			name.setVisibility(View.GONE);
			surname.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_review;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ambiance.setText(String.valueOf(1));
		service.setText(String.valueOf(1));
		taste.setText(String.valueOf(1));

		// Ambiance starts as the selected container, so picker changes made before any tap go to
		// the ambiance text.
		ambianceContainer.setSelected(true);

		picker.setSelectedItemPosition(0);
		picker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WheelPicker picker, Object data, int position) {
				if (ambianceContainer.isSelected()) {
					ambiance.setText(data.toString());
				} else if (serviceContainer.isSelected()) {
					service.setText(data.toString());
				} else if (tasteContainer.isSelected()) {
					taste.setText(data.toString());
				} else if (priceContainer.isSelected()) {
					price.setText(data.toString());
				}
			}
		});

		configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_add_review), null, null);
		// setRestaurant makes the presenter call setAnonymous, so the name fields are set up here.
		RestaurantInfo restaurantInfo = getIntent().getParcelableExtra("key.restaurant.info");
		getPresenter().setRestaurant(restaurantInfo);
		// Every rating ends up starting at 10, with the picker at position 9 to match the selected
		// ambiance container.
		picker.setSelectedItemPosition(9);
		ambiance.setText("10");
		service.setText("10");
		taste.setText("10");
		price.setText("10");
	}

	public void onClick(View view) {
		// Each branch selects one container, clears the other three and moves the picker to that
		// rating's text minus one; the text must hold an integer or parseInt throws.
		switch (view.getId()) {
			case R.id.ambiance_container:
				ambianceContainer.setSelected(true);
				serviceContainer.setSelected(false);
				tasteContainer.setSelected(false);
				priceContainer.setSelected(false);
				picker.setSelectedItemPosition(Integer.parseInt(ambiance.getText().toString()) - 1);
				break;
			case R.id.service_container:
				ambianceContainer.setSelected(false);
				serviceContainer.setSelected(true);
				tasteContainer.setSelected(false);
				priceContainer.setSelected(false);
				picker.setSelectedItemPosition(Integer.parseInt(service.getText().toString()) - 1);
				break;
			case R.id.taste_container:
				ambianceContainer.setSelected(false);
				serviceContainer.setSelected(false);
				tasteContainer.setSelected(true);
				priceContainer.setSelected(false);
				picker.setSelectedItemPosition(Integer.parseInt(taste.getText().toString()) - 1);
				break;
			case R.id.price_container:
				ambianceContainer.setSelected(false);
				serviceContainer.setSelected(false);
				tasteContainer.setSelected(false);
				priceContainer.setSelected(true);
				picker.setSelectedItemPosition(Integer.parseInt(price.getText().toString()) - 1);
				break;
		}

	}

	/**
	 * The keyboard's Done action submits the form and consumes the event; other actions fall
	 * through.
	 */
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			onSubmit();
			return true;
		}
		return false;
	}

	public void onSubmit() {
		if (anonymous) {
			getPresenter().submitComment(review.getTextAsString(), null, null,
					Integer.parseInt(ambiance.getText().toString()),
					Integer.parseInt(service.getText().toString()),
					Integer.parseInt(taste.getText().toString()),
					Integer.parseInt(price.getText().toString()));
		} else {
			// With &&, surname is validated only when name passes, so one field error shows at a
			// time; nothing is sent until both pass.
			if (name.validate() && surname.validate()) {
				getPresenter().submitComment(review.getTextAsString(), name.getTextAsString(), surname.getTextAsString(),
						Integer.parseInt(ambiance.getText().toString()),
						Integer.parseInt(service.getText().toString()),
						Integer.parseInt(taste.getText().toString()),
						Integer.parseInt(price.getText().toString()));
			}
		}
	}

	@Override
	protected ReviewPresenter createPresenter() {
		return new ReviewPresenter();
	}

	@Override
	public String getScreenName() {
		return "Add Review";
	}

	@Override
	public void showSuccessDialog(final boolean success) {
		AlertDialog.Builder dialogBuilder = DialogFactory.createDialog(this, true, R.string.text_comment_success);
		dialogBuilder.setPositiveButton(R.string.alert_positive_button, null);
		// Dismissing the dialog always finishes the activity, and reports RESULT_OK to the caller
		// only when the presenter judged the review positive.
		dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				if (success) {
					setResult(RESULT_OK);
				}
				finish();
			}
		});
		dialogBuilder.show();
	}

}
