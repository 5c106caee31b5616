/*
 * Lists the user's own articles with author, both titles, content, view and like counts and time,
 * and gives each row edit and delete buttons. The buttons pass the row's position to the
 * MyAriticelLisenter registered through setMyAriticelLisenter and leave the action to it.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.myAnswerListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyArticleEavesdropAdapter extends BaseRecyclerAdapter<myAnswerListResponse.answerListItem> {
    /**
     * Null until setMyAriticelLisenter is called, and taps before then are ignored.
     */
    MyAriticelLisenter lisenter;

    SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

    public MyArticleEavesdropAdapter(Context context, List<myAnswerListResponse.answerListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_my_ariticle_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, myAnswerListResponse.answerListItem item) {
        holder.setText(R.id.tv_dec, item.uTitle + "");
        holder.setText(R.id.tv_name, item.nickname + "");
        holder.setText(R.id.tv_title, item.aTitle + "");
        // content is passed as it is, without the "" concatenation used for the other fields.
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_readNum, "浏览" + item.lookNum);
        holder.setText(R.id.tv_goodNum, item.goodNum + "");
        holder.setText(R.id.tv_time, item.createTime + "");
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), item.headImg);
        // Passes the position captured when this row was last bound.
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.MyAriticeEdit(position);
                }
            }
        });

        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.MyAriticeDelete(position);
                }
            }
        });
    }


    public void setMyAriticelLisenter(MyAriticelLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Callback for the row buttons; both methods receive the adapter position of the tapped row.
     */
    public interface MyAriticelLisenter {
        void MyAriticeEdit(int position);

        void MyAriticeDelete(int position);
    }
}
