// Stand-in for TextBannerView (com.superluo.textbannerlibrary, a vertical text banner): only the
// view type is used (MoneyFragment's binding), so this is a plain layout that can be inflated.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TextBannerView extends RelativeLayout {

    public TextBannerView(Context context) {
        super(context);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
