/*
 * Runs an intro slideshow whose slides depend on a server list: one custom slide is added at once,
 * then a network request either fills in image slides or falls back to two fixed slides. The
 * request runs on an IO thread and delivers on the main thread, where the slides are added. Its
 * subscription is kept in a field so onDestroy can cancel it, and both skip and done close the
 * screen.
 */
package com.obrorex.app.mvp.mainTabs.intro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.LeadListResponse;
import com.obrorex.app.util.SampleSlide;
import com.github.paolorotolo.appintro.AppIntro;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomLayoutIntro extends AppIntro {
    SampleSlide fristFragment;
    /**
     * Written by the inner presenter and read in onDestroy.
     */
    Subscription leadListSubscription;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Hide the bottom bar
        findViewById(R.id.bottom).setVisibility(View.GONE);

        fristFragment = SampleSlide.newInstance(R.layout.intro_custom_layout1);
        addSlide(fristFragment);
        SplashPresenter splashPresenter = new SplashPresenter((App) getApplication());
        splashPresenter.leadList();


    }
    /**
     * Inner, not static, so its callbacks can call addSlide and set leadListSubscription on the
     * enclosing activity.
     */
    public class SplashPresenter extends BasePresenter<BaseView> {


        public SplashPresenter(App app) {
            super(app);
        }
        public void leadList() {
            leadListSubscription = getAppComponent().getUserPersonalAPIService().leadList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LeadListResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On a request error, shows the two fixed layouts, passing true only to the
                    // last one.
                    addSlide(SampleSlide.newInstance(R.layout.intro_custom_layout2));
                    addSlide(SampleSlide.newInstance(R.layout.intro_custom_layout3, true));
                }

                @Override
                public void onNext(LeadListResponse response) {
                    // With a successful response of three entries, entry 0 becomes the image of
                    // the first slide, and entries 1 and 2 get new image slides, with the second
                    // of them flagged true as the last. A single entry adds no slides.
                    if (response.isSuccess()) {
                        if (response.getData().size() > 0) {
                            fristFragment.setImg(response.getData().get(0));
                        }
                        for (int i = 1; i < response.getData().size(); i++) {
                            addSlide(SampleSlide.newInstance(R.layout.intro_custom_layout_img, response.getObj().get(i), i == response.getData().size() - 1 ? true : false));
                        }
                    } else {
                        // An unsuccessful response gets the same fixed fallback slides as an
                        // error.
                        addSlide(SampleSlide.newInstance(R.layout.intro_custom_layout2));
                        addSlide(SampleSlide.newInstance(R.layout.intro_custom_layout3, true));
                    }
                }
            });
        }
    }
    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Do something when users tap on Skip button.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so no slides are added after the activity is gone.
        if (leadListSubscription != null) {
            leadListSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Do something when users tap on Done button.
        finish();
    }
}
