/*
 * Supplies a grid of subjects, where each cell shows a subject image and its question count. Rows
 * are recycled through a ViewHolder kept in the view's tag. Every bind sets both views, so no
 * values carry over from a cell's previous subject.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.MyQuestionSubjectData;

import java.util.List;

import utils.DensityUtil;
import utils.ImageLoader;

public class GridViewQuesNumAdapter extends BaseAdapter {
    public List<MyQuestionSubjectData> subjects;
    public Context context;

    public GridViewQuesNumAdapter(Context context,List<MyQuestionSubjectData> subjects) {
        this.subjects=subjects;
        this.context=context;
    }

    @Override
    public int getCount() {
        // A null subject list gives an empty grid.
        return subjects==null?0:subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            // With a null root, the item layout's root layout params are not applied.
            convertView= LayoutInflater.from(context).inflate(R.layout.grid_question_num_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        MyQuestionSubjectData data = subjects.get(position);
        // The image is requested at 99 by 124 dp, converted to pixels for the device density.
        ImageLoader.getInstance().loadImageWithSize(data.getImg2x(),holder.ivSubjectBg,DensityUtil.dp2px(context,99),DensityUtil.dp2px(context,124));
        // Concatenating with "" makes a String; an int passed straight to setText would be read as
        // a string resource id.
        holder.tvQuestionNum.setText(""+data.getCounts());
        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder{
        @BindView(R.id.iv_subject_bg)
        public ImageView ivSubjectBg;
        @BindView(R.id.tv_question_num)
        public TextView tvQuestionNum;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }
    }

}
