/*
 * Hosts three colour-scheme pages in one FrameLayout and switches between them with a row of three
 * tab labels. Each show method runs one fragment transaction: it hides every page created so far,
 * adds the requested page with a fixed tag if it does not exist yet, then shows and commits it.
 * initViews first looks up fragments by those same tags so a recreated activity reuses the pages
 * the FragmentManager restored. The second and third pages are the same fragment class built with
 * types 2 and 3. The presenter callbacks are empty here.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ListPlanResponse;
import com.obrorex.app.mvp.fragment.FashionableColourFragment;
import com.obrorex.app.mvp.fragment.StereoscopicColorFragment;
import com.obrorex.app.mvp.presenter.CollocationSchemePersenter;
import com.obrorex.app.mvp.view.CollocationSchemeView;

public class CollocationSchemeActivity extends BaseActivity<CollocationSchemeView, CollocationSchemePersenter> implements CollocationSchemeView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.tv_tage_one)
    TextView tvTageOne;
    @BindView(R.id.tv_tage_tow)
    TextView tvTageTow;
    @BindView(R.id.tv_tage_three)
    TextView tvTageThree;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;


    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_collocation_scheme;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The tags must match the ones passed to add in the show methods; otherwise a recreated
        // activity would add duplicate pages on top of the restored ones.
        fashionableColourFragment = (FashionableColourFragment) getSupportFragmentManager().findFragmentByTag("fashionableColourFragment");
        stereoscopicColorFragment = (StereoscopicColorFragment) getSupportFragmentManager().findFragmentByTag("stereoscopicColorFragment");
        // Cast to StereoscopicColorFragment because this page is a type-3 instance of that class,
        // not a separate class.
        sourceOfInspirationFragment = (StereoscopicColorFragment) getSupportFragmentManager().findFragmentByTag("sourceOfInspirationFragment");
        // Opens on the first page; on a fresh start all three fields are null here, so this call
        // creates and adds it.
        showFashionableColourFragment();
        // Each label click shows its page, then paints its own label in the highlight colour and
        // the other two black, so exactly one label is highlighted at a time.
        tvTageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFashionableColourFragment();
                tvTageOne.setTextColor(getResources().getColor(R.color.color_title_class));
                tvTageTow.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageThree.setTextColor(getResources().getColor(R.color.colorBlack));
            }
        });
        tvTageTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStereoscopicColorFragment();
                tvTageOne.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageTow.setTextColor(getResources().getColor(R.color.color_title_class));
                tvTageThree.setTextColor(getResources().getColor(R.color.colorBlack));
            }
        });
        tvTageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsourceOfInspirationFragment();
                tvTageOne.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageTow.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageThree.setTextColor(getResources().getColor(R.color.color_title_class));
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @NonNull
    @Override
    public CollocationSchemePersenter createPresenter() {
        return new CollocationSchemePersenter(getApp());
    }

    @Override
    public void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult data) {

    }

    @Override
    public void ListPlan(ListPlanResponse.ListPlanResult data) {

    }

    /**
     * Each field stays null until its page is first shown or restored by tag; hideAllFragment and
     * the show methods rely on null meaning "not added yet".
     */
    FashionableColourFragment fashionableColourFragment;
    StereoscopicColorFragment stereoscopicColorFragment;
    StereoscopicColorFragment sourceOfInspirationFragment ;


    /**
     * 显示 FashionableColourFragment
     */
    public void showFashionableColourFragment() {
        // For example, a first switch from page one to page two gives: hide the first page, skip
        // the two null pages, add the type-2 page, show it, commit.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        hideAllFragment(fragmentTransaction);
        // Lazy creation: the page and its tag are added only once, and later calls just show the
        // existing instance.
        if (fashionableColourFragment == null) {
            fashionableColourFragment = new FashionableColourFragment();
            fragmentTransaction.add(R.id.fragmentContent,
                    fashionableColourFragment, "fashionableColourFragment");
        }
        commitShowFragment(fragmentTransaction, fashionableColourFragment);
    }

    /**
     * 显示类型 2 的 StereoscopicColorFragment
     */
    public void showStereoscopicColorFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (stereoscopicColorFragment == null) {
            // Type 2 selects which variant the shared fragment class displays.
            stereoscopicColorFragment= StereoscopicColorFragment.getInstance(2);
            fragmentTransaction.add(R.id.fragmentContent,
                    stereoscopicColorFragment, "stereoscopicColorFragment");
        }
        commitShowFragment(fragmentTransaction, stereoscopicColorFragment);
    }

    /**
     * 显示类型 3 的 StereoscopicColorFragment
     */
    public void showsourceOfInspirationFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (sourceOfInspirationFragment == null) {
            // Same class as the second page, distinguished only by type 3 and its own tag.
            sourceOfInspirationFragment = StereoscopicColorFragment.getInstance(3);
            fragmentTransaction.add(R.id.fragmentContent,
                    sourceOfInspirationFragment, "sourceOfInspirationFragment");
        }
        commitShowFragment(fragmentTransaction, sourceOfInspirationFragment);
    }

    /**
     * 提交
     */
    public void commitShowFragment(FragmentTransaction fragmentTransaction,
                                   Fragment fragment) {
        // The target was already hidden by hideAllFragment in this same transaction. Operations
        // apply in order, so this later show leaves it visible.
        fragmentTransaction.show(fragment);
        // The transaction is applied asynchronously after commit, not before this method returns.
        fragmentTransaction.commit();
    }

    /**
     * 隐藏所有fragment
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Hides all three, including the page about to be shown, so callers need not know which
        // page is currently visible.
        hideFragment(fragmentTransaction, fashionableColourFragment);
        hideFragment(fragmentTransaction, stereoscopicColorFragment);
        hideFragment(fragmentTransaction, sourceOfInspirationFragment);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction,
                              Fragment fragment) {
        // Pages not yet created are skipped, because hide requires an added fragment.
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }

}
