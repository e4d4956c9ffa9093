/*
 * Shows a confirm dialog whose title comes from the caller and whose confirm image and analytics
 * labels are picked by an integer type from 0 to 5. The layout is inflated in onCreate, so the
 * views exist only once the dialog is created, usually by show(). The cancel area logs a give-up
 * event for the type and then dismisses. The confirm image calls the listener registered through
 * setClicklistener and then logs a confirm event, but does not dismiss. Callers register that
 * listener before the confirm image can be tapped.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.SpannableUtil;

/**
 * 专属优惠dialog
 */
public class ZsyhDialog extends Dialog {
    /**
     * Used for inflating the layout and for the Glide loads in init; logging uses getContext()
     * instead.
     */
    private Context context;
    /**
     * Selects the image and the log labels. A value outside 0 to 5 matches no case, so no image is
     * loaded and nothing is logged, while dismissing on cancel and calling the listener on confirm
     * still happen.
     */
    private int mType;
    private String mTitle;
    private ImageView mIvBtn;

    /**
     * title is shown in dialog_zsyh_pp. type picks the confirm image and the labels
     * logged for both buttons. Only 0 to 5 are handled.
     */
    public ZsyhDialog(Context context, String title, int type) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
        mTitle = title;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the content here rather than in the constructor means the views are created
        // only when the dialog itself is first created.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zsyh, null);
        setContentView(view);
        TextView dialog_zsyh_pp = view.findViewById(R.id.dialog_zsyh_pp);
        TextView dialog_zsyh_des = view.findViewById(R.id.dialog_zsyh_des);
        ImageView dialog_zsyh_confirm = view.findViewById(R.id.dialog_zsyh_confirm);
        RelativeLayout dialog_zsyh_cancel = view.findViewById(R.id.dialog_zsyh_cancel);
        // Glide loads the chosen image into the confirm view asynchronously. Type 5 loads the same
        // image as type 1, and any other value leaves the image as the layout defines it.
        switch (mType){
            case 0:
                Glide.with(context).load(R.mipmap.dialog_zsyh_confirm).into(dialog_zsyh_confirm);
                break;
            case 1:
                Glide.with(context).load(R.mipmap.dialog_zsyh_bd_confirm).into(dialog_zsyh_confirm);
                break;
            case 2:
                Glide.with(context).load(R.mipmap.dialog_zsyh_km_confirm).into(dialog_zsyh_confirm);
                break;
            case 3:
                Glide.with(context).load(R.mipmap.dialog_zsyh_sd_confirm).into(dialog_zsyh_confirm);
                break;
            case 4:
                Glide.with(context).load(R.mipmap.dialog_zsyh_dc_confirm).into(dialog_zsyh_confirm);
                break;
            case 5:
                Glide.with(context).load(R.mipmap.dialog_zsyh_bd_confirm).into(dialog_zsyh_confirm);
                break;
        }

        // The description text and its color are the same for every type; only the title set next
        // depends on the caller.
        dialog_zsyh_des.setText(SpannableUtil.colorChange("#FFD81E06", "看1次视频广告，1天内无限免费使用次功能", 11, 15));
        dialog_zsyh_pp.setText(mTitle);

        mIvBtn = dialog_zsyh_confirm;
        // The cancel log uses the same page and feature labels for each type as the confirm log,
        // with a give-up action label. dismiss runs after the switch, so the dialog closes for
        // every type.
        dialog_zsyh_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mType){
                    case 0:
                        AliLogUtil.setLog(getContext(), "点击放弃", "清理完成页", "专属深度优化");
                        break;
                    case 1:
                        AliLogUtil.setLog(getContext(), "点击放弃", "首页", "专属病毒查杀");
                        break;
                    case 2:
                        AliLogUtil.setLog(getContext(), "点击放弃", "安全页面", "专属深度卡慢优化");
                        break;
                    case 3:
                        AliLogUtil.setLog(getContext(), "点击放弃", "安全页面", "专属省电深层提高");
                        break;
                    case 4:
                        AliLogUtil.setLog(getContext(), "点击放弃", "安全页面", "专属电池寿命优惠");
                        break;
                    case 5:
                        AliLogUtil.setLog(getContext(), "点击放弃", "安全页面", "专属病毒查杀");
                        break;
                }
                dismiss();
            }
        });
        // Unlike cancel, confirm leaves the dialog open; closing it is up to the registered
        // listener or the caller.
        dialog_zsyh_confirm.setOnClickListener(new ClickListener());
        // Touches outside the dialog don't close it, so the user leaves through the two buttons.
        // The back key is not blocked here.
        setCanceledOnTouchOutside(false);
    }



    /**
     * doClick runs before the log, so if it throws, the confirm event is not recorded.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            clickListener.doClick();
            switch (mType){
                case 0:
                    AliLogUtil.setLog(getContext(), "点击立即优化卡曼加速", "清理完成页", "专属深度优化");
                    break;
                case 1:
                    AliLogUtil.setLog(getContext(), "点击立即优化卡曼加速", "首页", "专属病毒查杀");
                    break;
                case 2:
                    AliLogUtil.setLog(getContext(), "点击立即优化卡曼加速", "安全页面", "专属深度卡慢优化");
                    break;
                case 3:
                    AliLogUtil.setLog(getContext(), "点击立即优化卡曼加速", "安全页面", "专属省电深层提高");
                    break;
                case 4:
                    AliLogUtil.setLog(getContext(), "点击立即优化卡曼加速", "安全页面", "专属电池寿命优惠");
                    break;
                case 5:
                    AliLogUtil.setLog(getContext(), "点击立即优化卡曼加速", "安全页面", "专属病毒查杀");
                    break;
            }
        }
    }

    /**
     * Assigned only through setClicklistener, and ClickListener calls it without a null check, so
     * it is set before the user can press confirm.
     */
    private BtnClickListener clickListener;

    public void setClicklistener(BtnClickListener clicklistener) {
        this.clickListener = clicklistener;
    }

    /**
     * Callback for the confirm image. It takes no arguments, so the receiver must already know
     * which type the dialog was built with.
     */
    public interface BtnClickListener {
        void doClick();
    }


}
