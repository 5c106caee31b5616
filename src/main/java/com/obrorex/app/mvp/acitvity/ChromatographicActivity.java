/*
 * Drives a screen for recoloring SVG models. A three-level category picker (top titles, classes,
 * sub items) chooses a category id, cmt, and each selection asks the presenter for models, theme
 * colors and saved chromatograms; each response callback refills the shared lists behind the
 * RecyclerViews and flow layouts. Picking a model shows its SVG and turns its keyword string into
 * selectable regions, and tapping a color asks the presenter to recolor the selected region.
 * Saving fetches an upload token, uploads the temp file to Qiniu, creates or edits a chromatogram,
 * then reloads the saved list; submitting sends chosen saved ids as a plan and closes the screen.
 */
package com.obrorex.app.mvp.acitvity;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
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

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obrorex.app.GlideApp;
import com.obrorex.app.R;
import com.obrorex.app.SvgSoftwareLayerSetter;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.CollocationClassifyResponse;
import com.obrorex.app.bean.GetModelResponse;
import com.obrorex.app.bean.ModelItemTag;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.ThemeColorResponse;
import com.obrorex.app.bean.listChromatogramResponse;
import com.obrorex.app.mvp.adapter.ChromatographicSaveModelAdapter;
import com.obrorex.app.mvp.adapter.ClassAdapter;
import com.obrorex.app.mvp.adapter.ColorTitleAdapter;
import com.obrorex.app.mvp.adapter.SubAdapter;
import com.obrorex.app.mvp.adapter.ThemeColorAdapter;
import com.obrorex.app.mvp.presenter.ChromatographicPersenter;
import com.obrorex.app.mvp.view.ChromatographicView;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.SavePlanChromatographicAlertView;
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

/**
 * Serves both as the view the presenter calls back into and as the owner of all list state. Every
 * list is handed to its adapter once, so it is changed in place with clear and addAll and never
 * reassigned, or the adapter would keep showing the old list.
 */
public class ChromatographicActivity extends BaseActivity<ChromatographicView, ChromatographicPersenter> implements ChromatographicView {

