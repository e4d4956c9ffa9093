/*
 * Shows a modal dialog from dialog_home_money, with a Glide-loaded confirm image and a
 * RelativeLayout close area. The views are found and wired in init, which runs from onCreate, so
 * they exist only after the dialog is created. Both taps go to one BtnClickListener: confirm calls
 * doClick and close calls cancelClick. Neither path dismisses the dialog itself, so the listener
 * decides whether to close it. The listener must be set before any tap because both calls use it
 * without a check.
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

public class MainMoneyDialog extends Dialog {
    private Context context;
    private BtnClickListener clickListener;

    public MainMoneyDialog(Context context) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_home_money, null);
        setContentView(mDialogView);
        RelativeLayout rlClose = mDialogView.findViewById(R.id.dialog_main_close);

        ImageView ivBtn = mDialogView.findViewById(R.id.dialog_main_money);
        Glide.with(context).load(R.mipmap.home_open_confirm).into(ivBtn);
        ivBtn.setOnClickListener(new ClickListener());
        setCanceledOnTouchOutside(false);
        // Unlike the close image in MainFlzxDialog, this close area does not dismiss; it only
        // reports cancelClick.
        rlClose.setOnClickListener(new CancelClickListener());
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setClicklistener(BtnClickListener clicklistener) {
        this.clickListener = clicklistener;
    }

    public interface BtnClickListener {
        void doClick();

        void cancelClick();
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.cancelClick();
        }
    }
}
