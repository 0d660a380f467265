/*
 * Finishes the like request sent by CommentLikeListener and updates that listener's holder and
 * bean. On failure it only re-enables the like icon, so the user can tap again. On success it also
 * marks the icon as selected, sets is_like to "1" and increments the shown count.
 */
package com.valrira.mchelp.adapter;

import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;

import retrofit2.Call;

public class CommentLikeCallback extends HttpCallback<BaseResponse> {
    private final CommentLikeListener listener;

    public CommentLikeCallback(CommentLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int status, String message) {
        listener.holder.itvLike.setEnabled(true);
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        listener.holder.itvLike.setEnabled(true);
        listener.holder.itvLike.setSelected(true);
        listener.bean.setIs_like("1");
        String like = listener.bean.getLike();
        // A null count is taken as 0, so "4" becomes "5" and null becomes "1". A non-numeric count
        // throws NumberFormatException.
        listener.bean.setLike(String.valueOf((like == null ? 0 : Integer.parseInt(like))+1));
        listener.holder.tvCommentLikeNum.setText(listener.bean.getLike());
    }
}
