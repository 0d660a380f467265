/*
 * Shows the user's on-demand video beans, each row with its title and a cover handed to the shared
 * ImageLoader. refreshData swaps in a new list and redraws.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.OndemadVideoBean;

import java.util.ArrayList;
import java.util.List;

import utils.ImageLoader;

/**
 * The user's on-demand videos: cover and title. refreshData replaces the list (null shows none).
 */
public class OndemandVideoListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Replaced as a whole by refreshData rather than edited in place.
     */
    public List<OndemadVideoBean> videos;

    public OndemandVideoListAdapter(Context context, List<OndemadVideoBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void refreshData(List<OndemadVideoBean> videos) {
        // Substituting an empty list keeps getCount and getView off null. The new list is held
        // directly, not copied, so later changes the caller makes to it show after the next
        // notify.
        this.videos = videos == null ? new ArrayList<OndemadVideoBean>() : videos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ondemand_video, parent, false);
        }
        OndemadVideoBean bean = videos.get(position);
        ((TextView) convertView.findViewById(R.id.tv_video_title)).setText(bean.getTitle());
        // The cover URL and this row's ImageView go to the singleton loader on every bind,
        // recycled rows included.
        ImageLoader.getInstance().load(bean.getImg(), (ImageView) convertView.findViewById(R.id.iv_video_cover));
        return convertView;
    }
}
