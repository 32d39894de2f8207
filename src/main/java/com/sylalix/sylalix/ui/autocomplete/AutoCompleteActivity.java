/*
 * Runs a search screen where typed text produces debounced autocomplete suggestions and each
 * choice is passed to the presenter as a filter. The choices are a restaurant, kitchen, county,
 * district, city, free text or the current location. The presenter calls back into the view
 * methods here, and showRestaurants stores an AutoCompleteResult as the activity result. Location
 * comes from a fused location client that connects in onStart and disconnects in onStop. The last
 * known fix is used when there is one; otherwise a single update is requested and awaitingLocation
 * tracks it across reconnects. The city picker and the system location settings are started for a
 * result and handled in onActivityResult.
 */
package com.sylalix.sylalix.ui.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.LocationHelper;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.response.RestaurantAutoCompleteResponse;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.discover.KitchenAdapter;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.RezTextView;

import java.lang.ref.WeakReference;

/**
 * The activity is the presenter's view and also listens for kitchen selection, Google API
 * connection events and location updates. The five view fields below are assigned by
 * AutoCompleteActivity_ViewBinding and set back to null by its unbind.
 */
public class AutoCompleteActivity extends BaseActivity<AutoCompletePresenterImpl>implements AutoCompleteView, KitchenAdapter.KitchenSelectionListener,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener,LocationListener {

    RezEditText search;
    RecyclerView recyclerView;
    RezTextView cityPicker;
    LinearLayout shortcuts;
    RezTextView searchCurrentCity;

    /**
     * Built once in onCreate; connect and disconnect follow onStart and onStop, so any location
     * call here first checks isConnected.
     */
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * True from the moment a fresh fix is requested until onLocationChanged delivers one, so that
     * onConnected can restart updates after a reconnect.
     */
    private boolean awaitingLocation;

    /**
     * Created with the activity instance; message what 0 carries the query string as obj.
     */
    private SearchHandler searchHandler =new SearchHandler(this);
    /**
     * The two extras are read back in onCreate and passed to the presenter's updateCity.
     */
    public static Intent createIntent(Context context, String searchTerm, City city){
        Intent intent =new Intent(context,AutoCompleteActivity.class);
        intent.putExtra("result.query",searchTerm);
        intent.putExtra("key.city",city);
        return intent;
    }

    // Delivers debounced autocomplete queries; holds the activity weakly so a pending message does not leak it.
    private static class SearchHandler extends Handler{

        /**
         * If the activity has been collected, pending queries are dropped instead of reaching a
         * dead presenter.
         */
        WeakReference<AutoCompleteActivity> activity;

