package com.vellalin.cleaning.widget.navigation;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vellalin.cleaning.R;

/**
 * A screen's title bar. The screen's layout holds it as
 * {@code <include layout="@layout/navigation_bar"/>}; builder() shows the title in its
 * navigation_title and makes its navigation_back close the screen.
 */
public class NavigationBar {

    public static class Builder {
        private final Activity activity;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Looks the views up in the activity, so call it after setContentView. If the layout has
         * no title or back view, that part is left alone. The returned bar holds no state.
         */
        public NavigationBar builder() {
            TextView titleView = activity.findViewById(R.id.navigation_title);
            View back = activity.findViewById(R.id.navigation_back);
            if (titleView != null) {
                titleView.setText(title);
            }
            if (back != null) {
                // Back only finishes this screen and sets no result.
                back.setOnClickListener(v -> activity.finish());
            }
            return new NavigationBar();
        }
    }
}
