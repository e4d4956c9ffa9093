/*
 * Shows one of four prompt variants, chosen by type, in a layout inflated in onCreate. Type 0
 * shows the first line group and every other type shows the second. Each case of the switch sets
 * the texts, loads the confirm image with Glide and passes a display event to AliLogUtil.setLog.
 * Confirm and close forward taps to the BtnClickListener given through setClicklistener, which
 * must be set before either is tapped.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;

import java.util.Random;

public class GuideDialog extends Dialog {
    private BtnClickListener clickListener;
    private Context context;
    private int type;

    public GuideDialog(Context context, int type) {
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
        // A new Random is created on each onCreate, so the counts in cases 1 and 2 change every
        // time the view is built.
        Random random = new Random();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_guide, null);
        setContentView(view);

        ImageView confirm = view.findViewById(R.id.guide_confirm);
        TextView tip1 = view.findViewById(R.id.guide_tip_one);
        TextView tip2 = view.findViewById(R.id.guide_tip_two);
        LinearLayout oneLine = view.findViewById(R.id.guide_one_line);

        TextView two = view.findViewById(R.id.guide_two);
        TextView twoTip = view.findViewById(R.id.guide_two_tip);
        LinearLayout twoLine = view.findViewById(R.id.guide_two_line);

        RelativeLayout close = view.findViewById(R.id.guide_close);

        Log.i("GuideActivity", "initView: " + type);

        // A type outside 0 to 3 shows the second group, but the default branch leaves its texts
        // and image as the layout has them and makes no log call.
        if (type == 0) {
            oneLine.setVisibility(View.VISIBLE);
            twoLine.setVisibility(View.GONE);
        } else {
            oneLine.setVisibility(View.GONE);
            twoLine.setVisibility(View.VISIBLE);
        }
        switch (type) {
            case 0:
                AliLogUtil.setLog(getContext(), "显示次数", "首页弹窗功能推荐", "垃圾清理");
                // Case 0 fills only tip1 and tip2, because two and twoTip belong to the hidden
                // second group.
                tip1.setText("内存占用过多容易卡顿，");
                tip2.setText("快给手机清理一下内存提速！");
                Glide.with(context).load(R.mipmap.guide_one_confirm).into(confirm);
                break;
            case 1:
                AliLogUtil.setLog(getContext(), "显示次数", "首页弹窗功能推荐", "手机耗电异常");
                Glide.with(context).load(R.mipmap.guide_two_confirm).into(confirm);
                twoTip.setText("可能有风险");
                two.setText("手机耗电异常");
                // nextInt(21) gives 0 to 20, so the count shown is 10 to 30.
                tip1.setText("后台" + (random.nextInt(21) + 10) + "款程序耗电中，");
                tip2.setText("一键省电，不影响使用！");
                break;
            case 2:
                AliLogUtil.setLog(getContext(), "显示次数", "首页弹窗功能推荐", "今日未杀毒");
                Glide.with(context).load(R.mipmap.guide_three_confirm).into(confirm);
                // The expression is evaluated left to right, so the int sum is formed before the
                // text is appended, giving a count from 8 to 25. For example, nextInt returning 5
                // shows 13.
                twoTip.setText(random.nextInt(18) + 8 + "款程序可优化");
                two.setText("今日未杀毒");
                tip1.setText("手机上网病毒全面扫");
                tip2.setText("描，防诈骗木马安全诊断！");
                break;
            case 3:
                AliLogUtil.setLog(getContext(), "显示次数", "首页弹窗功能推荐", "手机发烫预警");
                Glide.with(context).load(R.mipmap.guide_four_confirm).into(confirm);
                twoTip.setText("影响电池寿命");
                two.setText("手机发烫预警");
                tip1.setText("当前手机温度过高，");
                tip2.setText("发烫影响电池寿命待机时长");
                break;
            default:
                break;
        }

        // Neither handler dismisses the dialog; that is left to the listener.
        confirm.setOnClickListener(new ClickListener());
        close.setOnClickListener(new CancelClickListener());
    }

    public void setClicklistener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.cancelClick();
        }
    }

    public interface BtnClickListener {
        void doClick();

        void cancelClick();
    }
}
