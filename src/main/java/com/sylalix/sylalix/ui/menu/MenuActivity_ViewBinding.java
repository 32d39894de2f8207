/*
 * Binds MenuActivity's recycler view from the layout after the parent binding runs, and on unbind
 * clears it before the parent unbinds.
 */
package com.sylalix.sylalix.ui.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

public class MenuActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MenuActivity target;

    public MenuActivity_ViewBinding(MenuActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws IllegalStateException when the layout has no recycler_view or that view is not a
        // RecyclerView, so a missing view fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
