/*
 * Bottom-anchored, full-width dialog with a text box for writing a reply. The cancel control
 * dismisses it, and the submit control passes non-empty text to a ReplyOfDiscussListener. The
 * layout and click handlers are set up in the constructor, while window placement is applied in
 * onCreate when the dialog is first shown. Submitting does not dismiss the dialog, so closing it
 * is left to the listener or the caller.
 */
package com.obrorex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.obrorex.app.R;
import com.obrorex.app.util.ToastUtils;

public class XiaoJiangReplyDialog  extends Dialog {
    Context context;
    /**
     * Exposes the text box so callers can read or change its text, for example after a reply has
     * been sent.
     */
    public EditText getEdDescribe() {
        return edDescribe;
    }

    EditText edDescribe;
    ReplyOfDiscussListener listener;

    public XiaoJiangReplyDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public XiaoJiangReplyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View convertView=getLayoutInflater().inflate(R.layout.dialog_xiaojiang_reply, null);
        edDescribe = convertView.findViewById(R.id.ed_describe);
        convertView.findViewById(R.id.tv_diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        convertView.findViewById(R.id.tv_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a toast and skips the listener; text made only of spaces is not
                // empty here and is passed on.
                if(TextUtils.isEmpty(edDescribe.getText().toString())){
                    ToastUtils.showToast("请输入评价内容");
                }else {
                    // With no listener set, a non-empty submit does nothing.
                    if(listener != null){
                        listener.ReplyOfDiscuss(edDescribe.getText().toString());
                    }
                }
            }
        });
        // Android requires window features to be requested before the content view is set, so this
        // call has to stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is set to the display's full pixel width, and together with bottom gravity
        // this makes the dialog span the screen along its lower edge.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public void setReplyOfDiscussListener(ReplyOfDiscussListener listener){
        this.listener = listener;
    }
    public interface ReplyOfDiscussListener{
        void ReplyOfDiscuss(String replyContent);
    }
}
