/*
 * Handles a tap on one reply's like icon. If the adapter reports the course as purchased and the
 * icon is not yet selected, it disables the icon and sends a like request for this reply. Its
 * CommentLikeCallback then updates this same holder and bean. Otherwise it shows a toast, and no
 * request is made.
 */
package com.valrira.mchelp.adapter;

import android.view.View;
import android.widget.Toast;

import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.DiscussReplyBean;
import com.valrira.mchelp.net.RetrofitClient;

import retrofit2.Call;

public class CommentLikeListener implements View.OnClickListener {
    /**
     * Public, together with bean, because CommentLikeCallback reads and updates them when the
     * response arrives.
     */
    public final DiscussDetailListAdapter.ViewHolder holder;
    public final DiscussReplyBean.DataBean bean;
    private final DiscussDetailListAdapter adapter;
    public CommentLikeListener(DiscussDetailListAdapter adapter, DiscussDetailListAdapter.ViewHolder holder, DiscussReplyBean.DataBean bean) {
        this.adapter=adapter;
        this.holder=holder;
        this.bean=bean;
    }

    @Override
    public void onClick(final View v) {
        if(adapter.isPurchased()) {//购买过则可以点赞
            if (!holder.itvLike.isSelected()) {//未被点赞则进行点赞
                // Disabling the icon blocks repeat taps while the request is pending.
                // CommentLikeCallback re-enables it on both success and error.
                holder.itvLike.setEnabled(false);
                // The reply id string must parse as an int, or NumberFormatException is thrown
                // before anything is enqueued.
                Call<BaseResponse> call = RetrofitClient.getAPIService().commitCommentLike(Integer.parseInt(bean.getId()),1);
                call.enqueue(new CommentLikeCallback(this));
            } else {//已经被点赞则提示已点赞
                Toast.makeText(adapter.getContext(), "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(adapter.getContext(), "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
        }
    }
}
