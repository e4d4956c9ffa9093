/*
 * Binds each AppInfo to an item_app_manager row with its icon and name. Tapping the row's button
 * starts ACTION_DELETE with a package: URI, which makes the system ask to remove that package.
 */
package com.vellalin.cleaning.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.AppInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Installed apps, each with an uninstall button that hands the app to the system's uninstaller.
 */
public class AppManagerAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public AppManagerAdapter(@Nullable List<AppInfo> data) {
        super(R.layout.item_app_manager, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, AppInfo item) {
        ((ImageView) holder.getView(R.id.item_app_manager_icon)).setImageDrawable(item.getIcon());
        holder.setText(R.id.item_app_manager_name, item.getAppName());
        // The listener is set again on every bind, so a recycled row always targets the app it now
        // shows.
        holder.getView(R.id.item_app_manager_uninstall).setOnClickListener(v ->
                getContext().startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.getPackageName()))));
    }
}
