/*
 * Turns a source image into a colour palette, then uses that palette to recolour named regions of
 * SVG models and saves the results. A page strip loads source images into a ColorPickerView, and
 * each picked colour is appended to the palette list. Choosing a category stores its id in cmt and
 * loads that category's models and saved records; choosing a model shows its SVG and sets
 * SelSection to a region key. A palette tap sends SelSection and the colour to the presenter,
 * which answers through ChangeSuccess or ChangeErro. Saving runs in a fixed order: getUploadToken,
 * then QiniuToken uploads the temp file, then saveAfflatus or editAfflatus, then listAfflatus
 * reloads.
 */
package com.obrorex.app.mvp.acitvity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.obrorex.app.bean.ModelItemTag;
import com.obrorex.app.bean.ModelResponse;
import com.obrorex.app.bean.listAfflatusImgResponse;
import com.obrorex.app.bean.listAfflatusResponse;
import com.obrorex.app.mvp.adapter.ColorClassAdapter;
import com.obrorex.app.mvp.adapter.DrawColorItemAdapter;
import com.obrorex.app.mvp.adapter.SourceInspirationSaveModelAdapter;
import com.obrorex.app.mvp.presenter.SourceInspirationPersenter;
import com.obrorex.app.mvp.view.SourceInspirationView;
import com.obrorex.app.util.ColorPickerView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.SaveSourceInspirationAlertView;
import com.obrorex.app.widget.UIAlertView;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class SourceInspirationActivity extends BaseActivity<SourceInspirationView, SourceInspirationPersenter>
        implements SourceInspirationView {


    @BindView(R.id.afl_page)
    AutoFlowLayout aflPage;
    @BindView(R.id.rlyt_color_picker)
    RelativeLayout rlytColorPicker;
    @BindView(R.id.classify_recycler)
    RecyclerView classifyRecycler;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout aflCotent;
    @BindView(R.id.afl_model)
    AutoFlowLayout aflModel;
    @BindView(R.id.iv_svg)
    ImageView ivSvg;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit_btn)
    TextView tvSubmitBtn;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.save_theme_recycler)
    RecyclerView saveThemeRecycler;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.draw_color_recycler)
    RecyclerView drawColorRecycler;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    @BindView(R.id.theme_color_recycler)
    RecyclerView themeColorRecycler;

    /**
     * Glide pipeline that decodes into PictureDrawable; it is shared with the saved-record adapter
     * and the submit dialog, so every SVG preview here loads the same way.
     */
    private RequestBuilder<PictureDrawable> requestBuilder;
    DrawColorItemAdapter adapter;
    SourceInspirationSaveModelAdapter tempModeItemAdapter;

    ColorClassAdapter colorClassAdapter;
    /**
     * Colours picked from the current source bitmap, in pick order; the palette adapter is built
     * on this list and it is cleared whenever a new source page starts loading.
     */
    List<Integer> colorIntgers = new ArrayList<>();

    /**
     * Saved records for the current category; listAfflatus replaces the contents in place, so the
     * adapter and the submit dialog that hold this list see the new data.
     */
    List<listAfflatusResponse.listAfflatusItem> tempModelList = new ArrayList<>();
    List<CollocationClassifyResponse.CollocationClassifyMItem> colorList = new ArrayList<>();
    LayoutInflater mLayoutInflater;
    /**
     * 0 means the next successful upload creates a new record; a nonzero id, set by the edit
     * action, makes it edit that record instead; editAfflatus resets it to 0.
     */
    int saveId = 0;
    /**
     * pageNum and pageSize are passed to every listAfflatus call and never change here, so the
     * saved list is always page 1 with up to 100 records.
     */
    int pageNum = 1;

    int pageSize = 100;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_source_inspiration;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Built first because the saved-record adapter created below receives this same builder.
        requestBuilder = GlideApp.with(this)
                .as(PictureDrawable.class)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new SvgSoftwareLayerSetter());
        drawColorRecycler.setHasFixedSize(true);
        drawColorRecycler.setNestedScrollingEnabled(false);
        mLayoutInflater = LayoutInflater.from(this);
        // One row in horizontal orientation, so the palette scrolls sideways as colours are added.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        drawColorRecycler.setLayoutManager(mLayoutManager);
        drawColorRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new DrawColorItemAdapter(this, colorIntgers);
        drawColorRecycler.setAdapter(adapter);


        classifyRecycler.setHasFixedSize(true);
        GridLayoutManager colorLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        classifyRecycler.setLayoutManager(colorLayoutManager);
        classifyRecycler.setItemAnimator(new DefaultItemAnimator());
        colorClassAdapter = new ColorClassAdapter(this, colorList);
        classifyRecycler.setAdapter(colorClassAdapter);
        // Mirrors the automatic pick in CollocationClassify: clears the preview, asks for page 1
        // of up to 10 models, stores the id in cmt for later saves and plans, then reloads that
        // category's saved records.
        colorClassAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                colorClassAdapter.setSelindex(position);
                colorClassAdapter.notifyDataSetChanged();
                ivSvg.setImageDrawable(null);
                getPresenter().model(colorClassAdapter.getData().get(position).mId, 1, 10);
                cmt = colorClassAdapter.getData().get(position).mId;
                getPresenter().listAfflatus(cmt, pageNum, pageSize);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Recolouring needs a region key, which only the model tag parsing in Model sets.
                // The colour is sent as "#rrggbb" and the result comes back through ChangeSuccess
                // or ChangeErro.
                if (!TextUtils.isEmpty(SelSection)) {
                    getPresenter().changeColor(SelSection, toHexEncoding(adapter.getData().get(position)));
                    adapter.setSelindex(position);
                    adapter.notifyDataSetChanged();
                } else {
                    // No region selected: both dialog buttons just dismiss it.
                    UIAlertView alertView = new UIAlertView(SourceInspirationActivity.this, "提示",
                            "请选择需要改变的区域", "取消", "确定");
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

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press removes that colour from the palette data and redraws the strip.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }
        });

        saveThemeRecycler.setHasFixedSize(true);
        LinearLayoutManager saveLinearLayoutManager = new LinearLayoutManager(this);
        saveThemeRecycler.setLayoutManager(saveLinearLayoutManager);
        saveThemeRecycler.setItemAnimator(new DefaultItemAnimator());
        saveThemeRecycler.setNestedScrollingEnabled(false);
        tempModeItemAdapter = new SourceInspirationSaveModelAdapter(this, tempModelList, requestBuilder);
        saveThemeRecycler.setAdapter(tempModeItemAdapter);
        tempModeItemAdapter.setModeItemClick(new SourceInspirationSaveModelAdapter.TempModeItemClick() {
            @Override
            public void edit(int position) {
                // Clearing the temp file name before the download starts means a save tapped
                // meanwhile stops at the empty-name check in tvSave's handler.
                getPresenter().setTmpeFileName(null);
                Uri uri = Uri.parse(tempModeItemAdapter.getData().get(position).url);
                getPresenter().StartDownloadSVGThread(tempModeItemAdapter.getData().get(position).url);
                // A nonzero saveId makes the next upload edit this record rather than create a new
                // one.
                saveId = tempModeItemAdapter.getData().get(position).id;
                edContent.setText("");
                requestBuilder.load(uri).into(ivSvg);
                // Posted to the handler so the scroll to the top runs after this click has been
                // handled.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        nestScroll.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }

            @Override
            public void delete(int position) {
                // On success the presenter calls delAfflatus, which reloads the list.
                getPresenter().delAfflatus(tempModeItemAdapter.getData().get(position).id);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks in order: a description, a temp file name, the file existing on disk, and
                // a chosen category (cmt not 0). Only when all pass is a token requested; the
                // upload continues in QiniuToken.
                if (TextUtils.isEmpty(edContent.getText().toString())) {
                    ToastUtils.showToast("请输入设计说明");
                } else if (TextUtils.isEmpty(getPresenter().getTmpeFileName())) {
                    ToastUtils.showToast("请开始你的设计");
                } else {
                    File file = new File(getPresenter().getTmpeFileName());
                    if (!file.exists()) {
                        ToastUtils.showToast("设计文件保存失败");
                    } else {
                        if (cmt == 0) {
                            ToastUtils.showToast("没有选择相应模块");
                        } else {
                            getPresenter().getUploadToken();
                        }
                    }
                }
            }
        });
        tvSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists the saved records; doRight gets the title and the chosen record
                // ids, and a successful savePlan closes this screen.
                SaveSourceInspirationAlertView savePlanAlertView = new SaveSourceInspirationAlertView
                        (SourceInspirationActivity.this, requestBuilder, tempModelList);
                savePlanAlertView.setClicklistener(new SaveSourceInspirationAlertView.ClickListenerInterface() {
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
                            // The value 3 is the same one used to load categories at start-up.
                            getPresenter().savePlan(cids, 3, msg, cmt);
                            savePlanAlertView.dismiss();
                        }
                    }
                });
                savePlanAlertView.show();
            }
        });
        // tvFree and tvVip form a two-way toggle; their selected state is not read anywhere else
        // in this class.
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
        // Start-up loads: categories (which in turn load models and saved records) and page 1 of
        // up to 10 source images.
        getPresenter().collocationClassify(3);
        getPresenter().listAfflatusImg(1, 10);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void dismissLoading() {

    }

    @NonNull
    @Override
    public SourceInspirationPersenter createPresenter() {
        return new SourceInspirationPersenter(getApp());
    }


    /**
     * Each call resets the palette and page strip, since the colours belong to the previous image.
     * With an empty list nothing loads and the strip stays cleared.
     */
    @Override
    public void listAfflatusImg(listAfflatusImgResponse.listAfflatusImgResult data) {
        colorIntgers.clear();
        adapter.notifyDataSetChanged();
        aflPage.clearViews();
        if (data.data.size() > 0) {
            // Labels are 1-based positions, so three images give the buttons "1", "2", "3".
            List<String> pages = new ArrayList<>();
            for (int i = 0; i < data.data.size(); i++) {
                pages.add((i + 1) + "");
            }
            aflPage.setAdapter(new com.example.library.FlowAdapter(data.data) {
                @Override
                public View getView(int position) {
                    View item = mLayoutInflater.inflate(R.layout.model_item, null);
                    TextView tvAttrTag = (TextView) item.findViewById(R.id.tv_attr_tag);
                    tvAttrTag.setText("" + pages.get(position));
                    return item;

                }
            });
            aflPage.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int i, View view) {
                    colorIntgers.clear();
                    adapter.notifyDataSetChanged();
                    // Resized to screen width by 200dp with centre crop, so the bitmap given to
                    // the picker has a fixed size; the result arrives in mTarget.
                    Picasso.with(SourceInspirationActivity.this).load(data.data.get(i))
                            .resize(ScreenUtil.screenWidth, ScreenUtil.dip2px(200.0f))
                            .centerCrop()
                            .into(mTarget);
                }
            });
            // The first image loads at once, so the picker has a bitmap without a page tap.
            Picasso.with(this).load(data.data.get(0))
                    .resize(ScreenUtil.screenWidth, ScreenUtil.dip2px(200.0f))
                    .centerCrop()
                    .into(mTarget);
        }

    }

    /**
     * Id of the current category; 0 until categories arrive, and tvSave refuses to upload while it
     * is 0.
     */
    int cmt;

    /**
     * Picks the first category automatically, as a tap would, but leaves the adapter's selected
     * index unchanged.
     */
    @Override
    public void CollocationClassify(CollocationClassifyResponse.CollocationClassifyResult data) {
        colorList.clear();
        colorList.addAll(data);
        colorClassAdapter.notifyDataSetChanged();
        if (colorList.size() > 0) {
            getPresenter().model(colorList.get(0).mId, 1, 10);
            cmt = colorClassAdapter.getData().get(0).mId;
            getPresenter().listAfflatus(cmt, pageNum, pageSize);

        }
    }

    /**
     * Rebuilds the model tags and clears the region tags. Tapping a model starts the SVG download,
     * shows it, and rebuilds the region tags from its keyword; the first model gets the same
     * treatment at once.
     */
    @Override
    public void Model(ModelResponse.ModelResult data) {
        aflModel.clearViews();
        aflCotent.clearViews();
        aflModel.setAdapter(new com.example.library.FlowAdapter(data.data) {

            @Override
            public View getView(int position) {
                View item = mLayoutInflater.inflate(R.layout.model_item, null);
                TextView tvAttrTag = (TextView) item.findViewById(R.id.tv_attr_tag);
                tvAttrTag.setText("" + data.data.get(position).name);
                return item;
            }
        });
        aflModel.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int p, View view) {
                // The presenter downloads the SVG for recolouring while Glide only displays it.
                getPresenter().StartDownloadSVGThread(data.data.get(p).url);
                aflCotent.clearViews();
                Uri uri = Uri.parse(data.data.get(p).url);
                requestBuilder.load(uri).into(ivSvg);
                if (!TextUtils.isEmpty(data.data.get(p).keyword)) {
                    // The keyword is "name:key" pairs split by semicolons; "Collar:c1;Sleeve:s2"
                    // gives two tags, and a segment without exactly one colon, such as "bad" or
                    // "a:b:c", is skipped.
                    String[] keywords = data.data.get(p).keyword.split(";");
                    List<ModelItemTag> modelItems = new ArrayList<>();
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
                        // The first tag's key is preselected, so a palette tap right away
                        // recolours that region.
                        SelSection = modelItems.get(0).key;
                        Log.v("aflCotent", SelSection + "");
                    }
                    aflCotent.setAdapter(new com.example.library.FlowAdapter(modelItems) {
                        @Override
                        public View getView(int position) {
                            View item = mLayoutInflater.inflate(R.layout.special_item, null);
                            TextView tvAttrTag = (TextView) item.findViewById(R.id.tv_attr_tag);
                            tvAttrTag.setText("" + modelItems.get(position).name);
                            return item;
                        }
                    });
                    aflCotent.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int i, View view) {
                            // Tapping a region tag only changes which key the next palette tap
                            // recolours.
                            SelSection = modelItems.get(i).key;
                            Log.v("aflCotent", SelSection + "");
                        }
                    });
                }
            }
        });
        if (data.data.size() > 0) {
            // The same steps for the first model. This branch only checks for null, so an empty
            // keyword still runs: "" splits to one empty segment, which is skipped, and the region
            // strip gets an adapter with no items.
            getPresenter().StartDownloadSVGThread(data.data.get(0).url);
            Uri uri = Uri.parse(data.data.get(0).url);
            requestBuilder.load(uri).into(ivSvg);
            if (data.data.get(0).keyword != null) {
                String[] keywords = data.data.get(0).keyword.split(";");
                List<ModelItemTag> modelItems = new ArrayList<>();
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
                aflCotent.setAdapter(new com.example.library.FlowAdapter(modelItems) {
                    @Override
                    public View getView(int position) {
                        View item = mLayoutInflater.inflate(R.layout.special_item, null);
                        TextView tvAttrTag = (TextView) item.findViewById(R.id.tv_attr_tag);
                        tvAttrTag.setText("" + modelItems.get(position).name);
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


    }


    /**
     * Key of the region to recolour; set only by Model's tag parsing and by region tag taps.
     */
    String SelSection;

    @Override
    public void QiniuToken(String data) {
        // The upload key is a random UUID plus the part of the temp file's own name after its last
        // dot. For "/cache/tmp.svg" the key ends in ".svg". A name with no dot uses the whole file
        // name as the suffix.
        String tmpName = new File(getPresenter().getTmpeFileName()).getName();
        String imageName = UUID.randomUUID().toString() + "." + tmpName.substring(tmpName.lastIndexOf('.') + 1);
        // Uploads the presenter's temp file under the generated key with the token in data; the
        // handler below runs when the upload ends.
        getPresenter().getAppComponent().getUploadManager().put(getPresenter().getTmpeFileName(), imageName, data,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On success the stored URL is the files_url string resource plus the key.
                        // The name is a fixed prefix plus the current record count plus one, so
                        // with 2 saved records it ends in 3.
                        if (info.isOK()) {
                            if (saveId == 0) {
                                getPresenter().saveAfflatus(cmt, "模型" + (tempModeItemAdapter.getData().size() + 1),
                                        getString(R.string.files_url) + imageName, edContent.getText().toString());
                            } else {
                                getPresenter().editAfflatus(saveId, "模型" + (tempModeItemAdapter.getData().size() + 1),
                                        getString(R.string.files_url) + imageName, edContent.getText().toString());
                            }
                        } else {
                            // On failure nothing is saved and the user gets a toast; saveId and
                            // the temp file are kept.
                            Log.i("qiniu", "banner Upload Fail");
                            dismissLoading();
                            ToastUtils.showToast("上传失败，请稍后再试");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);

    }

    @Override
    public void delAfflatus(boolean data) {
        // The boolean result is ignored; the list reloads for the current category either way.
        getPresenter().listAfflatus(cmt, pageNum, pageSize);

    }

    @Override
    public void editAfflatus(boolean data) {
        // Editing is done, so the next save creates a new record again.
        saveId = 0;
        getPresenter().listAfflatus(cmt, pageNum, pageSize);

    }

    /**
     * Plan submitted: shows a toast, hides the progress HUD if shown, and closes the screen.
     */
    @Override
    public void savePlan(boolean data) {
        ToastUtils.showToast("提交成功");
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        finish();
    }

    @Override
    public void saveAfflatus(boolean data) {
        // A new record was stored; reloading shows it at the end of the list.
        getPresenter().listAfflatus(cmt, pageNum, pageSize);

    }

    @Override
    public void listAfflatus(listAfflatusResponse.listAfflatusResult data) {
        // Replaced in place, not reassigned, because the adapter and the submit dialog hold this
        // list object.
        tempModelList.clear();
        tempModelList.addAll(data.data);
        tempModeItemAdapter.notifyDataSetChanged();
        // Posted so the scroll to the bottom runs after this update, bringing the newest record
        // into view.
        handler.post(new Runnable() {
            @Override
            public void run() {
                nestScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    /**
     * Created with the activity; used only to defer the scrolls above to a later pass of the main
     * thread's message queue.
     */
    Handler handler = new Handler();

    /**
     * The presenter gives the path of the recoloured SVG file, which replaces the preview.
     */
    @Override
    public void ChangeSuccess(String path) {
        requestBuilder.load(new File(path)).into(ivSvg);
    }

    /**
     * The presenter found no region in the SVG that matches the selected key; both buttons only
     * dismiss.
     */
    @Override
    public void ChangeErro() {
        UIAlertView alertView = new UIAlertView(SourceInspirationActivity.this, "提示",
                "图片中找不到需要改变的区域", "取消", "确定");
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

    /**
     * Kept in a final field because Picasso holds targets weakly. Each loaded bitmap replaces the
     * previous picker, and each colour it reports is appended to the palette.
     */
    final Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            rlytColorPicker.removeAllViews();
            ColorPickerView colorPickerView = new ColorPickerView(SourceInspirationActivity.this, bitmap);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rlytColorPicker.addView(colorPickerView, params);
            colorPickerView.setOnColorChangedListenner(new ColorPickerView.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    colorIntgers.add(color);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            ToastUtils.showToast("图片下载失败");

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * Packs only the red, green and blue channels into "#rrggbb" in lowercase; alpha is dropped.
     * For 0xFF0A80FF the channels give "a", "80", "ff", padding turns "a" into "0a", and the
     * result is "#0a80ff".
     */
    public static String toHexEncoding(int color) {
        String R, G, B;
        StringBuffer sb = new StringBuffer();
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        //判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        R = R.length() == 1 ? "0" + R : R;
        // Each channel is 0 to 255, so toHexString gives one or two digits, and one leading zero
        // is enough to make it two.
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append("#");
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }


}
