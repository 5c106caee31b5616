/*
 * Centered dialog that lists chromatogram items for the user to pick, plus a text field, and
 * reports the choice through ClickListenerInterface. Tapping a row toggles that item's id in the
 * adapter's map, which acts as the set of selected ids. The right button turns the map's keys into
 * an int array and passes it with the typed text. Views are built in inite, which onCreate calls.
 */
package com.obrorex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.obrorex.app.R;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.listChromatogramResponse;
import com.obrorex.app.mvp.adapter.ChromatographicSubmitModelAdapter;

import java.util.List;

public class SavePlanChromatographicAlertView extends Dialog {

    private ClickListenerInterface clickListenerInterface;
    private Context context;
    RecyclerView saveThemeRecycler;
    ChromatographicSubmitModelAdapter adapter;
    List<listChromatogramResponse.listChromatogramItem> tempModelList;
    private RequestBuilder<PictureDrawable> requestBuilder;
    EditText edContent;

    public SavePlanChromatographicAlertView(Context context, RequestBuilder<PictureDrawable> requestBuilder,
                                            List<listChromatogramResponse.listChromatogramItem> tempModelList) {
        // Only stores the arguments; no views exist until inite runs.
        super(context, R.style.UIAlertViewStyle);
        this.requestBuilder = requestBuilder;
        this.context = context;
        this.tempModelList = tempModelList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate is called on first show, so inite builds the views at that point.
        inite();
    }

    public interface ClickListenerInterface {
        public void doLeft();

        /**
         * cids holds one entry per selected id, in the map's key iteration order, and is empty
         * when nothing is selected.
         */
        public void doRight(String edContent, int[] cids);
    }

    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_save_plan_view, null);
        saveThemeRecycler = (RecyclerView) view.findViewById(R.id.save_recycler);
        saveThemeRecycler.setHasFixedSize(true);
        LinearLayoutManager saveLinearLayoutManager = new LinearLayoutManager(context);
        saveThemeRecycler.setLayoutManager(saveLinearLayoutManager);
        saveThemeRecycler.setItemAnimator(new DefaultItemAnimator());
        saveThemeRecycler.setNestedScrollingEnabled(false);
        // The adapter receives the list and the Glide request builder; the selection map used
        // below belongs to it.
        adapter = new ChromatographicSubmitModelAdapter(context, tempModelList, requestBuilder);
        saveThemeRecycler.setAdapter(adapter);
        setContentView(view);
        TextView tvLeft = (TextView) view.findViewById(R.id.tvBtnLeft);
        TextView tvRight = (TextView) view.findViewById(R.id.tvBtnRight);
        edContent = view.findViewById(R.id.ed_content);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggle: a present id is removed and an absent one is added with true, so the
                // map's keys are exactly the selected ids. notifyDataSetChanged redraws every row
                // so each can show its new state.
                if (adapter.getMap().containsKey(adapter.getData().get(position).id)) {
                    adapter.getMap().remove(adapter.getData().get(position).id);
                } else {
                    adapter.getMap().put(adapter.getData().get(position).id, true);
                }
                adapter.notifyDataSetChanged();


            }
        });
        // Both buttons share one listener class that branches on the view id.
        tvLeft.setOnClickListener(new clickListener());
        tvRight.setOnClickListener(new clickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Example: a 1080 px wide screen gives 864 px; the cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕宽度80%
        dialogWindow.setAttributes(lp);

    }

    /**
     * Must be set before either button is tapped, because onClick calls it without a null check.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tvBtnLeft:
                    clickListenerInterface.doLeft();
                    break;
                case R.id.tvBtnRight:
                    adapter.getMap();
                    // Copies the selected ids into an array sized to the map. For example, ids 4
                    // and 9 selected give a two-element array, unboxed during the copy.
                    int[] cids = new int[adapter.getMap().size()];
                    int i = 0;
                    for (Integer cid : adapter.getMap().keySet()) {
                        cids[i++] = cid;
                    }
                    clickListenerInterface.doRight(edContent.getText().toString(), cids);
                    break;
            }
        }
    }
}
