/*
 * Supplies the list rows of the reservation widget. createIntent packs a widget id and the
 * reservation list as JSON, and each factory parses them back once in its constructor. getViewAt
 * then builds a row with restaurant text, a summary, a click fill-in intent and a photo loaded
 * synchronously. onDataSetChanged does nothing, so new data reaches the list only through a new
 * intent from createIntent.
 */
package com.sylalix.sylalix;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.sylalix.model.ReservationInfo;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

public class ReservationWidgetViewService extends RemoteViewsService {

    public static Intent createIntent(Context context, int widgetId, List<ReservationInfo> upcomingReservations) {
        Intent i = new Intent(context, ReservationWidgetViewService.class);
        i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The list is stored as a JSON string under a key that the factory constructor reads back
        // with a matching TypeToken.
        i.putExtra("key.list.string", new Gson().toJson(upcomingReservations));
        return i;
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetViewsFactory(getApplicationContext(), intent);
    }

    private static class WidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
        private List<ReservationInfo> reservations;
        private Context context;
        private int widgetId;

        public WidgetViewsFactory(Context applicationContext, Intent intent) {
            this.context = applicationContext;
            widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            // The TypeToken subclass keeps the generic List<ReservationInfo> type so that Gson
            // builds ReservationInfo elements.
            reservations = new Gson().fromJson(intent.getStringExtra("key.list.string"),
                    new TypeToken<List<ReservationInfo>>() {
                    }.getType());
            context.getResources().getDimension(R.dimen.radius_home_restaurant_item);

        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public int getCount() {
            return reservations.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {

            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.item_reservation_widget);
            ReservationInfo reservation = reservations.get(position);

            remoteView.setTextViewText(R.id.name, reservation.getRestaurant().getName());
            remoteView.setTextViewText(R.id.kitchen, reservation.getRestaurant().getKitchenName());
            remoteView.setTextViewText(R.id.location, reservation.getRestaurant().getCountyName());
            // The summary string is formatted from cover, date and slot in that order, which must
            // match the placeholders in text_reserve_summary_final.
            String text = context.getString(R.string.text_reserve_summary_final, reservation.getCover(), reservation.getDate(), reservation.getSlot());
            remoteView.setTextViewText(R.id.reserve_summary, text);
            Intent i = new Intent();
            i.putExtra("reservationId", reservation.getId());
            i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // The fill-in intent is merged into the template PendingIntent that the updater sets
            // on list_view. It applies to taps on the image only.
            remoteView.setOnClickFillInIntent(R.id.image, i);

            // Picasso's get() blocks. It can be used here because the factory's getViewAt runs off
            // the main thread. On an IOException the row is returned without an image.
            try {
                Bitmap b = Picasso.get().load(reservation.getRestaurant().getOriginalPhotoUrl()).get();
                remoteView.setImageViewBitmap(R.id.image, b);
            } catch (IOException e) {

            }
            return remoteView;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the system use its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, which hasStableIds reports as stable.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
