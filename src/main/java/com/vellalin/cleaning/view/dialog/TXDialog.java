/*
 * Shows a modal notice whose two lines depend on the type given to the constructor. Type 0 shows
 * the not-activated text with a coloured part and keeps the confirm image. Any other type shows
 * the balance text with a coloured part and hides the confirm image. The close area always
 * dismisses and logs through AliLogUtil.setLog, while confirm only calls doClick on the listener
 * set through setClicklistener.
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
import android.widget.TextView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.SpannableUtil;

/**
 * 类功能描述:提现弹窗
 */

public class TXDialog extends Dialog {
    private Context context;
    private BtnClickListener clickListener;
    /**
     * 0 selects the first pair of lines with a confirm button; any other value selects the second
     * pair without it.
     */
    private int type;

    public TXDialog(Context context, int type) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ti_xian, null);
        setContentView(mDialogView);

        TextView tv1 = mDialogView.findViewById(R.id.dig_tx_tv_one);
        TextView tv2 = mDialogView.findViewById(R.id.dig_tx_tv_two);

        RelativeLayout rlClose = mDialogView.findViewById(R.id.dig_tx_close);
        ImageView ivBtn = mDialogView.findViewById(R.id.dig_tx_confirm);

        if (type == 0) {
            tv1.setText("您还未激活提现功能");
            tv2.setText(SpannableUtil.colorChange("#FFE82C2C", "请先完成3次清理功能即可申请提现！",2,6));
        } else {
            // Here the coloured text goes into tv1 and tv2 stays plain, the reverse of the type 0
            // branch.
            tv1.setText(SpannableUtil.colorChange("#FFE82C2C", "您的现金红包还不足200元,无法申",7,13));
            tv2.setText("请提现,可完成清理获得更多现金红包！");
            ivBtn.setVisibility(View.GONE);
        }

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The same log labels are sent whatever the type, so the log does not show which
                // message was on screen.
                AliLogUtil.setLog(getContext(),"点击关闭","清理赚钱页弹窗","未激活提现弹窗");
            }
        });

        // Attached for both types; when the image is GONE it gets no taps.
        ivBtn.setOnClickListener(new ClickListener());
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setClicklistener(BtnClickListener clicklistener) {
        this.clickListener = clicklistener;
    }

    public interface BtnClickListener {
        void doClick();
    }


    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
        }
    }
}
