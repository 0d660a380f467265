/*
 * Parsed list of the user's modules. The chapters reuse SubjectData.ModulesBean.ChaptersBean, so
 * they share that type with SubjectData.
 */
package com.valrira.mchelp.bean;

import java.util.List;

/**
 * The user's course modules, each with the chapters bought in it.
 */
public class MyChapterBean {
    public List<ModulesBean> modules;

    public List<ModulesBean> getModules() {
        return modules;
    }

    public static class ModulesBean {
        /**
         * An int here, while HostDataBean.ModuleEntity keeps its module id as a string.
         */
        public int id;
        public String name;
        public List<SubjectData.ModulesBean.ChaptersBean> chapters;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SubjectData.ModulesBean.ChaptersBean> getChapters() {
            return chapters;
        }
    }
}
