/*
 * Routes each launch. On the first start ("firstStart" unset, defaulting to true) it schedules the
 * daily alert, opens the onboarding and stores false. Later starts go straight to MainActivity. It
 * always finishes itself, so it never remains in the back stack.
 */
package com.galviro.combapu.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ServiceFactory;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = prefs.edit();

        Boolean firstStart = prefs.getBoolean("firstStart", true);

        if (firstStart) {
            ServiceFactory.scheduleDailyAlert(getBaseContext());
            Intent i = new Intent(SplashActivity.this, OnboardingScreen.class);
            startActivity(i);
            SharedPreferences.Editor editor2 = prefs.edit();
            editor2.putBoolean("firstStart", false);
            editor2.apply();

        } else {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
        }
        finish();
    }
}