    @BindView(R.id.title_recycler)
    RecyclerView titleRecycler;
    @BindView(R.id.sub_recycler)
    RecyclerView subRecycler;
    @BindView(R.id.theme_color_recycler)
    RecyclerView themeColorRecycler;
    @BindView(R.id.save_theme_recycler)
    RecyclerView saveThemeRecycler;
    ThemeColorAdapter adapter;
    ColorTitleAdapter topTitleAdapter;
    SubAdapter subAdapter;
    LayoutInflater mLayoutInflater;
    /**
     * Backs ThemeColorAdapter. It is emptied whenever the category changes, so old colors
     * disappear until ThemeColor delivers the new ones.
     */
    List<ThemeColorResponse.ThemeColorItem> list = new ArrayList<>();
    /**
     * Second level of the hierarchy, shown by classAdapter; gList is the third level, shown by
     * subAdapter.
     */
    List<CollocationClassifyResponse.CollocationClassifySItem> sList = new ArrayList<>();
    List<CollocationClassifyResponse.CollocationClassifyGItem> gList = new ArrayList<>();
    /**
     * First level of the hierarchy, shown by topTitleAdapter and filled only by
     * CollocationClassify.
     */
    List<CollocationClassifyResponse.CollocationClassifyMItem> topList = new ArrayList<>();
    /**
     * Saved chromatograms for the current cmt. It is also given to the submit dialog so the user
     * can pick which saved ids go into a plan.
     */
    List<listChromatogramResponse.listChromatogramItem> tempModelList = new ArrayList<>();
    /**
     * gId of the selected third-level item. It is used by every load, by saveChromatogram and by
     * savePlan.
     */
    int cmt;
    /**
     * Every place that sets cmt also resets pageNum to 0 and pageSize to 100. The reloads after
     * delete, save and edit reuse these stored values.
     */
    int pageNum;
    int pageSize;
    ClassAdapter classAdapter;
    @BindView(R.id.class_recycler)
    RecyclerView classRecycler;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.iv_svg)
    ImageView ivSvg;
    /**
     * Key of the region a color tap will recolor. It stays null until a model with parsed regions
     * is shown, and while it is empty a color tap only opens an alert.
     */
    String SelSection;
    @BindView(R.id.afl_model)
    AutoFlowLayout aflModel;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout aflCotent;
    /**
     * Created during construction, so it posts to the main thread. Posting a scroll lets it run
     * after the RecyclerView has laid out its new items.
     */
    Handler handler = new Handler();
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    ChromatographicSaveModelAdapter tempModeItemAdapter;
    /**
     * 0 means the next successful upload creates a new chromatogram. A nonzero id, set by the edit
     * action, makes the upload edit that record instead, and editChromatogram resets it to 0.
     */
    int saveId = 0;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_vip)
    TextView tvVip;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_chromatographic;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Glide request that decodes to PictureDrawable. It is shared with the saved-model adapter and
     * the submit dialog, so it must be built before they are created in initViews.
     */
    private RequestBuilder<PictureDrawable> requestBuilder;

    @Override
    protected void initViews() {

        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());

        //主题标题列表
        titleRecycler.setHasFixedSize(true);
        mLayoutInflater = LayoutInflater.from(this);
        // A grid with one row and horizontal orientation gives a sideways-scrolling strip of
        // titles.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        titleRecycler.setLayoutManager(mLayoutManager);
        titleRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off in every list, so the outer NestedScrollView scrolls the whole
        // page as one piece.
        titleRecycler.setNestedScrollingEnabled(false);
        topTitleAdapter = new ColorTitleAdapter(this, topList);
        titleRecycler.setAdapter(topTitleAdapter);
        // Picking a top title resets the lower levels to their first entries. For position 2,
        // sList gets topList[2].sub, gList gets topList[2].sub[0].sub, and cmt becomes that list's
        // first gId. If either nested list is empty, no request is sent and cmt keeps its old
        // value.
        topTitleAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                topTitleAdapter.setSelindex(position);
                topTitleAdapter.notifyDataSetChanged();
                // Colors are cleared at once, so the previous category's palette is never shown
                // under the new title.
                list.clear();
                adapter.notifyDataSetChanged();

                sList.clear();
                sList.addAll(topTitleAdapter.getData().get(position).sub);
                // Selection goes to 0 to match gList, which is always filled from the first class.
                classAdapter.setSelindex(0);
                classAdapter.notifyDataSetChanged();

                gList.clear();
                if (topTitleAdapter.getData().get(position).sub.size() > 0) {
                    gList.addAll(topTitleAdapter.getData().get(position).sub.get(0).sub);
                    if (topTitleAdapter.getData().get(position).sub.get(0).sub.size() > 0) {
                        cmt = topTitleAdapter.getData().get(position).sub.get(0).sub.get(0).gId;
                        pageNum = 0;
                        pageSize = 100;
                        // The three requests are independent, and their responses arrive in Model,
                        // ThemeColor and listChromatogram in whatever order they finish.
                        getPresenter().model(cmt, pageNum, pageSize);
                        getPresenter().themeColor(cmt);
                        getPresenter().listChromatogram(cmt, pageNum, pageSize);
                    }
                }

                subAdapter.setSelindex(0);
                subAdapter.notifyDataSetChanged();
            }
        });

        //副标题
        saveId = 0;

        classRecycler.setHasFixedSize(true);
        GridLayoutManager sLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        classRecycler.setLayoutManager(sLayoutManager);
        classRecycler.setItemAnimator(new DefaultItemAnimator());
        classRecycler.setNestedScrollingEnabled(false);
        classAdapter = new ClassAdapter(this, sList);
        classRecycler.setAdapter(classAdapter);
        // Same reset as the top-title click, one level lower: the class at position fills gList,
        // and its first sub item becomes cmt.
        classAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                classAdapter.setSelindex(position);
                classAdapter.notifyDataSetChanged();
                list.clear();
                adapter.notifyDataSetChanged();

                gList.clear();
                gList.addAll(classAdapter.getData().get(position).sub);

                subAdapter.setSelindex(0);
                subAdapter.notifyDataSetChanged();
                // An empty class leaves gList empty and sends no request, so the model, color and
                // saved lists keep the previous category's data, except colors, which were just
                // cleared.
                if (classAdapter.getData().get(position).sub.size() > 0) {
                    cmt = classAdapter.getData().get(position).sub.get(0).gId;
                    pageNum = 0;
                    pageSize = 100;
                    getPresenter().model(cmt, pageNum, pageSize);
                    getPresenter().themeColor(cmt);
                    getPresenter().listChromatogram(cmt, pageNum, pageSize);
                }
            }
        });

        //方案
        saveThemeRecycler.setHasFixedSize(true);
        LinearLayoutManager saveLinearLayoutManager = new LinearLayoutManager(this);
        saveThemeRecycler.setLayoutManager(saveLinearLayoutManager);
        saveThemeRecycler.setItemAnimator(new DefaultItemAnimator());
        saveThemeRecycler.setNestedScrollingEnabled(false);
        tempModeItemAdapter = new ChromatographicSaveModelAdapter(this, tempModelList, requestBuilder);
        saveThemeRecycler.setAdapter(tempModeItemAdapter);
        // Actions on a saved chromatogram row. edit reloads the saved SVG for further changes, and
        // delete removes it on the server.
        tempModeItemAdapter.setModeItemClick(new ChromatographicSaveModelAdapter.TempModeItemClick() {
            @Override
            public void edit(int position) {
                // The temp file name is cleared before the download of the saved item starts.
                // Until something sets it again, the save button only shows its prompt toast.
                getPresenter().setTmpeFileName(null);
                Uri uri = Uri.parse(tempModeItemAdapter.getData().get(position).url);
                getPresenter().StartDownloadSVGThread(tempModeItemAdapter.getData().get(position).url);
                // Storing the row id makes the next upload edit this record instead of creating a
                // new one.
                saveId = tempModeItemAdapter.getData().get(position).id;
                edContent.setText("");
                requestBuilder.load(uri).into(ivSvg);
                // Posted so the jump to the top, which brings the preview into view, runs after
                // the current work.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        nestScroll.fullScroll(View.FOCUS_UP);
                    }
                });
            }

            @Override
            public void delete(int position) {
                // The list is not changed here; it reloads in delChromatogram once the server
                // answers.
                getPresenter().delChromatogram(tempModeItemAdapter.getData().get(position).id);
            }
        });

        // Checks run in order: a non-empty description, a non-empty temp file name, and then that
        // the file exists on disk. Only then is a token requested, and the upload continues in
        // QiniuToken.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    ToastUtils.showToast("请输入设计说明");
                } else {

                    if (TextUtils.isEmpty(getPresenter().getTmpeFileName())) {
                        ToastUtils.showToast("请开始你的设计");
                    } else {
                        File file = new File(getPresenter().getTmpeFileName());
                        if (!file.exists()) {
                            ToastUtils.showToast("设计文件保存失败");
                        } else {
                            getPresenter().getUploadToken();
                        }
                    }
                }
            }
        });

        //子标题
        subRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subRecycler.setLayoutManager(linearLayoutManager);
        subRecycler.setItemAnimator(new DefaultItemAnimator());
        subRecycler.setNestedScrollingEnabled(false);
        subAdapter = new SubAdapter(this, gList);
        subRecycler.setAdapter(subAdapter);
        // The clicked sub item sets cmt directly, with no reset of the other levels.
        subAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                subAdapter.setSelindex(position);
                subAdapter.notifyDataSetChanged();
                cmt = subAdapter.getData().get(position).gId;
                pageNum = 0;
                pageSize = 100;
                getPresenter().model(cmt, pageNum, pageSize);
                getPresenter().themeColor(cmt);
                getPresenter().listChromatogram(cmt, pageNum, pageSize);

            }
        });

        themeColorRecycler.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        themeColorRecycler.setLayoutManager(linearLayoutManager1);
        themeColorRecycler.setItemAnimator(new DefaultItemAnimator());
        themeColorRecycler.setNestedScrollingEnabled(false);

        adapter = new ThemeColorAdapter(this, list);
        themeColorRecycler.setAdapter(adapter);

        // Starts the first load. CollocationClassify then fills all three levels and picks the
        // first entries.
        getPresenter().collocationClassify(1);

        // Called with the color picked in the theme-color list.
        adapter.setSelIndexCallBack(new ThemeColorAdapter.ColorCallBack() {
            @Override
            public void ColorSel(String color) {
                if (!TextUtils.isEmpty(SelSection)) {
                    // The presenter reports the result through ChangeSuccess with the new file
                    // path, or through ChangeErro.
                    getPresenter().changeColor(SelSection, color);
                } else {
                    // Both buttons only dismiss the alert, so the user must pick a region and tap
                    // a color again.
                    final UIAlertView alertView = new UIAlertView(ChromatographicActivity.this, "提示", "请选择需要改变的区域", "取消", "确定");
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

        // Opens a dialog over the saved chromatograms. doRight gets the entered title and the
        // selected ids, needs both to be non-empty, then sends the plan for the current cmt;
        // savePlan closes the screen when it succeeds.
        tvSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SavePlanChromatographicAlertView savePlanAlertView = new SavePlanChromatographicAlertView(ChromatographicActivity.this, requestBuilder, tempModelList);
                savePlanAlertView.setClicklistener(new SavePlanChromatographicAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        savePlanAlertView.dismiss();
                    }

                    @Override
                    public void doRight(String msg, int[] cids) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast("请输入搭配标题");
                        } else if (cids.length == 0) {
                            ToastUtils.showToast("请至少选择一个模型提交");
                        } else {
                            getPresenter().savePlan(cids, 1, msg, cmt);
                            savePlanAlertView.dismiss();
                        }
                    }
                });
                savePlanAlertView.show();
            }
        });

        // tvFree and tvVip act as a two-way toggle, with free selected at start. This class only
        // changes their selected state and reads it nowhere.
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
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void dismissLoading() {

    }

    @NonNull
    @Override
    public ChromatographicPersenter createPresenter() {
        // The presenter is built from the application object returned by getApp.
        return new ChromatographicPersenter(getApp());
    }

    @Override
    public void QiniuToken(String data) {
        // The upload key is a random UUID plus whatever follows the last dot in the temp file's
        // own name. For example, "tmp.svg" becomes "<uuid>.svg".
        String tmpName = new File(getPresenter().getTmpeFileName()).getName();
        // If the temp name has no dot, lastIndexOf returns -1 and substring(0) keeps the whole
        // name, so "tmp" becomes "<uuid>.tmp".
        final String imageName = UUID.randomUUID().toString() + '.' + tmpName.substring(tmpName.lastIndexOf('.') + 1);
        // The last argument, null, passes no extra upload options.
        getPresenter().getAppComponent().getUploadManager().put(getPresenter().getTmpeFileName(), imageName, data,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On success the stored URL is the files_url string resource followed by
                        // imageName. The title number is one more than the current saved count, so
                        // with 3 saved items the next is "模型4", and an edit renames its record the
                        // same way.
                        if (info.isOK()) {
                            if (saveId == 0) {
                                getPresenter().saveChromatogram(cmt, "模型" + (tempModeItemAdapter.getData().size() + 1), getString(R.string.files_url) + imageName, edContent.getText().toString());
                            } else {
                                getPresenter().editChromatogram(saveId, "模型" + (tempModeItemAdapter.getData().size() + 1), getString(R.string.files_url) + imageName, edContent.getText().toString());
                            }
                        } else {
                            // On failure nothing is saved, and saveId keeps its value, so a retry
                            // still targets the same record.
                            Log.i("qiniu", "banner Upload Fail");
                            dismissLoading();
                            ToastUtils.showToast("上传失败，请稍后再试");
                        }
                        // Runs for every completion, successful or not.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
    }

    /**
     * The result flag is ignored, and the saved list reloads with the current cmt and page values.
     */
    @Override
    public void delChromatogram(boolean data) {
        getPresenter().listChromatogram(cmt, pageNum, pageSize);
    }

    @Override
    public void editChromatogram(boolean data) {
        // Cleared before the reload, so the next save creates a new record unless edit is chosen
        // again.
        saveId = 0;
        getPresenter().listChromatogram(cmt, pageNum, pageSize);
    }

    /**
     * Rebuilds the hierarchy from the response and selects its first entries, in the same way as a
     * top-title click on position 0.
     */
    @Override
    public void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult data) {
        topList.clear();
        topList.addAll(data);
        topTitleAdapter.notifyDataSetChanged();

        list.clear();
        adapter.notifyDataSetChanged();

        // sList is always emptied, but gList is cleared only when the response is non-empty. An
        // empty response therefore leaves the old third-level items in place.
        sList.clear();

        if (data.size() > 0) {
            sList.addAll(topTitleAdapter.getData().get(0).sub);
            gList.clear();
            if (topTitleAdapter.getData().get(0).sub.size() > 0) {
                gList.addAll(topTitleAdapter.getData().get(0).sub.get(0).sub);
                if (topTitleAdapter.getData().get(0).sub.get(0).sub.size() > 0) {
                    cmt = topTitleAdapter.getData().get(0).sub.get(0).sub.get(0).gId;
                    pageNum = 0;
                    pageSize = 100;
                    getPresenter().model(cmt, pageNum, pageSize);
                    getPresenter().themeColor(cmt);
                    getPresenter().listChromatogram(cmt, pageNum, pageSize);
                }
            }

            subAdapter.setSelindex(0);
            subAdapter.notifyDataSetChanged();
        }

        // classAdapter is redrawn whether or not data was empty, and its selection index is not
        // reset here.
        classAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the model tags and the region tags and clears the preview. When there is at least
     * one model, the first one is shown and its regions become selectable.
     */
    @Override
    public void Model(final ModelResponse.ModelResult data) {
        aflModel.clearViews();
        aflCotent.clearViews();
        ivSvg.setImageDrawable(null);
        // Each tag shows a model's name, and its position indexes the same data.data list used by
        // the click handler.
        aflModel.setAdapter(new FlowAdapter(data.data) {

            @Override
            public View getView(int position) {
                View item = mLayoutInflater.inflate(R.layout.model_item, null);// 把标签布局转换为view对象
                TextView tvAttrTag = item.findViewById(R.id.tv_attr_tag);
                tvAttrTag.setText(data.data.get(position).name + "");
                return item;
            }
        });
        aflModel.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Starts the presenter's download of the clicked model's SVG and loads the same
                // URL into the preview.
                getPresenter().StartDownloadSVGThread(data.data.get(position).url);
                aflCotent.clearViews();
                Uri uri = Uri.parse(data.data.get(position).url);
                requestBuilder.load(uri).into(ivSvg);
                // The keyword string is split into entries by ';' and each entry by ':'. For
                // "Hat:h1;Coat:c2;bad", "bad" has one part and "a:b:c" would have three, so
                // neither becomes a tag. The tags (Hat,h1) and (Coat,c2) are kept, and h1 becomes
                // SelSection. An empty keyword splits into one empty entry and yields no tags.
                String[] keywords = data.data.get(position).keyword.split(";");
                final List<ModelItemTag> modelItems = new ArrayList<ModelItemTag>();
                for (int i = 0; i < keywords.length; i++) {
                    String[] names = keywords[i].split(":");
                    if (names.length == 2) {
                        ModelItemTag tag = new ModelItemTag();
                        tag.name = names[0];
                        tag.key = names[1];
                        modelItems.add(tag);
                    }

                }
                if (modelItems.size() > 0) {
                    SelSection = modelItems.get(0).key;
                    Log.v("aflCotent", SelSection + "");
                }
                // Region tags show the name part; tapping one stores its key part in SelSection
                // for the next color tap.
                aflCotent.setAdapter(new FlowAdapter(modelItems) {

                    @Override
                    public View getView(int position) {
                        View item = mLayoutInflater.inflate(R.layout.special_item, null);// 把标签布局转换为view对象
                        TextView tvAttrTag = item.findViewById(R.id.tv_attr_tag);
                        tvAttrTag.setText(modelItems.get(position).name + "");
                        return item;
                    }
                });
                aflCotent.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i, View view) {
                        SelSection = modelItems.get(i).key;
                        Log.v("aflCotent", SelSection + "");
                    }
                });
            }

        });
        // Shows the first model by default with the same parsing as a click. Here the parsing runs
        // only when its keyword is non-empty; otherwise the region layout stays cleared.
        if (data.data.size() > 0) {
            getPresenter().StartDownloadSVGThread(data.data.get(0).url);
            Uri uri = Uri.parse(data.data.get(0).url);
            requestBuilder.load(uri).into(ivSvg);

            if (!TextUtils.isEmpty(data.data.get(0).keyword)) {
                String[] keywords = data.data.get(0).keyword.split(";");
                final List<ModelItemTag> modelItems = new ArrayList<ModelItemTag>();
                for (int i = 0; i < keywords.length; i++) {
                    String[] names = keywords[i].split(":");
                    if (names.length == 2) {
                        ModelItemTag tag = new ModelItemTag();
                        tag.name = names[0];
                        tag.key = names[1];
                        modelItems.add(tag);
                    }

                }
                if (modelItems.size() > 0) {
                    SelSection = modelItems.get(0).key;
                    Log.v("aflCotent", SelSection + "");
                }
                aflCotent.setAdapter(new FlowAdapter(modelItems) {

                    @Override
                    public View getView(int position) {
                        View item = mLayoutInflater.inflate(R.layout.special_item, null);// 把标签布局转换为view对象
                        TextView tvAttrTag = item.findViewById(R.id.tv_attr_tag);
                        tvAttrTag.setText(modelItems.get(position).name + "");
                        return item;
                    }
                });
                aflCotent.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i, View view) {
                        SelSection = modelItems.get(i).key;
                        Log.v("aflCotent", SelSection + "");
                    }
                });
            }
        }

        // Each loading callback dismisses the shared progress HUD only if it is showing, so
        // whichever response arrives first hides it.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }

    }

    @Override
    public void savePlan(boolean data) {
        ToastUtils.showToast("提交成功");
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        finish();
    }

    @Override
    public void saveChromatogram(boolean data) {

        // A new record was created, so the saved list reloads to show it. saveId is still 0.
        getPresenter().listChromatogram(cmt, pageNum, pageSize);
    }

    @Override
    public void listChromatogram(listChromatogramResponse.listChromatogramResult data) {
        // Replaces the contents in place, because tempModeItemAdapter and the submit dialog hold
        // this same list.
        tempModelList.clear();
        tempModelList.addAll(data.data);
        tempModeItemAdapter.notifyDataSetChanged();
        // Posted so the scroll to the bottom runs after the new rows are laid out, bringing the
        // saved list into view.
        handler.post(new Runnable() {
            @Override
            public void run() {
                nestScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void GetModel(GetModelResponse.GetModelResult data) {

    }

    @Override
    public void ThemeColor(ThemeColorResponse.ThemeColorResult data) {
        // The colors come from the response for the latest themeColor request, and they show up in
        // the adapter through the shared list.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void ChangeSuccess(String path) {

        // Shows the recolored SVG from the local file path the presenter returns.
        requestBuilder.load(new File(path)).into(ivSvg);
    }

    @Override
    public void ChangeErro() {
        // Shown when the selected region key is not found in the image; both buttons only dismiss
        // the alert.
        final UIAlertView alertView = new UIAlertView(ChromatographicActivity.this, "提示", "图片中找不到需要改变的区域", "取消", "确定");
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
