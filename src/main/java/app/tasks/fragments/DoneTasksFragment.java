/*
 * Shows the tasks finished on one calendar day in a vertical RecyclerView. onCreateView binds the
 * views, creates the repository, filters for today and attaches a TaskAdapter over filteredTasks.
 * Later date picks arrive through DoneTasksDateListener, which calls filterByDate and then
 * notifies the adapter. The adapter holds the same filteredTasks instance, so filterByDate refills
 * that list in place instead of replacing it. An info dialog is shown on the first visit only,
 * tracked by a flag in the default SharedPreferences.
 */
package app.tasks.fragments;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;

import bindings.DoneTasksBinding;
import data.EntryRepository;
import app.home.list.DialogDismissListener;
import app.home.list.FinishButtonTouchListener;
import app.home.list.TaskAdapter;
import model.RecordedEntry;
import views.ViewFinder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DoneTasksFragment extends Fragment {
	public ArrayList<RecordedEntry> allTasks = new ArrayList<>();
	/**
	 * Final because TaskAdapter keeps a reference to this exact list; assigning a new list here
	 * would leave the adapter showing the old one.
	 */
	public final ArrayList<RecordedEntry> filteredTasks = new ArrayList<>();
	public TaskAdapter taskAdapter;
	public FragmentActivity activity;
	public EntryRepository dataSource;
	private static final int DEFAULT_INDEX = 0;
	public DoneTasksBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		activity = getActivity();
		View v = inflater.inflate(R.layout.fragment_done_tasks, container, false);
		binding = new DoneTasksBinding((ConstraintLayout) v,
				(Button) findRequiredView(v, R.id.date_button),
				findRequiredView(v, R.id.haus),
				(RecyclerView) findRequiredView(v, R.id.rvDoneTasks));

		dataSource = new EntryRepository(activity);
		// Must run after binding and dataSource are set, since filterByDate writes the button text
		// and loads from the repository. It runs before the adapter exists, so it must not notify
		// the adapter.
		filterByDate(Calendar.getInstance().get(Calendar.YEAR),
				Calendar.getInstance().get(Calendar.MONTH),
				Calendar.getInstance().get(Calendar.DATE));

		RecyclerView recyclerView = binding.rvDoneTasks;
		//Layout für vertikales scrolling
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		binding.rvDoneTasks.setHasFixedSize(true);
		taskAdapter = new TaskAdapter(activity, filteredTasks, DEFAULT_INDEX);
		binding.rvDoneTasks.setAdapter(taskAdapter);

		final Calendar myCalendar = Calendar.getInstance();
		// One calendar instance is given to both the date listener and the button's touch
		// listener, so both work on the same date.
		final DoneTasksDateListener date = new DoneTasksDateListener(this, myCalendar);

		binding.dateButton.setOnTouchListener(new FinishButtonTouchListener(this, date, myCalendar, 3));

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		boolean doneTasksInfoSeen = preferences.getBoolean("infoDoneTasksSeen", false);
		if (!doneTasksInfoSeen) {
			final Dialog dialog = new Dialog(activity);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.alert_info);
			dialog.show();

			Button okayButton = dialog.findViewById(R.id.okaybutton);
			okayButton.setOnTouchListener(new DialogDismissListener(dialog, 2));

			// The flag is written right after the dialog appears, not when OK is pressed, so the
			// dialog is not shown again even if it is never dismissed.
			final SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("infoDoneTasksSeen", true);
			editor.apply();
		}

		return v;
	}

	//Sucht eine View des Layouts, wirft eine Exception wenn sie fehlt
	private static View findRequiredView(View root, int id) {
		View view = ViewFinder.findChildViewById(root, id);
		if (view == null) {
			// Failing here with the resource name gives a clear error instead of a later cast or
			// null failure.
			throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
		}
		return view;
	}

	/**
	 * Replaces the contents of filteredTasks with the done tasks whose done time falls in [start,
	 * end) of the given day in the default time zone. month is zero-based as in Calendar. Also
	 * shows the day on the date button as dd.MM.yyyy.
	 */
	public final void filterByDate(int year, int month, int day) {
		TimeZone tz = TimeZone.getDefault();
		Calendar filterDateStart = Calendar.getInstance(tz);
		Calendar filterDateEnd = Calendar.getInstance(tz);
		//Filter Anfang des Tages
		filterDateStart.set(year, month, day, 0, 0, 0);
		long startMillis = filterDateStart.getTimeInMillis();
		//Filter Ende des Tages
		filterDateEnd.set(year, month, day, 24, 0, 0);
		long endMillis = filterDateEnd.getTimeInMillis();
		DateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);

		binding.dateButton.setText(sdf.format(filterDateStart.getTime()));

		// Reloads from the repository on every call, so a new pick includes tasks finished since
		// the view was created.
		allTasks = dataSource.loadDoneTasks();
		//Liste leeren um neu zu sortieren
		filteredTasks.clear();
		for (int i = 0; i < allTasks.size(); i++) {
			if (allTasks.get(i).getDoneTime() >= startMillis
					&& allTasks.get(i).getDoneTime() < endMillis) {
				filteredTasks.add(allTasks.get(i));
			}
		}
	}

}
