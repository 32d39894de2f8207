/*
 * Connects KitchensActivity to its layout. The constructor finds the recycler view and the save
 * button and routes save clicks to target.onClick. unbind clears both references and the click
 * listener, then delegates to the superclass.
 */
package com.sylalix.sylalix.ui.kitchen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

public class KitchensActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private KitchensActivity target;

  private View viewSave;

  public KitchensActivity_ViewBinding(final KitchensActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
    // Butter Knife's debouncing listener ignores clicks that follow one another too quickly, so
    // one tap does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    KitchensActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewSave.setOnClickListener(null);
    viewSave = null;

    super.unbind();
  }
}
