/*
 * Shows a bottom-anchored, full-width quantity picker whose label displays the total price as cost
 * times a count, and reports the final count to a listener on confirm. The count comes from one of
 * four preset buttons (1, 2, 5, 10), stored in selNum, or from the number typed into ed_num, which
 * takes precedence whenever the field is non-empty. A text watcher and each preset handler keep
 * the price label in step, and the confirm handler resolves the count by the same rule. The dialog
 * never dismisses itself.
 */
package com.obrorex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.app.R;

public class GiveSmallTalkDialog extends Dialog {

    Context context;


    /**
     * Optional; when it is null, the confirm button does nothing. Its single method receives the
     * chosen count, not a text size.
     */
    OnChangeBookStyle changeBookStyle;

    String color1 = "#fdfdfe" ;
    String color2 = "#f9f2e2" ;
    String color3 = "#accfb1" ;

    /**
     * Count of the most recently tapped preset. It starts at 1 to match the initial price label
     * and is used whenever ed_num is empty.
     */
    int selNum ;
    /**
     * Price of one unit, multiplied by the count for display. For example, cost 2.5 with count 4
     * shows "10.0元".
     */
    float cost ;

    public interface OnChangeBookStyle{
        void changeTextViewSize(int textSize);
    }



    public GiveSmallTalkDialog(Context context,float cost) {

        this(context, R.style.dialog,cost);
    }

    public GiveSmallTalkDialog(Context context, int theme,float cost){
        super(context, theme);
        this.context = context;
        this.cost = cost;
        // Set before any handler exists; all the handlers share and update this field later.
        selNum = 1;
        View convertView = getLayoutInflater().inflate(R.layout.dialog_give_small_talk, null);

        final TextView tv_num_1 = (TextView) convertView.findViewById(R.id.tv_num_1);
        final TextView tv_num_2 = (TextView) convertView.findViewById(R.id.tv_num_2);
        final TextView tv_num_5 = (TextView) convertView.findViewById(R.id.tv_num_5);
        final TextView tv_num_10 = (TextView) convertView.findViewById(R.id.tv_num_10);
        final TextView tv_moeny = (TextView) convertView.findViewById(R.id.tv_moeny);
        // Float concatenation always prints a decimal part, so cost 3 shows "3.0元". This initial
        // text matches selNum = 1.
        tv_moeny.setText(1*cost+"元");
        final EditText ed_num = (EditText) convertView.findViewById(R.id.ed_num);

        convertView.findViewById(R.id.tv_exit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts at 1 so that text which cannot be parsed, such as a number too large for
                // int, yields a count of 1 rather than selNum.
                int number = 1;
                if(TextUtils.isEmpty(ed_num.getText().toString())){
                    number = selNum;
                }else{
                    // A parse failure is swallowed and the count stays at 1.
                    try{
                        number = Integer.parseInt(ed_num.getText().toString());
                    }catch (Exception e){

                    }
                }
                if(changeBookStyle!=null){
                    // Called on every confirm tap with the resolved count, and the dialog remains
                    // shown.
                    changeBookStyle.changeTextViewSize(number);
                }
            }
        });

        ed_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field restores the preset's price; for example, selNum 5 with cost
                // 2 shows "10.0元".
                if(TextUtils.isEmpty(ed_num.getText().toString())){
                    tv_moeny.setText(cost*selNum+"元");
                }else{
                    // If the text does not parse, the label keeps its previous value.
                    try{
                        int number = Integer.parseInt(ed_num.getText().toString());
                        tv_moeny.setText(cost*number+"元");
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tv_num_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives this button the selected background and white text, and resets the other
                // three to the unselected look. The remaining preset handlers do the same for 2, 5
                // and 10. A tap does not clear ed_num, so non-empty typed text still decides the
                // count on confirm, even though the label now shows the preset's price.
                tv_num_1.setBackgroundResource(R.mipmap.signup_button);
                tv_num_2.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_5.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_10.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_1.setTextColor(context.getResources().getColor(R.color.white));
                tv_num_2.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_5.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_10.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_moeny.setText(1*cost+"元");
                // The preset only affects the confirmed count while ed_num is empty.
                selNum = 1;
            }
        });

        tv_num_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_num_1.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_2.setBackgroundResource(R.mipmap.signup_button);
                tv_num_5.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_10.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_1.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_2.setTextColor(context.getResources().getColor(R.color.white));
                tv_num_5.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_10.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_moeny.setText(2*cost+"元");
                selNum = 2;
            }
        });

        tv_num_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_num_1.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_2.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_5.setBackgroundResource(R.mipmap.signup_button);
                tv_num_10.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_1.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_2.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_5.setTextColor(context.getResources().getColor(R.color.white));
                tv_num_10.setTextColor(context.getResources().getColor(R.color.colorBlack));
                selNum = 5;
                tv_moeny.setText(5*cost+"元");
            }
        });

        tv_num_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_num_1.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_2.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_5.setBackgroundResource(R.drawable.shape_black_bg);
                tv_num_10.setBackgroundResource(R.mipmap.signup_button);
                tv_num_1.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_2.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_5.setTextColor(context.getResources().getColor(R.color.colorBlack));
                tv_num_10.setTextColor(context.getResources().getColor(R.color.white));
                selNum = 10;
                tv_moeny.setText(10*cost+"元");
            }
        });

        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Docks the window at the bottom and widens it to the default display's pixel width.
        getWindow().setGravity(Gravity.BOTTOM);

        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
    }

    /**
     * Replaces any earlier listener; passing null disables the confirm callback.
     */
    public void setOnChangeBookStyle(OnChangeBookStyle changeBookStyle){
        this.changeBookStyle = changeBookStyle;
    }

}
