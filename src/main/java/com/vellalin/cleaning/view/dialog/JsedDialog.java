/*
 * Shows a prompt inflated in onCreate. Its close area dismisses the dialog directly, and its
 * confirm image calls the caller's BtnClickListener and then records an event through
 * AliLogUtil.setLog.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;

public class JsedDialog extends Dialog {
    private BtnClickListener clickListener;
    private Context context;


    public JsedDialog(Context context) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_jsed, null);
        setContentView(view);

        ImageView clickIv = view.findViewById(R.id.dig_jsed_confirm);
        RelativeLayout close = view.findViewById(R.id.dig_jsed_close);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        clickIv.setOnClickListener(new ClickListener());
        // Touching outside is ignored. The back key still cancels the dialog, because cancelable
        // keeps its default.
        setCanceledOnTouchOutside(false);

    }

    public void setClicklistener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The listener runs before the log call, so if it throws, the event is not recorded.
     * setClicklistener must run before the first confirm tap.
     */
    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
            AliLogUtil.setLog(getContext(), "开启", "tab1-首页", "开启定时提醒");
        }
    }

    public interface BtnClickListener {
        void doClick();
    }
}