        public SearchHandler(AutoCompleteActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity.get()!=null){
                activity.get().getPresenter().requestAutoComplete((String)msg.obj);
            }
        }
    }
    public void onCloseClicked(){
        onBackPressed();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auto_complete;
    }

    @Override
    protected AutoCompletePresenterImpl createPresenter() {
        return new AutoCompletePresenterImpl();
    }

    /**
     * Only the keyboard's search action is consumed; other actions return false and fall through
     * to default handling.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event){
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            initProgressDialog();
            return true;
        }
        return false;
    }

    public void initProgressDialog(){
        // Trimmed lengths 1 and 2 only show a warning, so "  ab " is rejected. An empty field
        // (length 0) or three or more characters go to filterByName unchanged, untrimmed.
        if (TextUtils.getTrimmedLength(search.getTextAsString())!=0&&TextUtils.getTrimmedLength(search.getTextAsString())<3){
            showMessage(getString(R.string.warn_search_length));
        }else {
            getPresenter().filterByName(search.getTextAsString());
        }
    }
    @Override
    public String getScreenName() {
        return "Auto Complete";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit cancels the pending query, so typing "piz" then "pizz" within 300 ms
                // sends only "pizz".
                searchHandler.removeMessages(0);
                if (TextUtils.getTrimmedLength(search.getTextAsString()) >=3) {
                    searchHandler.sendMessageDelayed(searchHandler.obtainMessage(0, s.toString()), 300L);
                }else {
                    // Below three trimmed characters no query is sent and the shortcut list
                    // replaces the result list.
                    shortcuts.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        // LocationServices.API is the only API added, and this activity is both connection
        // callback and failure listener.
        if (googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            googleApiClient = builder.build();
        }
        locationRequest =new LocationRequest();
        locationRequest = LocationRequest.create();
        // Low-power priority with a 5 s interval and 1 s fastest interval; onLocationChanged stops
        // updates after the first fix.
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(1000L);
        // The search term and city from createIntent seed the presenter, which is expected to call
        // showTextSearch with them.
        String searchTerm =getIntent().getStringExtra("result.query");
        City city =getIntent().getParcelableExtra("key.city");
        getPresenter().updateCity(searchTerm,city);
    }

    @Override
    public void showAutoCompleteResults(RestaurantAutoCompleteResponse response) {
        // A new adapter is created for every response, and each item click is routed to the
        // matching presenter action.
        recyclerView.setAdapter(new AutoCompleteAdapter(this, response.getRestaurants(), response.getKitchens(), response.getCounties(), response.getDistricts(), new AutoCompleteAdapter.ItemClickListener() {
            @Override
            public void onDistrictClick(District district) {
                getPresenter().filterByDistrict(district);
            }

            @Override
            public void onCountyClick(County county) {
                getPresenter().filterByCounty(county);
            }

            @Override
            public void onKitchenClick(Kitchen kitchen) {
                getPresenter().filterByKitchen(kitchen);
            }

            @Override
            public void onRestaurantClick(RestaurantInfo restaurantInfo) {
                getPresenter().openRestaurant(restaurantInfo);
            }
        }));
        // An empty response shows the shortcuts again instead of an empty list.
        if (recyclerView.getAdapter().getItemCount() == 0){
            shortcuts.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            shortcuts.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void navigateToRestaurant(RestaurantInfo restaurantInfo) {
        startActivity(RestaurantDetailActivity.newIntent(this, restaurantInfo, null));
    }

    @Override
    public void showTextSearch(String text, City city) {
        search.setText(text);
        // Moves the cursor to the end of the restored text.
        search.setSelection(search.getText().length());
        cityPicker.setText(city.getName());
        searchCurrentCity.setText(getString(R.string.text_show_all_restaurants_in,city.getName()));
    }

    @Override
    public void showRestaurants(City city, Kitchen kitchen, District district, County county,double distance, double lng,String name, boolean textSearch) {

        // Only sets the result for the caller; finishing the activity is not done here.
        Intent intent =new Intent();
        intent.putExtra("key.auto.complete.result",new AutoCompleteResult(city,kitchen,district,county,distance,lng,name,textSearch));
        setResult(Activity.RESULT_OK,intent);
    }

    @Override
    public void clearResults() {
        search.setText("");
    }

    public void onCityPickerClicked(){
        getPresenter().showCityPicker();
    }
    public void onCurrentLocationClicked(){
        // Checks permission first, then whether location is enabled, and only then fetches a fix.
        // Each failing check leads to a flow whose result comes back into this method.
        if (LocationHelper.hasLocationPermission(this)){
            if (LocationHelper.isLocationEnabled(this)){
                fetchLastLocation();
            }else {
                showLocationSettingsDialog();
            }
        }else {
            LocationHelper.requestLocationPermission(this);
        }
    }
    public void onCurrentCityClicked(){
        getPresenter().clearFilters();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles request code 1 and retries if either the first or the second permission was
        // granted, for example fine denied but coarse granted.
        if (requestCode == 1 ) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCurrentLocationClicked();
            }else if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                onCurrentLocationClicked();
            }
        }
    }

    private void fetchLastLocation(){
        if (LocationHelper.hasLocationPermission(this)){
            // A disconnected client counts as having no last location, which falls into the
            // update-request path.
            Location location =googleApiClient.isConnected() ? LocationServices.FusedLocationApi.getLastLocation(googleApiClient) : null;
            // With no usable fix, the loading dialog stays up until onLocationChanged. If the
            // client is not yet connected, startLocationUpdates does nothing and onConnected
            // starts updates later because awaitingLocation is set.
            if (location == null){
                showLoadingDialog();
                awaitingLocation = true;
                startLocationUpdates();
            }else {
                passLocationToPresenter(location);
            }
        }
    }
    private void passLocationToPresenter(Location location){
        getPresenter().onLocationFound(location);
    }
    private void showLocationSettingsDialog(){
        AlertDialog.Builder builder =DialogFactory.createDialog(this,true,R.string.warn_no_location);
        builder.setPositiveButton(R.string.location_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 14 makes onActivityResult re-run onCurrentLocationClicked whatever
                // the settings screen returns.
                startActivityForResult(intent, 14);
            }
        }).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    private void startLocationUpdates() {
        // Does nothing while disconnected; onConnected covers that case when awaitingLocation is
        // true.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    protected void stopLocationUpdates() {
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the city picker started by showCity; the chosen city goes to the
        // presenter only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 2){
            City city =data.getParcelableExtra("key.city");
            getPresenter().changeCity(city);
        }
        // After the location settings screen, the checks are repeated in case the user turned
        // location on.
        if (requestCode == 14){
            onCurrentLocationClicked();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onKitchenSelected(Kitchen kitchen) {
        getPresenter().filterByKitchen(kitchen);
    }

    @Override
    public void onLocationChanged(Location location) {
        passLocationToPresenter(location);
        stopLocationUpdates();
        hideLoadingDialog();
        awaitingLocation = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop but awaitingLocation stays true, so after onStart reconnects, onConnected
        // requests them again.
        if (awaitingLocation){
            stopLocationUpdates();
        }
    }

    @Override
    public void showCity(City city) {
        startActivityForResult(CitySelectionActivity.createIntent(this,true,city,false),2);
    }

    @Override
    public void onKitchenColorError(Kitchen kitchen) {

    }



    @Override
    public void onConnected(Bundle bundle) {
        // Resumes a location request that was started while the client was disconnected or paused.
        if (awaitingLocation){
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onDestroy() {
        DateFormatter.release(this);
        super.onDestroy();
        // Drops any debounced query still queued so the handler does not call the presenter after
        // destruction.
        searchHandler.removeMessages(0);
    }
}
