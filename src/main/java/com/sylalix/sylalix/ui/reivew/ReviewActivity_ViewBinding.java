/*
 * Connects ReviewActivity's fields and handlers to the inflated layout. The constructor looks up
 * each required view by id and stores it in the activity's matching field. It attaches listeners
 * that forward container taps to onClick, the submit button to onSubmit and the review editor's
 * actions to onEditorAction. It keeps its own references to the views that got listeners, so
 * unbind can detach them and clear every field it set. unbind may run only once per binding.
 */
package com.sylalix.sylalix.ui.reivew;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextInputLayout;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.WheelPicker;

public class ReviewActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private ReviewActivity target;

  /**
   * Views holding listeners are kept here only so unbind can remove those listeners.
   */
  private View ambianceContainerView;

  private View serviceContainerView;

  private View tasteContainerView;

  private View priceContainerView;

  private View submitView;

  private View reviewEditTextView;

  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every id used here must exist in the bound view tree.
    view = Utils.findRequiredView(source, R.id.ambiance_container, "field 'ambianceContainer' and method 'onClick'");
    target.ambianceContainer = Utils.castView(view, R.id.ambiance_container, "field 'ambianceContainer'", LinearLayout.class);
    ambianceContainerView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one fast double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_container, "field 'serviceContainer' and method 'onClick'");
    target.serviceContainer = Utils.castView(view, R.id.service_container, "field 'serviceContainer'", LinearLayout.class);
    serviceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taste_container, "field 'tasteContainer' and method 'onClick'");
    target.tasteContainer = Utils.castView(view, R.id.taste_container, "field 'tasteContainer'", LinearLayout.class);
    tasteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_container, "field 'priceContainer' and method 'onClick'");
    target.priceContainer = Utils.castView(view, R.id.price_container, "field 'priceContainer'", LinearLayout.class);
    priceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only need their fields set; they get no listeners and are not tracked for
    // unbind.
    target.ambiance = Utils.findRequiredViewAsType(source, R.id.ambiance, "field 'ambiance'", RezTextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", RezTextView.class);
    target.taste = Utils.findRequiredViewAsType(source, R.id.taste, "field 'taste'", RezTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RezTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextInputLayout.class);
    target.surname = Utils.findRequiredViewAsType(source, R.id.surname, "field 'surname'", RezTextInputLayout.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", RezTextInputLayout.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", WheelPicker.class);
    // The submit button has no field in the activity; it is looked up only to attach the onSubmit
    // listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    // The review_et view is cast to TextView for the editor-action listener, so the id must name a
    // TextView or a subclass such as EditText.
    view = Utils.findRequiredView(source, R.id.review_et, "method 'onEditorAction'");
    reviewEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed before the parent's unbind, the reverse of the
    // constructor, which ran the parent's binding first.
    target.ambianceContainer = null;
    target.serviceContainer = null;
    target.tasteContainer = null;
    target.priceContainer = null;
    target.ambiance = null;
    target.service = null;
    target.taste = null;
    target.price = null;
    target.name = null;
    target.surname = null;
    target.review = null;
    target.picker = null;

    ambianceContainerView.setOnClickListener(null);
    ambianceContainerView = null;
    serviceContainerView.setOnClickListener(null);
    serviceContainerView = null;
    tasteContainerView.setOnClickListener(null);
    tasteContainerView = null;
    priceContainerView.setOnClickListener(null);
    priceContainerView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) reviewEditTextView).setOnEditorActionListener(null);
    reviewEditTextView = null;

    super.unbind();
  }
}
