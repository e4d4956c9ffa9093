/*
 * Shows a modal dialog built only from the dialog_money_two layout. init sets the content view and
 * disables outside-tap dismissal, and binds no view to a click handler. The dialog therefore
 * closes through the back key, which still cancels, or through a call to dismiss.
 */
package com.vellalin.cleaning.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vellalin.cleaning.R;

public class MoneyTwoDialog extends Dialog {
    private Context context;
    private BtnClickListener clickListener;

    public MoneyTwoDialog(Context context) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_money_two, null);
        setContentView(mDialogView);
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


    /**
     * Forwards a tap to cancelClick on the listener from setClicklistener without dismissing the
     * dialog.
     */
    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.cancelClick();
        }
    }

    /**
     * Forwards a tap to doClick; clickListener must be set first, as it is not checked for null.
     */
    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
        }
    }
}
