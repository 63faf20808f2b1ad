/*
 * Binds a list of RecordedEntry objects in one of two layouts, chosen once by the constructor's
 * viewType. A value of 0 gives a timeline of finished tasks with done time, date headers and
 * alternating text columns; any other value gives open-task cards showing the due date.
 * onCreateViewHolder and onBindViewHolder both switch on that same field, so the holder created
 * (DoneTaskHolder or TaskViewHolder) always matches the cast used when binding. Row colours cycle
 * by position modulo 4, and the AdapterObserver and attach callbacks do nothing.
 */
package app.home.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;

import app.ui.DoneTasksBinding;
import bindings.ItemOpenTasksBinding;
import callback.AdapterObserver;
import model.RecordedEntry;
import views.ViewFinder;
import data.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterObserver {
    /**
     * Kept by reference. Both layouts read entries by position, and the done layout also reads the
     * entry just before.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * Fixed for the adapter's lifetime: 0 selects the done-task layout, any other value the
     * open-task layout.
     */
    public final int viewType;
    /**
     * Last binding created, either a DoneTasksBinding or an ItemOpenTasksBinding depending on
     * viewType; each holder keeps its own.
     */
    public Object binding;

    public TaskAdapter(Context context, ArrayList items, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type parameter is ignored, so every holder from one adapter gets the same layout.
        switch (viewType) {
            case 0: {
                // Each required child is looked up in turn, and the first missing one aborts
                // creation with its resource name.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_done_tasks, parent, false);
                ImageView bottomBreakItem = (ImageView) ViewFinder.findChildViewById(view, R.id.bottom_break_item);
                if (bottomBreakItem == null) {
                    throw missingView(view, R.id.bottom_break_item);
                }
                ImageView bottomCircle = (ImageView) ViewFinder.findChildViewById(view, R.id.bottom_circle);
                if (bottomCircle == null) {
                    throw missingView(view, R.id.bottom_circle);
                }
                TextView bottomText = (TextView) ViewFinder.findChildViewById(view, R.id.bottom_text);
                if (bottomText == null) {
                    throw missingView(view, R.id.bottom_text);
                }
                ImageView breakItem = (ImageView) ViewFinder.findChildViewById(view, R.id.break_item);
                if (breakItem == null) {
                    throw missingView(view, R.id.break_item);
                }
                ImageView connectorBottom = (ImageView) ViewFinder.findChildViewById(view, R.id.connector_bottom);
                if (connectorBottom == null) {
                    throw missingView(view, R.id.connector_bottom);
                }
                ImageView connectorTop = (ImageView) ViewFinder.findChildViewById(view, R.id.connector_top);
                if (connectorTop == null) {
                    throw missingView(view, R.id.connector_top);
                }
                TextView date = (TextView) ViewFinder.findChildViewById(view, R.id.date);
                if (date == null) {
                    throw missingView(view, R.id.date);
                }
                TextView roomValue = (TextView) ViewFinder.findChildViewById(view, R.id.room_value);
                if (roomValue == null) {
                    throw missingView(view, R.id.room_value);
                }
                TextView roomValue2 = (TextView) ViewFinder.findChildViewById(view, R.id.room_value2);
                if (roomValue2 == null) {
                    throw missingView(view, R.id.room_value2);
                }
                TextView scoreText = (TextView) ViewFinder.findChildViewById(view, R.id.score_text);
                if (scoreText == null) {
                    throw missingView(view, R.id.score_text);
                }
                TextView scoreText2 = (TextView) ViewFinder.findChildViewById(view, R.id.score_text2);
                if (scoreText2 == null) {
                    throw missingView(view, R.id.score_text2);
                }
                TextView scoreValue = (TextView) ViewFinder.findChildViewById(view, R.id.score_value);
                if (scoreValue == null) {
                    throw missingView(view, R.id.score_value);
                }
                TextView scoreValue2 = (TextView) ViewFinder.findChildViewById(view, R.id.score_value2);
                if (scoreValue2 == null) {
                    throw missingView(view, R.id.score_value2);
                }
                ImageView symbol = (ImageView) ViewFinder.findChildViewById(view, R.id.symbol);
                if (symbol == null) {
                    throw missingView(view, R.id.symbol);
                }
                TextView taskValue = (TextView) ViewFinder.findChildViewById(view, R.id.task_value);
                if (taskValue == null) {
                    throw missingView(view, R.id.task_value);
                }
                TextView taskValue2 = (TextView) ViewFinder.findChildViewById(view, R.id.task_value2);
                if (taskValue2 == null) {
                    throw missingView(view, R.id.task_value2);
                }
                TextView timeDone = (TextView) ViewFinder.findChildViewById(view, R.id.time_done);
                if (timeDone == null) {
                    throw missingView(view, R.id.time_done);
                }
                // Arguments must follow DoneTasksBinding's constructor order; many share the
                // ImageView or TextView type, so swapping two of them would still compile.
                binding = new DoneTasksBinding((ConstraintLayout) view, bottomBreakItem, bottomCircle, bottomText,
                        breakItem, connectorBottom, connectorTop, date, roomValue, roomValue2, scoreText, scoreText2,
                        scoreValue, scoreValue2, symbol, taskValue, taskValue2, timeDone);
                // DoneTaskHolder also receives the adapter; onBindViewHolder casts to it when
                // viewType is 0.
                return new DoneTaskHolder(this, (DoneTasksBinding) binding);
            }
            default: {
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_tasks, parent, false);
                ImageView firstBox = (ImageView) ViewFinder.findChildViewById(view1, R.id.firstBox);
                if (firstBox == null) {
                    throw missingView(view1, R.id.firstBox);
                }
                // The inflated root must be a ConstraintLayout; it is passed to
                // ItemOpenTasksBinding twice, as the root and as a later layout argument.
                ConstraintLayout layout = (ConstraintLayout) view1;
                TextView roomValue = (TextView) ViewFinder.findChildViewById(view1, R.id.room_value);
                if (roomValue == null) {
                    throw missingView(view1, R.id.room_value);
                }
                ImageView secondBox = (ImageView) ViewFinder.findChildViewById(view1, R.id.secondBox);
                if (secondBox == null) {
                    throw missingView(view1, R.id.secondBox);
                }
                ImageView symbol = (ImageView) ViewFinder.findChildViewById(view1, R.id.symbol);
                if (symbol == null) {
                    throw missingView(view1, R.id.symbol);
                }
                TextView taskValue = (TextView) ViewFinder.findChildViewById(view1, R.id.task_value);
                if (taskValue == null) {
                    throw missingView(view1, R.id.task_value);
                }
                TextView timeValue = (TextView) ViewFinder.findChildViewById(view1, R.id.time_value);
                if (timeValue == null) {
                    throw missingView(view1, R.id.time_value);
                }
                binding = new ItemOpenTasksBinding(layout, firstBox, layout, roomValue, secondBox, symbol, taskValue, timeValue);
                // The default branch of onBindViewHolder casts to TaskViewHolder and reads this
                // binding.
                return new TaskViewHolder((ItemOpenTasksBinding) binding);
            }
        }


    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw missingView(...)" and
     * the compiler sees that the branch ends. getResourceName throws Resources.NotFoundException
     * for an id it does not know.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast matches what onCreateViewHolder creates for the same viewType. Both switch on the
        // adapter's type, not on position.
        switch (viewType) {
            case 0:
                DoneTaskHolder taskHolder = (DoneTaskHolder) holder;

                //region ------------------- Variables -------------------

                int lineColor = 0;
                int textColor = 0;

                // Colours cycle every four rows. Text colours run green, red, yellow, purple and
                // line colours run purple, green, red, yellow, so row n's line colour is row n-1's
                // text colour. For example, row 5 (5 % 4 = 1) has red text and a green line, the
                // same green as row 4's text. Position is never negative, so one case always
                // replaces the zero defaults.
                switch (position % 4) {
                    case 0:
                        textColor = context.getResources().getColor(R.color.green);
                        lineColor = context.getResources().getColor(R.color.purple);
                        break;
                    case 1:
                        textColor = context.getResources().getColor(R.color.red);
                        lineColor = context.getResources().getColor(R.color.green);
                        break;
                    case 2:
                        textColor = context.getResources().getColor(R.color.yellow);
                        lineColor = context.getResources().getColor(R.color.red);
                        break;
                    case 3:
                        textColor = context.getResources().getColor(R.color.purple);
                        lineColor = context.getResources().getColor(R.color.yellow);
                        break;
                }

                RecordedEntry doneTask = (RecordedEntry) items.get(position);

                // New formatters are built on each bind and set to the device's default zone. HH
                // gives a 24-hour clock, and the date pattern is day.month.year with dots.
                SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm", Locale.GERMAN);
                formatTime.setTimeZone(TimeZone.getDefault());

                SimpleDateFormat formatDate = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
                formatDate.setTimeZone(TimeZone.getDefault());

                // The time and the date both come from the same getDoneTime value.
                String time = formatTime.format(new Date(doneTask.getDoneTime()));
                String date = formatDate.format(new Date(doneTask.getDoneTime()));

                //endregion
                String iconName = doneTask.getIconName();
                // getIdentifier finds the icon by its name among drawables and returns 0 when no
                // drawable has that name.
                int iconResId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
                int defaultColor = context.getResources().getColor(R.color.white);
                // mutate gives this drawable its own state, so tinting it white does not change
                // other uses of the same icon resource.
                Drawable symbol = ViewFinder.wrap(AppDatabase.getDrawable(context, iconResId).mutate());
                DrawableCompat.setTint(symbol, defaultColor);
                ((ImageView) taskHolder.binding.symbol).setImageDrawable(symbol);

                // The symbol's background, the break item and the bottom circle take the row's
                // text colour; the top connector takes the line colour.
                Drawable d = ((ImageView) taskHolder.binding.symbol).getBackground();
                // setColorFilter replaces any earlier filter, so a reused holder takes the new
                // row's colour.
                d.setColorFilter(AppDatabase.createColorFilter(textColor));
                Drawable d1 = taskHolder.binding.connectorTop.getBackground();
                d1.setColorFilter(AppDatabase.createColorFilter(lineColor));
                Drawable d2 = taskHolder.binding.breakItem.getBackground();
                d2.setColorFilter(AppDatabase.createColorFilter(textColor));
                Drawable d3 = taskHolder.binding.bottomCircle.getBackground();
                d3.setColorFilter(AppDatabase.createColorFilter(textColor));
                taskHolder.binding.timeDone.setText(time);

                boolean dateChanged = false;

                // dateChanged is true only when the previous row's formatted day differs from this
                // one. With entries on days A, A, B, rows 0 and 2 show a date and row 1 does not.
                // Only neighbouring rows are compared, so entries from the same day must be
                // adjacent in items to share a header.
                if (position > 0) {
                    RecordedEntry previousItem = (RecordedEntry) items.get(position - 1);
                    String previousDate = "" + formatDate.format(new Date(previousItem.getDoneTime()));
                    String dateString = previousDate;
                    if (!dateString.equals(date)) {
                        dateChanged = true;
                    }
                }
                // Only the last row (size - 1) shows the bottom circle, break and text. Both
                // branches set visibility because holders are reused, and a holder last bound as
                // the final row would otherwise keep those pieces showing.
                int lastSize = items.size() - 1;
                if (position == lastSize) {
                    taskHolder.binding.bottomCircle.setVisibility(View.VISIBLE);
                    taskHolder.binding.bottomBreakItem.setVisibility(View.VISIBLE);
                    taskHolder.binding.bottomText.setVisibility(View.VISIBLE);
                } else {
                    taskHolder.binding.bottomCircle.setVisibility(View.GONE);
                    taskHolder.binding.bottomBreakItem.setVisibility(View.GONE);
                    taskHolder.binding.bottomText.setVisibility(View.GONE);
                }

                // INVISIBLE hides the first row's top connector but keeps its space in the layout,
                // unlike GONE.
                if (position == 0) {
                    taskHolder.binding.connectorTop.setVisibility(View.INVISIBLE);
                } else {
                    taskHolder.binding.connectorTop.setVisibility(View.VISIBLE);
                }

                // The date and bottom connector appear on row 0 and on any row that starts a new
                // day; on other rows they are GONE.
                if (position != 0 && !dateChanged) {
                    taskHolder.binding.connectorBottom.setVisibility(View.GONE);
                    taskHolder.binding.date.setVisibility(View.GONE);
                } else {
                    taskHolder.binding.connectorBottom.setVisibility(View.VISIBLE);
                    taskHolder.binding.date.setVisibility(View.VISIBLE);
                    // Text is set only when the date is shown; a hidden date view keeps its
                    // previous text.
                    taskHolder.binding.date.setText(date);
                }


                // Even rows fill the first set of room, task and score views and odd rows fill the
                // second, so entries alternate between the two sets. The unused set is made
                // INVISIBLE, so it keeps its space.
                if (position % 2 == 0) {
                    taskHolder.binding.roomValue.setVisibility(View.VISIBLE);
                    taskHolder.binding.taskValue.setVisibility(View.VISIBLE);
                    taskHolder.binding.scoreValue.setVisibility(View.VISIBLE);
                    taskHolder.binding.scoreText.setVisibility(View.VISIBLE);

                    taskHolder.binding.roomValue.setText(doneTask.getRoomName());
                    taskHolder.binding.taskValue.setText(doneTask.getName());
                    // Points are shown as text in the row's text colour.
                    taskHolder.binding.scoreValue.setText("" + doneTask.getPoints());
                    taskHolder.binding.scoreValue.setTextColor(textColor);

                    taskHolder.binding.roomValue2.setVisibility(View.INVISIBLE);
                    taskHolder.binding.taskValue2.setVisibility(View.INVISIBLE);
                    taskHolder.binding.scoreValue2.setVisibility(View.INVISIBLE);
                    taskHolder.binding.scoreText2.setVisibility(View.INVISIBLE);
                } else {
                    taskHolder.binding.roomValue2.setVisibility(View.VISIBLE);
                    taskHolder.binding.taskValue2.setVisibility(View.VISIBLE);
                    taskHolder.binding.scoreValue2.setVisibility(View.VISIBLE);
                    taskHolder.binding.scoreText2.setVisibility(View.VISIBLE);

                    taskHolder.binding.roomValue2.setText(doneTask.getRoomName());
                    taskHolder.binding.taskValue2.setText(doneTask.getName());
                    taskHolder.binding.scoreValue2.setText("" + doneTask.getPoints());
                    taskHolder.binding.scoreValue2.setTextColor(textColor);

                    taskHolder.binding.roomValue.setVisibility(View.INVISIBLE);
                    taskHolder.binding.taskValue.setVisibility(View.INVISIBLE);
                    taskHolder.binding.scoreValue.setVisibility(View.INVISIBLE);
                    taskHolder.binding.scoreText.setVisibility(View.INVISIBLE);
                }

                break;
            default:
                 // Open-task card layout, used for any viewType other than 0.
                 TaskViewHolder openTaskHolder = (TaskViewHolder) holder;

                 //region ------------------- Variables -------------------

                 int lineColor1 = 0;

                 // Same four-step cycle as the done layout's text colour: green, red, yellow,
                 // purple for position % 4 from 0 to 3.
                 switch (position % 4) {
                     case 0:
                         lineColor1 = context.getResources().getColor(R.color.green);
                         break;
                     case 1:
                         lineColor1 = context.getResources().getColor(R.color.red);
                         break;
                     case 2:
                         lineColor1 = context.getResources().getColor(R.color.yellow);
                         break;
                     case 3:
                         lineColor1 = context.getResources().getColor(R.color.purple);
                         break;
                 }
                RecordedEntry record = (RecordedEntry) items.get(position);

                 SimpleDateFormat formatDate1 = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);
                 formatDate1.setTimeZone(TimeZone.getDefault());

                 String dateCreate = formatDate1.format(new Date(record.getDoneTime()));
                 // Only the due date is displayed, using the same day.month.year pattern.
                 String dueDate = formatDate1.format(new Date(record.getDueTime()));

                 //endregion

                 openTaskHolder.binding.timeValue.setText("" + dueDate);



                 String iconName1 = record.getIconName();
                 int iconResId1 = context.getResources().getIdentifier(iconName1, "drawable", context.getPackageName());
                 int defaultColor1 = context.getResources().getColor(R.color.white);
                 // Drawable auf dem Hintergrund laden principal
                 Drawable symbol1 = ViewFinder.wrap(AppDatabase.getDrawable(context, iconResId1).mutate());
                 DrawableCompat.setTint(symbol1, defaultColor1);
                 // Unlike the done layout, the tinted icon becomes the symbol's background rather
                 // than its image.
                 openTaskHolder.binding.symbol.setBackground(symbol1);
                 Drawable d4 = openTaskHolder.binding.firstBox.getBackground();
                 d4.setColorFilter(AppDatabase.createColorFilter(lineColor1));
                 // secondBox's background must be a GradientDrawable or this cast throws. Its
                 // stroke is set to 5 pixels wide in the row colour, while firstBox gets that
                 // colour as a filter.
                 GradientDrawable stroke = (GradientDrawable) openTaskHolder.binding.secondBox.getBackground();
                 stroke.setStroke(5,lineColor1);

                 openTaskHolder.binding.roomValue.setText(record.getRoomName());
                 openTaskHolder.binding.taskValue.setText(record.getName());
                 break;
        }
    }

    @Override
    public int getItemCount() {
        // Both layouts show one row per entry.
        switch (viewType) {
            case 0:
                return items.size(); // Rückgabe der Anzahl der abgeschlossenen Aufgaben
            default:
                return items.size();
        }

    }

    /**
     * The attach, detach and AdapterObserver section callbacks are empty, so section notifications
     * change nothing in this adapter.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {}

    @Override
    public void onSectionRangeChanged(int positionSection, int sectionSize) {}

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {}

    @Override
    public void onSectionChanged(int sectionPosition) {}

}
