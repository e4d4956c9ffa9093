/*
 * Builds and shows, in one static call, a dialog from dialog_money_rule through
 * ApplicationDialog.Builder, sized to wrap its content. The close area passes three labels to
 * AliLogUtil.setLog and then dismisses the dialog.
 */
package com.vellalin.cleaning.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;

public class MoneyRuleDialog {
    public static void buildRuleDialog(Context context) {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_money_rule, null);
        RelativeLayout rlClose = mDialogView.findViewById(R.id.dialog_money_rule_close);
        // show() returns the dialog that the close handler captures; context and mTipDialog must
        // stay effectively final for the anonymous class.
        ApplicationDialog mTipDialog = new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog).setContentView(mDialogView).setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(true).show();
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliLogUtil.setLog(context, "点击关闭", "tab2-赚钱", "规则弹窗");
                mTipDialog.dismiss();
            }
        });
    }

}
