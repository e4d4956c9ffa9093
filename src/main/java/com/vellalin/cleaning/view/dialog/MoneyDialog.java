/*
 * Shows a modal dialog whose message depends on the type passed to the constructor. Type 0 wraps
 * text in a fixed sentence around an amount. Any other type shows text as given and hides the
 * confirm image, leaving only the close image. Confirm taps call doClick and close taps call
 * dissClick on the listener from setClicklistener, and the dialog never dismisses itself.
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

public class MoneyDialog extends Dialog {
    private Context context;
    private BtnClickListener clickListener;
    private String text;
    /**
     * 0 selects the amount message with a confirm button; every other value selects the plain
     * message without it.
     */
    private int type;

    public MoneyDialog(Context context, int type, String text) {
        super(context, R.style.UnbundledAccountTipDialog);
        this.context = context;
        this.type = type;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_money_new, null);
        setContentView(mDialogView);
        TextView tv1 = mDialogView.findViewById(R.id.dialog_money_tv1);
        ImageView ivClose = mDialogView.findViewById(R.id.dialog_money_close);
        ImageView ivBtn = mDialogView.findViewById(R.id.dialog_money_confirm);
        if (type == 0) {
            // For example, text "1.5" is placed between the fixed prefix and suffix, so the view
            // shows the prefix, then 1.5, then the suffix.
            tv1.setText("恭喜你获得" + text + "元");
        } else {
            tv1.setText(text);
            ivBtn.setVisibility(View.GONE);
        }
        // Attached even when the image is GONE; a gone view gets no taps, so doClick then cannot
        // fire.
        ivBtn.setOnClickListener(new ClickListener());
        ivClose.setOnClickListener(new CancelClickListener());
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setClicklistener(BtnClickListener clicklistener) {
        this.clickListener = clicklistener;
    }

    public interface BtnClickListener {
        void doClick();

        void dissClick();
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.dissClick();
        }
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
        }
    }
}
