/*
 * Shows one talk's detail screen: a header, a list of bills and a list of discussion comments.
 * initViews sets up both lists and asks the presenter for the detail. The speakInfoDetail callback
 * fills the header and sets click behaviour according to whether the user has joined. It then
 * requests both lists, whose callbacks refill the shared backing lists. Joining, gifting and
 * commenting go back through the presenter, and each result callback reloads the detail or the
 * comments so the screen matches the server.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.billInfoResponse;
import com.obrorex.app.bean.billListResponse;
import com.obrorex.app.bean.circleListResponse;
import com.obrorex.app.bean.giveFirendsResponse;
import com.obrorex.app.bean.speakInfoResponse;
import com.obrorex.app.mvp.adapter.BillListsAdapter;
import com.obrorex.app.mvp.adapter.CircleListAdapter;
import com.obrorex.app.mvp.presenter.XiaojiangDetailsPresenter;
import com.obrorex.app.mvp.view.XiaojiangDetailsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.GiveSmallTalkDialog;
import com.obrorex.app.widget.UIAlertView;
import com.obrorex.app.widget.XiaoJiangReplyDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 小讲 详情
 */
public class XiaojiangDetailsActivity extends BaseActivity<XiaojiangDetailsView, XiaojiangDetailsPresenter>
        implements XiaojiangDetailsView {


    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_participantNum)
    TextView tvParticipantNum;
    @BindView(R.id.tv_typename)
    TextView tvTypename;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enterCost)
    TextView tvEnterCost;
    @BindView(R.id.jiangdan_recycler)
    RecyclerView jiangdanRecycler;
    @BindView(R.id.hudong_recycler)
    RecyclerView hudongRecycler;
    @BindView(R.id.llyt_give)
    LinearLayout llytGive;

    /**
     * Both adapters are created once in initViews and then only told to refresh.
     */
    BillListsAdapter billListsAdapter;
    CircleListAdapter circleListAdapter;
    /**
     * Backing list passed to billListsAdapter. billList clears and refills this same object and
     * then notifies the adapter, so the reference must never be reassigned.
     */
    List<billListResponse.billListItem> billListItems = new ArrayList<>();
    /**
     * Backing list for circleListAdapter, kept in place the same way by circleList.
     */
    List<circleListResponse.circleListItem> circleList = new ArrayList<>();
    /**
     * Created only when the joined-mode enter-cost button is tapped, so addComment relies on that
     * tap having happened first.
     */
    XiaoJiangReplyDialog xiaoJiangReplyDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_xiaojiang_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        jiangdanRecycler.setLayoutManager(linearLayoutManager);
        jiangdanRecycler.setItemAnimator(new DefaultItemAnimator());
        // Turns off nested scrolling so this list does not scroll on its own inside its parent;
        // the discussion list below does the same.
        jiangdanRecycler.setNestedScrollingEnabled(false);
        billListsAdapter = new BillListsAdapter(this, billListItems);
        jiangdanRecycler.setAdapter(billListsAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        hudongRecycler.setLayoutManager(linearLayoutManager1);
        hudongRecycler.setItemAnimator(new DefaultItemAnimator());
        hudongRecycler.setNestedScrollingEnabled(false);
        circleListAdapter = new CircleListAdapter(this, circleList);
        hudongRecycler.setAdapter(circleListAdapter);
        // The talk id comes from the "sId" extra and defaults to 0 when it is missing. Every later
        // request reads that same extra again rather than caching it.
        getPresenter().speakInfoDetail(getIntent().getIntExtra("sId", 0));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @NonNull
    @Override
    public XiaojiangDetailsPresenter createPresenter() {
        return new XiaojiangDetailsPresenter(getApp());
    }

    /**
     * Runs each time the detail loads, including the reload after joinSpeak. Because each run sets
     * new listeners and View.setOnClickListener replaces the old one, a second run after a
     * successful join switches the screen into joined mode.
     */
    @Override
    public void speakInfoDetail(speakInfoResponse.speakInfoResult data) {
        //加载头图
        LoadingImg(ivImg, ScreenUtil.screenWidth, ScreenUtil.dip2px(250.0F), data.headImg);
        // The header image is loaded at full screen width and a fixed 250dp height. The
        // participant count is shown with a fixed suffix, and the "" + prefix turns a null
        // typename or title into the text "null" instead of failing.
        tvParticipantNum.setText(data.participantNum + "人参加");//人数
        tvTypename.setText("" + data.typename);//讲题
        tvTitle.setText("" + data.title);//标题
        tvName.setText(data.nickName + " | " + data.theme);//小讲主
        // Joined users can open a bill and start a discussion. Everyone else gets a pay prompt
        // instead, both on a bill tap and on the enter-cost button.
        if (data.isJoin) {
            billListsAdapter.setOnItemClickListener(new OnItemClickAdapter() {
                @Override
                public void onItemClick(View view, int position) {
                    // The bill detail screen receives the talk id, the tapped bill's bId and the
                    // talk cost; the item is looked up by position in the adapter's current data.
                    Intent intent = new Intent(XiaojiangDetailsActivity.this, JiangDanDetailsActivity.class);
                    intent.putExtra("sId", getIntent().getIntExtra("sId", 0));
                    intent.putExtra("billId", billListsAdapter.getData().get(position).bId);
                    intent.putExtra("cost", data.cost);

                    startActivity(intent);
                }
            });
            //已经支付
            tvEnterCost.setText("答疑互动");
            tvEnterCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new reply dialog is built on each tap. Its submit callback posts the text
                    // as a comment on this talk, and addComment handles the result.
                    xiaoJiangReplyDialog = new XiaoJiangReplyDialog(XiaojiangDetailsActivity.this);
                    xiaoJiangReplyDialog.setReplyOfDiscussListener(new XiaoJiangReplyDialog.ReplyOfDiscussListener() {
                        @Override
                        public void ReplyOfDiscuss(String content) {
                            getPresenter().addCommentXiaoJiang(getIntent().getIntExtra("sId", 0), content);
                        }
                    });
                    xiaoJiangReplyDialog.show();
                }
            });
        } else {
            billListsAdapter.setOnItemClickListener(new OnItemClickAdapter() {
                @Override
                public void onItemClick(View view, int position) {
                    // The right button asks the presenter to join, meaning pay for, the talk. The
                    // left button only closes the alert.
                    final UIAlertView uiAlertView = new UIAlertView(XiaojiangDetailsActivity.this, "答美温馨提示", "体验请您先支付小讲费用",
                            "取消", "去支付");
                    uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            uiAlertView.dismiss();
                        }

                        @Override
                        public void doRight() {
                            getPresenter().joinSpeak(getIntent().getIntExtra("sId", 0));
                            uiAlertView.dismiss();
                        }
                    });
                    uiAlertView.show();
                }
            });

            //没有付费
            tvEnterCost.setText("¥" + data.cost + "元参加");
            // Behaves the same as the unjoined bill-item tap. The label shows the cost, for
            // example cost 9 gives "¥9元参加".
            tvEnterCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final UIAlertView uiAlertView = new UIAlertView(XiaojiangDetailsActivity.this, "答美温馨提示", "体验请您先支付小讲费用",
                            "取消", "去支付");
                    uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            uiAlertView.dismiss();
                        }

                        @Override
                        public void doRight() {
                            getPresenter().joinSpeak(getIntent().getIntExtra("sId", 0));
                            uiAlertView.dismiss();
                        }
                    });
                    uiAlertView.show();

                }
            });
        }

        llytGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift dialog is given the talk cost. Its callback passes a number, which is
                // sent with the talk id to giveFirends after the dialog closes.
                final GiveSmallTalkDialog dialog = new GiveSmallTalkDialog(XiaojiangDetailsActivity.this, data.cost);
                dialog.setOnChangeBookStyle(new GiveSmallTalkDialog.OnChangeBookStyle() {

                    @Override
                    public void changeTextViewSize(int number) {
                        dialog.dismiss();
                        getPresenter().giveFirends(getIntent().getIntExtra("sId", 0), number);
                    }
                });
                dialog.show();
            }
        });
        // The lists are fetched only after the detail arrives, so every detail reload, such as the
        // one after joinSpeak, also refreshes both lists.
        getPresenter().billList(getIntent().getIntExtra("sId", 0));
        getPresenter().circleList(getIntent().getIntExtra("sId", 0));
    }

    @Override
    public void billInfo(billInfoResponse.billInfoResult data) {

    }

    @Override
    public void billList(billListResponse.billListResult data) {
        // The list is replaced in place, clearing first and then adding all items, before the
        // adapter is told its data changed.
        billListItems.clear();
        billListItems.addAll(data);
        billListsAdapter.notifyDataSetChanged();
    }

    @Override
    public void circleList(circleListResponse.circleListResult data) {
        // A null result leaves the old comments on screen.
        if (data != null) {
            circleList.clear();
            circleList.addAll(data.data);
            circleListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void joinSpeak(Boolean data) {
        // On either outcome the detail is reloaded, so the header and click behaviour follow the
        // server's join state and not this result.
        if (data) {
            ToastUtils.showToast("参加成功");
        } else {
            ToastUtils.showToast("参加失败，请充值");
        }
        getPresenter().speakInfoDetail(getIntent().getIntExtra("sId", 0));
    }

    @Override
    public void giveFirends(giveFirendsResponse.giveFirendsResult data) {
        // A non-empty msg is treated as a server message and only shown. Otherwise the gift
        // succeeded and a share card is built from the returned headImg, giveId and title.
        if (!TextUtils.isEmpty(data.msg)) {
            ToastUtils.showToast("" + data.msg);
        } else {
            UMImage thumb = new UMImage(this, data.headImg);
            // The shared page's query carries the talk id and the new giveId, so the receiver's
            // page can identify the gift.
            UMWeb web = new UMWeb("http://shares.example/damweishares/speak/salon/gift.html?speakId=" + getIntent().getIntExtra("sId", 0) + "&giveId=" + data.giveId);
            web.setTitle("您的好友为您买单，请您免费听");//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(data.title);//描述

            // The share goes to the WeChat platform, and its outcome is reported through
            // shareListener.
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener).share();
        }
    }

    /**
     * Any error reported by the presenter shows its message and closes the screen.
     */
    @Override
    public void showErro(String msg) {
        ToastUtils.showToast(msg);
        finish();
    }

    @Override
    public void addComment(Boolean data) {
        // The reply dialog is closed whatever the outcome. The success toast appears only on true,
        // but the comment list is reloaded either way.
        xiaoJiangReplyDialog.dismiss();
        if (data) {
            ToastUtils.showToast("发布成功");
        }
        getPresenter().circleList(getIntent().getIntExtra("sId", 0));
    }

    /**
     * 分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        // onStart does nothing. The other three callbacks each show a long toast for success, for
        // error with the throwable's message, or for cancel.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(XiaojiangDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(XiaojiangDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(XiaojiangDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
