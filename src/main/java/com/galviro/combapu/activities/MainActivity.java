/*
 * Builds the main screen and seeds storage once. On the first start, while "firstStartDB" is still
 * unset, it writes the empty tasksList to two tables and then records the flag. It then inflates
 * the layout, confirms the bottom bar exists and links the bar to the navigation controller. On
 * API 33 and newer it may ask for the notification permission through permissionLauncher. Pressing
 * back sets the static HomeFragment.editMode flag after the default back handling.
 */
package com.galviro.combapu.activities;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.home.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import data.AppDatabase;
import data.EntryRepository;


import java.util.ArrayList;
import java.util.HashSet;

import model.RecordedEntry;

import views.ViewFinder;

public class MainActivity extends AppCompatActivity {

    public SharedPreferences prefs;

    public EntryRepository database;

    public final ArrayList<RecordedEntry> tasksList = new ArrayList<>();
    
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback());

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        HomeFragment.editMode = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The default of true makes this branch run on the very first launch only. Within this
        // class, database is assigned only here.
        if (prefs.getBoolean("firstStartDB", true)) {
            database = new EntryRepository(this);
            // tasksList is still empty at this point, so both tables start with an empty list.
            database.saveList("verticalArraylist", "VERTICAL_TABLE", tasksList);
            database.saveList("doneTasksArraylist", "DONETASKS_TABLE", tasksList);

            prefs.edit().putBoolean("firstStartDB", false).apply();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //inflate layout
        View v = MainActivity.this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) v;
        // The lookup runs on the detached view before setContentView. A missing bar then fails
        // here with the resource name instead of failing later inside navigation setup.
        BottomNavigationView bottomView = (BottomNavigationView) ViewFinder.findChildViewById(v, R.id.nav_view);
        if (bottomView == null) {
            String resourceName = rootLayout.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Must come before the findViewById call below, because that call searches the activity's
        // content view.
        setContentView(rootLayout);
        //end inflate layout

       BottomNavigationView navigationBarView = findViewById(R.id.nav_view);

        //comment: load all navigation item ids into an array
        int[] navigationItemIds = new int[3];
        navigationItemIds[0] = R.id.navigation_home;
        navigationItemIds[1] = R.id.navigation_tasks;
        navigationItemIds[2] = R.id.navigation_statistics;

        //comment: store the top level ids into a set
        HashSet<Integer> topLevelDestIds = new HashSet<>();
        for(int dest : navigationItemIds) {
            topLevelDestIds.add(dest);
        }

        //comment: grab current controller
        NavController navController = AppDatabase.findNavController(this);

        // item clicks navigate, and the bar follows the current destination
        NavigationUI.setupWithNavController(navigationBarView, navController);

        // ask for the notification permission on Android 13 and newer
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The request is launched only when the system does not want a rationale shown. If
                // a rationale is due, nothing is requested here.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }


    }
}
