/*
 * Turns a Menu into a flat list of rows for a RecyclerView. The constructor builds the rows once:
 * an optional header row with the menu's validity and description, then, for each category, a
 * header row followed by one row per item. getItemViewType returns each row's stored type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder from the
 * row at that position. Only the constructor adds to the row list.
 */
package com.sylalix.sylalix.ui.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.ItemCategory;
import com.sylalix.sylalix.model.Menu;
import com.sylalix.sylalix.model.MenuItem;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    private List<MenuRow> rows = new ArrayList<>();

    public MenuAdapter(Menu menu, Context context) {
        // A header row is added when either the end date or the description is non-empty. With
        // both empty there is no type 0 row, and the first category header sits at position 0.
        if (!TextUtils.isEmpty(menu.getDescription()) || !TextUtils.isEmpty(menu.getEndDate())) {
            String description = "";
            if (!TextUtils.isEmpty(menu.getEndDate())) {
                // The validity text comes first. An end date and a description give the formatted
                // validity line, a newline, then the description; a description alone gives just
                // the description, with no leading newline.
                description += context.getString(R.string.text_menu_validity, menu.getEndDate());
            }
            if (!TextUtils.isEmpty(menu.getDescription())) {
                if (!TextUtils.isEmpty(description)) {
                    description += "\n";
                }
                description += menu.getDescription();
            }
            rows.add(new MenuRow(null, description, menu.getPrice(), 0));
        }

        List<ItemCategory> itemCategories = menu.getItemCategories();
        // Null or empty category lists, and likewise item lists below, add no rows. For example, a
        // header plus category A with two items and category B with none gives row types 0, 1, 2,
        // 2, 1, five rows in all.
        if (!ListUtils.isNullOrEmpty(itemCategories)) {
            for (int i = 0; i < itemCategories.size(); i++) {
                ItemCategory category = itemCategories.get(i);
                // A category with no items still gets its header row.
                rows.add(new MenuRow(category.getName(), category.getDescription(), null, 1));

                List<MenuItem> menuItems = category.getMenuItems();
                if (!ListUtils.isNullOrEmpty(menuItems)) {
                    for (int j = 0; j < menuItems.size(); j++) {
                        MenuItem menuItem = menuItems.get(j);
                        rows.add(new MenuRow(menuItem.getName(), menuItem.getDescription(), menuItem.getPrice(), 2));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, chosen in onCreateViewHolder from the row's type, decides which of
        // the row's fields are shown.
        if (holder instanceof DescriptionViewHolder) {
            ((DescriptionViewHolder) holder).description.setText(rows.get(position).description);
        } else if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            // Visibility is set in both branches because holders are recycled; a holder hidden for
            // an empty description must be shown again when it is bound to a row that has one.
            if (TextUtils.isEmpty(rows.get(position).description)) {
                viewHolder.description.setVisibility(View.GONE);
            } else {
                viewHolder.description.setVisibility(View.VISIBLE);
                viewHolder.description.setText(rows.get(position).description);
            }
            viewHolder.name.setText(rows.get(position).title);
            // Only the first row gets the tiny top margin. The first row is a category header only
            // when no menu header row was added; otherwise every category uses the large margin.
            if (position == 0) {
                ((ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams()).topMargin = (int) viewHolder.itemView.getResources().getDimension(R.dimen.app_margin_tiny);
            } else {
                ((ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams()).topMargin = (int) viewHolder.itemView.getResources().getDimension(R.dimen.app_margin_large);
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            if (TextUtils.isEmpty(rows.get(position).description)) {
                viewHolder.description.setVisibility(View.GONE);
            } else {
                viewHolder.description.setVisibility(View.VISIBLE);
                viewHolder.description.setText(rows.get(position).description);
            }
            viewHolder.name.setText(rows.get(position).title);
            viewHolder.price.setText(rows.get(position).price);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new DescriptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_description, parent, false));
            case 1:
                return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_category, parent, false));
            case 2:
            // Any type other than 0 or 1 falls through to the item layout.
            default:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_item, parent, false));
        }
    }

    /**
     * One row of the list; title is null for the menu header row and price is null for category
     * header rows.
     */
    private static class MenuRow {
        private String title;
        private String description;
        private String price;
        // 0 = menu description, 1 = category header, 2 = menu item
        private int viewType;

        public MenuRow(String title, String description, String price, int viewType) {
            this.title = title;
            this.description = description;
            this.price = price;
            this.viewType = viewType;
        }
    }

    /**
     * Each holder's fields are filled by ButterKnife.bind through its matching _ViewBinding class.
     */
    class DescriptionViewHolder extends RecyclerView.ViewHolder {
        RezTextView description;

        public DescriptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        RezTextView description;
        RezTextView name;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        RezTextView description;
        RezTextView name;
        RezTextView price;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
