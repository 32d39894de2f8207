/*
 * Looks up the fragment's RecyclerView by id in the inflated layout and assigns it to the
 * fragment's field. unbind nulls that field and the target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.sylalix.sylalix.ui.city;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;

public class CitiesFragment_ViewBinding implements Unbinder {
  private CitiesFragment target;

  public CitiesFragment_ViewBinding(CitiesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
