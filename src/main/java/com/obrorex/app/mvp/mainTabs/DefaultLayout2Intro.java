/*
 * Supplies one intro page: it inflates w_intro_page, whose root must be a TextView, then sets the
 * w_intro_default2 text and the second intro background color.
 */
package com.obrorex.app.mvp.mainTabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.app.R;

/**
 * A page of MainPagerAdapter: its title on a background of its own.
 */
public class DefaultLayout2Intro extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        TextView view = (TextView) inflater.inflate(R.layout.w_intro_page, container, false);
        view.setText(R.string.w_intro_default2);
        view.setBackgroundResource(R.color.w_intro_bg_2);
        return view;
    }
}
