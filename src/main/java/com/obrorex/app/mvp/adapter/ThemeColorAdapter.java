/*
 * Shows theme colour palettes. Each row holds a title, a concept line and a nested five-column
 * grid of colour swatches. The row's comma-separated colour string becomes the list for a new
 * ThemeItemAdapter. Tapping a swatch marks it in that inner adapter and reports its colour string
 * through ColorCallBack.
 */
package com.obrorex.app.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.base.BaseRecyclerViewHolder;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.ThemeColorResponse;
import com.obrorex.app.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class ThemeColorAdapter extends BaseRecyclerAdapter<ThemeColorResponse.ThemeColorItem> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public ThemeColorAdapter(Context context, List<ThemeColorResponse.ThemeColorItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.cell_theme_color_item;
    }

    int size = (ScreenUtil.screenWidth - ScreenUtil.dip2px(30)) / 2;

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ThemeColorResponse.ThemeColorItem item) {

        holder.setText(R.id.tv_theme, "" + item.theme);
        holder.setText(R.id.tv_concept, "" + item.concept);

        // A new layout manager and inner adapter are built on every bind, so a swatch choice
        // resets to the first swatch whenever the row is rebound.
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.theme_color_recycler);
        mRecyclerView.setHasFixedSize(true);

        //五列纵向网格
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // item.colors must be non-null. "x,y," splits into two entries because split drops
        // trailing empty strings, but an empty middle part stays as an empty string.
        List<String> list = Arrays.asList(item.colors.split(","));

        final ThemeItemAdapter adapter = new ThemeItemAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Records the tapped position, then notifyDataSetChanged redraws every swatch so
                // only the new one shows its check mark.
                adapter.setSelindex(position);
                adapter.notifyDataSetChanged();
                if (callBack != null) {
                    // Reads getData at the tapped position, which is that swatch's colour text.
                    callBack.ColorSel(adapter.getData().get(position));
                }
            }
        });
    }

    ColorCallBack callBack;

    /**
     * ColorSel receives the colour string exactly as it appears in the comma-separated list.
     */
    public interface ColorCallBack {
        void ColorSel(String color);
    }

    public void setSelIndexCallBack(ColorCallBack callBack) {
        this.callBack = callBack;
    }
}
