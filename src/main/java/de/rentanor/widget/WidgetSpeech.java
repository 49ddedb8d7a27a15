/*
 * Widget provider that makes every placed speech widget open Activity_speech when tapped. For each
 * ID in onUpdate, it builds views from widget_speech, attaches one PendingIntent to four of its
 * views and pushes the result to that widget. The intent carries no extras, so all widgets open
 * the activity in the same way.
 */
package de.rentanor.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import de.rentanor.R;
import de.rentanor.worker.Activity_speech;

public class WidgetSpeech extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int widgetId = appWidgetIds[i];
            AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_speech);
            Intent starterIntent = new Intent(context, Activity_speech.class);
            // The widget ID as request code keeps one PendingIntent per widget instead of one
            // shared by all of them.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, starterIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.imageView, pendingIntent);
            views.setOnClickPendingIntent(R.id.textView, pendingIntent);
            views.setOnClickPendingIntent(R.id.ll_widget, pendingIntent);
            views.setOnClickPendingIntent(R.id.ll_relative, pendingIntent);
            appWidgetManager1.updateAppWidget(widgetId, views);
        }
    }

}
