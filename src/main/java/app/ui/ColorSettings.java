/*
 * Holds the settings screen's three rows (houses, notification, vibration), each with its header
 * and description text. A row's three views are named together so they can be recoloured as a
 * group.
 */
package app.ui;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_settings: the three setting rows with their header and description; the
 * arguments follow the ids in alphabetical order.
 */
public final class ColorSettings {
    public final ConstraintLayout buttonHouses;
    public final ConstraintLayout buttonNotification;
    public final ConstraintLayout buttonVibration;
    public final TextView housesDescription;
    public final TextView housesHeader;
    public final TextView notificationDescription;
    public final TextView notificationHeader;
    public final TextView vibrationDescription;
    public final TextView vibrationHeader;

    /**
     * Every argument after root has a neighbour of the same type. Swapping, say, the houses and
     * notification views compiles but binds the wrong row, so the parameter order must follow the
     * alphabetical id order. Only the nine row views are stored in fields.
     */
    public ColorSettings(ConstraintLayout root, ConstraintLayout buttonHouses, ConstraintLayout buttonNotification, ConstraintLayout buttonVibration, TextView housesDescription, TextView housesHeader, TextView notificationDescription, TextView notificationHeader, TextView vibrationDescription, TextView vibrationHeader) {
        this.buttonHouses = buttonHouses;
        this.buttonNotification = buttonNotification;
        this.buttonVibration = buttonVibration;
        this.housesDescription = housesDescription;
        this.housesHeader = housesHeader;
        this.notificationDescription = notificationDescription;
        this.notificationHeader = notificationHeader;
        this.vibrationDescription = vibrationDescription;
        this.vibrationHeader = vibrationHeader;
    }
}
