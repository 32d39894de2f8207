/*
 * Connects CommentActivity's view fields to the views in its layout and releases them again. The
 * constructor first lets the toolbar base binding set up its own views. It then looks up each of
 * the ten views by id in source and stores it in the matching package field of the activity.
 * unbind reverses this: it clears this class's fields first, then the base class's.
 */
package com.sylalix.sylalix.ui.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezTextView;

public class CommentActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private CommentActivity target;

  /**
   * Every lookup is required. A view that is absent from source, or not of the given class, makes
   * the lookup throw, and the quoted field name appears in the message.
   */
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ambianceContainer = Utils.findRequiredViewAsType(source, R.id.ambiance_container, "field 'ambianceContainer'", LinearLayout.class);
    target.serviceContainer = Utils.findRequiredViewAsType(source, R.id.service_container, "field 'serviceContainer'", LinearLayout.class);
    target.tasteContainer = Utils.findRequiredViewAsType(source, R.id.taste_container, "field 'tasteContainer'", LinearLayout.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", LinearLayout.class);
    target.ambiance = Utils.findRequiredViewAsType(source, R.id.ambiance, "field 'ambiance'", RezTextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", RezTextView.class);
    target.taste = Utils.findRequiredViewAsType(source, R.id.taste, "field 'taste'", RezTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RezTextView.class);
    target.averageContainer = Utils.findRequiredViewAsType(source, R.id.average_container, "field 'averageContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // twice. super.unbind comes last, so the base bindings are released after this class's.
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ambianceContainer = null;
    target.serviceContainer = null;
    target.tasteContainer = null;
    target.priceContainer = null;
    target.ambiance = null;
    target.service = null;
    target.taste = null;
    target.price = null;
    target.averageContainer = null;

    super.unbind();
  }
}
