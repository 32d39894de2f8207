/*
 * Shows autocomplete suggestions as one RecyclerView list in up to four sections: kitchens,
 * counties, districts and restaurants. Each non-empty section starts with a text header. The
 * constructor flattens the four lists once into items, and each ListItem's viewType then chooses
 * the holder and layout. Each holder remembers the item it last bound, so a tap reports that
 * item's model object to the shared ItemClickListener.
 */
package com.sylalix.sylalix.ui.autocomplete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

class AutoCompleteAdapter extends RecyclerView.Adapter<AutoCompleteAdapter.ItemViewHolder> {

  private final List<RestaurantInfo> restaurants;
  private final List<Kitchen> kitchens;
  private final List<County> counties;
  private final List<District> districts;

  /**
   * Flattened rows built once in the constructor; item count, view types and binding all index
   * into this list, so it must stay aligned with what the RecyclerView was told.
   */
  private ArrayList<ListItem> items;
  private ItemClickListener listener;

  /**
   * A null list and an empty list both leave out that section and its header.
   */
  public AutoCompleteAdapter(Context context, List<RestaurantInfo> restaurants, List<Kitchen> kitchens, List<County> counties, List<District> districts, ItemClickListener listener) {
    this.restaurants = restaurants;
    this.kitchens = kitchens;
    this.counties = counties;
    this.districts = districts;
    this.listener = listener;

    buildItems(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).viewType;
  }

  /**
   * Section order is fixed: cuisines, counties, districts, restaurants. Example: two kitchens,
   * empty counties, one district and null restaurants give five rows with view types 0, 3, 3, 0,
   * 1.
   */
  private void buildItems(Context context) {
    items = new ArrayList<>();

    if (!ListUtils.isNullOrEmpty(kitchens)) {
      items.add(ListItem.ofText(context.getString(R.string.text_cuisines)));
      for (Kitchen kitchen : kitchens) {
        items.add(ListItem.ofKitchen(kitchen));
      }
    }

    if (!ListUtils.isNullOrEmpty(counties)) {
      items.add(ListItem.ofText(context.getString(R.string.text_counties)));
      for (County county : counties) {
        items.add(ListItem.ofCounty(county));
      }
    }

    if (!ListUtils.isNullOrEmpty(districts)) {
      items.add(ListItem.ofText(context.getString(R.string.text_districts)));
      for (District district : districts) {
        items.add(ListItem.ofDistrict(district));
      }
    }

    if (!ListUtils.isNullOrEmpty(restaurants)) {
      items.add(ListItem.ofText(context.getString(R.string.text_restaurants_capitalized)));
      for (RestaurantInfo restaurant : restaurants) {
        items.add(ListItem.ofRestaurant(restaurant));
      }
    }
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The case numbers must match the ListItem factories: 0 header, 1 district, 2 county, 3
    // kitchen, 4 restaurant.
    switch (viewType) {
      case 0: // Header
        return new HeaderViewHolder(inflater.inflate(R.layout.item_autocomplete_header, parent, false));
      case 1: // District item
        // Districts, counties and kitchens share the item_location layout and differ only in the
        // holder class, which picks the model field and the click callback.
        return new DistrictViewHolder(inflater.inflate(R.layout.item_location, parent, false));
      case 2: // County item
        return new CountyViewHolder(inflater.inflate(R.layout.item_location, parent, false));
      case 3: // Kitchen item
        return new KitchenViewHolder(inflater.inflate(R.layout.item_location, parent, false));
      case 4:
        return new RestaurantViewHolder(inflater.inflate(R.layout.item_auto_complete_restaurant, parent, false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  /**
   * A single row holder for every type; only the field matching viewType is set, and the others
   * stay null.
   */
  private static class ListItem {
    int viewType;
    String text;
    District district;
    County county;
    Kitchen kitchen;
    RestaurantInfo restaurant;

    private ListItem(int viewType) {
      this.viewType = viewType;
    }

    public static ListItem ofText(String text) {
      ListItem item = new ListItem(0);
      item.text = text;
      return item;
    }

    public static ListItem ofKitchen(Kitchen kitchen) {
      ListItem item = new ListItem(3);
      item.kitchen = kitchen;
      return item;
    }

    public static ListItem ofCounty(County county) {
      ListItem item = new ListItem(2);
      item.county = county;
      return item;
    }

    public static ListItem ofDistrict(District district) {
      ListItem item = new ListItem(1);
      item.district = district;
      return item;
    }

    public static ListItem ofRestaurant(RestaurantInfo restaurant) {
      ListItem item = new ListItem(4);
      item.restaurant = restaurant;
      return item;
    }
  }

  interface ItemClickListener {
    void onDistrictClick(District district);
    void onCountyClick(County county);
    void onKitchenClick(Kitchen kitchen);
    void onRestaurantClick(RestaurantInfo restaurant);
  }

  /**
   * ButterKnife.bind runs in this constructor, so subclass view fields must not have initializers:
   * one would run after the binding and overwrite the bound view.
   */
  abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public abstract void bind(ListItem listItem);
  }

  class HeaderViewHolder extends ItemViewHolder {
    RezTextView title;

    public HeaderViewHolder(View itemView) {
      super(itemView);
    }

    @Override public void bind(ListItem listItem) {
      title.setText(listItem.text);
    }
  }

  /**
   * Inner, not static, classes, so onClick can reach the adapter's listener.
   */
  class DistrictViewHolder extends ItemViewHolder implements View.OnClickListener {
    RezTextView name;
    private ListItem item;

    public DistrictViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
    }

    @Override public void bind(ListItem listItem) {
      // Storing the bound item lets the click handler report the row's current district after the
      // holder is recycled for another position.
      item = listItem;
      name.setText(listItem.district.getName());
    }

    @Override public void onClick(View v) {
      listener.onDistrictClick(item.district);
    }
  }


  class CountyViewHolder extends ItemViewHolder implements View.OnClickListener {
    RezTextView name;
    private ListItem item;

    public CountyViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
    }

    /**
     * The item is remembered on every bind because recycled holders get new rows, and the click
     * must report the county that is currently shown.
     */
    @Override public void bind(ListItem listItem) {
      item = listItem;
      name.setText(listItem.county.getName());
    }

    @Override public void onClick(View v) {
      listener.onCountyClick(item.county);
    }
  }

  class KitchenViewHolder extends ItemViewHolder implements View.OnClickListener {
    RezTextView name;
    private ListItem item;

    public KitchenViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
    }

    /**
     * The bound row is kept so a later tap reports the kitchen this holder now shows, not one from
     * an earlier bind.
     */
    @Override public void bind(ListItem listItem) {
      item = listItem;
      name.setText(listItem.kitchen.getName());

    }

    @Override public void onClick(View v) {
      listener.onKitchenClick(item.kitchen);
    }
  }

  class RestaurantViewHolder extends ItemViewHolder implements View.OnClickListener {
    RezTextView name;
    RezTextView kitchen;
    ImageView imageView;
    private ListItem item;

    public RestaurantViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
    }

    @Override public void bind(ListItem listItem) {
      this.item = listItem;
      RestaurantInfo restaurant = listItem.restaurant;

      name.setText(restaurant.getName());
      kitchen.setText(restaurant.getKitchenName());

      // The avatar drawable is set first, replacing any image left from an earlier bind, and then
      // the small photo URL goes to ImageLoader.
      imageView.setImageResource(R.drawable.avatar);
      ImageLoader.loadImage(imageView.getContext(), restaurant.getSmallPhotoUrl(), imageView);
    }

    @Override public void onClick(View view) {
      listener.onRestaurantClick(item.restaurant);
    }
  }
}
