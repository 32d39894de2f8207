/*
 * Shows one menu of a restaurant. newIntent packs the restaurant and the menu as parcelable
 * extras. onCreate unpacks them, titles the toolbar with the restaurant name and subtitles it with
 * the menu name, both in the regular font. It then asks MenuPresenter to load the menu, and the
 * presenter answers through showMenu, which puts a new MenuAdapter on the list.
 */
package com.sylalix.sylalix.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.Menu;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.util.CustomTypefaceSpan;
import com.sylalix.sylalix.util.TypefaceCache;

public class MenuActivity extends ToolbarActivity<MenuPresenter> implements MenuView {
    RecyclerView recyclerView;

    public static Intent newIntent(Context context, Restaurant restaurant, MenuInfo menu) {
        Bundle args = new Bundle();
        args.putParcelable("key.menu.info", menu);
        args.putParcelable("key.restaurant", restaurant);
        Intent instance = new Intent(context, MenuActivity.class);
        instance.putExtras(args);
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        MenuInfo menu = getIntent().getParcelableExtra("key.menu.info");
        // The cast requires the extra to be a Restaurant; any other parcelable under this key
        // throws ClassCastException.
        RestaurantInfo restaurant = (Restaurant) getIntent().getParcelableExtra("key.restaurant");

        // The empty title is replaced below by a styled one, since a plain string cannot carry the
        // typeface.
        configureToolbar(R.drawable.ic_arrow_left, "", null, null);
        Typeface typeface = TypefaceCache.loadTypeface(this, getString(R.string.font_regular));

        SpannableString s = new SpannableString(restaurant.getName());
        // The span runs from 0 to the string's length, so every character uses the loaded
        // typeface.
        s.setSpan(new CustomTypefaceSpan(typeface), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getToolbar().setTitle(s);
        SpannableString m = new SpannableString(menu.getName());
        m.setSpan(new CustomTypefaceSpan(typeface), 0, m.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getToolbar().setSubtitle(m);

        getPresenter().loadMenu(restaurant.getId(), menu);
    }

    @Override
    protected MenuPresenter createPresenter() {
        return new MenuPresenter();
    }

    @Override
    public void showMenu(Menu menu) {
        // Each call installs a fresh adapter built from the whole menu rather than updating the
        // existing one.
        recyclerView.setAdapter(new MenuAdapter(menu, this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_menu;
    }

    @Override
    public String getScreenName() {
        return "Menu";
    }
}
