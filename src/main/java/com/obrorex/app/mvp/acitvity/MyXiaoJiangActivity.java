/*
 * Shows the XiaoJiang items the user has joined and a form for publishing a new one, and the
 * tvCanjia and tvKaijiang tabs switch between the two. The form holds a main bill plus any number
 * of extra bill rows inflated into llytSpeckLayout. Each bill carries a title and either text, a
 * recorded audio clip or a picked video, plus up to three cropped images. Submit and save validate
 * the form, fill addSpeakBean and ask the presenter for an upload token; QiniuToken then uploads
 * the media, counts completions and calls addSpeak once all have finished. Picked images live in
 * three parallel lists where index 0 is the main bill and index i + 1 is row i, so those lists
 * must stay in step with the row order.
 */
package com.obrorex.app.mvp.acitvity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.AddSpeakBean;
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.joinSpeakListResponse;
import com.obrorex.app.mvp.adapter.MyXiaoJiangAdapter;
import com.obrorex.app.mvp.adapter.XiaoJiangClassAdapter;
import com.obrorex.app.mvp.presenter.MyXiaoJiangPersenter;
import com.obrorex.app.mvp.view.MyXiaoJiangView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.ReplyAudioDialog;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Acts as the MVP view: the presenter calls joinSpeakList, speakType, QiniuToken, addSpeak and
 * onError back on this activity after each request started here.
 */
