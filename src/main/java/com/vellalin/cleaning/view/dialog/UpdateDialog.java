/*
 * Shows an update prompt with a caller-given title and message, a confirm image, and a close image
 * that appears only for a non-forced update. Confirm calls doClick and close calls cancelClick on
 * the listener from setClicklistener, and neither dismisses the dialog. The confirm image is kept
 * in mIvBtn so that setMTvBtn can change its background once the views exist.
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

public class UpdateDialog extends Dialog {
    private Context context;
    /**
     * isQz holds the isForce argument; only the exact string notForceUpdate makes the update
     * optional.
     */
    private String mTitle, mMessage,isQz;
    private BtnClickListener clickListener;
    /**
     * Null until init runs inside onCreate.
     */
    private ImageView mIvBtn;

    public UpdateDialog(Context context, String title, String message, String isForce) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
        this.mTitle = title;
        this.mMessage = message;
        this.isQz = isForce;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(mDialogView);
        TextView tvTitle = mDialogView.findViewById(R.id.update_title);
        TextView tvMsg = mDialogView.findViewById(R.id.update_msg);
        ImageView ivBtn = mDialogView.findViewById(R.id.update_confirm);
        ImageView ivClose = mDialogView.findViewById(R.id.update_close);

        tvTitle.setText(mTitle);
        tvMsg.setText(mMessage);
        mIvBtn = ivBtn;

        // Any other value hides the close image, so the user can only confirm or use the back key.
        // isQz must not be null, or equals throws here.
        if (!this.isQz.equals("notForceUpdate")) {
            ivClose.setVisibility(View.GONE);
        }else{
            ivClose.setVisibility(View.VISIBLE);
        }

        ivClose.setOnClickListener(new CancelListener());
        ivBtn.setOnClickListener(new ClickListener());

        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setClicklistener(BtnClickListener clicklistener) {
        this.clickListener = clicklistener;
    }

    /**
     * Call only after the dialog has been created, because mIvBtn is set in init. mTvBtn is a
     * drawable resource id.
     */
    public void setMTvBtn(int mTvBtn) {
        mIvBtn.setBackgroundResource(mTvBtn);
    }


    private class CancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.cancelClick();
        }
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
        }
    }

    public interface BtnClickListener {
        void cancelClick();

        void doClick();
    }
}
