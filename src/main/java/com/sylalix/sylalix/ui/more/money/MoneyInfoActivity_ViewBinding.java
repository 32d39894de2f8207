/*
 * Binds MoneyInfoActivity's pager and its indicator on top of the toolbar bindings made by the
 * parent binding. Both lookups throw if the view is missing or has the wrong type. unbind clears
 * these two fields first and then lets the parent clear its own; it throws if called twice.
 */
package com.sylalix.sylalix.ui.more.money;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

public class MoneyInfoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MoneyInfoActivity target;

  public MoneyInfoActivity_ViewBinding(MoneyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    MoneyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    super.unbind();
  }
}
