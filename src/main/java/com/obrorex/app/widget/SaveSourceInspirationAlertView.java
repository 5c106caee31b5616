/*
 * Shows a dialog that lists inspiration items in a multi-select RecyclerView beside a text box,
 * and reports the result through ClickListenerInterface. The list and image request builder given
 * to the constructor go to SourceInspirationSubmitModelAdapter when the dialog is created. Tapping
 * a row adds or removes that item's id in the adapter's map. The right button turns the map's keys
 * into an int array and passes it to doRight with the typed text. The left button only calls
 * doLeft, and neither button dismisses the dialog here. setClicklistener has to be called before
 * either button is tapped, because both handlers call the listener field directly.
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
import com.obrorex.app.bean.listAfflatusResponse;
import com.obrorex.app.mvp.adapter.SourceInspirationSubmitModelAdapter;

import java.util.Iterator;
import java.util.List;

public class SaveSourceInspirationAlertView extends Dialog {

    private Context context;
    List<listAfflatusResponse.listAfflatusItem> tempModelList;
    SourceInspirationSubmitModelAdapter adapter;
    EditText edContent;
    RecyclerView saveThemeRecycler;
    private RequestBuilder<PictureDrawable> requestBuilder;

    /**
     * Only stores the arguments; the views and adapter are built in onCreate through inite, so
     * adapter, edContent and saveThemeRecycler stay null until the dialog is first shown.
     */
    public SaveSourceInspirationAlertView(Context context,RequestBuilder<PictureDrawable> requestBuilder, List<listAfflatusResponse.listAfflatusItem> tempModelList) {
        super(context, R.style.UIAlertViewStyle);
        this.requestBuilder = requestBuilder;
        this.context = context;
        this.tempModelList = tempModelList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_save_plan_view, null);
        saveThemeRecycler = view.findViewById(R.id.save_recycler);
        // Tells RecyclerView that its own bounds do not depend on the adapter's contents, so data
        // changes need not re-measure the list itself.
        saveThemeRecycler.setHasFixedSize(true);
        LinearLayoutManager saveLinearLayoutManager = new LinearLayoutManager(context);
        saveThemeRecycler.setLayoutManager(saveLinearLayoutManager);
        saveThemeRecycler.setItemAnimator(new DefaultItemAnimator());
        saveThemeRecycler.setNestedScrollingEnabled(false);
        adapter = new SourceInspirationSubmitModelAdapter(context, tempModelList,requestBuilder);
        saveThemeRecycler.setAdapter(adapter);
        setContentView(view);
        TextView tvLeft = view.findViewById(R.id.tvBtnLeft);
        TextView tvRight = view.findViewById(R.id.tvBtnRight);
        edContent = view.findViewById(R.id.ed_content);
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                // toggle the selection of the clicked item
                if(adapter.getMap().containsKey(adapter.getData().get(position).id)){
                    // A row counts as selected only while its id is a key in the adapter's map;
                    // the stored value is always true and only the key set is read later.
                    adapter.getMap().remove(adapter.getData().get(position).id);
                }else {
                    adapter.getMap().put(adapter.getData().get(position).id, true);
                }
                // A full refresh makes every visible row redraw its selected state from the map,
                // not just the tapped one.
                adapter.notifyDataSetChanged();
            }
        });
        tvLeft.setOnClickListener(new clickListener());
        tvRight.setOnClickListener(new clickListener());
        Window dialogWindow = getWindow(); // 获取当前对话框所在的窗体
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕解析度
        // The width is 80 percent of the screen width in pixels, truncated, so a 1080-pixel-wide
        // screen gives an 864-pixel dialog; the height is left as the style and layout set it.
        lp.width = (int) (d.widthPixels * 0.80);
        dialogWindow.setAttributes(lp);
    }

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
                    // collect the ids of all selected items
                    int [] cids = new int [adapter.getMap().size()];
                    // The array is sized from the map before iterating, so j ends at exactly its
                    // length; with ids 3 and 7 selected, cids has length 2 in the key set's
                    // iteration order, and an empty selection passes an empty array.
                    int j = 0;
                    Iterator iterator = adapter.getMap().keySet().iterator();
                    while (iterator.hasNext()) {
                        // The raw iterator yields Object, so each key is cast back to an int here.
                        int i = (int) iterator.next();
                        cids[j++] = i;
                    }
                    // The text is passed as typed, possibly empty, and the dialog stays open
                    // afterwards.
                    clickListenerInterface.doRight(edContent.getText().toString(),cids);
                    break;
                default:
                    break;
            }
        }
    }

    public interface ClickListenerInterface {
        void doLeft();
        void doRight(String content,int [] cids);
    }

    private ClickListenerInterface clickListenerInterface;
}
