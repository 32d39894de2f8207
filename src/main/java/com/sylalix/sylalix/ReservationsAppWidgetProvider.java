/*
 * Receives the reservation widget's broadcasts. onUpdate hands the full rebuild to
 * ReservationWidgetUpdater, which finishes asynchronously after this method returns. The custom
 * NEXT and PREVIOUS actions, sent by the updater's buttons, step the list view through a partial
 * update of the target widget. super.onReceive runs after the custom checks so that standard
 * widget actions still reach onUpdate and the other callbacks.
 */
package com.sylalix.sylalix;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.sylalix.sylalix.core.SylalixApp;

public class ReservationsAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        RemoteViews remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.layout_reservation_appwidget);

        // An empty RemoteViews carries no actions, so this partial update leaves the widget's
        // current views unchanged.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.sylalix.sylalix.NEXT")) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_reservation_appwidget);
            remoteViews.showNext(R.id.list_view);
            // The widget id defaults to 0 if the extra is missing. A partial update applies only
            // the showNext step and keeps the adapter and buttons that were set earlier.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0), remoteViews);
        }

        if (action.equals("com.sylalix.sylalix.PREVIOUS")) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_reservation_appwidget);
            remoteViews.showPrevious(R.id.list_view);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0), remoteViews);

        }
        // The custom actions also reach super, which dispatches only the standard widget actions.
        super.onReceive(context, intent);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // This requires the application class to be SylalixApp, otherwise the cast fails.
        ReservationWidgetUpdater updater = new ReservationWidgetUpdater((SylalixApp) context.getApplicationContext());
        updater.updateWidgets(appWidgetManager, appWidgetIds);
    }

}
