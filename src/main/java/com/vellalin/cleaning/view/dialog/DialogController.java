/*
 * Links an ApplicationDialog to its window and to a DialogHelper that finds views inside the
 * dialog's content. AlertParams holds everything the Builder collects. Its assemble method sets
 * the content view, stores the helper in the controller, applies the texts and click listeners
 * through it, and then sets the window's gravity, animation and size. The controller's text, view
 * and click methods all delegate to the helper, so they work only after assemble, setHelper or
 * setViewHelper has stored one.
 */
package com.vellalin.cleaning.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogController {
    private DialogHelper dialogHelper;
    private ApplicationDialog dialog;
    private Window window;



    public DialogController(ApplicationDialog dialog,Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    /**
     * Same effect as setViewHelper: both replace the helper that every later lookup uses.
     */
    public void setHelper(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    public void setText(int viewId, CharSequence text) {
        dialogHelper.setText(viewId, text);
    }


    public <T extends View> T getView(int viewId) {
        return dialogHelper.getView(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        dialogHelper.setOnClickListener(viewId, listener);
    }

    public ApplicationDialog getDialog() {
        return dialog;
    }

    public Window getWindow() {
        return window;
    }

    public void setViewHelper(DialogHelper helper) {
        this.dialogHelper = helper;
    }



    /**
     * Mutable public fields with defaults of cancelable, WRAP_CONTENT width and height, centered
     * gravity, and animation 0 (none set).
     */
    public static class AlertParams{
        //common
        public View contentView;
        public int themeResId;
        public boolean cancelAble = true;
        public int contentViewResId;
        public SparseArray<CharSequence> textArray = new SparseArray<>();
        public SparseArray<View.OnClickListener> clickArray = new SparseArray<>();
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;

        //DialogWindowParams
        public int  width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int  height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int  gravity = Gravity.CENTER;
        public int animation = 0;

        //Context
        public Context context;

        public AlertParams(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * A layout id is inflated first. A view, if also set, replaces it because it is checked
         * second. The Builder keeps only one of the two.
         */
        public void assemble(DialogController controller) {
            DialogHelper helper = null;
            if (contentViewResId != 0) {
                helper = new DialogHelper(context, contentViewResId);
            }
            if (contentView != null) {
                helper = new DialogHelper();
                helper.setContentView(contentView);
            }

            if (helper == null) {
                throw new IllegalArgumentException("Please Call Builder.setContentView method " +
                        "before Builder.assemble!");
            }
            //1.设置Dialog.setContentView(view);
            controller.getDialog().setContentView(helper.getContentView());
            // This must come before the loops below, since controller.setText and
            // controller.setOnClickListener delegate to this helper.
            controller.setViewHelper(helper);
            //2.设置文本内容
            int textArraySize = textArray.size();
            // SparseArray iterates in ascending view-id order and holds one value per id, so only
            // the last text set for an id is applied.
            for (int i = 0; i < textArraySize; i++) {
                controller.setText(textArray.keyAt(i), textArray.valueAt(i));
            }

            //3.设置点击事件
            int clickArraySize = clickArray.size();
            for (int i = 0; i < clickArraySize; i++) {
                controller.setOnClickListener(clickArray.keyAt(i), clickArray.valueAt(i));
            }

            Window dialogWindow = controller.getWindow();
            //4.设置对齐方式
            dialogWindow.setGravity(gravity);
            //5.设置动画
            if(animation!=0){
               dialogWindow.setWindowAnimations(animation);
            }
            //6.设置宽高
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = width;
            params.height = height;
            dialogWindow.setAttributes(params);
        }
    }
}
