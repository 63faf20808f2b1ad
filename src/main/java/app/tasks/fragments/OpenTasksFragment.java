/*
 * Lists unfinished tasks from every created house in a vertical RecyclerView, limited by a time
 * window that four tab buttons select. onCreateView binds the views, creates the repository and
 * preferences, sets a one-day window, fills openTasks and attaches a TaskAdapter over that same
 * list. The fragment is itself the touch listener of the four buttons: onTouch restyles the
 * previous and the new button, sets filterMode and daysAhead, then rebuilds openTasks and notifies
 * the adapter. filterMode records which button is highlighted and daysAhead how wide the window
 * is, with 0 meaning no date limit.
 */
package app.tasks.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.EntryRepository;
import app.home.list.TaskAdapter;
import model.House;
import model.RecordedEntry;
import sorting.EntryComparator;
import app.touch.UiHelpers;
import views.ViewFinder;
import bindings.FragmentOpenTasksBinding;

import com.galviro.combapu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

public class OpenTasksFragment extends Fragment implements View.OnTouchListener {
	/**
	 * Final because the adapter holds this instance; filterOpenTasks clears and refills it in
	 * place.
	 */
	public final ArrayList<RecordedEntry> openTasks = new ArrayList<>(); //Liste der offenen Aufgaben
	/**
	 * Reassigned per house inside filterOpenTasks; after a run it holds the rooms of the last
	 * house loaded.
	 */
	public ArrayList<House> rooms = new ArrayList<>();
	public TaskAdapter taskAdapter;
	public EntryRepository dataSource;
	//1 für Tab daily, 2 für Tab 3 Daily, 3 für Tab 7 daily und 4 für alle Aufgaben
	public int filterMode = 1;
	//gibt die Tage voraus an, die sich als Tasks angezeigt werden, Daytask zB 1 tag voraus
	public long daysAhead = 0;
	public FragmentActivity activity;
	public SharedPreferences preferences;

	public FragmentOpenTasksBinding binding;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		activity = getActivity();
		View v = inflater.inflate(R.layout.fragment_open_tasks, container, false);
		binding = new FragmentOpenTasksBinding((ConstraintLayout) v,
				(Button) findRequiredView(v, R.id.button_all),
				(Button) findRequiredView(v, R.id.button_seven),
				(Button) findRequiredView(v, R.id.button_three),
				(Button) findRequiredView(v, R.id.button_today),
				findRequiredView(v, R.id.haus),
				(RecyclerView) findRequiredView(v, R.id.rvOpenTasks));

		dataSource = new EntryRepository(activity);

		preferences = PreferenceManager.getDefaultSharedPreferences(activity);

		// Matches the initial filterMode 1, so the first list shows the one-day window; the
		// field's own default of 0 would list every unchecked task.
		daysAhead = 1;

		binding.buttonToday.setOnTouchListener(this);
		binding.buttonThree.setOnTouchListener(this);
		binding.buttonSeven.setOnTouchListener(this);
		binding.buttonAll.setOnTouchListener(this);

		// Must run after dataSource and preferences are set, since filterOpenTasks reads both.
		filterOpenTasks(Calendar.getInstance().get(Calendar.YEAR), //
				Calendar.getInstance().get(Calendar.MONTH), //
				Calendar.getInstance().get(Calendar.DATE));
		//Visuelles Darstellen
		RecyclerView recyclerView = binding.rvOpenTasks;
		//Layout für vertikales scrolling
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		binding.rvOpenTasks.setHasFixedSize(true);

