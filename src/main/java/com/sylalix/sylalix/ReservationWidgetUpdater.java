/*
 * Loads reservations on an io thread and, on success, rebuilds every given app widget on the main
 * thread. Each widget's list is bound to ReservationWidgetViewService with the upcoming
 * reservations serialized into its intent. Next and previous buttons send broadcasts to
 * ReservationsAppWidgetProvider, and row and empty-view clicks open SplashActivity. The error
 * callback is empty, so a failed load leaves the widgets as they were. Contexts come from
 * FacebookSdk's application context, not from the app field.
 */
package com.sylalix.sylalix;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.facebook.FacebookSdk;
import com.sylalix.sylalix.core.SylalixApp;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.response.ReservationsResponse;
import com.sylalix.sylalix.ui.splash.SplashActivity;

public class ReservationWidgetUpdater {

    private SylalixApp app;

    public ReservationWidgetUpdater(SylalixApp app) {
        this.app = app;
    }

    /**
     * The ids array is final because the anonymous subscriber captures it.
     */
    public void updateWidgets(AppWidgetManager appWidgetManager, final int appWidgetIds[]) {
        app.getAppComponent().repository().getReservations().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RezSubscriber<ReservationsResponse>(app.getAppComponent().preferences()) {
                    @Override
                    public void success(ReservationsResponse response) {
                        for (int i : appWidgetIds) {
                            Intent intent = ReservationWidgetViewService.createIntent(FacebookSdk.getApplicationContext(), i, response.getUpcomingReservations());
                            // Extras are ignored when intents are compared, so setting the data to
                            // the intent's own URI keeps each widget's adapter intent distinct.
                            // Without it, widgets with different ids could share one views
                            // factory.
                            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
                            RemoteViews remoteViews = new RemoteViews(FacebookSdk.getApplicationContext().getPackageName(), R.layout.layout_reservation_appwidget);
                            remoteViews.setRemoteAdapter(R.id.list_view, intent);
                            remoteViews.setEmptyView(R.id.list_view, R.id.empty_view);
                            setNextButton(i, remoteViews);
                            setPreviousButton(i, remoteViews);
                            // The buttons appear only with two or more upcoming reservations; with
                            // one or none they are hidden, and an empty list shows empty_view
                            // instead.
                            if (response.getUpcomingReservations().size() > 1) {
                                remoteViews.setViewVisibility(R.id.next, View.VISIBLE);
                                remoteViews.setViewVisibility(R.id.previous, View.VISIBLE);
                            } else {
                                remoteViews.setViewVisibility(R.id.next, View.GONE);
                                remoteViews.setViewVisibility(R.id.previous, View.GONE);
                            }


                            Intent startActivityIntent = new Intent(FacebookSdk.getApplicationContext(), SplashActivity.class);
                            startActivityIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
                            // This is the template for list rows, so it is mutable: each row's
                            // fill-in intent adds its reservationId and widget id. All widgets use
                            // request code 0 with the same target, so they share one
                            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras on each
                            // pass.
                            PendingIntent startActivityPendingIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 0, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                            remoteViews.setPendingIntentTemplate(R.id.list_view, startActivityPendingIntent);

                            Intent openIntent = new Intent(FacebookSdk.getApplicationContext(), SplashActivity.class);
                            // The empty view gets no fill-in, so an immutable intent that only
                            // opens SplashActivity is enough.
                            PendingIntent pendingIntent = PendingIntent.getActivity(FacebookSdk.getApplicationContext(), 0, openIntent, PendingIntent.FLAG_IMMUTABLE);
                            remoteViews.setOnClickPendingIntent(R.id.empty_view, pendingIntent);
                            appWidgetManager.updateAppWidget(i, remoteViews);
                        }
                    }

                    @Override
                    public void error(ReservationsResponse response, String errorCode) {

                    }
                });
    }

    protected void setPreviousButton(int i, RemoteViews remoteViews) {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), ReservationsAppWidgetProvider.class);
        intent.setAction("com.sylalix.sylalix.PREVIOUS");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
        // Using the widget id as the request code keeps each widget's broadcast separate.
        // Otherwise every widget would share one PendingIntent for this action, and
        // FLAG_UPDATE_CURRENT would overwrite its widget id extra.
        PendingIntent previousIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.previous, previousIntent);
    }

    protected void setNextButton(int i, RemoteViews remoteViews) {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), ReservationsAppWidgetProvider.class);
        intent.setAction("com.sylalix.sylalix.NEXT");
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i);
        PendingIntent nextIntent = PendingIntent.getBroadcast(FacebookSdk.getApplicationContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.next, nextIntent);
    }
}
