/*
 * Grid adapter that draws each NetItem as a name plus an optional icon. It highlights the row
 * whose position equals NetworkChoiceFragment's static selectItemPosition. Row views are recycled
 * through a ViewHolder kept in each row's tag, and the context is held weakly.
 */
package com.zalrerex.sdk.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.util.ResourceUtil;

/**
 *  网络切换适配器
 */
class ItemAdapter extends BaseAdapter {
    /**
     * Weak so the adapter does not keep the context alive; getView reads it on every bind.
     */
    private WeakReference contextRef;
    /**
     * Same list object the caller passed in, so later changes to it appear on the next redraw.
     */
    private List items;

    public ItemAdapter(Context context, List items){
        this.items = items;
        contextRef = new WeakReference(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context mContext = (Context) contextRef.get();
        ViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // holder from its tag.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "ht_network_item"), null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = convertView.findViewById(ResourceUtil.getViewId(mContext, "name_tv"));
            viewHolder.iconView = convertView.findViewById(ResourceUtil.getViewId(mContext, "icon_iv"));
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NetItem item = (NetItem) getItem(position);
        if (item != null) {
            viewHolder.nameView.setText(item.getName());
            // Icon id 0 means no resource was found, so the icon is hidden and takes no space.
            if (item.getIconId() != 0){
                viewHolder.iconView.setImageResource(item.getIconId());
                viewHolder.iconView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iconView.setVisibility(View.GONE);
            }
        }

        // Both branches set a background on every bind, so a recycled row never keeps the previous
        // row's highlight.
        if (position == NetworkChoiceFragment.selectItemPosition){
            convertView.setBackgroundResource(ResourceUtil.getDrawableId(mContext, "ht_change_network_selected_item_bg"));
        }else{
            convertView.setBackgroundResource(ResourceUtil.getDrawableId(mContext, "ht_change_network_unselected_item_bg"));
        }

        return convertView;
    }
}
