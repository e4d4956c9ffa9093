/*
 * Shows a dialog whose title depends on type, with confirm and close images that forward taps to a
 * BtnClickListener supplied by the caller. The layout is inflated and wired in onCreate, so type
 * and text must be given to the constructor. setClicklistener must run before the first tap on
 * either image.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalin.cleaning.R;

public class CompleteDialog extends Dialog {
    private BtnClickListener clickListener;
    private Context context;
    private int type;
    private String text;

    public CompleteDialog(Context context, int type, String text) {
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
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_complete, null);
        setContentView(view);
        TextView title = view.findViewById(R.id.dialog_money_tv1);
        ImageView close = view.findViewById(R.id.dialog_money_close);
        ImageView confirm = view.findViewById(R.id.dialog_money_confirm);
        // Type 0 places text inside a fixed sentence and keeps confirm visible. Any other type
        // shows text as given and hides confirm, leaving only close.
        if (type == 0) {
            title.setText("恭喜你获得" + text + "元");
        } else {
            title.setText(text);
            confirm.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(new ClickListener());
        close.setOnClickListener(new CancelClickListener());
        // Touching outside does not close the dialog. The back key still cancels it, because
        // cancelable keeps its default.
        setCanceledOnTouchOutside(false);
    }

    public void setClicklistener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The listener is called directly, so it must already be set when confirm is tapped.
     */
    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
        }
    }

    /**
     * Close only reports dissClick and does not dismiss the dialog; closing it is left to the
     * listener.
     */
    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.dissClick();
        }
    }

    public interface BtnClickListener {
        void doClick();

        void dissClick();
    }
}
