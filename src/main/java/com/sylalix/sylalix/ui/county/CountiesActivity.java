/*
 * Lets the user pick counties from a list passed in the launching intent, then returns that same
 * list with each County's selected flag updated as the activity result. newIntent stores the list
 * under "key.county.list", and onCreate reads it back and hands it to CountiesAdapter, which keeps
 * the per-row selection flags. The save button is wired by CountiesActivity_ViewBinding and calls
 * onClick, which copies those flags into the County objects and finishes.
 */
package com.sylalix.sylalix.ui.county;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.view.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CountiesActivity extends ToolbarActivity<CountiesPresenterImpl> implements CountiesView {
    private CountiesAdapter adapter;

    private List<County> counties;

    /**
     * Package-private so CountiesActivity_ViewBinding, in the same package, can assign it; it must
     * already be set when onCreate configures it below.
     */
    RecyclerView recyclerView;

    public CountiesActivity() {
    }

    public static Intent newIntent(Context context, ArrayList<County> counties) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key.county.list", counties);

        Intent intent = new Intent(context, CountiesActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Relies on the adapter's flag list being index-aligned with counties: the adapter builds one
     * flag per county, and resetSelections rebuilds the same count. For example, counties [A, B,
     * C] with flags [false, true, false] leave only B selected. The result reuses
     * "key.county.list", so the caller reads it with the key it sent.
     */
    public void onClick() {
        for (int i = 0; i < counties.size(); i++) {
            counties.get(i).setSelected(adapter.getSelections().get(i));
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("key.county.list", (ArrayList<County>) counties);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same list instance goes to the adapter, so row positions match list indices.
        counties = getIntent().getParcelableArrayListExtra("key.county.list");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        adapter = new CountiesAdapter(counties);
        recyclerView.setAdapter(adapter);

        // The listener only clears the adapter's flags; the County objects stay unchanged until
        // the save click copies the flags over.
        configureToolbar(R.drawable.ic_close, getString(R.string.title_counties), getString(R.string.label_clear_lower_case), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.resetSelections();
            }
        });
    }

    @Override
    public String getScreenName() {
        return "County Selection";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_counties;
    }

    @Override
    protected CountiesPresenterImpl createPresenter() {
        return new CountiesPresenterImpl();
    }
}
