/*
 * Shows a bottom-anchored, full-width panel with four background swatches and four text-size
 * buttons, and forwards each choice to an OnChangeBookStyle listener. The constructor inflates the
 * layout, wires every click handler and sets the content view, and onCreate then positions and
 * sizes the window. The listener is optional and can be set at any time through
 * setOnChangeBookStyle, because each handler reads the field only when clicked. The dialog stays
 * open after a choice, since no handler dismisses it.
 */
package com.obrorex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.app.R;

/**
 * 功能：更改背景图片和字体大小
 */
public class EditBookBgDialog extends Dialog {

    Context context;

    /**
     * Null until setOnChangeBookStyle is called. Every handler checks it, so clicks before then
     * only update the size highlight, and swatch clicks do nothing.
     */
    OnChangeBookStyle changeBookStyle;

    /**
     * Background colors for the first three swatches, each sent with text color "#666666". The
     * fourth swatch passes its own pair instead.
     */
    String color1 = "#fdfdfe" ;
    String color2 = "#f9f2e2" ;
    String color3 = "#accfb1" ;

    /**
     * Callback for the chosen style. Colors arrive as "#rrggbb" strings, and sizes as the plain
     * ints 12, 14, 20 or 30 with no unit attached.
     */
    public interface OnChangeBookStyle{
        void changeBgAndTextColor(String bgColor,String textColor);
        void changeTextViewSize(int textSize);
    }



    public EditBookBgDialog(Context context) {

        // Delegates with the R.style.dialog theme so both constructors build the same view.
        this(context, R.style.dialog);
    }

    public EditBookBgDialog(Context context, int theme){
        super(context, theme);
        this.context = context;
        // Inflated with a null parent because setContentView below attaches it to the dialog
        // window.
        View convertView = getLayoutInflater().inflate(R.layout.dialog_edit_book_bg, null);

        final TextView tv_size_1 = (TextView) convertView.findViewById(R.id.tv_size_1);
        final TextView tv_size_2 = (TextView) convertView.findViewById(R.id.tv_size_2);
        final TextView tv_size_3 = (TextView) convertView.findViewById(R.id.tv_size_3);
        final TextView tv_size_4 = (TextView) convertView.findViewById(R.id.tv_size_4);
        ImageView iv_color_1 = (ImageView) convertView.findViewById(R.id.iv_color_1);
        ImageView iv_color_2 = (ImageView) convertView.findViewById(R.id.iv_color_2);
        ImageView iv_color_3 = (ImageView) convertView.findViewById(R.id.iv_color_3);
        ImageView iv_color_4 = (ImageView) convertView.findViewById(R.id.iv_color_4);

        iv_color_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeBookStyle!=null){
                    changeBookStyle.changeBgAndTextColor(color1,"#666666");
                }
            }
        });

        iv_color_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeBookStyle!=null){
                    changeBookStyle.changeBgAndTextColor(color2,"#666666");
                }
            }
        });

        iv_color_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeBookStyle!=null){
                    changeBookStyle.changeBgAndTextColor(color3,"#666666");
                }
            }
        });

        iv_color_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other swatches, this one sets both colors literally: a "#000000"
                // background with "#ffffff" text.
                if(changeBookStyle!=null){
                    changeBookStyle.changeBgAndTextColor("#000000","#ffffff");
                }
            }
        });

        tv_size_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this size button as selected and resets the other three, so exactly one
                // shows the highlight after any size click. The other three handlers follow the
                // same pattern with sizes 14, 20 and 30.
                tv_size_1.setBackgroundResource(R.drawable.shape_orgin_bg);
                tv_size_2.setBackgroundResource(R.drawable.shape_wite_bg);
                tv_size_3.setBackgroundResource(R.drawable.shape_wite_bg);
                tv_size_4.setBackgroundResource(R.drawable.shape_wite_bg);
                if(changeBookStyle!=null){
                    changeBookStyle.changeTextViewSize(12);
                }
            }
        });

        tv_size_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_size_2.setBackgroundResource(R.drawable.shape_orgin_bg);
                tv_size_1.setBackgroundResource(R.drawable.shape_wite_bg);
                tv_size_3.setBackgroundResource(R.drawable.shape_wite_bg);
                tv_size_4.setBackgroundResource(R.drawable.shape_wite_bg);
                if(changeBookStyle!=null){
                    changeBookStyle.changeTextViewSize(14);
                }
            }
        });

        tv_size_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_size_3.setBackgroundResource(R.drawable.shape_orgin_bg);
                tv_size_2.setBackgroundResource(R.drawable.shape_wite_bg);
                tv_size_1.setBackgroundResource(R.drawable.shape_wite_bg);
                tv_size_4.setBackgroundResource(R.drawable.shape_wite_bg);
                if(changeBookStyle!=null){
                    changeBookStyle.changeTextViewSize(20);
                }
            }
        });

        tv_size_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_size_4.setBackgroundResource(R.drawable.shape_orgin_bg);
                tv_size_2.setBackgroundResource(R.drawable.shape_wite_bg);
                tv_size_3.setBackgroundResource(R.drawable.shape_wite_bg);
                tv_size_1.setBackgroundResource(R.drawable.shape_wite_bg);
                if(changeBookStyle!=null){
                    changeBookStyle.changeTextViewSize(30);
                }
            }
        });

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Docks the window at the bottom edge. The attribute change below then stretches it to the
        // default display's pixel width, for example 1080 on a 1080-pixel-wide screen, overriding
        // the theme's width.
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
    }

    /**
     * Replaces any earlier listener; passing null switches the swatch and size callbacks off
     * again.
     */
    public void setOnChangeBookStyle(OnChangeBookStyle changeBookStyle){
        this.changeBookStyle = changeBookStyle;
    }

}
