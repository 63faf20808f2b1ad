/*
 * Builds the Tasks tab by inflating its layout, giving the view pager its page adapter and tying
 * the tab strip to that pager.
 */
package com.galviro.combapu.ui.tasks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galviro.combapu.R;
import com.google.android.material.tabs.TabLayout;

import app.tasks.fragments.TasksPagerAdapter;

/** The Tasks tab: done and open tasks as two pages under tabs. */
public class MainTasksFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tasks, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // The child fragment manager is used because the pages are fragments nested in this one;
        // setupWithViewPager then takes each tab title from the adapter's page titles.
        viewPager.setAdapter(new TasksPagerAdapter(this, getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        return view;
    }
}