public class MyXiaoJiangActivity extends BaseActivity<MyXiaoJiangView, MyXiaoJiangPersenter> implements MyXiaoJiangView {
    static final int REQUEST_CODE = 1024;

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.tv_canjia)
    TextView tvCanjia;
    @BindView(R.id.tv_kaijiang)
    TextView tvKaijiang;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.tv_goto_renzheng)
    TextView tvGotoRenzheng;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.tv_speck_submit)
    TextView tvSpeckSubmit;
    @BindView(R.id.tv_speck_save)
    TextView tvSpeckSave;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.llyt_img_banner)
    LinearLayout llytImgBanner;
    @BindView(R.id.llyt_speck_layout)
    LinearLayout llytSpeckLayout;
    @BindView(R.id.rlyt_add_img)
    RelativeLayout rlytAddImg;
    @BindView(R.id.tv_add_speck)
    TextView tvAddSpeck;
    @BindView(R.id.llyt_no_xiaojiang)
    LinearLayout llytNoXiaojiang;
    @BindView(R.id.llyt_no_renzheng)
    LinearLayout llytNoRenzheng;
    @BindView(R.id.llyt_yijing_renzheng)
    LinearLayout llytYijingRenzheng;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ed_cost)
    EditText edCost;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.ed_theme)
    EditText edTheme;

    /**
     * Adapter for the joined list; it is built over the list field below, so refilling that list
     * and notifying is how new data reaches the screen.
     */
    MyXiaoJiangAdapter adapter;

    /**
     * Shared with the adapter as the same instance, which is why joinSpeakList clears and refills
     * it instead of replacing it.
     */
    List<joinSpeakListResponse.joinSpeakListItem> list = new ArrayList<>();

    /**
     * Read from the intent in initViews; 0 makes the publish tab show the panel that leads to
     * ApplyCertZhuanjiaActivity, and any other value shows the publish form.
     */
    int identity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_xiaojiang;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // Defaults to 0 when the caller passed no "identity" extra, which leads to the
        // certification panel rather than the form.
        identity = getIntent().getIntExtra("identity", 0);
        // Seeds slot 0 of imgLayouts, addImgs and imgs with the main bill's image strip, add
        // button and an empty path list; rows added later append their own entries at index 1, 2
        // and so on.
        imgLayouts.add(llytImgBanner);
        addImgs.add(rlytAddImg);
        imgs.add(new ArrayList<String>());
        // Joined tab: highlights this tab, shows only contentRecycler and reloads the list with
        // the same arguments as the first load and pull-to-refresh.
        tvCanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCanjia.setTextColor(getResources().getColor(R.color.white));
                tvKaijiang.setTextColor(getResources().getColor(R.color.black));
                llytYijingRenzheng.setVisibility(View.GONE);
                llytNoRenzheng.setVisibility(View.GONE);
                contentRecycler.setVisibility(View.VISIBLE);
                llytNoXiaojiang.setVisibility(View.GONE);
                getPresenter().joinSpeakList(1, 1000);
            }
        });
        // Publish tab: highlights this tab and hides the list, then picks the panel from identity.
        tvKaijiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvKaijiang.setTextColor(getResources().getColor(R.color.white));
                tvCanjia.setTextColor(getResources().getColor(R.color.black));
                if (identity == 0) {
                    llytYijingRenzheng.setVisibility(View.GONE);
                    llytNoRenzheng.setVisibility(View.VISIBLE);
                    contentRecycler.setVisibility(View.GONE);
                    llytNoXiaojiang.setVisibility(View.GONE);
                    // The listener is set again on each tap of this tab; the new one does the same
                    // thing as the old, so nothing piles up.
                    tvGotoRenzheng.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(MyXiaoJiangActivity.this, ApplyCertZhuanjiaActivity.class));
                        }
                    });
                } else {
                    llytYijingRenzheng.setVisibility(View.VISIBLE);
                    llytNoRenzheng.setVisibility(View.GONE);
                    contentRecycler.setVisibility(View.GONE);
                    llytNoXiaojiang.setVisibility(View.GONE);
                }
            }
        });

        contentRecycler.setNestedScrollingEnabled(false);
        // Tells RecyclerView that changes to the adapter's content do not change the recycler's
        // own size, so it can skip a full layout pass on updates.
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new MyXiaoJiangAdapter(this, list);
        contentRecycler.setAdapter(adapter);

        // First load of the joined list; the result arrives in joinSpeakList, or in onError on
        // failure.
        getPresenter().joinSpeakList(1, 1000);

        viewRecycler.setHasFixedSize(true);
        viewRecycler.setNestedScrollingEnabled(false);
        // Category picker laid out as a vertical grid of three columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        xiaoJiangClassAdapter = new XiaoJiangClassAdapter(this, xiaojiangList);
        viewRecycler.setAdapter(xiaoJiangClassAdapter);

        // A tap marks one category as selected and redraws the grid; the selected index is read at
        // submit time, where -1 means nothing was picked.
        xiaoJiangClassAdapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                xiaoJiangClassAdapter.setSelIndex(position);
                xiaoJiangClassAdapter.notifyDataSetChanged();
            }
        });

        // Fetches the categories; speakType fills xiaojiangList when the response comes back.
        getPresenter().speakType();

        // Pull-to-refresh reloads the list; the spinner is stopped in joinSpeakList or in onError.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().joinSpeakList(1, 1000);
            }
        });
        // Opens the detail screen for the tapped item, passing its speakId as the "sId" extra.
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyXiaoJiangActivity.this, XiaojiangDetailsActivity.class);
                intent.putExtra("sId", adapter.getData().get(position).speakId);
                startActivity(intent);
            }
        });
        // Submit builds the bean with isSubmit = 1; the save button below runs the same steps with
        // isSubmit = 0, and that flag is passed to addSpeak unchanged.
        tvSpeckSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubmit = 1;
                // Clearing first keeps a second tap from adding the bills a second time behind
                // those of the first tap.
                addSpeakBean.bills.clear();
                if (ParamCheck()) {
                    if (xiaoJiangClassAdapter.getSelIndex() == -1) {
                        ToastUtils.showToast("请选择小讲分类");
                    } else {
                        addSpeakBean.theme = edTheme.getText().toString();
                        // An empty or blank cost becomes 0; otherwise the trimmed text is parsed,
                        // so " 15 " gives 15.
                        addSpeakBean.cost = TextUtils.isEmpty(edCost.getText().toString().trim()) ? 0 : Integer.parseInt(edCost.getText().toString().trim());
                        AddSpeakBean.BillItem billItem = new AddSpeakBean.BillItem();
                        billItem.title = edTitle.getText().toString();
                        // The bill type comes from the text stored in tvAudio: empty gives type 1
                        // with the typed content; ";/m/v.mp4" (a video) gives type 3 with voice
                        // "/m/v.mp4" and duration "0"; "/m/a.amr;12" (a recording) gives type 2
                        // with voice "/m/a.amr" and duration "12".
                        if (TextUtils.isEmpty(tvAudio.getText().toString())) {
                            billItem.type = 1;
                            billItem.content = edContent.getText().toString();
                        } else {
                            if (tvAudio.getText().toString().startsWith(";")) {
                                billItem.type = 3;
                                billItem.voice = tvAudio.getText().toString().substring(1, tvAudio.getText().toString().length());
                                billItem.duration = "0";
                            } else {
                                billItem.type = 2;
                                String[] stringArray = tvAudio.getText().toString().split(";");
                                billItem.voice = stringArray[0];
                                billItem.duration = stringArray[1];
                            }
                        }
                        // The bill points to the main bill's path list itself, so uploads later
                        // read whatever images are chosen at this moment.
                        billItem.list = imgs.get(0);
                        addSpeakBean.bills.add(billItem);
                        // Each added row becomes one more bill, in the order the rows appear on
                        // screen, using the same type rules as the main bill.
                        if (llytSpeckLayout.getChildCount() > 0) {
                            for (int i = 0; i < llytSpeckLayout.getChildCount(); i++) {
                                View inflate = llytSpeckLayout.getChildAt(i);
                                EditText ed_title = (EditText) inflate.findViewById(R.id.ed_title);
                                EditText ed_content = (EditText) inflate.findViewById(R.id.ed_content);
                                TextView tv_audio = (TextView) inflate.findViewById(R.id.tv_audio);
                                AddSpeakBean.BillItem billItem1 = new AddSpeakBean.BillItem();
                                billItem1.title = ed_title.getText().toString();
                                if (TextUtils.isEmpty(tv_audio.getText().toString())) {
                                    billItem1.type = 1;
                                    billItem1.content = ed_content.getText().toString();
                                } else {
                                    if (tv_audio.getText().toString().startsWith(";")) {
                                        billItem1.type = 3;
                                        billItem1.voice = tv_audio.getText().toString().substring(1, tv_audio.getText().toString().length());
                                        billItem1.duration = "0";
                                    } else {
                                        billItem1.type = 2;
                                        String[] stringArray = tv_audio.getText().toString().split(";");
                                        billItem1.voice = stringArray[0];
                                        billItem1.duration = stringArray[1];
                                    }
                                }
                                // Row i takes its images from imgs slot i + 1, because slot 0
                                // belongs to the main bill.
                                billItem1.list = imgs.get(i + 1);
                                addSpeakBean.bills.add(billItem1);
                            }
                        }
                        // Uploading does not start here: the token comes back through QiniuToken,
                        // which uploads the files and then publishes.
                        getPresenter().getUploadToken();
                    }
                }
            }
        });
        // Save follows the same steps as submit; only isSubmit differs (0 here), and that value is
        // passed on to addSpeak.
        tvSpeckSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubmit = 0;
                addSpeakBean.bills.clear();
                if (ParamCheck()) {
                    if (xiaoJiangClassAdapter.getSelIndex() == -1) {
                        ToastUtils.showToast("请选择小讲分类");
                    } else {
                        addSpeakBean.theme = edTheme.getText().toString();
                        addSpeakBean.cost = TextUtils.isEmpty(edCost.getText().toString().trim()) ? 0 : Integer.parseInt(edCost.getText().toString().trim());
                        AddSpeakBean.BillItem billItem = new AddSpeakBean.BillItem();
                        billItem.title = edTitle.getText().toString();
                        if (TextUtils.isEmpty(tvAudio.getText().toString())) {
                            billItem.type = 1;
                            billItem.content = edContent.getText().toString();
                        } else {
                            if (tvAudio.getText().toString().startsWith(";")) {
                                billItem.type = 3;
                                billItem.voice = tvAudio.getText().toString().substring(1, tvAudio.getText().toString().length());
                                billItem.duration = "0";
                            } else {
                                billItem.type = 2;
                                String[] stringArray = tvAudio.getText().toString().split(";");
                                billItem.voice = stringArray[0];
                                billItem.duration = stringArray[1];
                            }
                        }
                        billItem.list = imgs.get(0);
                        addSpeakBean.bills.add(billItem);
                        if (llytSpeckLayout.getChildCount() > 0) {
                            for (int i = 0; i < llytSpeckLayout.getChildCount(); i++) {
                                View inflate = llytSpeckLayout.getChildAt(i);
                                EditText ed_title = (EditText) inflate.findViewById(R.id.ed_title);
                                EditText ed_content = (EditText) inflate.findViewById(R.id.ed_content);
                                TextView tv_audio = (TextView) inflate.findViewById(R.id.tv_audio);
                                AddSpeakBean.BillItem billItem1 = new AddSpeakBean.BillItem();
                                billItem1.title = ed_title.getText().toString();
                                if (TextUtils.isEmpty(tv_audio.getText().toString())) {
                                    billItem1.type = 1;
                                    billItem1.content = ed_content.getText().toString();
                                } else {
                                    if (tv_audio.getText().toString().startsWith(";")) {
                                        billItem1.type = 3;
                                        billItem1.voice = tv_audio.getText().toString().substring(1, tv_audio.getText().toString().length());
                                        billItem1.duration = "0";
                                    } else {
                                        billItem1.type = 2;
                                        String[] stringArray = tv_audio.getText().toString().split(";");
                                        billItem1.voice = stringArray[0];
                                        billItem1.duration = stringArray[1];
                                    }
                                }
                                billItem1.list = imgs.get(i + 1);
                                addSpeakBean.bills.add(billItem1);
                            }
                        }
                        getPresenter().getUploadToken();
                    }
                }
            }
        });
        rlytAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 0 selects the main bill's image list, strip and add button for
                // onActivityResult to fill.
                imgIndex = 0;
                // Each bill holds at most three images, so the picker only allows what is left;
                // with one already chosen, up to two more. PictureConfig.CHOOSE_REQUEST is the
                // request code onActivityResult treats as an image result.
                PictureSelector.create(MyXiaoJiangActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3 - imgs.get(imgIndex).size())
                        .minSelectNum(1)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        // Adds one more bill row under the main bill, provided every bill already on screen passes
        // ParamCheck.
        tvAddSpeck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ParamCheck()) {
                    // A new empty path list is appended to imgs; because the row is also appended
                    // last to llytSpeckLayout, this list sits at the row's position + 1.
                    final List<String> list = new ArrayList<>();
                    imgs.add(list);
                    // The video picker below sends the row's current position in llytSpeckLayout
                    // + 1 as its request code, and onActivityResult maps it back with
                    // requestCode - 1.
                    final View inflate = LayoutInflater.from(MyXiaoJiangActivity.this).inflate(R.layout.include_send_xiaojiang, null);
                    // Looking these up on the inflated row, not the activity, limits them to this
                    // row even though the row reuses the main bill's view ids.
                    final EditText ed_title = (EditText) inflate.findViewById(R.id.ed_title);
                    final EditText ed_content = (EditText) inflate.findViewById(R.id.ed_content);
                    final ImageView iv_voice = (ImageView) inflate.findViewById(R.id.iv_voice);
                    final TextView tv_audio = (TextView) inflate.findViewById(R.id.tv_audio);
                    final LinearLayout llyt_img_banner = (LinearLayout) inflate.findViewById(R.id.llyt_img_banner);
                    final RelativeLayout rlyt_add_img = (RelativeLayout) inflate.findViewById(R.id.rlyt_add_img);
                    iv_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final String[] type = {"语音", "视频"};
                            AlertDialog.Builder builder = new AlertDialog.Builder(MyXiaoJiangActivity.this, 3);
                            builder.setTitle("请选择视频或语音");
                            builder.setItems(type, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface df, int which) {
                                    df.dismiss();
                                    // Choice 0 records audio. Otherwise a single video is picked,
                                    // with the row's current position + 1 as request code so the
                                    // result finds this row.
                                    if (which == 0) {
                                        //语音
                                        final ReplyAudioDialog dialog = new ReplyAudioDialog(MyXiaoJiangActivity.this);
                                        dialog.show();
                                        dialog.setReplyQuestionAnswerListener(new ReplyAudioDialog.ReplyQuestionAnswerListener() {
                                            @Override
                                            public void publishSoundRecording(String filePath, String time) {
                                                // Stores the recording as "path;time", the format
                                                // submit parses as type 2, then locks the text box
                                                // and hides the voice and add-image buttons for this
                                                // row.
                                                tv_audio.setText(filePath + ";" + time);
                                                ed_content.setEnabled(false);
                                                ed_content.setText("");
                                                ed_content.setHint("您已经录入了语音,不能编辑文字（提示：语言、视频文字只能选一种）");
                                                dialog.dismiss();
                                                iv_voice.setVisibility(View.GONE);
                                                rlyt_add_img.setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void publishYuyin(String s) {

                                            }
                                        });
                                    } else {
                                        // 点击的是从相册中选择
                                        Phoenix.with()
                                                .theme(PhoenixOption.THEME_DEFAULT)// 主题
                                                .fileType(MimeType.ofVideo())//显示的文件类型图片、视频、图片和视频
                                                .maxPickNumber(1)// 最大选择数量
                                                .minPickNumber(1)// 最小选择数量
                                                .spanCount(4)// 每行显示个数
                                                .enablePreview(true)// 是否开启预览
                                                .enableCamera(false)// 是否开启拍照
                                                .enableAnimation(true)// 选择界面图片点击效果
                                                .enableCompress(false)// 是否开启压缩
                                                .thumbnailHeight(160)// 压缩后高度
                                                .thumbnailWidth(160)// 压缩后宽度
                                                .enableClickSound(false)// 是否开启点击声音
                                                .start(MyXiaoJiangActivity.this, 1, llytSpeckLayout.indexOfChild(inflate) + 1);// 第三个参数为请求码,标记当前第几个项目
                                    }
                                }
                            });
                            builder.create().show();
                        }
                    });
                    // Appends this row's image strip and add button so their index matches the
                    // path list added to imgs above.
                    imgLayouts.add(llyt_img_banner);
                    addImgs.add(rlyt_add_img);
                    RelativeLayout rlyt_cancel_btn = (RelativeLayout) inflate.findViewById(R.id.rlyt_cancel_btn);
                    // Removing a row drops its view and its entries in all three parallel lists by
                    // identity, so the entries of later rows shift down by one along with their
                    // view positions.
                    rlyt_cancel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            llytSpeckLayout.removeView(inflate);
                            //从集合中移除相关的外层布局
                            imgLayouts.remove(llyt_img_banner);
                            //从集合中移除相关的添加按钮
                            addImgs.remove(rlyt_add_img);
                            //从集合中移除相关的集合
                            imgs.remove(list);
                        }
                    });

                    // Row image picker: the slot is worked out at tap time, because removing an
                    // earlier row changes this row's position.
                    rlyt_add_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // imgIndex tells onActivityResult which entry of imgs, imgLayouts and
                            // addImgs to fill: this row's position plus one.
                            imgIndex = llytSpeckLayout.indexOfChild(inflate) + 1;
                            PictureSelector.create(MyXiaoJiangActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(3 - imgs.get(imgIndex).size())
                                    .minSelectNum(1)
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .freeStyleCropEnabled(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    });

                    // The row is appended last, which makes its index in the layout match its slot
                    // in imgs minus one.
                    llytSpeckLayout.addView(inflate);
                }
            }
        });
        // Main bill media chooser: option 0 records audio, any other option picks a single video
        // with request code 0, which onActivityResult treats as the main bill.
        ivAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String[] type = {"语音", "视频"};
                AlertDialog.Builder builder = new AlertDialog.Builder(MyXiaoJiangActivity.this, 3);
                builder.setTitle("请选择视频或语音");
                builder.setItems(type, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface df, int which) {
                        df.dismiss();
                        if (which == 0) {
                            //语音
                            final ReplyAudioDialog dialog = new ReplyAudioDialog(MyXiaoJiangActivity.this);
                            dialog.show();
                            dialog.setReplyQuestionAnswerListener(new ReplyAudioDialog.ReplyQuestionAnswerListener() {
                                @Override
                                public void publishSoundRecording(String filePath, String time) {
                                    Log.e("publishSoundRecording", filePath + "---->" + time);
                                    // Same "path;time" format as the rows use, so submit reads the
                                    // main bill as type 2.
                                    tvAudio.setText(filePath + ";" + time);
                                    edContent.setEnabled(false);
                                    edContent.setText("");
                                    edContent.setHint("您已经录入了语音,不能编辑文字（提示：语言、视频、文字只能选一种）");
                                    dialog.dismiss();
                                    ivAudio.setVisibility(View.GONE);
                                    rlytAddImg.setVisibility(View.GONE);
                                }

                                @Override
                                public void publishYuyin(String s) {

                                }
                            });
                        } else {
                            // 点击的是从相册中选择
                            Phoenix.with()
                                    .theme(PhoenixOption.THEME_DEFAULT)// 主题
                                    .fileType(MimeType.ofVideo())//显示的文件类型图片、视频、图片和视频
                                    .maxPickNumber(1)// 最大选择数量
                                    .minPickNumber(1)// 最小选择数量
                                    .spanCount(4)// 每行显示个数
                                    .enablePreview(true)// 是否开启预览
                                    .enableCamera(false)// 是否开启拍照
                                    .enableAnimation(true)// 选择界面图片点击效果
                                    .enableCompress(false)// 是否开启压缩
                                    .thumbnailHeight(160)// 压缩后高度
                                    .thumbnailWidth(160)// 压缩后宽度
                                    .enableClickSound(false)// 是否开启点击声音
                                    .start(MyXiaoJiangActivity.this, 1, 0);// 第三个参数为请求码,标记当前第几个项目
                        }
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Checks, in order, the theme, the main bill title, the main bill content, then each row's
     * title and content, and stops at the first failure with a toast and false. A recorded or
     * picked media entry in the audio text counts as content. The category choice is not checked
     * here; the submit and save handlers check it after this returns true.
     */
    private boolean ParamCheck() {
        if (TextUtils.isEmpty(edTheme.getText().toString())) {
            ToastUtils.showToast("小讲标题不能为空");
            return false;
        } else if (TextUtils.isEmpty(edTitle.getText().toString())) {
            ToastUtils.showToast("主讲单标题不能为空");
            return false;
        } else if (TextUtils.isEmpty(tvAudio.getText().toString()) && TextUtils.isEmpty(edContent.getText().toString())) {
            ToastUtils.showToast("讲单内容不能为空");
            return false;
        } else {
            // Rows are read from their views each time, so edits made after a row was added are
            // included.
            if (llytSpeckLayout.getChildCount() > 0) {
                for (int i = 0; i < llytSpeckLayout.getChildCount(); i++) {
                    View inflate = llytSpeckLayout.getChildAt(i);
                    EditText ed_title = (EditText) inflate.findViewById(R.id.ed_title);
                    EditText ed_content = (EditText) inflate.findViewById(R.id.ed_content);
                    TextView tv_audio = (TextView) inflate.findViewById(R.id.tv_audio);
                    if (TextUtils.isEmpty(ed_title.getText().toString())) {
                        ToastUtils.showToast("讲单标题不能为空");
                        return false;
                    } else if (TextUtils.isEmpty(tv_audio.getText().toString()) && TextUtils.isEmpty(ed_content.getText().toString())) {
                        ToastUtils.showToast("讲单内容不能为空");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @NonNull
    @Override
    public MyXiaoJiangPersenter createPresenter() {
        // The presenter is built from the application object returned by getApp().
        return new MyXiaoJiangPersenter(getApp());
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Replaces the whole joined list with the new data and stops the refresh spinner, whether the
     * load came from startup, a tab tap, a pull or a publish.
     */
    @Override
    public void joinSpeakList(joinSpeakListResponse.joinSpeakListResult data) {
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Set by the submit (1) or save (0) handler just before the token request and read when
     * addSpeak is called once the uploads are done.
     */
    int isSubmit;
    /**
     * One bean is reused across publishes: bills are cleared on each tap, while theme and cost are
     * overwritten.
     */
    AddSpeakBean addSpeakBean = new AddSpeakBean();

    /**
     * Resets both counters, then for each bill either uploads its one media file (type 2 or 3) or
     * each of its images (type 1), using the given token. Every upload adds 1 to allfile, and
     * every successful completion adds 1 to uploadindex. addSpeak runs when the two are equal. For
     * example, a text bill with two images plus an audio bill give allfile = 3, and the third
     * successful callback publishes.
     */
    @Override
    public void QiniuToken(String data) {
        allfile = 0;
        uploadindex = 0;
        for (int i = 0; i < addSpeakBean.bills.size(); i++) {
            // Media bills upload only their voice path, and the bean's voicefile field gets the
            // remote name; any image paths they hold are not uploaded here.
            if (addSpeakBean.bills.get(i).type == 2 || addSpeakBean.bills.get(i).type == 3) {
                allfile++;
                // The remote name is a random UUID plus the last dot-separated part of the local
                // path, so "/sdcard/rec.amr" becomes "<uuid>.amr". voicefile keeps the name sent
                // to the server.
                final String substring = java.util.UUID.randomUUID().toString();
                String[] split = addSpeakBean.bills.get(i).voice.split("\\.");
                String imgname = substring + "." + split[split.length - 1];
                addSpeakBean.bills.get(i).voicefile = imgname;
                Log.e("voice", addSpeakBean.bills.get(i).voice+"------------>");
                getPresenter().getAppComponent().getUploadManager().put(addSpeakBean.bills.get(i).voice, imgname, data,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    Log.i("qiniu", "banner Upload Success");
                                    uploadindex++;
                                    // The category id comes from the grid's current selection,
                                    // looked up when the last upload finishes.
                                    if (allfile == uploadindex) {
                                        Log.e("qiniu", "上传完成");
                                        getPresenter().addSpeak(addSpeakBean, isSubmit, xiaoJiangClassAdapter.getData().get(xiaoJiangClassAdapter.getSelIndex()).id);
                                    }
                                } else {
                                    Log.i("qiniu", "voicefile Upload Fail");
                                    dismissLoading();
                                    ToastUtils.showToast("上传失败，请稍后再试");
                                }
                                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                            }
                        }, null);
            } else {
                // Text bills with no images add nothing to allfile and get no uplodlist.
                if (addSpeakBean.bills.get(i).list.size() > 0) {
                    addSpeakBean.bills.get(i).uplodlist = new ArrayList<>();
                    for (int j = 0; j < addSpeakBean.bills.get(i).list.size(); j++) {
                        allfile++;
                        // Each image gets a random UUID name with its original extension, stored
                        // in uplodlist in the same order as list.
                        final String substring = java.util.UUID.randomUUID().toString();
                        String[] split = addSpeakBean.bills.get(i).list.get(j).split("\\.");
                        String imgname = substring + "." + split[split.length - 1];
                        addSpeakBean.bills.get(i).uplodlist.add(imgname);
                        Log.e("bills", addSpeakBean.bills.get(i).list.get(j) + "");
                        getPresenter().getAppComponent().getUploadManager().put(addSpeakBean.bills.get(i).list.get(j), imgname, data,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            Log.i("qiniu", "banner Upload Success");
                                            uploadindex++;
                                            if (allfile == uploadindex) {
                                                Log.e("qiniu", "上传完成");
                                                getPresenter().addSpeak(addSpeakBean, isSubmit, xiaoJiangClassAdapter.getData().get(xiaoJiangClassAdapter.getSelIndex()).id);
                                            }
                                        } else {
                                            Log.i("qiniu", "img Upload Fail");
                                            dismissLoading();
                                            ToastUtils.showToast("上传失败，请稍后再试");
                                        }
                                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                    }
                                }, null);
                    }
                }
            }
        }
        // 没有需要上传的文件时直接发布
        if (allfile == 0) {
            Log.e("qiniu", "上传完成");
            getPresenter().addSpeak(addSpeakBean, isSubmit, xiaoJiangClassAdapter.getData().get(xiaoJiangClassAdapter.getSelIndex()).id);
        }
    }

    /**
     * After a successful publish, dismisses the progress HUD if it is showing, then switches to
     * the joined tab exactly as a tap on tvCanjia would and reloads the list.
     */
    @Override
    public void addSpeak(boolean data) {
        if (progressHUD.isShowing())progressHUD.dismiss();
        ToastUtils.showToast("发布成功");
        tvCanjia.setTextColor(getResources().getColor(R.color.white));
        tvKaijiang.setTextColor(getResources().getColor(R.color.black));
        llytYijingRenzheng.setVisibility(View.GONE);
        llytNoRenzheng.setVisibility(View.GONE);
        contentRecycler.setVisibility(View.VISIBLE);
        llytNoXiaojiang.setVisibility(View.GONE);
        getPresenter().joinSpeakList(1, 1000);
    }

    /**
     * Category grid adapter; it is created in initViews over xiaojiangList and used by the submit
     * handlers and QiniuToken to read the selection.
     */
    XiaoJiangClassAdapter xiaoJiangClassAdapter;

    /**
     * Shared with the category adapter as the same instance, so speakType refills it in place.
     */
    List<SpeakTypeResponse.SpeakTypeItem> xiaojiangList = new ArrayList<>();

    /**
     * Replaces the categories and redraws the grid.
     */
    @Override
    public void speakType(SpeakTypeResponse.SpeakTypeResult data) {
        xiaojiangList.clear();
        xiaojiangList.addAll(data);
        xiaoJiangClassAdapter.notifyDataSetChanged();
    }

    /**
     * imgs holds picked image paths per bill, imgLayouts the strip that shows their thumbnails,
     * and addImgs the add button beside it; one index in all three means the same bill.
     */
    List<List<String>> imgs = new ArrayList<>();
    List<LinearLayout> imgLayouts = new ArrayList<>();
    List<RelativeLayout> addImgs = new ArrayList<>();
    /**
     * Set just before an image picker opens and read in onActivityResult to choose the slot to
     * fill.
     */
    int imgIndex;
    /**
     * allfile is the number of uploads started and uploadindex the number that succeeded;
     * QiniuToken resets both at the start of each publish.
     */
    int allfile = 0, uploadindex = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureConfig.CHOOSE_REQUEST is the image picker. Any other code returned with RESULT_OK
        // is treated as a Phoenix video result, where 0 means the main bill and n means added
        // row n - 1.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            if (resultCode == RESULT_OK) {
                // Picked items are added to the slot chosen by imgIndex when the picker opened.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                final List<String> list = imgs.get(imgIndex);
                final LinearLayout layout = imgLayouts.get(imgIndex);
                final RelativeLayout addimg = addImgs.get(imgIndex);
                for (int i = 0; i < selectList.size(); i++) {

                    // Only cropped results are kept: their crop path is drawn as a thumbnail of 50
                    // dp by 50 dp and appended to the slot's path list.
                    if (selectList.get(i).isCut()) {
                        final View inflate = LayoutInflater.from(MyXiaoJiangActivity.this).inflate(R.layout.include_add_img_layout, null);
                        ImageView iv_img = (ImageView) inflate.findViewById(R.id.iv_img);
                        LoadingImg(iv_img, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), new File(selectList.get(i).getCutPath()));
                        list.add(selectList.get(i).getCutPath());
                        layout.addView(inflate);
                        // Tapping a thumbnail takes its child position in the strip as its index
                        // in the path list, removes that path and the view, and shows the add
                        // button again.
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int j = 0; j < layout.getChildCount(); j++) {
                                    if (layout.getChildAt(j) == inflate) {
                                        Log.e("LocalMedia", "getChildAt=" + j);
                                        list.remove(j);
                                    }
                                }
                                layout.removeView(inflate);
                                addimg.setVisibility(View.VISIBLE);
                            }
                        });
                        Log.e("LocalMedia", "裁剪了" + selectList.get(i).getCutPath());
                    }
                    // Three thumbnails in the strip hide the add button; with two already shown
                    // and one more picked, the count reaches 3 and the button goes.
                    if (layout.getChildCount() == 3) {
                        addimg.setVisibility(View.GONE);
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Non-image results are Phoenix video picks, and only the first picked file is used.
            Log.e("requestCode", requestCode + "");
            //通过Phoenix.result(data)拿到选择的文件
            List<MediaEntity> result = Phoenix.result(data);
            if (result.size() > 0) {
                // Code 0 is the main bill; the leading ";" marks the entry as video, which submit
                // reads as type 3.
                if (requestCode == 0) {
                    tvAudio.setText(";" + result.get(0).getFinalPath());
                    edContent.setEnabled(false);
                    edContent.setText("");
                    edContent.setHint("您已经选择了视频,不能编辑文字（提示：语言、视频、文字只能选一种）");
                    ivAudio.setVisibility(View.GONE);
                    rlytAddImg.setVisibility(View.GONE);
                } else {
                    // Maps the code back to a row and skips rows that are gone: code 3 needs at
                    // least three rows and updates the child at index 2.
                    if (llytSpeckLayout.getChildCount() > requestCode - 1) {
                        View inflate = llytSpeckLayout.getChildAt(requestCode - 1);
                        EditText ed_title = (EditText) inflate.findViewById(R.id.ed_title);
                        EditText ed_content = (EditText) inflate.findViewById(R.id.ed_content);
                        ImageView iv_voice = (ImageView) inflate.findViewById(R.id.iv_voice);
                        TextView tv_audio = (TextView) inflate.findViewById(R.id.tv_audio);
                        RelativeLayout rlyt_add_img = (RelativeLayout) inflate.findViewById(R.id.rlyt_add_img);
                        tv_audio.setText(";" + result.get(0).getFinalPath());
                        ed_content.setEnabled(false);
                        ed_content.setText("");
                        ed_content.setHint("您已经选择了视频,不能编辑文字（提示：语言、视频、文字只能选一种）");
                        iv_voice.setVisibility(View.GONE);
                        rlyt_add_img.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Any failed request dismisses the progress HUD if it is showing, stops the refresh spinner
     * and shows a retry toast; the form and the list keep their current state.
     */
    @Override
    public void onError(Throwable e) {
        if (progressHUD.isShowing())progressHUD.dismiss();
        swipeRefreshWidget.setRefreshing(false);
        ToastUtils.showToast("连接超时，请重试");
    }
}
