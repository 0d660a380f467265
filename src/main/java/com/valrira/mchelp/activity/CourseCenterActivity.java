/*
 * Works in three steps. initData reads the subject, and loadData requests that subject's data. On
 * success, the callback builds the hot course fragment from the response's hot list and adds it to
 * fl_hot_course. A failed request shows the server's message as a toast.
 */
package com.valrira.mchelp.activity;

import android.widget.Toast;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.SubjectData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.fragment.HotCourseListItemFragment;

import retrofit2.Call;

/**
 * The course center of one subject (int extra "subject"): its hot courses, listed by a
 * HotCourseListItemFragment. This activity is that fragment's context, so the list can start
 * VideoDetailActivity for a result.
 */
public class CourseCenterActivity extends BaseActivity {
    public int subject;
    public HotCourseListItemFragment hotCourseFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_center;
    }

    @Override
    public void initData() {
        // A missing extra gives subject 0, which is still sent to getSubjectData.
        subject = getIntent().getIntExtra("subject", 0);
    }

    @Override
    public void loadData() {
        mAPIService.getSubjectData(subject).enqueue(new HttpCallback<BaseResponse<SubjectData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubjectData>> call, BaseResponse<SubjectData> response) {
                hotCourseFragment = new HotCourseListItemFragment();
                // The fragment hands its list to the adapter when its view is made, so the list
                // is set before it is added.
                hotCourseFragment.setHotsBeans(response.getData().getHots());
                // commitAllowingStateLoss lets the add go through even when the response arrives
                // after the activity has saved its state, where commit would throw. The cost is
                // that this add may be lost if the activity is later restored from that state.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_hot_course, hotCourseFragment)
                        .commitAllowingStateLoss();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
