/*
 * Shows a modal prompt from dialog_open with a Glide-loaded confirm image, a close area, and a
 * fixed ten-character message with two coloured ranges. Each tap first calls the matching listener
 * method and then passes a label set to AliLogUtil.setLog, so the listener runs before the log
 * call. Neither tap dismisses the dialog, so the listener from setClicklistener must close it and
 * must be set before any tap.
 */
package com.vellalin.cleaning.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;

public class OpenDialog extends Dialog {
    private Context context;
    private BtnClickListener clickListener;

    public OpenDialog(Context context) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_open, null);
        setContentView(mDialogView);
        TextView tv = mDialogView.findViewById(R.id.dialog_open_tv);
        ImageView ivBtn = mDialogView.findViewById(R.id.dialog_open_confirm);
        Glide.with(context).load(R.mipmap.dialog_open_open).into(ivBtn);
        RelativeLayout rlClose = mDialogView.findViewById(R.id.dialog_open_close);
        SpannableString styledText = new SpannableString("定时帮你自动清理垃圾");
        // Span ends are exclusive, so 0 to 2 colours the first two characters and 4 to 6 the fifth
        // and sixth. Both ranges use the same opaque ARGB colour, and EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the span.
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF352E")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF352E")), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(styledText);
        rlClose.setOnClickListener(new CancelClickListener());
        ivBtn.setOnClickListener(new ClickListener());
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setClicklistener(BtnClickListener clicklistener) {
        this.clickListener = clicklistener;
    }

    public interface BtnClickListener {
        void doClick();

        void cancelClick();
    }


    //取消
    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.cancelClick();
            // getContext() gives the dialog's context, derived from the one passed to the
            // constructor; the close tap gets its own first label.
            AliLogUtil.setLog(getContext(),"关闭","tab1-首页","开启定时提醒");
        }
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
            // Same page and prompt labels as the close log; only the first label differs, which
            // tells the two taps apart.
            AliLogUtil.setLog(getContext(),"开启","tab1-首页","开启定时提醒");
        }
    }
}
