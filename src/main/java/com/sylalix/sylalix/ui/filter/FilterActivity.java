/*
 * Shows and edits search filters: payment types, attribute options, kitchens, counties, one
 * distance choice and one sort keyword. onCreate reads the starting values from the launching
 * intent and hands them to the presenter. The FilterView methods (showFilters, showKitchens,
 * showCounties, openCountyPicker, openKitchenPicker, returnResult) are how the presenter acts on
 * the screen. Taps either flip the selected flag on the model objects directly or pass a value to
 * the presenter. The kitchen and county "+N" cells lead to picker screens, whose results come back
 * through onActivityResult into the presenter.
 */
package com.sylalix.sylalix.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.Option;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.ui.county.CountiesActivity;
import com.sylalix.sylalix.ui.kitchen.KitchensActivity;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.view.ExpandableLayout;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends ToolbarActivity<FilterPresenterImpl> implements FilterView {

    /**
     * Set from the activity_filter layout by FilterActivity_ViewBinding and nulled by its unbind;
     * they are package-private so that class can assign them.
     */
    LinearLayout featureContainer;
    LinearLayout cuisineContainer;
    LinearLayout distanceContainer;
    LinearLayout sortContainer;
    LinearLayout countyContainer;
    LinearLayout countyLayout;
    /**
     * The four distance cells, which act as a group where one cell is selected at a time; five,
     * ten, twenty and thirty map to sortOrder values 5000, 10000, 20000 and 30000.
     */
    RezTextView five;
    RezTextView ten;
    RezTextView twenty;
    RezTextView thirty;
    /**
     * The three sort cells that have fields; the fourth sort cell, R.id.distance, has no field and
     * is looked up with findViewById wherever it is needed.
     */
    RezTextView invAlpha;
    RezTextView rating;
    RezTextView alpha;
    /**
     * Loaded in onCreate after loadFilters, but the arrow listeners read these fields only when a
     * section toggles, so they just need to exist before the first toggle.
     */
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    /**
     * Rebuilds only the kitchen grid, leaving every other section and the distance and sort cells
     * as they are.
     */
    @Override
    public void showKitchens(List<Kitchen> kitchens) {
        renderKitchens(kitchens);
    }

    /**
     * Full redraw from the presenter's state. featureContainer is cleared only here, because
     * renderPaymentTypes and renderAttributes append to it; calling those two again without this
     * clear would add the sections twice. The kitchen and county grids clear their own containers.
     */
    @Override
    public void showFilters(List<Kitchen> kitchens, List<PaymentType> paymentTypes, List<County> counties,
                            List<Attribute> attributes, int sortOrder, String singleSortOrder) {
        featureContainer.removeAllViews();
        renderPaymentTypes(paymentTypes);
        renderAttributes(attributes);
        renderKitchens(kitchens);
        renderCounties(counties);

        // A sortOrder of 0 (the onCreate default) or any value other than the four below leaves
        // every distance cell unselected.
        five.setSelected(false);
        ten.setSelected(false);
        twenty.setSelected(false);
        thirty.setSelected(false);
        if (sortOrder == 5000) {
            five.setSelected(true);
        } else if (sortOrder == 10000) {
            ten.setSelected(true);
        } else if (sortOrder == 20000) {
            twenty.setSelected(true);
        } else if (sortOrder == 30000) {
            thirty.setSelected(true);
        }

        // Restores the sort cells from the stored keyword. A non-empty keyword matching no branch
        // leaves the other cells' selection as it is.
        findViewById(R.id.distance).setSelected("distance".equals(singleSortOrder));
        // TextUtils.isEmpty also treats null as empty, so a missing key.sort extra clears all
        // three cells.
        if (TextUtils.isEmpty(singleSortOrder)) {
            invAlpha.setSelected(false);
            alpha.setSelected(false);
            rating.setSelected(false);
        } else if (singleSortOrder.equals("name")) {
            invAlpha.setSelected(false);
            alpha.setSelected(true);
            rating.setSelected(false);
        } else if (singleSortOrder.equals("-restaurantReviewPoint.total")) {
            invAlpha.setSelected(false);
            alpha.setSelected(false);
            rating.setSelected(true);
        } else if (singleSortOrder.equals("-name")) {
            invAlpha.setSelected(true);
            alpha.setSelected(false);
            rating.setSelected(false);
        } else if (singleSortOrder.equals("distance")) {
            invAlpha.setSelected(false);
            alpha.setSelected(false);
            rating.setSelected(false);
        }
    }

    /**
     * The four list keys match those used by createIntent, while distance and sort go under
     * result.distance and result.sort rather than key.distance and key.sort. Each list must be an
     * ArrayList or the cast throws ClassCastException. The result is only set here; the activity
     * is not finished.
     */
    @Override
    public void returnResult(List<Kitchen> kitchens, List<Attribute> attributes, List<PaymentType> paymentTypes,
                             int sortOrder, String singleSortOrder, List<County> counties) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra("key.kitchen.list", (ArrayList<? extends Parcelable>) kitchens);
        result.putParcelableArrayListExtra("key.attribute.list", (ArrayList<? extends Parcelable>) attributes);
        result.putParcelableArrayListExtra("key.payment.type.list", (ArrayList<? extends Parcelable>) paymentTypes);
        result.putParcelableArrayListExtra("key.county.list", (ArrayList<? extends Parcelable>) counties);
        result.putExtra("result.distance", sortOrder);
        result.putExtra("result.sort", singleSortOrder);
        setResult(RESULT_OK, result);
    }

    @Override
    public void showCounties(List<County> counties) {
        renderCounties(counties);
    }

    /**
     * Request code 18 matches the county branch in onActivityResult. The list must be an ArrayList
     * for the cast.
     */
    @Override
    public void openCountyPicker(List<County> counties) {
        startActivityForResult(CountiesActivity.newIntent(this, (ArrayList<County>) counties), 18);
    }

    /**
     * Request code 10 matches the kitchen branch in onActivityResult.
     */
    @Override
    public void openKitchenPicker(List<Kitchen> kitchens) {
        startActivityForResult(KitchensActivity.createIntent(this, (ArrayList<Kitchen>) kitchens), 10);
    }

    /**
     * The click flips the selected flag on the Kitchen itself and then copies it to the view.
     * Because the Kitchen is the element of the list passed to renderKitchens, anyone holding that
     * list sees the change without a presenter call.
     */
    private View createKitchenView(final Kitchen item, final LinearLayout layout) {
        final RezTextView kitchenView = (RezTextView) getLayoutInflater().inflate(R.layout.item_filter_kitchen, layout, false);
        kitchenView.setText(item.getName());
        kitchenView.setSelected(item.isSelected());
        kitchenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                kitchenView.setSelected(item.isSelected());
            }
        });
        return kitchenView;
    }

    /**
     * The same toggle cell as createKitchenView, built from the kitchen cell layout, for a County.
     */
    private View createCountyView(final County item, final LinearLayout layout) {
        final RezTextView countyView = (RezTextView) getLayoutInflater().inflate(R.layout.item_filter_kitchen, layout, false);
        countyView.setText(item.getName());
        countyView.setSelected(item.isSelected());
        countyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                countyView.setSelected(item.isSelected());
            }
        });
        return countyView;
    }

    /**
     * Always builds eight cells in two rows of four: the first seven kitchens, blank cells when
     * there are fewer, and a last cell. For example, 10 kitchens give seven named cells and a "+3"
     * cell. 3 kitchens give three named cells, four blanks and a blank last cell. The list must
     * not be null, since its size is read without a check.
     */
    private void renderKitchens(List<Kitchen> kitchens) {
        LinearLayout currentLinearLayout = new LinearLayout(this);
        currentLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        cuisineContainer.removeAllViews();

        currentLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.hor_divider));
        currentLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        cuisineContainer.addView(currentLinearLayout);

        // Two rows of four cells: seven items, then a "+N" cell for the rest
        for (int i = 0; i < 7; ++i) {
            // At index 4 a second row begins, so cells 0–3 fill the first row and 4–6 plus the
            // last cell fill the second.
            if (i == 4) {
                currentLinearLayout = new LinearLayout(this);
                currentLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
                currentLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.hor_divider));
                currentLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                cuisineContainer.addView(currentLinearLayout);
            }

            // Blank cells have no text and no listener; they keep the grid at eight cells when
            // there are fewer than seven kitchens.
            if (kitchens.size() <= i) {
                currentLinearLayout.addView((RezTextView) getLayoutInflater().inflate(R.layout.item_filter_kitchen, currentLinearLayout, false));
            } else {
                Kitchen kitchen = kitchens.get(i);

                currentLinearLayout.addView(
                        createKitchenView(kitchen, currentLinearLayout));
            }
        }

        // Kitchens past the seventh have no cell of their own, so the last cell shows as selected
        // if any of them is selected. With 10 kitchens, only indexes 7 to 9 are checked.
        boolean hasSelected = false;

        for (int i = 7; i < kitchens.size(); ++i) {
            Kitchen kitchen = kitchens.get(i);
            if (kitchen.isSelected()) {
                hasSelected = true;
                break;
            }
        }

        final RezTextView moreView = (RezTextView) getLayoutInflater().inflate(R.layout.item_filter_kitchen, currentLinearLayout, false);

        // With seven or fewer kitchens the last cell stays blank and has no listener, but it is
        // still added so the second row keeps four cells.
        if (kitchens.size() > 7) {
            moreView.setText("+" + (kitchens.size() - 7));
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().showKitchenFilter();
                }
            });

            moreView.setSelected(hasSelected);
        }

        currentLinearLayout.addView(moreView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored and keep the
        // current selection. On RESULT_OK the data intent is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10: {
                    // The kitchen picker's list is read under result.kitchens and the county
                    // picker's under key.county.list; a different key in the picker would give
                    // null here.
                    ArrayList<Kitchen> selectedKitchens =
                            data.getParcelableArrayListExtra("result.kitchens");
                    getPresenter().setKitchens(selectedKitchens);
                }
                break;
                case 18: {
                    ArrayList<County> selectedCounties =
                            data.getParcelableArrayListExtra("key.county.list");
                    getPresenter().setCounties(selectedCounties);
                }
            }
        }
    }

    /**
     * Uses the same eight-cell grid as renderKitchens. However, a null or empty list hides the
     * whole county section instead of drawing blanks, and a non-empty list makes the section
     * visible again.
     */
    private void renderCounties(List<County> counties) {
        if (ListUtils.isNullOrEmpty(counties)) {
            countyLayout.setVisibility(View.GONE);
            return;
        }

        LinearLayout currentLinearLayout = new LinearLayout(this);
        currentLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        countyLayout.setVisibility(View.VISIBLE);
        countyContainer.removeAllViews();
        countyContainer.addView(currentLinearLayout);

        currentLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.hor_divider));
        currentLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Two rows of four cells: seven items, then a "+N" cell for the rest
        for (int i = 0; i < 7; ++i) {
            if (i == 4) {
                currentLinearLayout = new LinearLayout(this);
                currentLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
                currentLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.hor_divider));
                currentLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                countyContainer.addView(currentLinearLayout);
            }

            if (counties.size() <= i) {
                currentLinearLayout.addView((RezTextView) getLayoutInflater().inflate(R.layout.item_filter_kitchen, currentLinearLayout, false));
            } else {
                County kitchen = counties.get(i);

                currentLinearLayout.addView(
                        createCountyView(kitchen, currentLinearLayout));
            }
        }

        boolean hasSelected = false;

        // As with kitchens, a selected county past the seventh marks the "+N" cell as selected.
        for (int i = 7; i < counties.size(); ++i) {
            County county = counties.get(i);
            if (county.isSelected()) {
                hasSelected = true;
                break;
            }
        }

        final RezTextView moreView = (RezTextView) getLayoutInflater().inflate(R.layout.item_filter_kitchen, currentLinearLayout, false);

        if (counties.size() > 7) {
            moreView.setText("+" + (counties.size() - 7));
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().showCountyFilter();
                }
            });

            moreView.setSelected(hasSelected);
        }

        currentLinearLayout.addView(moreView);
    }

    /**
     * Appends one collapsible section per attribute to featureContainer without clearing it. Each
     * option cell carries its Option as the view tag, so one shared listener serves every cell. A
     * null or empty list adds nothing.
     */
    protected void renderAttributes(List<Attribute> attributes) {
        if (ListUtils.isNullOrEmpty(attributes)) {
            return;
        }

        View.OnClickListener filterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is toggled first and the Option copies the view's new state, so both
                // agree after every tap.
                v.setSelected(!v.isSelected());
                Option option = (Option) v.getTag();
                option.setSelected(v.isSelected());
            }
        };

        for (Attribute attribute : attributes) {
            ExpandableLayout expandableLayout = (ExpandableLayout) getLayoutInflater().inflate(R.layout.item_filter,
                    featureContainer, false);

            LinearLayout headerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.header_filter, expandableLayout, false);
            LinearLayout expandedLayout = new LinearLayout(this);
            expandedLayout.setOrientation(LinearLayout.VERTICAL);

            expandableLayout.setHeaderView(headerLayout);
            expandableLayout.setExpandableView(expandedLayout);

            RezTextView name = headerLayout.findViewById(R.id.name);
            name.setText(attribute.getName());

            final ImageView arrow = headerLayout.findViewById(R.id.arrow);

            List<Option> options = attribute.getOptions();
            for (Option option : options) {
                RezTextView optionView = (RezTextView) getLayoutInflater().inflate(R.layout.expanded_filter, expandedLayout, false);
                optionView.setText(option.getName());
                optionView.setTag(option);
                optionView.setSelected(option.isSelected());
                // Any selected option opens its section at once, so restored choices are visible.
                // For example, with options A and B where B is selected, the section starts
                // expanded.
                if (option.isSelected()) {
                    expandableLayout.expandImmediately();
                }
                expandedLayout.addView(optionView);

                optionView.setOnClickListener(filterClickListener);
            }
            featureContainer.addView(expandableLayout);

            // The arrow rotates up when a toggle starts with expanded true and down otherwise.
            expandableLayout.setExpandableListener(new ExpandableLayout.ExpandListener() {
                @Override
                public void onToggleStart(boolean expanded) {
                    if (expanded) {
                        arrow.startAnimation(rotateUpAnimation);
                    } else {
                        arrow.startAnimation(rotateDownAnimation);
                    }
                }

                @Override
                public void onExpanded() {

                }

                @Override
                public void onCollapsed() {

                }
            });
        }
    }

    /**
     * Builds a single collapsible section titled text_payment_types, with one cell per payment
     * type. Each cell is tagged with its PaymentType so the shared listener can write the toggled
     * state back. The section is appended after all cells are made; a null or empty list adds no
     * section.
     */
    private void renderPaymentTypes(List<PaymentType> paymentTypes) {
        if (ListUtils.isNullOrEmpty(paymentTypes)) {
            return;
        }

        View.OnClickListener filterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                PaymentType paymentType = (PaymentType) v.getTag();
                paymentType.setSelected(v.isSelected());
            }
        };

        final ExpandableLayout expandableLayout = (ExpandableLayout) getLayoutInflater().inflate(R.layout.item_filter,
                featureContainer, false);

        LinearLayout headerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.header_filter, expandableLayout, false);
        LinearLayout expandedLayout = new LinearLayout(this);
        expandedLayout.setOrientation(LinearLayout.VERTICAL);

        expandableLayout.setHeaderView(headerLayout);
        expandableLayout.setExpandableView(expandedLayout);

        RezTextView name = headerLayout.findViewById(R.id.name);
        name.setText(R.string.text_payment_types);

        final ImageView arrow = headerLayout.findViewById(R.id.arrow);

        for (PaymentType paymentType : paymentTypes) {
            RezTextView optionView = (RezTextView) getLayoutInflater().inflate(R.layout.expanded_filter, expandedLayout, false);
            optionView.setText(paymentType.getPaymentTypeName());
            optionView.setTag(paymentType);
            optionView.setSelected(paymentType.isSelected());
            if (paymentType.isSelected()) {
                expandableLayout.expandImmediately();
            }
            expandedLayout.addView(optionView);

            optionView.setOnClickListener(filterClickListener);

            expandableLayout.setExpandableListener(new ExpandableLayout.ExpandListener() {
                @Override
                public void onToggleStart(boolean expanded) {
                    if (expanded) {
                        arrow.startAnimation(rotateUpAnimation);
                    } else {
                        arrow.startAnimation(rotateDownAnimation);
                    }
                }

                @Override
                public void onExpanded() {

                }

                @Override
                public void onCollapsed() {

                }
            });
        }

        featureContainer.addView(expandableLayout);
    }

    /**
     * Called for the save view. What is applied, and whether returnResult follows, depends on the
     * presenter's applyFilters.
     */
    public void onSaveClicked() {
        getPresenter().applyFilters();
    }

    /**
     * Treats the four sort cells as a group that can also be left empty. The tapped cell is
     * toggled and the other cells are cleared; its keyword is sent only if the cell ended up
     * selected. For example, with alpha selected, tapping rating selects it, sends null and then
     * "-restaurantReviewPoint.total", and clears alpha. Tapping rating again deselects it and
     * leaves the keyword null.
     */
    public void onSortClicked(View view) {
        view.setSelected(!view.isSelected());
        // Sending null first means a tap that deselects a cell ends with no keyword rather than
        // the previous one.
        getPresenter().setKeyword(null);
        // The distance cell has no field; it stays selected only when it is the one tapped.
        findViewById(R.id.distance).setSelected(view.getId() == R.id.distance && view.isSelected());
        switch (view.getId()) {
            case R.id.alpha:
                if (view.isSelected()) {
                    getPresenter().setKeyword("name");
                }
                rating.setSelected(false);
                invAlpha.setSelected(false);
                break;
            case R.id.rating:
                if (view.isSelected()) {
                    getPresenter().setKeyword("-restaurantReviewPoint.total");
                }
                alpha.setSelected(false);
                invAlpha.setSelected(false);
                break;
            case R.id.inv_alpha:
                if (view.isSelected()) {
                    getPresenter().setKeyword("-name");
                }
                rating.setSelected(false);
                alpha.setSelected(false);
                break;
            case R.id.distance:
                if (view.isSelected()) {
                    getPresenter().setKeyword("distance");
                }
                alpha.setSelected(false);
                invAlpha.setSelected(false);
                rating.setSelected(false);
                break;
        }
    }

    /**
     * Unlike the sort cells, a distance cell is always set selected, not toggled. Tapping the
     * selected cell keeps it and sends the same value again, so no tap here clears the distance
     * choice. Each case clears the other three cells.
     */
    public void onDistanceClicked(View view) {
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.five:
                getPresenter().setSortOrder(5000);
                ten.setSelected(false);
                twenty.setSelected(false);
                thirty.setSelected(false);
                break;
            case R.id.ten:
                getPresenter().setSortOrder(10000);
                five.setSelected(false);
                twenty.setSelected(false);
                thirty.setSelected(false);
                break;
            case R.id.twenty:
                getPresenter().setSortOrder(20000);
                ten.setSelected(false);
                five.setSelected(false);
                thirty.setSelected(false);
                break;
            case R.id.thirty:
                getPresenter().setSortOrder(30000);
                ten.setSelected(false);
                twenty.setSelected(false);
                five.setSelected(false);
                break;
        }
    }

    /**
     * Stores the launch arguments under the keys onCreate reads. showSortOrder is saved as
     * key.show.distance and decides whether the distance cells show; showSort decides whether the
     * sort cells show. The lists must be ArrayList instances for the casts.
     */
    public static Intent createIntent(Context context, List<Kitchen> kitchens,
                                      List<Attribute> attributes, List<PaymentType> paymentTypes,
                                      int sortOrder, boolean showSortOrder, String singleSortOrder,
                                      List<County> counties, District district, City city,
                                      boolean showSort) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key.attribute.list", (ArrayList<? extends Parcelable>) attributes);
        bundle.putParcelableArrayList("key.kitchen.list", (ArrayList<? extends Parcelable>) kitchens);
        bundle.putParcelableArrayList("key.payment.type.list", (ArrayList<? extends Parcelable>) paymentTypes);
        bundle.putInt("key.distance", sortOrder);
        bundle.putBoolean("key.show.distance", showSortOrder);
        bundle.putString("key.sort", singleSortOrder);
        bundle.putParcelableArrayList("key.county.list", (ArrayList<? extends Parcelable>) counties);
        bundle.putParcelable("key.district", district);
        bundle.putParcelable("key.city", city);
        bundle.putBoolean("key.show.sort", showSort);

        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected FilterPresenterImpl createPresenter() {
        return new FilterPresenterImpl();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_filter;
    }

    @Override
    public String getScreenName() {
        return "Filter";
    }

    /**
     * Missing extras fall back to 0 for distance, false for showing distance and true for showing
     * sort; missing lists, strings and parcelables come back null. District and city are only
     * passed on to loadFilters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<Attribute> attributes = getIntent()
                .getParcelableArrayListExtra("key.attribute.list");

        List<Kitchen> kitchens = getIntent()
                .getParcelableArrayListExtra("key.kitchen.list");

        List<PaymentType> paymentTypes = getIntent()
                .getParcelableArrayListExtra("key.payment.type.list");

        List<County> counties = getIntent()
                .getParcelableArrayListExtra("key.county.list");

        District district = getIntent()
                .getParcelableExtra("key.district");

        int distance = getIntent().getIntExtra("key.distance", 0);
        boolean showDistance = getIntent().getBooleanExtra("key.show.distance", false);

        String sort_order = getIntent().getStringExtra("key.sort");

        City city = getIntent().getParcelableExtra("key.city");
        boolean showSort = getIntent().getBooleanExtra("key.show.sort", true);
        sortContainer.setVisibility(showSort ? View.VISIBLE : View.GONE);

        getPresenter().loadFilters(attributes, kitchens, paymentTypes, distance, sort_order,
                counties, district, city);

        if (showDistance) {
            distanceContainer.setVisibility(View.VISIBLE);
        } else {
            distanceContainer.setVisibility(View.GONE);
        }

        rotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_down);
        // The click listener given here calls clearFilters on the presenter.
        configureToolbar(R.drawable.ic_close, getString(R.string.title_refine_search),
                getString(R.string.label_reset), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().clearFilters();
                    }
                });
    }
}
