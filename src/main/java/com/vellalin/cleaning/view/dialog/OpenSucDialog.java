/*
 * Shows a modal dialog from dialog_open_suc with a Glide-loaded confirm image and a close area.
 * Confirm calls doClick and then logs a label set through AliLogUtil.setLog, while close only
 * calls CancelClick and logs nothing. Neither path dismisses the dialog, so the listener set
 * through setClicklistener must close it and must be set before any tap.
 */
package com.vellalin.cleaning.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;

public class OpenSucDialog extends Dialog {
    private Context context;
    private BtnClickListener clickListener;

    public OpenSucDialog(Context context) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_open_suc, null);
        setContentView(mDialogView);

        ImageView ivBtn = mDialogView.findViewById(R.id.dialog_open_suc_confirm);
        RelativeLayout rlClose = mDialogView.findViewById(R.id.dialog_open_suc_close);

        Glide.with(context).load(R.mipmap.dialog_open_suc_confirm).into(ivBtn);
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
        /**
         * Begins with a capital letter, unlike the cancelClick of the other dialogs here, so
         * implementations must use this exact name.
         */
        void CancelClick();
    }


    //取消
    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.CancelClick();
        }
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // doClick runs first, so the log is written only after the listener returns normally.
            clickListener.doClick();
            AliLogUtil.setLog(getContext(),"开启","tab1-首页","一键降温清理");
        }
    }
}
