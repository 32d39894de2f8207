package com.sylalix.sylalix.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sylalix.sylalix.ReservationsAppWidgetProvider;

/**
 * Tells the reservation widgets that the user changed, so they reload the user's reservations.
 */
public final class LoginNotifier {

    public static void notifyLogin(Context context) {
        int[] widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, ReservationsAppWidgetProvider.class));
        Intent intent = new Intent(context, ReservationsAppWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        context.sendBroadcast(intent);
    }
}
