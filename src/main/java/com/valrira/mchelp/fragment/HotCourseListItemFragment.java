/*
 * Shows a list of hot courses in a vertical RecyclerView. The caller hands in the list through
 * setHotsBeans, and initViews wraps it in an RvHotCourseAdapter. The listener and data-loading
 * hooks are empty, so the list is displayed exactly as given.
 */
package com.valrira.mchelp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvHotCourseAdapter;
import com.valrira.mchelp.bean.SubjectData;

import java.util.List;

import base.BaseFragment;

public class HotCourseListItemFragment extends BaseFragment {
    @BindView(R.id.rv_hot_course)
    public RecyclerView rvHotCourse;
    /**
     * This is the list shown by the adapter; it is held by reference, not copied.
     */
    public List<SubjectData.HotsBean> hotsBeans;
    public RvHotCourseAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The container is passed with attachToRoot false, so its layout parameters apply while
        // attaching is left to the fragment machinery.
        View view = inflater.inflate(R.layout.fragment_hot_course_list_layout, container, false);
        return view;
    }

    @Override
    public void initViews(View view) {

        // The adapter takes the list reference held now. setHotsBeans must be called before
        // initViews, because later calls do not reach the adapter.
        adapter = new RvHotCourseAdapter(context, hotsBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHotCourse.setLayoutManager(layoutManager);
        rvHotCourse.setAdapter(adapter);
    }


    @Override
    public void setListeners() {

    }

    @Override
    public void loadData() {

    }

    public void setHotsBeans(List<SubjectData.HotsBean> hotsBeanList) {
        // Only the field is replaced; the adapter is not told.
        this.hotsBeans = hotsBeanList;
    }



}
