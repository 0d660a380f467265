/*
 * Shows one module's chapters as a plain list with one text row per chapter. The rows are built
 * once in initViews from the module held at that moment, so a later setModule call does not by
 * itself change what is shown.
 */
package com.valrira.mchelp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.SubjectData;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

/**
 * One course tab of the home page: the chapters (title and price) of the module given through
 * setModule before the fragment is shown.
 */
public class CourseListItemFragment extends BaseFragment {
    public ListView lvChapters;
    public SubjectData.ModulesBean module;

    public void setModule(SubjectData.ModulesBean module) {
        this.module = module;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_course_list_item, container, false);
    }

    @Override
    public void initViews(View view) {
        lvChapters = (ListView) view.findViewById(R.id.lv_module_chapters);
        List<String> rows = new ArrayList<>();
        // One row per chapter, in the module's list order; an empty chapter list gives an empty
        // ListView.
        for (SubjectData.ModulesBean.ChaptersBean chapter : module.getChapters()) {
            // Each row is the title, two spaces, the price and 元. For example, title Sets and
            // price 99 give "Sets  99元"; a null title or price shows as the text "null".
            rows.add(chapter.getTitle() + "  " + chapter.getPrice() + "元");
        }
        lvChapters.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
    }
}
