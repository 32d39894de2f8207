/*
 * Shows restaurant search results either as a vertical list or as a map with numbered markers and
 * a horizontal snapping card carousel, and leaves the search logic to SearchPresenterImpl. The
 * presenter calls back into showResults, appendRestaurants and showEmptyState. Those build one
 * adapter that both RecyclerViews share, and they add one marker per restaurant, kept in two maps
 * keyed by the same adapter index. Filters, parameters, autocomplete, city choice and location
 * settings run as separate screens started with request codes, and onActivityResult hands their
 * results back to the presenter. The map arrives asynchronously, so googleMap stays null until
 * onMapReady, which asks the presenter to refresh. Location fixes come in through onChanged, and
 * the camera follows them only after the user has asked for their location.
 */
package com.sylalix.sylalix.ui.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.maps.android.ui.IconGenerator;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.EndlessScrollListener;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.util.LocationHelper;
import com.sylalix.sylalix.util.LocationLiveData;
import com.sylalix.sylalix.model.Area;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.CoordinateInfo;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.RestaurantAdapter;
import com.sylalix.sylalix.ui.autocomplete.AutoCompleteActivity;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.filter.FilterActivity;
import com.sylalix.sylalix.ui.reservation.form.ReservationActivity;
import com.sylalix.sylalix.view.RezTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity<SearchPresenterImpl> implements SearchView,
        RestaurantAdapter.OnRestaurantActionListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        Observer<Location> {

    AppBarLayout appBar;
    FrameLayout locationLayout;
    ImageView toggleMap;
    ImageView parameters;
    CardView searchThisArea;
    LinearLayout mapLayout;
    RecyclerView listRecyclerView;
    RecyclerView mapRecyclerView;
    RezTextView resultCount;
    RezTextView selectedParameters;
    FrameLayout parameterLayout;
    MapView mapView;
    FrameLayout emptyLayout;
    FrameLayout emptyLayoutMap;
    LinearLayout searchBar;
    RezTextView search;
    RezTextView cityPicker;
    ImageView filters;
    private GoogleMap googleMap;
    private IconGenerator iconGenerator;
    private IconGenerator selectedIconGenerator;
    private Marker selectedMarker;
    /**
     * Marker to adapter index, filled only by addMarker and cleared together with markersByIndex,
     * so the two maps always describe the same set of markers.
     */
    private Map<Marker, Integer> markerIndexes = new HashMap<>();
    /**
     * Adapter index to marker; indexes whose restaurant got no marker are simply absent.
     */
    private Map<Integer, Marker> markersByIndex = new HashMap<>();
    private LocationLiveData locationHelper;
    private SearchResultAdapter adapter;
    private EndlessScrollListener mapScrollListener;
    private EndlessScrollListener listScrollListener;
    /**
     * Set by moveToMyLocation and cleared by onChanged, so only the next location fix after a
     * request moves the camera.
     */
    private boolean waitingForLocation;
    private boolean myLocationEnabled;
    /**
     * Last fix received in onChanged; null until the first one arrives.
     */
    private LatLng currentLocation;
    /**
     * The pattern is replaced in onCreate, so dates print as weekday, day number and short month
     * name.
     */
    SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();

    /**
     * Collapses the search bar by animating its layout height from the current measured height to
     * 0 over 200 ms, writing the new height into the layout params on every frame.
     */
    private void hideSearchBar() {
        ValueAnimator va = ValueAnimator.ofInt(searchBar.getMeasuredHeight(), 0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = searchBar.getLayoutParams();
                layoutParams.height = value;
                searchBar.setLayoutParams(layoutParams);
            }
        });
        va.setDuration(200);
        va.start();
    }

    /**
     * Without location permission this does nothing. With it, it raises the flag onResume checks,
     * shows the map's location dot if the map is ready, and starts updates.
     */
    private void enableMyLocation() {
        if (LocationHelper.hasLocationPermission(this)) {
            myLocationEnabled = true;
            if (googleMap != null) googleMap.setMyLocationEnabled(true);
            startLocationUpdates();
        }
    }

    /**
     * The search bar is always restored, even without permission; updates and the map dot are only
     * touched when permission exists.
     */
    private void disableMyLocation() {
        if (LocationHelper.hasLocationPermission(this)) {
            stopLocationUpdates();
            if (googleMap != null) googleMap.setMyLocationEnabled(false);
        }
        showSearchBar();
    }

    /**
     * The flag is raised first, so whichever path finally yields a fix (permission grant, return
     * from settings, or freshly started updates) the next onChanged moves the camera. The checks
     * run in order: permission, then device location services, then whether updates are already
     * running. Only in the last case, with a known fix, does the camera move at once; the flag
     * stays set, so the next fix moves it again.
     */
    private void moveToMyLocation() {
        waitingForLocation = true;
        if (LocationHelper.hasLocationPermission(this)) {
            if (LocationHelper.isLocationEnabled(this)) {
                if (myLocationEnabled) {
                    if (currentLocation != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation));
                    }
                } else {
                    enableMyLocation();
                }
            } else {
                showLocationSettingsDialog();
            }
        } else {
            LocationHelper.requestLocationPermission(this);
        }
    }

    /**
     * Builds two marker icon generators from the same item layout. The plain one keeps the
     * layout's own look. The selected one gets the map_marker drawable tinted with the primary
     * colour. mutate() keeps that tint from leaking into other users of the same drawable.
     */
    private void setUpMarkerIcons() {
        iconGenerator = new IconGenerator(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_marker, null);
        iconGenerator.setContentView(view);
        iconGenerator.setBackground(null);

        Drawable background = ContextCompat.getDrawable(this, R.drawable.map_marker).mutate();
        background.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary),
                PorterDuff.Mode.SRC_ATOP);
        selectedIconGenerator = new IconGenerator(this);
        View view2 = LayoutInflater.from(this).inflate(R.layout.item_marker, null);
        view2.setBackground(background);
        selectedIconGenerator.setContentView(view2);
        selectedIconGenerator.setBackground(null);
    }

    /**
     * The map carousel is horizontal with a PagerSnapHelper, so a fling settles on a single card.
     * When scrolling goes idle, that card's position is reported to the presenter as a map click.
     * Both lists share the same next-page request through EndlessScrollListener, whose state
     * showResults resets for each new result set.
     */
    private void setUpRecyclerViews() {
        SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        mapRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        mapRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skipped while the activity is finishing, before the map is ready, or when no
                // card is fully visible.
                if (!(SearchActivity.this).isFinishing() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = getFirstVisiblePosition(mapRecyclerView);
                    if (googleMap != null && position != RecyclerView.NO_POSITION) {
                        getPresenter().onMapRestaurantClicked(position);
                    }
                }
            }
        });
        snapHelper.attachToRecyclerView(mapRecyclerView);
        mapScrollListener = new EndlessScrollListener(
                (LinearLayoutManager) mapRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                getPresenter().loadNextPage();
            }
        };
        mapRecyclerView.addOnScrollListener(mapScrollListener);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        listScrollListener = new EndlessScrollListener(
                (LinearLayoutManager) listRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                getPresenter().loadNextPage();
            }
        };
        listRecyclerView.addOnScrollListener(listScrollListener);
    }

    /**
     * At zoom 11 the user gets the zoom warning instead. At zoom 12 the visible rectangle is sent
     * to the presenter as an Area built from its south-west and north-east corners.
     */
    private void searchCurrentArea() {
        // Searching the visible area is only allowed from zoom level 11.5 on
        if (googleMap.getCameraPosition().zoom < 11.5f) {
            showZoomWarning();
        } else {
            LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
            CoordinateInfo info1 = new CoordinateInfo(bounds.southwest.latitude, bounds.southwest.longitude);
            CoordinateInfo info2 = new CoordinateInfo(bounds.northeast.latitude, bounds.northeast.longitude);
            getPresenter().applyArea(new Area(info1, info2));
        }
    }

    private void setUpSearchIcon() {
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_tab_search).mutate();
        icon.setColorFilter(ContextCompat.getColor(this, R.color.c_525252),
                PorterDuff.Mode.SRC_ATOP);
        search.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * The positive button opens the system location settings with request 14. Coming back
     * re-enters moveToMyLocation whatever the result code.
     */
    private void showLocationSettingsDialog() {
        AlertDialog.Builder dialogBuilder = DialogFactory.createDialog(this, true,
                R.string.warn_no_location);
        dialogBuilder.setPositiveButton(R.string.location_settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 14);
            }
        });
        dialogBuilder.show();
    }

    /**
     * Restores the search bar to a fixed 56 dp height, animating from its current height over 200
     * ms.
     */
    private void showSearchBar() {
        ValueAnimator va = ValueAnimator.ofInt(searchBar.getMeasuredHeight(),
                DisplayUtils.dpToPx(this, 56));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = searchBar.getLayoutParams();
                layoutParams.height = value;
                searchBar.setLayoutParams(layoutParams);
            }
        });
        va.setDuration(200);
        va.start();
    }

    /**
     * However the dialog is dismissed, the camera zooms to exactly 11.5 around the current centre,
     * so the next tap on the area search passes the zoom check.
     */
    private void showZoomWarning() {
        AlertDialog.Builder dialogBuilder = DialogFactory.createDialog(this, true,
                R.string.warn_zoom_level);
        dialogBuilder.setPositiveButton(R.string.alert_positive_button, null);
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(googleMap.getCameraPosition().target, 11.5f));
            }
        });
        dialogBuilder.show();
    }

    /**
     * This activity is both the lifecycle owner and the observer, so fixes arrive in onChanged.
     */
    private void startLocationUpdates() {
        locationHelper.startUpdates(this, this);
    }

    @Override
    protected SearchPresenterImpl createPresenter() {
        return new SearchPresenterImpl();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    /**
     * Stops any fling in the now hidden list and expands the app bar without animation. With
     * permission it turns on location like enableMyLocation does, then collapses the search bar.
     */
    protected void onMapShown() {
        listRecyclerView.stopScroll();
        appBar.setExpanded(true, false);
        if (LocationHelper.hasLocationPermission(this)) {
            myLocationEnabled = true;
            startLocationUpdates();
            if (googleMap != null) googleMap.setMyLocationEnabled(true);
        }
        hideSearchBar();
    }

    protected void stopLocationUpdates() {
        locationHelper.stopUpdates(this);
    }

    /**
     * Rebuilds every marker from scratch. selectedMarker is nulled before selectMarker runs,
     * because the old marker is no longer in the cleared markerIndexes and must not be re-iconed.
     * The loop index equals the adapter position. The first restaurant that actually gets a marker
     * is selected and centred. For example, if restaurant 0 has no coordinates, marker 1 is
     * chosen. A null or empty list leaves the map blank.
     */
    @Override
    public void showRestaurants(List<RestaurantInfo> restaurants) {
        markerIndexes.clear();
        markersByIndex.clear();
        googleMap.clear();
        selectedMarker = null;
        if (!ListUtils.isNullOrEmpty(restaurants)) {
            Marker firstRestaurant = null;
            for (int i = 0; i < restaurants.size(); i++) {
                Marker marker = addMarker(restaurants.get(i), i);
                if (firstRestaurant == null) firstRestaurant = marker;
            }
            selectMarker(firstRestaurant);
            if (selectedMarker != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(selectedMarker.getPosition()));
            }
        }
    }

    @Override
    public String getScreenName() {
        return "Search";
    }

    /**
     * Only restaurants with latitude and longitude both strictly above 0 get a marker: 41.0/29.0
     * gets one, while a longitude of 0 or -3.7 gets none. In that case null is returned and the
     * index stays out of both maps.
     */
    protected Marker addMarker(RestaurantInfo restaurant, int index) {
        Marker marker = null;
        if (restaurant.getLatitude() > 0 && restaurant.getLongitude() > 0) {
            marker = googleMap.addMarker(createMarkerOptions(restaurant, index));
            markerIndexes.put(marker, index);
            markersByIndex.put(index, marker);
        }
        return marker;
    }

    /**
     * The label is the 1-based index, so index 4 shows "5", matching the numbering selectMarker
     * redraws. The anchor comes from the generator so the icon's pointing spot sits on the
     * coordinate.
     */
    protected MarkerOptions createMarkerOptions(RestaurantInfo restaurant, int index) {
        MarkerOptions options = new MarkerOptions();
        Bitmap icon = iconGenerator.makeIcon((index + 1) + "");
        options.icon(BitmapDescriptorFactory.fromBitmap(icon));
        LatLng location = new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
        options.position(location);
        options.anchor(iconGenerator.getAnchorU(), iconGenerator.getAnchorV());
        return options;
    }

    /**
     * Both RecyclerViews observe this one adapter, so the list and the carousel refresh together.
     * This needs showResults to have created the adapter first.
     */
    @Override
    public void refreshItem(int index) {
        adapter.notifyItemChanged(index);
    }

    @Override
    public void showSlotMessage(String msg) {
        showMessage(msg);
    }

    @Override
    public void showTitle(String title) {
        cityPicker.setText(title);
    }

    /**
     * showResults turns loading back on for every new result set.
     */
    @Override
    public void stopLoadMore() {
        adapter.setLoadingEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results and the return from location settings (14) are acted on. Each
        // request code matches the startActivityForResult call that uses it in this class.
        if (resultCode == RESULT_OK || requestCode == 14) {
            // Branches other than 14 read extras from data, so they rely on the launched screen
            // having set a result intent. Request 9 falls back to distance 0 when no distance
            // extra is present.
            if (requestCode == 8) {
                SelectedParameters parameters = data.getParcelableExtra("key.selected.parameters");
                getPresenter().applyParameters(parameters);
            } else if (requestCode == 9) {
                ArrayList<Kitchen> kitchens = data.getParcelableArrayListExtra("key.kitchen.list");
                ArrayList<Attribute> attributes = data.getParcelableArrayListExtra("key.attribute.list");
                ArrayList<PaymentType> paymentTypes = data.getParcelableArrayListExtra("key.payment.type.list");
                ArrayList<County> counties = data.getParcelableArrayListExtra("key.county.list");
                int distance = data.getIntExtra("result.distance", 0);
                String sort = data.getStringExtra("result.sort");
                getPresenter().applyFilters(kitchens, attributes, paymentTypes, counties, distance, sort);
            } else if (requestCode == 15) {
                AutoCompleteResult result = data.getParcelableExtra("key.auto.complete.result");
                getPresenter().searchWithAutoComplete(result);
            } else if (requestCode == 17) {
                // Request 17 comes from the parameter hint and behaves like a tap on the
                // parameters icon.
                getPresenter().refreshParameters();
            } else if (requestCode == 14) {
                moveToMyLocation();
            } else if (requestCode == 2) {
                City city = data.getParcelableExtra("key.city");
                getPresenter().selectCity(city);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both selected_parameters and parameters lead to the same presenter call.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_this_area:
                searchCurrentArea();
                break;
            case R.id.selected_parameters:
            case R.id.parameters:
                getPresenter().refreshParameters();
                break;
            case R.id.search_bar:
                getPresenter().refreshSearch();
                break;
            case R.id.my_location:
                moveToMyLocation();
                break;
            case R.id.toggle_map:
                // The toggle icon always shows the mode the next tap switches to. Leaving the map
                // stops location updates and restores the search bar, while entering it goes
                // through onMapShown.
                if (mapLayout.getVisibility() == View.VISIBLE) {
                    mapLayout.setVisibility(View.GONE);
                    listRecyclerView.setVisibility(View.VISIBLE);
                    toggleMap.setImageResource(R.drawable.ic_map);
                    disableMyLocation();
                } else {
                    mapLayout.setVisibility(View.VISIBLE);
                    listRecyclerView.setVisibility(View.GONE);
                    toggleMap.setImageResource(R.drawable.ic_list);
                    onMapShown();
                }
                break;
            case R.id.filters:
                getPresenter().refreshFilters();
                break;
            case R.id.clear:
                getPresenter().resetSearch();
                break;
        }
    }

    public void onCityPickerClicked() {
        getPresenter().refreshCity();
    }

    public void onCloseClicked() {
        onBackPressed();
    }

    /**
     * The recyclers must be set up before any result arrives, because showResults resets the
     * scroll listeners created there. The map view gets no saved bundle and loads asynchronously
     * into onMapReady. The launch extra is handed to the presenter as the initial search.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateFormat.applyPattern("EEEE, d MMM");
        locationHelper = new LocationLiveData(this);
        setUpMarkerIcons();
        setUpSearchIcon();
        setUpRecyclerViews();
        mapView = findViewById(R.id.map);
        mapView.onCreate(null);
        mapView.getMapAsync(this);
        Intent intent = getIntent();
        AutoCompleteResult result = intent.getParcelableExtra("key.auto.complete.result");
        getPresenter().applyAutoComplete(result);
        // Once the toolbar is laid out, the hint points at the parameters icon; a tap on its
        // highlighted icon comes back as request 17.
        if (savedInstanceState == null) parameters.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                parameters.getLocationInWindow(location);
                startActivityForResult(CheckAvailabilityHintActivity.createIntent(SearchActivity.this,
                        location[0], location[1] + parameters.getHeight() / 2), 17);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Maps SDK requires a MapView to receive the host's lifecycle calls; the other lifecycle
        // overrides below forward onStart, onResume, onPause, onStop, onSaveInstanceState and
        // onLowMemory the same way.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Updates stop while paused; onResume restarts them only if location was turned on and the
        // map is showing.
        if (LocationHelper.hasLocationPermission(this)) stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If either of the first two requested permissions was granted, moveToMyLocation runs
        // again with its flag still set, so the first fix centres the camera.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                moveToMyLocation();
            } else if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                moveToMyLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (myLocationEnabled && mapLayout.getVisibility() == View.VISIBLE && LocationHelper.hasLocationPermission(this)) startLocationUpdates();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * With parameters: the icon is marked selected and the summary strip is filled with cover
     * count and formatted date. The list's top padding grows to 56 dp and the location controls
     * move down 50 dp so the strip doesn't cover them. Null reverses this to 10 dp padding and 0
     * margin.
     */
    @Override
    public void updateSelectedParameters(SelectedParameters parameters) {
        if (parameters != null) {
            this.parameters.setSelected(true);
            selectedParameters.setText(getString(R.string.text_selected_parameters,
                    parameters.getCover(), dateFormat.format(parameters.getDate())));
            parameterLayout.setVisibility(View.VISIBLE);
            listRecyclerView.setPadding(listRecyclerView.getPaddingLeft(), DisplayUtils.dpToPx(this, 56),
                    listRecyclerView.getPaddingRight(), listRecyclerView.getPaddingBottom());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) locationLayout.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(this, 50);
            locationLayout.setLayoutParams(params);
        } else {
            this.parameters.setSelected(false);
            parameterLayout.setVisibility(View.GONE);
            listRecyclerView.setPadding(listRecyclerView.getPaddingLeft(), DisplayUtils.dpToPx(this, 10),
                    listRecyclerView.getPaddingRight(), listRecyclerView.getPaddingBottom());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) locationLayout.getLayoutParams();
            params.topMargin = 0;
            locationLayout.setLayoutParams(params);
        }
    }

    /**
     * Stores the result under the same key that onCreate reads back.
     */
    public static Intent createIntent(Context context, AutoCompleteResult autoCompleteResult) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.auto.complete.result", autoCompleteResult);
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Uses completely visible items, so after a snap the single centred card counts; returns
     * NO_POSITION when none is fully visible.
     */
    private int getFirstVisiblePosition(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * A new adapter is built for every result set and shared by both RecyclerViews, so list
     * positions, carousel positions and marker indexes all coincide. Markers are drawn only if the
     * map is already ready. The count line shows only when both numbers are nonzero: with 120 and
     * 20 it is formatted from the template, and with 0 either way it is blank.
     */
    @Override
    public void showResults(List<RestaurantInfo> items, int totalCount, int count, boolean hasFilters,
                            SelectedParameters parameters, LocationModel myLocation) {
        emptyLayout.setVisibility(View.GONE);
        emptyLayoutMap.setVisibility(View.GONE);
        mapRecyclerView.setVisibility(View.VISIBLE);
        filters.setSelected(hasFilters);
        updateSelectedParameters(parameters);
        adapter = new SearchResultAdapter(this, items, myLocation,
                this, new SearchResultAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(RestaurantInfo restaurantInfo, int position) {
                getPresenter().trackRestaurantSelection(restaurantInfo, position);
            }
        });
        adapter.setLoadingEnabled(true);
        listRecyclerView.setAdapter(adapter);
        mapRecyclerView.setAdapter(adapter);
        if (googleMap != null) showRestaurants(items);
        mapScrollListener.resetState();
        listScrollListener.resetState();
        if (totalCount != 0 && count != 0) {
            resultCount.setText(getString(R.string.text_result_count, totalCount, count));
        } else {
            resultCount.setText("");
        }
    }

    @Override
    public void onItemClick(int position) {
        getPresenter().onRestaurantClicked(position);
    }

    /**
     * The previously selected marker gets its plain icon back at z-index 1, and the new one gets
     * the tinted icon at z-index 2, so it draws on top. Labels are recomputed from markerIndexes
     * plus 1, so index 2 shows "3". Passing null only clears the selection.
     */
    protected void selectMarker(Marker marker) {
        if (selectedMarker != null) {
            int index = markerIndexes.get(selectedMarker) + 1;
            Bitmap icon = iconGenerator.makeIcon(index + "");
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            selectedMarker.setZIndex(1.0f);
        }
        selectedMarker = marker;
        if (selectedMarker != null) {
            int index = markerIndexes.get(selectedMarker) + 1;
            Bitmap icon = selectedIconGenerator.makeIcon(index + "");
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            selectedMarker.setZIndex(2.0f);
        }
    }

    /**
     * position is the adapter index of the first new item, so marker indexes continue the
     * numbering: position 20 with 10 items gives indexes 20 to 29, labelled 21 to 30. A page that
     * arrives before the map is ready gets no markers.
     */
    @Override
    public void appendRestaurants(int position, List<RestaurantInfo> restaurantInfos, int totalCount, int count) {
        adapter.addItems(restaurantInfos);
        if (googleMap != null) {
            if (!ListUtils.isNullOrEmpty(restaurantInfos)) {
                for (int i = 0; i < restaurantInfos.size(); i++) {
                    addMarker(restaurantInfos.get(i), position + i);
                }
            }
        }
        if (totalCount != 0 && count != 0) {
            resultCount.setText(getString(R.string.text_result_count, totalCount, count));
        } else {
            resultCount.setText("");
        }
    }

    /**
     * Every fix updates currentLocation, but the camera moves only for the first fix after a
     * request, because the flag is cleared right after.
     */
    @Override
    public void onChanged(Location location) {
        if (location != null) {
            currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            if (waitingForLocation) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocation));
                waitingForLocation = false;
            }
        }
    }

    @Override
    public void showEmptyState(boolean hasFilters, SelectedParameters parameters) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayoutMap.setVisibility(View.VISIBLE);
        listRecyclerView.setAdapter(null);
        mapRecyclerView.setAdapter(null);
        mapRecyclerView.setVisibility(View.GONE);
        filters.setSelected(hasFilters);
        resultCount.setText("");
        updateSelectedParameters(parameters);
        if (googleMap != null) showRestaurants(new ArrayList<>());
    }

    /**
     * A position whose restaurant had no valid coordinates has no marker. Then the camera stays
     * where it is and selectMarker(null) just clears the highlight.
     */
    @Override
    public void showRestaurantOnMap(RestaurantInfo restaurantInfo, int position) {
        if (googleMap != null) {
            Marker marker = markersByIndex.get(position);
            if (marker != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
            selectMarker(marker);
        }
    }

    /**
     * The chosen filters come back in onActivityResult as request 9.
     */
    @Override
    public void showFilters(List<Kitchen> kitchenList, List<Attribute> attributeList,
                            List<PaymentType> paymentTypes, int distance, boolean onlyAvailable,
                            String sort, List<County> counties, District selectedDistrict,
                            City city) {
        Intent intent = FilterActivity.createIntent(this, kitchenList,
                attributeList, paymentTypes, distance, onlyAvailable, sort,
                counties, selectedDistrict, city, true);
        startActivityForResult(intent, 9);
    }

    @Override
    public void showSelectedParameters(SelectedParameters parameters) {
        Intent intent = CheckAvailabilityActivity.createIntent(SearchActivity.this, parameters);
        startActivityForResult(intent, 8);
    }

    /**
     * Started without a result code, so nothing comes back to this screen.
     */
    @Override
    public void selectRestaurantSlot(RestaurantInfo restaurantInfo, SelectedParameters parameters,
                                     List<Slot> dateList, Slot selectedSlot) {
        Intent intent = ReservationActivity.createIntent(SearchActivity.this,
                restaurantInfo, parameters, dateList, selectedSlot);
        startActivity(intent);
    }

    /**
     * Only the query and city reach the autocomplete screen; its choice returns as request 15.
     */
    @Override
    public void showSearchQuery(String query, City city, County selectedCounty,
                                District selectedDistrict, Kitchen selectedKitchen,
                                double length, double width, Area area) {
        Intent intent = AutoCompleteActivity.createIntent(this, query, city);
        startActivityForResult(intent, 15);
    }

    @Override
    public void showSearchText(String query, City selectedCity, boolean showAllCities) {
        search.setText(query);
        if (showAllCities) {
            cityPicker.setText(R.string.text_in_this_area);
        } else {
            cityPicker.setText(selectedCity.getName());
        }
    }

    @Override
    public void openRestaurant(RestaurantInfo restaurant, SelectedParameters parameters) {
        Intent intent = RestaurantDetailActivity.newIntent(this, restaurant, parameters);
        startActivity(intent);
    }

    @Override
    public void showCity(City selectedCity) {
        Intent intent = CitySelectionActivity.createIntent(this, true, selectedCity, false);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onFavouriteClick(int position) {
        getPresenter().toggleFavourite(position);
    }

    @Override
    public void onSlotClick(int restaurantIndex, Slot slot) {
        getPresenter().onSlotSelected(restaurantIndex, slot);
    }

    /**
     * The built-in location button is turned off; the my_location view in onClick handles that
     * instead. Only user gestures collapse the search bar, so camera animations started in code
     * leave it alone. The location dot is enabled only if the map is showing, and the final
     * refresh lets results be drawn now that the map exists.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        map.setOnMarkerClickListener(this);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                if (i == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    hideSearchBar();
                }
            }
        });
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Dim the "search this area" button below the minimum search zoom level
                if (map.getCameraPosition().zoom < 11.5f) {
                    searchThisArea.setAlpha(0.5f);
                } else {
                    searchThisArea.setAlpha(1.0f);
                }
            }
        });
        if (LocationHelper.hasLocationPermission(this) && mapLayout.getVisibility() == View.VISIBLE)
            map.setMyLocationEnabled(true);
        getPresenter().refreshRestaurants();
    }

    /**
     * Returning true consumes the click, so the map does not centre the marker or open an info
     * window by itself. The activity highlights the marker, scrolls the carousel to the same index
     * and centres the camera.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        selectMarker(marker);
        int position = markerIndexes.get(marker);
        mapRecyclerView.smoothScrollToPosition(position);
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return true;
    }
}
