/*
 * Bundles already-found view references into one object: the constructor copies each argument into
 * the public final field of the same name, so readers use the fields directly and the references
 * never change after construction.
 */
package ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_home that HomeFragment works with. */
public final class HomeFragmentBinding {
    public final ImageView addHouseButton;
    public final Button addRoomButton;
    public final ImageView settingsButton;
    /**
     * The house tabs are six separate fields, one per tab, so this type fixes the number of tabs
     * at six.
     */
    public final TextView house1Tab, house2Tab, house3Tab, house4Tab, house5Tab, house6Tab;
    public final RecyclerView roomList;
    public final TextView score;

    /**
     * Every argument is stored as given, so a null view passed in stays null in its field.
     */
    public HomeFragmentBinding(ConstraintLayout rootView, ImageView addHouseButton, Button addRoomButton, ImageView settingsButton,
                               TextView house1Tab, TextView house2Tab, TextView house3Tab, TextView house4Tab, TextView house5Tab,
                               TextView house6Tab, RecyclerView roomList, TextView score) {
        this.addHouseButton = addHouseButton;
        this.addRoomButton = addRoomButton;
        this.settingsButton = settingsButton;
        this.house1Tab = house1Tab;
        this.house2Tab = house2Tab;
        this.house3Tab = house3Tab;
        this.house4Tab = house4Tab;
        this.house5Tab = house5Tab;
        this.house6Tab = house6Tab;
        this.roomList = roomList;
        this.score = score;
    }
}
