package com.galviro.combapu.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.ServiceFactory;

/**
 * Schedules the daily alert again through ServiceFactory each time this receiver gets a broadcast.
 */
public class StartReceiver extends BroadcastReceiver {

    // reschedules the daily alert
    @Override
    public final void onReceive(Context context, Intent intent){
        // Uses the application context, which outlives this onReceive call.
        context = context.getApplicationContext();
        ServiceFactory.scheduleDailyAlert(context);
    }
}
