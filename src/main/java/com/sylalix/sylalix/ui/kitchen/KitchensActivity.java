/*
 * Lets the user pick cuisines from a list passed in the starting intent, and returns that list
 * with updated flags as the activity result. createIntent stores the kitchens under the key that
 * onCreate reads. onCreate builds the adapter over them and wires the toolbar's clear action to
 * reset every selection. The save button, wired by the view binding, calls onClick, which copies
 * the adapter's flags into the Kitchen objects and returns them with RESULT_OK.
 */
package com.sylalix.sylalix.ui.kitchen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.view.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class KitchensActivity extends ToolbarActivity<KitchensPresenter> implements KitchensView {

  /**
   * The extra key must match the one read in onCreate.
   */
  public static Intent createIntent(Context context, ArrayList<Kitchen> kitchens) {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("key.kitchen.list", kitchens);
    Intent intent = new Intent(context, KitchensActivity.class);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Assigned by KitchensActivity_ViewBinding; it must be bound before onCreate uses it.
   */
  RecyclerView recyclerView;

  private List<Kitchen> kitchens;
  private KitchenFilterAdapter adapter;

  @Override protected int getLayoutResId() {
    return R.layout.activity_kitchens;
  }

  @Override protected KitchensPresenter createPresenter() {
    return new KitchensPresenter();
  }

  @Override public String getScreenName() {
    return "Cuisine Selection";
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    kitchens = getIntent().getParcelableArrayListExtra("key.kitchen.list");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new SpacingItemDecoration(this));
    adapter = new KitchenFilterAdapter(kitchens);
    recyclerView.setAdapter(adapter);

    configureToolbar(R.drawable.ic_close, getString(R.string.title_cuisines),
        getString(R.string.label_clear_lower_case), new View.OnClickListener() {
          @Override public void onClick(View v) {
            adapter.clearSelections();
          }
        });
  }

  /**
   * Copies flags by index, relying on the adapter's selections having the same length and order as
   * kitchens.
   */
  public void onClick() {
    for (int i = 0; i < kitchens.size(); i++) {
      kitchens.get(i).setSelected(adapter.getSelections().get(i));
    }

    Intent result = new Intent();
    // The cast holds because getParcelableArrayListExtra returns an ArrayList.
    result.putParcelableArrayListExtra("result.kitchens", (ArrayList<? extends Parcelable>) kitchens);
    setResult(RESULT_OK, result);
    finish();
  }
}
