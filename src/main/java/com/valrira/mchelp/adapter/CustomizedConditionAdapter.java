/*
 * Feeds a grid of plain name strings and highlights at most one cell. setSelectedPosition stores
 * the index and asks for a redraw. getView then compares every position with that index, so the
 * highlight moves without the list itself changing.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;

import java.util.List;

/**
 * Grid cells of grade or textbook names. The selected cell is blue with white text; -1 selects none.
 */
public class CustomizedConditionAdapter extends BaseAdapter {
    public Context context;
    public List<String> names;
    /**
     * Index of the highlighted cell. Neither -1 nor any index outside the list matches a position,
     * so every cell is drawn unselected.
     */
    public int selectedPosition = -1;

    public CustomizedConditionAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Without this refresh the grid keeps its old colours until it redraws for some other
        // reason.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customized_condition, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_condition_name);
        tvName.setText(names.get(position));
        // Both branches set the background and the text colour because a recycled view keeps what
        // its previous position painted. For example, a highlighted view reused for position 3
        // turns white again when selectedPosition is 1.
        if (position == selectedPosition) {
            tvName.setBackgroundColor(Color.parseColor("#00B7EE"));
            tvName.setTextColor(Color.WHITE);
        } else {
            tvName.setBackgroundColor(Color.WHITE);
            tvName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
