/*
 * Lists the chapter titles of one bought module. It fetches the user's chapter modules and keeps
 * only the module whose id matches. newInstance stores the module id in the arguments, initViews
 * reads it back and wires an adapter over chapterTitles, and refreshData refills that shared list
 * in the network callback. dataLoaded turns true only after a successful answer, so after an error
 * the next visibility or loadData tries again.
 */
package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.MyChapterBean;
import com.valrira.mchelp.bean.SubjectData;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import base.BaseFragment;

/**
 * One tab of MyCourseActivity: the chapter titles of one bought module. It loads when it becomes
 * visible and has not loaded yet; MyCourseActivity marks it not loaded to have it load again.
 */
public class CoursePagerItemFragment extends BaseFragment {
    public ListView lvChapters;
    public ArrayAdapter<String> adapter;
    /**
     * The adapter wraps this same list object, so the list must be cleared and refilled in place,
     * never replaced, for notifyDataSetChanged to show the change.
     */
    public List<String> chapterTitles = new ArrayList<>();
    public int moduleId;
    public boolean dataLoaded = false;

    public static CoursePagerItemFragment newInstance(int moduleId) {
        CoursePagerItemFragment fragment = new CoursePagerItemFragment();
        Bundle bundle = new Bundle();
        // The id travels in the arguments Bundle so it survives the system recreating the
        // fragment, where a constructor argument would be lost.
        bundle.putInt("moduleId", moduleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_course_pager_item, container, false);
    }

    @Override
    public void initViews(View view) {
        // initViews must run before refreshData, which needs both moduleId and adapter.
        moduleId = getArguments().getInt("moduleId");
        lvChapters = (ListView) view.findViewById(R.id.lv_course_chapters);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, chapterTitles);
        lvChapters.setAdapter(adapter);
    }

    /**
     * Runs once the view is made: the first visibility may have come before the view existed.
     */
    @Override
    public void loadData() {
        if (getUserVisibleHint() && !dataLoaded) {
            refreshData();
        }
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        if (visible && !dataLoaded) {
            refreshData();
        }
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public void refreshData() {
        // Sends 464 as app_id and "android" as platform. Even though the module is requested by
        // id, onSuccess still filters the answer's modules by id.
        mApi.getMyChapter(464, moduleId, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                // Cleared before refilling, so a reload after result 5018 replaces the titles
                // rather than appending to them.
                chapterTitles.clear();
                for (MyChapterBean.ModulesBean module : response.getData().getModules()) {
                    // If no module matches, the list stays empty and dataLoaded still becomes
                    // true, so no automatic retry follows. For example, moduleId 7 against modules
                    // 3 and 5 shows an empty list.
                    if (module.getId() == moduleId) {
                        for (SubjectData.ModulesBean.ChaptersBean chapter : module.getChapters()) {
                            chapterTitles.add(chapter.getTitle());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Set only on success; onError leaves it false, so the next visible event or
                // loadData calls refreshData again.
                dataLoaded = true;
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * MyCourseActivity forwards result 5018 here: the chapters changed, so load them again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5018) {
            // Cleared first, so if this reload fails, the next time the tab becomes visible it
            // tries once more.
            setDataLoaded(false);
            refreshData();
        }
    }
}
