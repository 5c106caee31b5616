/*
 * Binds books to rows with name, author, view count and a 50 dp cover, plus a collect toggle whose
 * label depends on isCollect. Taps on it go to a listener set through setOnCollectCallBack; the
 * adapter does not flip isCollect itself, so the label stays until the item is changed and
 * rebound.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class LibBooksListAdapter extends BaseRecyclerAdapter<bookListResponse.bookListItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until setOnCollectCallBack runs, so taps before that are ignored.
     */
    OnRCollectCallBack collectCallBack;
    public LibBooksListAdapter(Context context, List<bookListResponse.bookListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_lib_books_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, final bookListResponse.bookListItem item) {
        holder.setText(R.id.tv_title, item.name+"");
        holder.setText(R.id.tv_author, item.author+ "");
        // The label offers the action opposite to the current isCollect state.
        holder.setText(R.id.tv_Collect, item.isCollect?"取消":"收藏");
        holder.setText(R.id.tv_lookNum,"浏览量 "+item.lookNum);
        // A null or empty img skips loading and clears the image view.
        LoadingImg(holder.getImageView(R.id.iv_headImg), ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), item.img);
        holder.getView(R.id.tv_Collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(collectCallBack!=null){
                    // Sends the book id with the requested state, which is the inverse of
                    // isCollect.
                    collectCallBack.OnCollect(item.id,!item.isCollect);
                }
            }
        });
    }
    public  void setOnCollectCallBack(OnRCollectCallBack callBack){
        collectCallBack=callBack;
    }
    public  interface  OnRCollectCallBack{
        void OnCollect(int id,boolean isCollect);
    }
}