		taskAdapter = new TaskAdapter(activity, openTasks, 1);
		binding.rvOpenTasks.setAdapter(taskAdapter);
		return v;
	}

	//Sucht eine View des Layouts, wirft eine Exception wenn sie fehlt
	private static View findRequiredView(View root, int id) {
		View view = ViewFinder.findChildViewById(root, id);
		if (view == null) {
			throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
		}
		return view;
	}

	/**
	 * Rebuilds openTasks by walking every room of every house, then sorts the result. The window
	 * starts at midnight of the current day in the default time zone, and its width comes from
	 * daysAhead.
	 */
	public final void filterOpenTasks(int year, int month, int day) {
		//Variablen für Alle Tasks
		final TimeZone tz = TimeZone.getDefault();
		Calendar taskDateStart = Calendar.getInstance(tz);
		Calendar taskDateEnd = Calendar.getInstance(tz);
		Calendar invDateStart = Calendar.getInstance(tz);

		// Clears the time fields so the window starts at 00:00:00.000 today.
		invDateStart.set(Calendar.HOUR_OF_DAY, 0);
		invDateStart.set(Calendar.MINUTE, 0);
		invDateStart.set(Calendar.SECOND, 0);
		invDateStart.set(Calendar.MILLISECOND, 0);

		taskDateStart.set(year, month, day, 0, 0, 0);
		long taskDateStartL = taskDateStart.getTimeInMillis();

		taskDateEnd.set(year, month, day, 24, 0, 0);
		long taskDateEndL = taskDateEnd.getTimeInMillis();

		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy hh:mm", Locale.GERMAN);

		openTasks.clear();
		//Zeitinterval der Tasks, heute und Tage darüber
		long todayStart = invDateStart.getTimeInMillis();
		// The window is [today 00:00, today + daysAhead days). With daysAhead 3 it ends just
		// before 00:00 three days later.
		long todayAndLater = todayStart + (DateUtils.DAY_IN_MILLIS * daysAhead);

		// Houses are loaded by index from 0 to count minus 1; with no stored value only index 0 is
		// read.
		int housesCount = preferences.getInt("createdHouses", 1);

		for (int i = 0; i < housesCount; i++) {
			rooms = dataSource.loadRooms(i);

			for (int h = 0; h < rooms.size(); h++) {
				int numberOfTasks = rooms.get(h).getEntries().size();

				for (int t = 0; t < numberOfTasks; t++) {
					RecordedEntry e = rooms.get(h).getEntries().get(t);
					//Wenn alle Aufgaben gezeigt werden und nicht checked, oder Typ todo, dann füge es hinzu
					if (((daysAhead == 0) && (!e.isChecked()))
							|| ((e.getStatus() != null) && (e.getStatus().equals("todo")))) {
						openTasks.add(e); //Wenn das Tag heute ist oder in der Zukunft liegt
					} else if ((e.getDueTime() >= invDateStart
							.getTimeInMillis()) && (e.getDueTime() < todayAndLater)) {
						if (!e.isChecked()) {
							openTasks.add(e);
						}
					}
				}
			}
		}

		//Liste sortieren
		Collections.sort(openTasks, new EntryComparator(7));
	}

	@Override public boolean onTouch(View v, MotionEvent e) {
		// Every touch event goes to the scaling helper; only ACTION_UP changes the filter.
		UiHelpers.onTouchScale(e, v);
		if (e.getAction() == MotionEvent.ACTION_UP) {
			//Hintergrundresourcen ändern
			if (UiHelpers.isPointInsideView(v, e)) {
				// Resets the currently highlighted button to white, using the old filterMode, so
				// this switch must run before the next one overwrites filterMode.
				switch (filterMode) {
					case 1:
						binding.buttonToday.setBackgroundResource(
								R.drawable.button_background_white);
						binding.buttonToday.setTextColor(getResources().getColor(R.color.black));
						break;
					case 2:
						binding.buttonThree.setBackgroundResource(
								R.drawable.button_background_white);
						binding.buttonThree.setTextColor(getResources().getColor(R.color.black));
						break;
					case 3:
						binding.buttonSeven.setBackgroundResource(
								R.drawable.button_background_white);
						binding.buttonSeven.setTextColor(getResources().getColor(R.color.black));
						break;
					case 4:
						binding.buttonAll.setBackgroundResource(
								R.drawable.button_background_white);
						binding.buttonAll.setTextColor(getResources().getColor(R.color.black));
						break;
				}
				//An Buttons anpassen
				switch (v.getId()) {
					case R.id.button_today:
						//1 für Tab daily
						filterMode = 1;
						binding.buttonToday.setBackgroundResource(R.drawable.button_background_blue);
						binding.buttonToday.setTextColor(getResources().getColor(R.color.white));
						daysAhead = 1;
						break;
					case R.id.button_three:
						filterMode = 2;
						binding.buttonThree.setBackgroundResource(R.drawable.button_background_blue);
						binding.buttonThree.setTextColor(getResources().getColor(R.color.white));
						daysAhead = 3;
						break;
					case R.id.button_seven:
						filterMode = 3;
						binding.buttonSeven.setBackgroundResource(R.drawable.button_background_blue);
						binding.buttonSeven.setTextColor(getResources().getColor(R.color.white));
						daysAhead = 7;
						break;
					case R.id.button_all:
						filterMode = 4;
						binding.buttonAll.setBackgroundResource(R.drawable.button_background_blue);
						binding.buttonAll.setTextColor(getResources().getColor(R.color.white));
						daysAhead = 0;
						break;
				}
			}
			//Liste leeren, um neu zu sortieren und adapter neu zu rendern
			filterOpenTasks(2021, 4, 14);
			taskAdapter.notifyDataSetChanged();
		}
		// Returning false leaves the event unconsumed, so the button's own handling still receives
		// it.
		return false;
	}

}
