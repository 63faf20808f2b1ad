/*
 * One class serves two layouts. Each constructor fills only its own layout's fields and leaves the
 * other layout's fields null, so code must know which constructor built an instance before it
 * reads a field. The row has paired views such as roomValue and roomValue2. Several views are
 * stored under the wider types View or Object, so callers cast them back to their real widget
 * types before using widget methods.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of item_done_tasks (a row of the done list) or of fragment_go_premium. */
public final class DoneTasksBinding {
    public final ConstraintLayout root;
    /**
     * The fields down to timeDone belong to the item_done_tasks row. They are null when the
     * premium constructor built the instance.
     */
    public View bottomBreakItem;
    public View bottomCircle;
    public View bottomText;
    public View breakItem;
    public View connectorBottom;
    public View connectorTop;
    public TextView date;
    public TextView roomValue;
    public TextView roomValue2;
    public View scoreText;
    public View scoreText2;
    public TextView scoreValue;
    public TextView scoreValue2;
    /**
     * symbol receives an ImageView but is held as Object.
     */
    public Object symbol;
    public TextView taskValue;
    public TextView taskValue2;
    public TextView timeDone;
    /**
     * The fields from here on belong to fragment_go_premium. They are null when the row
     * constructor built the instance. The three buttons are held as Object and need a cast to
     * Button.
     */
    public Object buttonClose;
    public Object buttonConsume;
    public Object buttonPremium;
    public View buttonRestore;
    public ImageView iconRooms;
    public ImageView iconStatistics;
    public ImageView iconSupport;
    public ImageView iconTasks;

    /** item_done_tasks. */
    public DoneTasksBinding(ConstraintLayout root, ImageView bottomBreakItem, ImageView bottomCircle,
            TextView bottomText, ImageView breakItem, ImageView connectorBottom, ImageView connectorTop, TextView date,
            TextView roomValue, TextView roomValue2, TextView scoreText, TextView scoreText2, TextView scoreValue,
            TextView scoreValue2, ImageView symbol, TextView taskValue, TextView taskValue2, TextView timeDone) {
        // The root becomes the row's item view. The arguments are positional and mostly share the
        // types ImageView and TextView, so a swapped pair compiles yet binds the wrong view.
        this.root = root;
        this.bottomBreakItem = bottomBreakItem;
        this.bottomCircle = bottomCircle;
        this.bottomText = bottomText;
        this.breakItem = breakItem;
        this.connectorBottom = connectorBottom;
        this.connectorTop = connectorTop;
        this.date = date;
        this.roomValue = roomValue;
        this.roomValue2 = roomValue2;
        this.scoreText = scoreText;
        this.scoreText2 = scoreText2;
        this.scoreValue = scoreValue;
        this.scoreValue2 = scoreValue2;
        this.symbol = symbol;
        this.taskValue = taskValue;
        this.taskValue2 = taskValue2;
        this.timeDone = timeDone;
    }

    /** fragment_go_premium; the texts and the break image are only checked to exist. */
    public DoneTasksBinding(ConstraintLayout root, Button buttonClose, Button buttonConsume, Button buttonPremium,
            TextView buttonRestore, TextView header, ImageView iconRooms, ImageView iconStatistics,
            ImageView iconSupport, ImageView iconTasks, ImageView imageBreak, TextView premiumText, TextView textOnce,
            TextView textPrice, TextView textRooms, TextView textStatistics, TextView textSupport, TextView textTasks) {
        // Only root, the four buttons and the four icons are assigned here; every row field stays
        // null.
        this.root = root;
        this.buttonClose = buttonClose;
        this.buttonConsume = buttonConsume;
        this.buttonPremium = buttonPremium;
        this.buttonRestore = buttonRestore;
        this.iconRooms = iconRooms;
        this.iconStatistics = iconStatistics;
        this.iconSupport = iconSupport;
        this.iconTasks = iconTasks;
    }
}
