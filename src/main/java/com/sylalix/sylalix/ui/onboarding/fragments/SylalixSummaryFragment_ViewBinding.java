/*
 * Connects SylalixSummaryFragment to its inflated layout. The constructor finds each view by id,
 * casts it, writes it into the fragment's package-private fields and routes clicks on the next
 * button to the fragment's onClick. unbind reverses all of this, nulling every field and removing
 * the click listener, and may succeed only once per binding.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class SylalixSummaryFragment_ViewBinding implements Unbinder {
  private SylalixSummaryFragment target;

  /**
   * Kept apart from target.next so unbind can still remove the listener after the fragment's field
   * has been cleared.
   */
  private View viewNext;

  public SylalixSummaryFragment_ViewBinding(final SylalixSummaryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // naming the field in the message.
    target.browse = Utils.findRequiredViewAsType(source, R.id.browse, "field 'browse'", ImageView.class);
    target.make = Utils.findRequiredViewAsType(source, R.id.make, "field 'make'", ImageView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", ImageView.class);
    target.fork = Utils.findRequiredViewAsType(source, R.id.fork, "field 'fork'", ImageView.class);
    target.knife = Utils.findRequiredViewAsType(source, R.id.knife, "field 'knife'", ImageView.class);
    target.pin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pin'", ImageView.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", ImageView.class);
    target.tickCircle = Utils.findRequiredViewAsType(source, R.id.tick_circle, "field 'tickCircle'", ImageView.class);
    target.tick = Utils.findRequiredViewAsType(source, R.id.tick, "field 'tick'", ImageView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", ImageView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", FrameLayout.class);
    target.titleMessage = Utils.findRequiredViewAsType(source, R.id.title_message, "field 'titleMessage'", RezTextView.class);
    // next is first fetched as a plain View, so the same reference serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", RezButton.class);
    viewNext = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SylalixSummaryFragment target = this.target;
    // A second call throws instead of repeating the work, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browse = null;
    target.make = null;
    target.confirm = null;
    target.fork = null;
    target.knife = null;
    target.pin = null;
    target.clock = null;
    target.tickCircle = null;
    target.tick = null;
    target.map = null;
    target.imageContainer = null;
    target.titleMessage = null;
    target.next = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
