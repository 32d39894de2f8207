/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches click handlers that call onClick for the edit
 * view and onMoneyDetail for the money_detail view. unbind undoes every assignment and detaches
 * both listeners. The constructor must run after inflation and before the fragment uses its view
 * fields, and unbind may be called only once.
 */
package com.sylalix.sylalix.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    /**
     * Kept only so that unbind can detach its listener; this view has no field in the fragment.
     */
    private View moneyDetailView;

    private View editView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or if the view has a
        // different type, and the quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", RezTextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.loggedInLayout = Utils.findRequiredViewAsType(source, R.id.logged_in_layout, "field 'loggedInLayout'", LinearLayout.class);
        target.loggedOutLayout = Utils.findRequiredViewAsType(source, R.id.logged_out_layout, "field 'loggedOutLayout'", LinearLayout.class);
        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        target.barExcess = Utils.findRequiredView(source, R.id.bar_excess, "field 'barExcess'");
        target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
        target.moneyAmount = Utils.findRequiredViewAsType(source, R.id.money_amount, "field 'moneyAmount'", RezTextView.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", RezTextView.class);
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
        target.edit = view;
        editView = view;
        // DebouncingOnClickListener collapses clicks that come in quick succession into a single
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.money_detail, "method 'onMoneyDetail'");
        moneyDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoneyDetail();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind throws instead of clearing again, because the first call set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields lets the fragment's old views be collected after its view is
        // destroyed, while the fragment itself stays alive.
        target.viewPager = null;
        target.fullName = null;
        target.tabLayout = null;
        target.image = null;
        target.loggedInLayout = null;
        target.loggedOutLayout = null;
        target.bar = null;
        target.barExcess = null;
        target.face = null;
        target.moneyAmount = null;
        target.collect = null;
        target.edit = null;

        editView.setOnClickListener(null);
        editView = null;
        moneyDetailView.setOnClickListener(null);
        moneyDetailView = null;
    }
}
