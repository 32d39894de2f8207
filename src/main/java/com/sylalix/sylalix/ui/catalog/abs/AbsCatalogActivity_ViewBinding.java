/*
 * Connects AbsCatalogActivity to its views. The constructor looks up the recycler view, toolbar
 * and toolbar title in the source view and stores them in the activity's fields after the parent
 * binder has run. unbind nulls those fields and then lets the parent clear its own.
 */
package com.sylalix.sylalix.ui.catalog.abs;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;

public class AbsCatalogActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private AbsCatalogActivity target;

  public AbsCatalogActivity_ViewBinding(AbsCatalogActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so activity_catalog must contain all three ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", RezTextView.class);
  }

  @Override
  public void unbind() {
    AbsCatalogActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    super.unbind();
  }
}
