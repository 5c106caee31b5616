/*
 * Builds a profile screen from the user's basic info, with one row for each personal section.
 * initUI gives most rows a fixed listener that starts a single activity with no extras. onResume
 * asks Personalpersenter for basicInfo every time, and the basicInfo callback fills the header
 * texts and avatar. That callback also sets the listeners of the three rows whose behaviour
 * depends on identity. ButterKnife binds the view fields in onCreateView and releases them in
 * onDestroyView. A basicInfo result that arrived after onDestroyView would find the fields already
 * null.
 */
package com.obrorex.app.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.showEditInfoResponse;
import com.obrorex.app.mvp.acitvity.ApplyCertificationActivity;
import com.obrorex.app.mvp.acitvity.HelpCenterActivity;
import com.obrorex.app.mvp.acitvity.InputPersonalInfoActivity;
import com.obrorex.app.mvp.acitvity.MyArticleEavesdropActivity;
import com.obrorex.app.mvp.acitvity.MyBaoMingActivity;
import com.obrorex.app.mvp.acitvity.MyDaPeiActivity;
import com.obrorex.app.mvp.acitvity.MyEavesdropListActivity;
import com.obrorex.app.mvp.acitvity.MyLunTanActivity;
import com.obrorex.app.mvp.acitvity.MyMeibiActivity;
import com.obrorex.app.mvp.acitvity.MyPeiXunActivity;
import com.obrorex.app.mvp.acitvity.MyQandAListActivity;
import com.obrorex.app.mvp.acitvity.MyShiPingActivity;
import com.obrorex.app.mvp.acitvity.MyTuiShuGuanActivity;
import com.obrorex.app.mvp.acitvity.MyXiaoJiangActivity;
import com.obrorex.app.mvp.acitvity.MyXueyuanActivity;
import com.obrorex.app.mvp.acitvity.SettingActivity;
import com.obrorex.app.mvp.presenter.Personalpersenter;
import com.obrorex.app.mvp.view.PersonalView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment extends BaseFragment<PersonalView, Personalpersenter> implements PersonalView{
    Unbinder unbinder;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_fansNumber)
    TextView tvFansNumber;
    @BindView(R.id.tv_concernNum)
    TextView tvConcernNum;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlyt_meibi)
    RelativeLayout rlytMeibi;
    @BindView(R.id.rlyt_help)
    RelativeLayout rlytHelp;
    @BindView(R.id.rlyt_setting)
    RelativeLayout rlytSetting;
    @BindView(R.id.rlyt_apply_cert)
    RelativeLayout rlytApplyCert;
    @BindView(R.id.rlyt_my_qa)
    RelativeLayout rlytMyQa;
    @BindView(R.id.rlyt_eavesdrop)
    RelativeLayout rlytEavesdrop;
    @BindView(R.id.rlyt_articleeavesdrop)
    RelativeLayout rlytArticleeavesdrop;
    @BindView(R.id.rlyt_xiaojiang)
    RelativeLayout rlytXiaojiang;
    @BindView(R.id.rlyt_xueyuan)
    RelativeLayout rlytXueyuan;
    @BindView(R.id.rlyt_luntan)
    RelativeLayout rlytLuntan;
    @BindView(R.id.rlyt_peixun)
    RelativeLayout rlytPeixun;
    @BindView(R.id.rlyt_baoming)
    RelativeLayout rlytBaoming;
    @BindView(R.id.rlyt_dapei)
    RelativeLayout rlytDapei;
    @BindView(R.id.tv_tushuguan)
    RelativeLayout tvTushuguan;
    @BindView(R.id.rlyt_shipin)
    RelativeLayout rlytShipin;
    @BindView(R.id.tv_qurenzheng)
    TextView tvQurenzheng;
    @BindView(R.id.tv_meibi)
    TextView tvMeibi;
    @BindView(R.id.llyt_eidt_info)
    LinearLayout llytEidtInfo;

    @Override
    public Personalpersenter createPresenter() {
        return new Personalpersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal;
    }

    /**
     * Requesting basicInfo on every resume, not once in initData, refreshes the header whenever
     * the fragment comes back to the foreground, for example after any activity started from this
     * screen finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().basicInfo();
    }

    @Override
    public void initUI() {
        // The certification, article-eavesdrop and xiaojiang rows get no listener here, because
        // their behaviour depends on identity; they are set only in basicInfo, so they do nothing
        // until the first result arrives.
        rlytHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
            }
        });
        rlytSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        rlytMeibi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyMeibiActivity.class));
            }
        });
        rlytMyQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyQandAListActivity.class));
            }
        });
        rlytEavesdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyEavesdropListActivity.class));
            }
        });
        rlytXueyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyXueyuanActivity.class));
            }
        });
        rlytLuntan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyLunTanActivity.class));
            }
        });
        rlytPeixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyPeiXunActivity.class));
            }
        });
        rlytDapei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyDaPeiActivity.class));
            }
        });
        // Tapping the whole info block, not a single row, opens InputPersonalInfoActivity.
        llytEidtInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), InputPersonalInfoActivity.class));
            }
        });

        tvTushuguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyTuiShuGuanActivity.class));
            }
        });

        rlytShipin.setOnClickListener(new View.OnClickListener(){
            @Override   public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyShiPingActivity.class));
            }
        });
        rlytBaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyBaoMingActivity.class));
            }
        });
    }



    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  super.onCreateView(inflater, container, savedInstanceState);
        // Binds every @BindView field against the root view returned by the base class; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all bound fields; a second unbind for the same binding throws, so this
        // must run once per bind.
        unbinder.unbind();
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {
    }

    @Override
    public void basicInfo(basicInfoResponse.basicInfoResult data) {
        tvNickname.setText(data.nickname);
        // Counts are joined to fixed label prefixes by string concatenation, so a numeric field is
        // turned into text rather than passed to setText on its own.
        tvFansNumber.setText("粉丝："+data.fansNumber);
        tvConcernNum.setText("关注："+data.concernNum);
        tvProfile.setText(data.title+"(头衔)");
        tvTitle.setText(data.profile+"(个人简介)");
        // Concatenating with an empty string makes meibi a String, so setText takes it as text
        // whatever meibi's type is, rather than treating an int as a resource id.
        tvMeibi.setText(""+data.meibi);
        // identity 0 shows the prompt to get certified, 1 shows the answerer-certified label, and
        // any other value, such as 2 or a negative, falls through to the expert-certified label.
        tvQurenzheng.setText(data.identity==0?"去认证":data.identity==1?"已答主认证":"已专家认证");
        // The avatar is requested at a 50dp by 50dp size, converted to pixels for the current
        // screen density.
        LoadingImg(profileImage, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), data.headImg);
        // The certification row's listener is replaced on every basicInfo result. With identity 0
        // it opens ApplyCertificationActivity. With any other value it only shows a toast saying
        // the user is already certified, so a change in identity takes effect from the next
        // result.
        if(data.identity==0){
            rlytApplyCert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), ApplyCertificationActivity.class));
                }
            });
        }else{
            rlytApplyCert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showToast("您已通过认证，无需再次认证");
                }
            });
        }
        // These listeners capture this call's data, so the identity extra passed to the next
        // activity is the one from the most recent basicInfo result; each call replaces the
        // previous listener.
        rlytArticleeavesdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =  new Intent(getActivity(), MyArticleEavesdropActivity.class);
                intent.putExtra("identity",data.identity);
                startActivity(intent);
            }
        });
       rlytXiaojiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyXiaoJiangActivity.class);
                intent.putExtra("identity",data.identity);
                startActivity(intent);
            }
        });
    }



    @Override
    public void showEditInfo(showEditInfoResponse.showEditInfoResult data) {

    }

    @Override
    public void ApplyAbility(Integer data) {

    }

    @Override
    public void applySeniority(Boolean data) {
    }
    @Override
    public void applyFauit(String data) {
    }

    @Override
    public void helpMessage(helpMessageResponse.helpMessagResult data) {

    }
}
