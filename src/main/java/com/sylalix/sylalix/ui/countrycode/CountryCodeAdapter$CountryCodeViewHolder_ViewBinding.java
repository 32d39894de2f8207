/*
 * Binds the three views of one country row into its view holder's fields by resource id, and
 * releases them again. The constructor looks up each view in the given root and fails if one is
 * missing or has the wrong type. Unbind nulls the fields.
 */
package com.sylalix.sylalix.ui.countrycode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class CountryCodeAdapter$CountryCodeViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.CountryCodeViewHolder target;

  public CountryCodeAdapter$CountryCodeViewHolder_ViewBinding(CountryCodeAdapter.CountryCodeViewHolder target,
      View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", RezTextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", RezTextView.class);
    target.selectedImage = Utils.findRequiredViewAsType(source, R.id.selected_image, "field 'selectedImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountryCodeAdapter.CountryCodeViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.country = null;
    target.selectedImage = null;
  }
}
