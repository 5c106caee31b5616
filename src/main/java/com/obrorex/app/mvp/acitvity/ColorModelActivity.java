/*
 * Drives a screen for recoloring SVG models and saving them per category. On start it requests
 * color swatch pages and the category list; the first category, or any tapped one, loads its
 * models and the saved-model list. Picking a model shows its SVG, has the presenter download it,
 * and parses its keyword string into tappable region tags. A tapped swatch recolors the selected
 * region through the presenter. Saving runs in a fixed order: getUploadToken, then QiniuToken
 * uploads the presenter's temp file, then saveModel or editModel, then listModel refreshes the
 * list. Shared state is the category id cmt, the region key SelSection and the edit id saveId.
 */
package com.obrorex.app.mvp.acitvity;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obrorex.app.GlideApp;
import com.obrorex.app.R;
import com.obrorex.app.SvgSoftwareLayerSetter;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.ColorLumpResponse;
import com.obrorex.app.bean.ModelItemTag;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.listModelResponse;
import com.obrorex.app.mvp.adapter.ColorClassAdapter;
import com.obrorex.app.mvp.adapter.ColorModelSaveModelAdapter;
import com.obrorex.app.mvp.fragment.ColorModelFragment;
import com.obrorex.app.mvp.presenter.ColorModelPersenter;
import com.obrorex.app.mvp.view.ColorModelView;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.SavePlanColorModelAlertView;
import com.obrorex.app.widget.UIAlertView;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class ColorModelActivity extends BaseActivity<ColorModelView, ColorModelPersenter> implements ColorModelView {

    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;
    @BindView(R.id.classify_recycler)
    RecyclerView classifyRecycler;
    @BindView(R.id.color_model_viewpager)
    ViewPager colorModelViewpager;
    @BindView(R.id.afl_model)
    AutoFlowLayout aflModel;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout aflCotent;
    @BindView(R.id.iv_svg)
    ImageView ivSvg;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.save_theme_recycler)
    RecyclerView saveThemeRecycler;
    /**
     * Built over colorList itself, so CollocationClassify refills that list in place and only has
     * to notify the adapter.
     */
    ColorClassAdapter colorClassAdapter;
    List<CollocationClassifyResponse.CollocationClassifyMItem> colorList = new ArrayList<>();
    /**
     * The same list object backs the saved-model adapter and is passed to the submit dialog, so
     * listModel's refill reaches both.
     */
    List<listModelResponse.listModelItem> tempModelList = new ArrayList<>();
    LayoutInflater mLayoutInflater;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    ColorModelSaveModelAdapter tempModeItemAdapter;
    /**
     * mId of the current category; it stays 0 until a category loads, and the save button refuses
     * to run while it is 0. It is sent to listModel, saveModel and savePlan.
     */
    int cmt;
    /**
     * Key of the region that a swatch tap recolors; it is set from parsed keyword tags and, while
     * empty, a swatch tap only shows a prompt.
     */
    String SelSection;
    /**
     * 0 means the next successful upload creates a new model; a nonzero id comes from an edit tap
     * and sends the upload to editModel, whose callback resets it to 0.
     */
    int saveId = 0;
    /**
     * Page number and size never change here, so each list request asks for the first page of up
     * to 100 items.
     */
    int pageNum = 1;
    int pageSize = 100;
    /**
     * One Glide builder that decodes into PictureDrawable with the SvgSoftwareLayerSetter
     * listener; it is shared with the saved-model adapter and the submit dialog.
     */
    private RequestBuilder<PictureDrawable> requestBuilder;
    /**
     * Used to post scrolls so they run after the current event and the pending layout pass.
     */
    Handler handler = new Handler();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_color_model;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
        mLayoutInflater = LayoutInflater.from(this);
        classifyRecycler.setHasFixedSize(true);
        // A one-row grid scrolling horizontally, which gives a single horizontal strip of
        // categories.
        GridLayoutManager colorLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        classifyRecycler.setLayoutManager(colorLayoutManager);
        classifyRecycler.setItemAnimator(new DefaultItemAnimator());
        colorClassAdapter = new ColorClassAdapter(this, colorList);
        classifyRecycler.setAdapter(colorClassAdapter);
        // Highlights the tapped category, clears the current image and requests page 1 of up to 10
        // models plus the saved list for that category.
        colorClassAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(final View view, int position) {
                colorClassAdapter.setSelindex(position);
                colorClassAdapter.notifyDataSetChanged();
                ivSvg.setImageDrawable(null);
                getPresenter().model(colorClassAdapter.getData().get(position).mId, 1, 10);
                // cmt is assigned before listModel so that the list request and later saves use
                // the newly tapped category.
                cmt = colorClassAdapter.getData().get(position).mId;
                getPresenter().listModel(cmt,pageNum,pageSize);
            }
        });
        saveThemeRecycler.setHasFixedSize(true);
        LinearLayoutManager saveLinearLayoutManager = new LinearLayoutManager(this);
        saveThemeRecycler.setLayoutManager(saveLinearLayoutManager);
        saveThemeRecycler.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list scrolls along with the outer NestedScrollView.
        saveThemeRecycler.setNestedScrollingEnabled(false);
        tempModeItemAdapter = new ColorModelSaveModelAdapter(this, tempModelList, requestBuilder);
        saveThemeRecycler.setAdapter(tempModeItemAdapter);
        tempModeItemAdapter.setModeItemClick(new ColorModelSaveModelAdapter.TempModeItemClick() {
            @Override
            public void edit(int position) {
                getPresenter().setTmpeFileName(null);
                Uri uri = Uri.parse(tempModeItemAdapter.getData().get(position).url);
                getPresenter().StartDownloadSVGThread(tempModeItemAdapter.getData().get(position).url);
                // Remembering the id makes the next successful upload call editModel on this entry
                // instead of creating a new one.
                saveId = tempModeItemAdapter.getData().get(position).id;
                edContent.setText("");
                requestBuilder.load(uri).into(ivSvg);
                // The scroll to the top is posted so it runs after the click is handled.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        nestScroll.fullScroll(View.FOCUS_UP);
                    }
                });
            }

            @Override
            public void delete(int position) {
                // On success the delModel callback reloads the list for cmt.
                getPresenter().delModel(tempModeItemAdapter.getData().get(position).id);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: description text, temp file name, file on disk, then a
                // nonzero cmt. Only when all pass is a token requested, and the upload then
                // continues in QiniuToken.
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    ToastUtils.showToast("请输入设计说明");
                    return;
                }
                if (TextUtils.isEmpty(getPresenter().getTmpeFileName())) {
                    ToastUtils.showToast("请开始你的设计");
                    return;
                }
                File file = new File(getPresenter().getTmpeFileName());
                if (!file.exists()) {
                    ToastUtils.showToast("设计文件保存失败");
                    return;
                }
                if (cmt == 0) {
                    ToastUtils.showToast("没有选择相应模块");
                    return;
                }
                getPresenter().getUploadToken();
            }
        });
        tvSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists the saved models from tempModelList; doRight receives the typed
                // title and the chosen ids.
                final SavePlanColorModelAlertView savePlanAlertView = new SavePlanColorModelAlertView(ColorModelActivity.this, requestBuilder, tempModelList);
                savePlanAlertView.setClicklistener(new SavePlanColorModelAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        savePlanAlertView.dismiss();
                    }

                    @Override
                    public void doRight(String msg, int[] cids) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast("请输入搭配标题");
                            return;
                        }
                        if (cids.length == 0) {
                            ToastUtils.showToast("请至少选择一个模型提交");
                            return;
                        }
                        // Its callback shows a toast and finishes the activity, so the dialog is
                        // dismissed here first.
                        getPresenter().savePlan(cids, 2, msg, cmt);
                        savePlanAlertView.dismiss();
                    }
                });
                savePlanAlertView.show();
            }
        });
        // Free and VIP act as a mutually exclusive pair, with Free selected at start.
        tvFree.setSelected(true);
        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFree.setSelected(true);
                tvVip.setSelected(false);
            }
        });
        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvVip.setSelected(true);
                tvFree.setSelected(false);
            }
        });
        // colorLump answers in ColorLump and collocationClassify answers in CollocationClassify,
        // which then triggers the first model load.
        getPresenter().colorLump(1);
        getPresenter().collocationClassify(2);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    @NonNull
    public ColorModelPersenter createPresenter() {
        return new ColorModelPersenter(getApp());
    }

    @Override
    public void ColorLump(ColorLumpResponse.ColorLumpResult data) {
        // Builds one pager page per swatch group, in response order.
        Adapter adapter = new Adapter(getSupportFragmentManager());
        for (final ColorLumpResponse.ColorLumpItem item : data) {
            // After a restore the pager shows the fragment it saved at this position, not a new one.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + colorModelViewpager.getId() + ":" + adapter.getCount());
            // The expected tag ends with adapter.getCount() taken before addFragment, which is
            // this item's index; for the third item the count is 2, so the tag ends in ":2". The
            // callback is set on both restored and new fragments, so taps reach this activity.
            ColorModelFragment fragment = restored != null ? (ColorModelFragment) restored : ColorModelFragment.getInstance(item);
            fragment.setOnChickColorCallBack(new ColorModelFragment.OnChickColorCallBack() {
                @Override
                public void OnChickColor(String color) {
                    // A color value of "X" is ignored.
                    if (TextUtils.equals(color, "X"))
                        return;

                    // With no region chosen, a dialog is shown whose two buttons both just close
                    // it.
                    if (!TextUtils.isEmpty(SelSection)) {
                        getPresenter().changeColor(SelSection, color);
                    } else {
                        final UIAlertView alertView = new UIAlertView(ColorModelActivity.this, "提示", "请选择需要改变的区域", "取消", "确定");
                        alertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                            @Override
                            public void doLeft() {
                                alertView.dismiss();
                            }

                            @Override
                            public void doRight() {
                                alertView.dismiss();
                            }
                        });
                        alertView.show();
                    }
                }
            });
            adapter.addFragment(fragment, "");
        }
        // The adapter is attached only after every page has been added.
        colorModelViewpager.setAdapter(adapter);
    }

    @Override
    public void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult data) {
        // Replaces the list contents; when the list is not empty, the first category is loaded the
        // same way a tap would load it.
        colorList.clear();
        colorList.addAll(data);
        colorClassAdapter.notifyDataSetChanged();
        if (colorList.size() > 0) {
            getPresenter().model(colorList.get(0).mId, 1, 10);
            cmt = colorClassAdapter.getData().get(0).mId;
            getPresenter().listModel(cmt,pageNum,pageSize);
        }
    }

    @Override
    public void Model(ModelResponse.ModelResult data) {
        aflModel.clearViews();
        aflCotent.clearViews();
        aflModel.setAdapter(new FlowAdapter(data.data) {
            @Override
            public View getView(int position) {
                View item = mLayoutInflater.inflate(R.layout.model_item, null);
                TextView tvAttrTag = (TextView) item.findViewById(R.id.tv_attr_tag);
                tvAttrTag.setText(""+data.data.get(position).name);
                return item;
            }
        });
        aflModel.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int p, View view) {
                getPresenter().StartDownloadSVGThread(data.data.get(p).url);
                aflCotent.clearViews();
                Uri uri = Uri.parse(data.data.get(p).url);
                requestBuilder.load(uri).into(ivSvg);
                // keyword holds "name:key" pairs separated by ';'
                String[] keywords = data.data.get(p).keyword.split(";");
                final List<ModelItemTag> modelItems = new ArrayList<>();
                for (int i = 0; i < keywords.length; i++) {
                    // Each piece must split into exactly two parts. For "Roof:r1;Wall:w2;bad",
                    // "bad" is skipped and two tags remain. An empty piece left by a trailing ';'
                    // gives one part and is skipped too.
                    String[] names = keywords[i].split(":");
                    if (names.length != 2) {
                        continue;
                    }
                    ModelItemTag tag = new ModelItemTag();
                    tag.name = names[0];
                    tag.key = names[1];
                    modelItems.add(tag);
                }
                // The first tag's key becomes the default region, so swatches work at once; with
                // no tags, SelSection keeps its earlier value.
                if (modelItems.size() > 0) {
                    SelSection = modelItems.get(0).key;
                    Log.v("aflCotent", "" + SelSection);
                }
                // The tag row is rebuilt for every model tap, and its click listener changes only
                // SelSection.
                aflCotent.setAdapter(new FlowAdapter(modelItems) {
                    @Override
                    public View getView(int position) {
                        View item = mLayoutInflater.inflate(R.layout.special_item, null);
                        TextView tvAttrTag = (TextView) item.findViewById(R.id.tv_attr_tag);
                        tvAttrTag.setText(""+modelItems.get(position).name);
                        return item;
                    }
                });
                aflCotent.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i, View view) {
                        SelSection = modelItems.get(i).key;
                        Log.v("aflCotent", "" + SelSection);
                    }
                });
            }
        });

        // Repeats the tap handler for index 0 so that the first model shows without a tap; an
        // empty result leaves the image and tag row blank.
        if (data.data.size() > 0) {
            getPresenter().StartDownloadSVGThread(data.data.get(0).url);
            Uri uri = Uri.parse(data.data.get(0).url);
            requestBuilder.load(uri).into(ivSvg);
            // keyword holds "name:key" pairs separated by ';'
            String[] keywords = data.data.get(0).keyword.split(";");
            final List<ModelItemTag> modelItems = new ArrayList<>();
            for (int i = 0; i < keywords.length; i++) {
                String[] names = keywords[i].split(":");
                if (names.length != 2) {
                    continue;
                }
                ModelItemTag tag = new ModelItemTag();
                tag.name = names[0];
                tag.key = names[1];
                modelItems.add(tag);
            }
            if (modelItems.size() > 0) {
                SelSection = modelItems.get(0).key;
                Log.v("aflCotent", "" + SelSection);
            }
            aflCotent.setAdapter(new FlowAdapter(modelItems) {
                @Override
                public View getView(int position) {
                    View item = mLayoutInflater.inflate(R.layout.special_item, null);
                    TextView tvAttrTag = (TextView) item.findViewById(R.id.tv_attr_tag);
                    tvAttrTag.setText(""+modelItems.get(position).name);
                    return item;
                }
            });
            aflCotent.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int i, View view) {
                    SelSection = modelItems.get(i).key;
                    Log.v("aflCotent", "" + SelSection);
                }
            });
        }
        // progressHUD comes from BaseActivity and is dismissed only if it is showing.
        if(progressHUD.isShowing()){
            progressHUD.dismiss();
        }
    }

    /**
     * Keeps the pages in a list, so getItem returns instances already built instead of creating
     * new ones; mFragmentTitles runs parallel to it by index.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    @Override
    public void QiniuToken(String data) {
        // The upload key is a random UUID plus the piece after the last dot in the temp file's own
        // name. For example, "design.svg" gives "<uuid>.svg". A name with no dot is used whole.
        String tmpName = new File(getPresenter().getTmpeFileName()).getName();
        final String imageName = UUID.randomUUID().toString() + "." + tmpName.substring(tmpName.lastIndexOf('.') + 1);
        // put uploads the temp file path under imageName with the received token, and a null
        // options argument is passed.
        getPresenter().getAppComponent().getUploadManager().put(getPresenter().getTmpeFileName(), imageName, data,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // The model name is the saved count plus one, so three saved models give
                        // suffix 4. The stored URL is the files_url string resource followed by
                        // imageName.
                        if (info.isOK()) {
                            if (saveId == 0)
                                getPresenter().saveModel(cmt, "模型" + (tempModeItemAdapter.getData().size() + 1),
                                        getString(R.string.files_url) + imageName, edContent.getText().toString());
                            else {
                                getPresenter().editModel(saveId, "模型" + (tempModeItemAdapter.getData().size() + 1),
                                        getString(R.string.files_url) + imageName, edContent.getText().toString());
                            }
                        } else {
                            // On failure the activity's dismissLoading, which is empty, is called
                            // and a retry toast is shown; the log line below runs in both cases.
                            Log.i("qiniu", "banner Upload Fail");
                            ColorModelActivity.this.dismissLoading();
                            ToastUtils.showToast("上传失败，请稍后再试");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
    }

    @Override
    public void delModel(boolean data) {
        // Reloads the saved list whatever the boolean says.
        getPresenter().listModel(cmt, pageNum, pageSize);
    }

    @Override
    public void editModel(boolean data) {
        // Resetting saveId makes the next save create a new model rather than edit this one again.
        saveId = 0;
        getPresenter().listModel(cmt, pageNum, pageSize);
    }

    @Override
    public void savePlan(boolean data) {
        // Submitting ends the screen: toast, hide the HUD, then finish.
        ToastUtils.showToast("提交成功");
        if(progressHUD.isShowing())
        progressHUD.dismiss();
        finish();
    }

    @Override
    public void saveModel(boolean data) {
        // Reloads the saved list so the new entry appears, which in turn scrolls the page down.
        getPresenter().listModel(cmt, pageNum, pageSize);
    }

    @Override
    public void listModel(listModelResponse.listModelResult data) {
        // Replaces the list contents in place, then posts a scroll to the bottom so the refreshed
        // list is in view.
        tempModelList.clear();
        tempModelList.addAll(data.data);
        tempModeItemAdapter.notifyDataSetChanged();
        handler.post(new Runnable() {
            @Override
            public void run() {
                nestScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
        if(progressHUD.isShowing())
            progressHUD.dismiss();
    }

    @Override
    public void ChangeSuccess(String path) {
        // Shows the recolored SVG file at the path the presenter reports.
        requestBuilder.load(new File(path)).into(ivSvg);
    }

    @Override
    public void ChangeErro() {
        // The presenter calls this when the chosen region is not found in the image; both buttons
        // just close the dialog.
        final UIAlertView alertView = new UIAlertView(this, "提示", "图片中找不到需要改变的区域", "取消", "确定");
        alertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                alertView.dismiss();
            }

            @Override
            public void doRight() {
                alertView.dismiss();
            }
        });
        alertView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity.
        ButterKnife.bind(this);
    }
}
