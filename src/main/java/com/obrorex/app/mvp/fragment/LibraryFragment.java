/*
 * Hosts two child fragments, the book library and the arts list, in a single container and
 * switches between them with two tab labels. Each show method opens a child transaction and
 * recovers any child already registered under its tag. It then hides both children, adds the
 * requested one only the first time, and shows and commits it. Tab clicks also swap the highlight
 * colour between the two labels. The books child is shown as soon as initUI runs.
 */
package com.obrorex.app.mvp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.base.BaseView;
import com.trello.rxlifecycle.LifecycleTransformer;

public class LibraryFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.tv_tage_one)
    TextView tvTageOne;
    @BindView(R.id.tv_tage_tow)
    TextView tvTageTow;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;

    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;
    /**
     * Cached child instances. Each stays null until it is created or recovered by tag, and each is
     * created at most once, so switching tabs keeps its state.
     */
    LibBookslFragment libBookslFragment;
    LibArtsFragment libArtslFragment;
    Unbinder unbinder;
    /**
     * The same tags are used to add the children and to find them in restoreChildFragments, so the
     * two uses must match.
     */
    private static final String TAG_LIB_BOOKS = "LibBookslFragment";
    private static final String TAG_LIB_ARTS = "LibArtsFragment";

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_library;
    }

    @Override
    public void initUI() {
        // The first display shows books without changing the label colours, so the layout's own
        // colours set the starting highlight.
        showLibBookslFragment();
        tvTageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to books first, then marks the first label as selected and the second
                // as unselected.
                showLibBookslFragment();
                tvTageOne.setTextColor(getResources().getColor(R.color.color_title_class));
                tvTageTow.setTextColor(getResources().getColor(R.color.colorBlack));
            }
        });
        tvTageTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLibArtslFragment();
                tvTageOne.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageTow.setTextColor(getResources().getColor(R.color.color_title_class));
            }
        });

    }

    @Override
    public void initData() {


    }

    public void showLibBookslFragment() {
        FragmentManager lfragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = lfragmentManager.beginTransaction();
        // Looking up by tag before the null check avoids adding a second instance when the manager
        // already holds one, for example after it recreated its children.
        restoreChildFragments(lfragmentManager);
        hideAllFragment(fragmentTransaction);
        if (libBookslFragment == null) {
            libBookslFragment = new LibBookslFragment();
            // Added only on first use. Later calls just show the existing instance, so its view
            // and loaded list are kept.
            fragmentTransaction.add(R.id.fragmentContent, libBookslFragment, TAG_LIB_BOOKS);
        }
        commitShowFragment(fragmentTransaction, libBookslFragment);
    }

    public void showLibArtslFragment() {
        FragmentManager lfragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = lfragmentManager.beginTransaction();
        restoreChildFragments(lfragmentManager);
        hideAllFragment(fragmentTransaction);
        if (libArtslFragment == null) {
            libArtslFragment = new LibArtsFragment();
            fragmentTransaction.add(R.id.fragmentContent, libArtslFragment, TAG_LIB_ARTS);
        }
        // Same order as showLibBookslFragment: recover, hide both, add if needed, then show.
        commitShowFragment(fragmentTransaction, libArtslFragment);
    }

    public void commitShowFragment(FragmentTransaction fragmentTransaction, Fragment showFragment) {
        fragmentTransaction.show(showFragment);
        // commit schedules the transaction. The hide and show take effect when the fragment
        // manager runs it, not during this call.
        fragmentTransaction.commit();

    }


    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // hideFragment skips null children, so this is safe to call before either child exists.
        hideFragment(fragmentTransaction, libBookslFragment);
        hideFragment(fragmentTransaction, libArtslFragment);
    }

    private void restoreChildFragments(FragmentManager fragmentManager) {
        if (libBookslFragment == null) {
            libBookslFragment = (LibBookslFragment) fragmentManager.findFragmentByTag(TAG_LIB_BOOKS);
        }
        if (libArtslFragment == null) {
            libArtslFragment = (LibArtsFragment) fragmentManager.findFragmentByTag(TAG_LIB_ARTS);
        }
    }

    /**
     * hide单个fragment
     **/
    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }


}
