/*
 * Shows discussion replies in a ListView and reuses each row through a ViewHolder kept in the
 * row's tag. Because a recycled row may last have shown either a live or a deleted reply, getView
 * resets every view property that either branch changes. Live replies get their content, like
 * count, like state and click handlers. Taps on the row or text go to OnItemClickListener, and
 * each bind attaches a new CommentLikeListener that checks isPurchased at tap time. purchased
 * starts as false, so setPurchased(true) must be called before item clicks and likes do anything.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.DiscussReplyBean;
import com.valrira.mchelp.view.IconTextView;

import java.util.List;

import utils.DateUtil;
import utils.DensityUtil;
import utils.ImageLoader;
import utils.SpanUtil;
import utils.TextFormatUtil;

public class DiscussDetailListAdapter extends BaseAdapter {
    public Context context;
    /**
     * This list is stored as given, not copied, so the caller's later changes to it are what
     * getView reads.
     */
    public List<DiscussReplyBean.DataBean> replies;
    public boolean purchased;//课程是否购买过，购买过则可点赞，否则不可

    public DiscussDetailListAdapter(Context context, List<DiscussReplyBean.DataBean> replies) {
        this.context=context;
        this.replies=replies;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return replies==null?0:replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the id, so ids move whenever replies are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Inflating with a null root means the layout's own root layout params are not
            // applied.
            convertView= LayoutInflater.from(context).inflate(R.layout.discuss_detail_item_layout,null);
            viewHolder=new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled rows skip the view lookups below.
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        final DiscussReplyBean.DataBean bean = replies.get(position);
        ImageLoader.getInstance().load(bean.getAvatar(),viewHolder.ivAvatar);
        viewHolder.tvUserName.setText(bean.getNick());
        // create_time must be a numeric string; it is parsed as a long before formatting.
        viewHolder.tvDiscussTime.setText(DateUtil.formatTime(Long.parseLong(bean.getCreate_time())));
        // level must be non-null. An id of 3 gives "等级3： " followed by the level name.
        viewHolder.tvLevel.setText(String.format("等级%s： %s",bean.getLevel().getId(),bean.getLevel().getName()));
        // Only the final row hides its divider; with 5 replies, only position 4 does.
        if(position==replies.size()-1){
            viewHolder.viewDividerLine.setVisibility(View.GONE);
        }else {
            viewHolder.viewDividerLine.setVisibility(View.VISIBLE);
        }

        //是否已经被删除
        if(bean.getIsdel().equals("0")) {
            viewHolder.llInfoContainer.setVisibility(View.VISIBLE);
            viewHolder.llContainer.setEnabled(true);
            viewHolder.tvContent.setEnabled(true);
            // These resets undo the width, background, padding and strike-through that the deleted
            // branch may have left on this recycled row.
            viewHolder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.tvContent.setBackgroundResource(0);
            viewHolder.tvContent.setPadding(0, 0, 0, 0);
            // This clears only the strike-through bit and keeps the other paint flags.
            viewHolder.tvContent.setPaintFlags(viewHolder.tvContent.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));

            if (bean.getTo_info() == null) {//不是回复别人的评论
                SpanUtil.setSpanText(viewHolder.tvContent
                        , TextFormatUtil.formatText(bean.getContent())
                        , null, -1, -1);
            } else {//是回复别人的评论
                String replyHead = "回复 " + bean.getTo_info().getNick() + "：";
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.theme_blue));
                // The span runs from index 2 (the space after "回复") to the end of replyHead. For
                // nick "Tom", replyHead "回复 Tom：" has length 7, so characters 2 to 6 (" Tom：") get
                // the theme color. The indices are counted on replyHead before formatText runs.
                SpanUtil.setSpanText(viewHolder.tvContent
                        , TextFormatUtil.formatText(replyHead+bean.getContent())
                        , foregroundColorSpan
                        , 2, replyHead.length());
            }

            //点赞相关
            if (bean.getLike() == null) {
                // A null count shows "0", which matches CommentLikeCallback counting null as 0.
                viewHolder.tvCommentLikeNum.setText("0");
            } else {
                viewHolder.tvCommentLikeNum.setText(bean.getLike());
            }
            // "1" means the current user already liked this reply. A null is_like throws
            // NullPointerException.
            if (bean.getIs_like().equals("1")) {
                viewHolder.itvLike.setSelected(true);
            } else {
                viewHolder.itvLike.setSelected(false);
            }

            //观察者模式传递条目点击事件
            viewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound. The listener and the purchase
                    // state are read at tap time, so calling setListener later still takes effect.
                    if (listener != null && isPurchased()) {
                        listener.onItemClick(position);
                    }
                }
            });
            //观察者模式传递条目点击事件
            viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same check as on the container, so taps on the text also open
                    // the item.
                    if (listener != null && isPurchased()) {
                        listener.onItemClick(position);
                    }
                }
            });
            //点赞监听
            viewHolder.itvLike.setOnClickListener(new CommentLikeListener(this,viewHolder,bean));
        } else{
            // A disabled view does not fire its click listener. This keeps handlers from an
            // earlier live bind of this row from acting on a deleted reply.
            viewHolder.llInfoContainer.setVisibility(View.GONE);
            viewHolder.llContainer.setEnabled(false);
            viewHolder.tvContent.setEnabled(false);
            viewHolder.tvContent.getLayoutParams().width=ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.tvContent.setBackgroundResource(R.drawable.bg_delete_discuss);
            // The padding is 15 dp on the left and 10 dp at top and bottom, converted to pixels
            // for the screen density.
            viewHolder.tvContent.setPadding(DensityUtil.dp2px(context,15),DensityUtil.dp2px(context,10),0,DensityUtil.dp2px(context,10));
            viewHolder.tvContent.setText(bean.getContent());
            // Setting the strike-through flag with OR keeps the other paint flags.
            viewHolder.tvContent.setPaintFlags(viewHolder.tvContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter. The fields stay public because the
     * generated binding class assigns them directly.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_avatar)
        public ImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        public TextView tvUserName;
        @BindView(R.id.tv_level)
        public TextView tvLevel;
        @BindView(R.id.tv_discuss_time)
        public TextView tvDiscussTime;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.ll_info_container)
        public LinearLayout llInfoContainer;
        @BindView(R.id.itv_like)
        public IconTextView itvLike;
        @BindView(R.id.tv_comment_like_num)
        public TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;
        @BindView(R.id.view_divider_line)
        public View viewDividerLine;

        public ViewHolder(View convertView) {
            // ButterKnife.bind runs the generated DiscussDetailListAdapter$ViewHolder_ViewBinding,
            // which fills every field above.
            ButterKnife.bind(this,convertView);
        }
    }
    //-------------------------------------------------观察者模式相关-----------------------------------------------------
    public OnItemClickListener listener;
    /**
     * A null listener is allowed; row and text taps are then ignored.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * pos is the row's position in replies at the time the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
