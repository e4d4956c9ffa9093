/*
 * Shows a modal dialog from dialog_money_suc that puts the given text into the number view. The
 * close image dismisses the dialog directly. The confirm image only calls doClick on the listener
 * from setClicklistener, which must be set before that tap because the call is unchecked.
 */
package com.vellalin.cleaning.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalin.cleaning.R;

/**
 * 类功能描述:提现成功弹窗
 */

public class MoneySucDialog extends Dialog {
    private Context context;
    private BtnClickListener clickListener;
    private String text;

    public MoneySucDialog(Context context,String text) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
        this.text =text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_money_suc, null);
        setContentView(mDialogView);

        TextView tvNum = mDialogView.findViewById(R.id.money_suc_num);
        ImageView ivClose = mDialogView.findViewById(R.id.money_suc_close);
        ImageView ivBtn = mDialogView.findViewById(R.id.money_suc_confirm);

        // The text is shown exactly as passed, so any formatting of the amount is the caller's
        // job; a null text leaves the view empty.
        tvNum.setText(text);

        ivBtn.setOnClickListener(new ClickListener());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Outside taps are ignored, but the back key still cancels, since cancelable is left
        // unchanged.
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setClicklistener(BtnClickListener clicklistener) {
        this.clickListener = clicklistener;
    }

    public interface BtnClickListener {
        void doClick();
    }


    /**
     * Does not dismiss; the caller closes the dialog from doClick if needed.
     */
    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
        }
    }
}
