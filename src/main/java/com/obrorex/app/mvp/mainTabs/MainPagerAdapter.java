package com.obrorex.app.mvp.mainTabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when MainPagerAdapter is created
    private int NumbOfTabs; // Store the number of tabs, this will also be passed when the MainPagerAdapter is created


    public MainPagerAdapter(FragmentManager fm, CharSequence titles[], int numbOfTabs) {
        super(fm);
        Titles = titles;
        NumbOfTabs = numbOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0, 1 and 2 each map to their own intro. Every position from 3 up gets
        // CustomBackgroundIntro.
        return position == 0 ? new DefaultLayoutIntro() : position == 1 ? new DefaultLayout2Intro() : position == 2 ? new CustomLayoutIntro() : new CustomBackgroundIntro();

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles needs at least NumbOfTabs entries, or this throws ArrayIndexOutOfBoundsException.
        return Titles[position];
    }

    @Override
    public int getCount() {
        // The count comes from the constructor argument, not from the length of Titles.
        return NumbOfTabs;
    }
}
