/*
 * Connects a MenuAdapter.ItemViewHolder to the description, name and price text views of an item
 * row when the holder calls ButterKnife.bind, and clears all three on unbind.
 */
package com.sylalix.sylalix.ui.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class MenuAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private MenuAdapter.ItemViewHolder target;

    public MenuAdapter$ItemViewHolder_ViewBinding(MenuAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the row layout or the
        // view is not a RezTextView.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", RezTextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", RezTextView.class);
    }

    @Override
    public void unbind() {
        MenuAdapter.ItemViewHolder target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.name = null;
        target.price = null;
    }
}
