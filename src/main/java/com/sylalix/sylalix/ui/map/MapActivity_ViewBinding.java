/*
 * Fills MapActivity's toolbar field from the inflated layout and clears it again on unbind, on top
 * of the bindings its parent class handles.
 */
package com.sylalix.sylalix.ui.map;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

public class MapActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MapActivity target;

    public MapActivity_ViewBinding(MapActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if no view with this id exists or if
        // that view is not a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        super.unbind();
    }
}
