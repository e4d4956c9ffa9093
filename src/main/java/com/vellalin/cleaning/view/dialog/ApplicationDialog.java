/*
 * Builds and shows themed dialogs whose content, texts, click handlers, gravity, animation and
 * size are first collected and then applied in one pass. The Builder setters only fill a
 * DialogController.AlertParams. create() constructs the dialog, lets the params assemble it
 * through the dialog's controller, then copies the cancel flag and the listeners onto the dialog.
 * While the dialog is showing, a press outside the focused EditText hides the soft keyboard, and
 * the touch is then handled as usual.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.vellalin.cleaning.R;

public class ApplicationDialog extends Dialog {
    /**
     * Field initializers run after the Dialog constructor has created the window, so getWindow()
     * already returns this dialog's window here. The controller keeps that window for the gravity,
     * animation and size that AlertParams.assemble applies later.
     */
    private final DialogController controller = new DialogController(this, getWindow());

    private ApplicationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, so moves and lifts never hide the
        // keyboard again. The event is always passed on afterward, so the touched view still
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its box. The
     * bounds are exclusive, so a touch on the edge also counts. Example: a field at (40,100) sized
     * 200x50 spans x 40 to 240 and y 100 to 150. A touch at (250,120) fails x < 240 and returns
     * true, (100,120) returns false, and x = 40 exactly returns true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * A view that is not attached to a window has a null token, so the hide call is skipped.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public static class Builder {
        private final DialogController.AlertParams params;

        public Builder(Context context) {
            this(context, R.style.dialog);
        }

        public Builder(Context context, int themeResId) {
            params = new DialogController.AlertParams(context, themeResId);
        }

        /**
         * @param view the view for the dialog
         * @return the builder
         */
        public Builder setContentView(View view) {
            // Setting a view clears any layout id, and the layout-id overload does the reverse, so
            // whichever overload is called last decides the content.
            params.contentView = view;
            params.contentViewResId = 0;
            return this;
        }

        /**
         * @param layoutResId the xml Resource Id for the view of an dialog
         * @return the builder
         */
        public Builder setContentView(int layoutResId) {
            params.contentView = null;
            params.contentViewResId = layoutResId;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            // One entry per view id, so a repeated id replaces the earlier text. The id must name
            // a TextView or one of its subclasses, because applying it assigns the view to a
            // TextView and any other view type throws ClassCastException. An id that is absent
            // from the content is skipped.
            params.textArray.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            params.clickArray.put(viewId, listener);
            return this;
        }

        public Builder fullScreenWidth(){
            // Only the width changes; the height keeps its WRAP_CONTENT default or an earlier
            // setting.
            params.width =ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * Gravity always moves to BOTTOM. With animation false, any animation set earlier is left
         * as it was, not cleared.
         */
        public Builder fromBottom(boolean animation){
            if(animation){
                params.animation = R.style.dialog_from_bottom_anim;
            }
            params.gravity = Gravity.BOTTOM;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder addDefaultAnim() {
            params.animation = R.style.dialog_from_bottom_anim;
            return this;
        }

        public Builder setAnim(int styleAnimation) {
            // A value of 0 makes assemble skip setWindowAnimations, so the theme's own animation
            // stays.
            params.animation = styleAnimation;
            return this;
        }

        /**
         * Sets whether the dialog can be canceled, both with the back key
         * and by touching outside of it.
         *
         * @param cancel whether the dialog is cancelable
         * @return this builder
         */
        public Builder setCancelAble(boolean cancel) {
            // This one flag feeds both setCancelable and setCanceledOnTouchOutside in create, so
            // the two cannot differ.
            params.cancelAble = cancel;
            return this;
        }

        /**
         * Sets the callback that will be called when the dialog is canceled.
         *
         * @param onCancelListener the method that the dialog calls when canceled
         * @return this builder
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            params.onCancelListener = onCancelListener;
            return this;
        }

        /**
         * Sets the callback that will be called when the dialog is dismissed for any reason.
         *
         * @param onDismissListener the listener to be called
         * @return this builder
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            params.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * 在dialog的OnKeyListener中进行返回事件的监听返回false：交给dialog去处理返回事件；返回true：认为返回事件已经被拦截。
         *
         * @param onKeyListener the key listener
         * @return this builder
         */
        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            params.onKeyListener = onKeyListener;
            return this;
        }


        /**
         * Each call builds a new dialog. assemble runs first and throws IllegalArgumentException
         * when neither a view nor a layout id was set, so no listeners are attached in that case.
         */
        ApplicationDialog create() {
            final ApplicationDialog dialog = new ApplicationDialog(params.context, params.themeResId);
            params.assemble(dialog.controller);

            dialog.setCancelable(params.cancelAble);
            dialog.setCanceledOnTouchOutside(params.cancelAble);
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);
            dialog.setOnKeyListener(params.onKeyListener);
            return dialog;
        }

        /**
         * Returns the dialog even when it was not shown, so the caller can keep it and dismiss it
         * later. A context that is not an Activity goes straight to show().
         */
        public ApplicationDialog show() {
            ApplicationDialog dialog = create();
            //只在宿主Activity未结束时显示
            if (dialog.getContext() instanceof Activity) {
                if (!((Activity) dialog.getContext()).isFinishing()) {
                    dialog.show();
                }
            } else {
                dialog.show();
            }
            return dialog;
        }
    }
}
