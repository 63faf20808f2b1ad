/*
 * Supplies the two pages of the tasks screen. Position 0 is a new DoneTasksFragment and position 1
 * a new OpenTasksFragment, and the page titles are read from string resources through the owning
 * MainTasksFragment.
 */
package app.tasks.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.tasks.MainTasksFragment;

public final class TasksPagerAdapter extends FragmentPagerAdapter {

    public final MainTasksFragment tasksFragment;

    public TasksPagerAdapter(MainTasksFragment tasksFragment, FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint lifecycle for the pages
        // instead of resuming only the visible page.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.tasksFragment = tasksFragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle; any other position yields
        // null from both.
        return 2;
    }

    //This determines the fragment for each tab
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DoneTasksFragment();
            case 1:
                return new OpenTasksFragment();
        }

        return null;
    }

    // This determines the title for each tab
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return tasksFragment.getString(R.string.tasks_category_done);
            case 1:
                return tasksFragment.getString(R.string.tasks_category_open);
        }
        return null;
    }

}
