/*
 * One parsed news page: the page number and that page's items, each with title, description, time,
 * image and link as strings.
 */
package com.valrira.mchelp.bean;

import java.util.List;

/**
 * One page of news. current_page is the page number the server answered.
 */
public class NewsDataBean {
    /**
     * Set by the server, so a caller can compare it with the page number it asked for.
     */
    public int current_page;
    public List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * create_time has the form "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {
        public String title;
        public String description;
        /**
         * Kept as text, so comparing times or showing only the date needs it parsed or cut first.
         */
        public String create_time;
        public String image;
        public String link;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
