/*
 * Shows a modal dialog built from the dialog_main_flzx layout, with a close image and a confirm
 * image. The layout is inflated and wired only in onCreate, so its views exist only once the
 * dialog is first created. The close image dismisses the dialog by itself. The confirm image
 * forwards to the BtnClickListener given through setClicklistener, which must be set before the
 * user can tap it because the forwarding call has no null check.
 */
package com.vellalin.cleaning.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.vellalin.cleaning.R;

public class MainFlzxDialog extends Dialog {
    private Context context;
    private BtnClickListener clickListener;

    public MainFlzxDialog(Context context) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // With a null parent the root's layout_* attributes are ignored, so the window size comes
        // from the dialog style.
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_main_flzx, null);
        setContentView(mDialogView);

        ImageView ivClose = mDialogView.findViewById(R.id.dialog_flzx_close);
        ImageView ivBtn = mDialogView.findViewById(R.id.dialog_flzx_confirm);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivBtn.setOnClickListener(new ClickListener());
        // Only outside taps are blocked; the back key still cancels, as cancelable keeps its
        // default.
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
            // Does not dismiss the dialog, so doClick must close it if that is wanted.
            clickListener.doClick();
        }
    }
}
