/*
 * Binds CountiesActivity's views by finding the required recycler view and save button in the
 * inflated layout. Save clicks go to CountiesActivity.onClick through a debouncing listener.
 * unbind undoes this and can run only once.
 */
package com.sylalix.sylalix.ui.county;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;

public class CountiesActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private CountiesActivity target;

    private View saveView;

    public CountiesActivity_ViewBinding(final CountiesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Kept in saveView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CountiesActivity target = this.target;
        // A null target means unbind already ran; target is cleared next, so any later call fails
        // here instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        super.unbind();
    }
}
