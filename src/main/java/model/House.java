/*
 * Describes one room as a plain bean with a no-argument constructor, getters and setters, which is
 * the form Gson needs to write it to JSON and read it back. The room's tasks are held in its
 * entries list.
 */
package model;

import java.util.ArrayList;

/**
 * A room of a house: its name, how its tasks are sorted and the tasks themselves. A house is the
 * list of these stored under one key of EntryRepository. Stored as JSON through Gson.
 */
public class House {
    private String name;
    /** "ascending"; anything else sorts descending. */
    private String sortOrder;
    /** "name", "frequency" or "difficulty". */
    private String sortBy;
    /**
     * Gson calls the no-argument constructor, so a stored room without an entries field still gets
     * an empty list, while an explicit null in the JSON stays null.
     */
    private ArrayList<RecordedEntry> entries = new ArrayList<>();

    public House() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     * Returns the list itself, so a caller that changes the list or its tasks changes this room.
     */
    public ArrayList<RecordedEntry> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<RecordedEntry> entries) {
        this.entries = entries;
    }
}
