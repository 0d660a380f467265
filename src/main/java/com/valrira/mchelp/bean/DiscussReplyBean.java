/*
 * A discussion's parsed replies, plus the flag for whether the user owns the course. Each DataBean
 * carries the author's nick, avatar and level, the reply text, and its like count and state.
 * to_info holds an optional target user.
 */
package com.valrira.mchelp.bean;

import java.util.List;

/**
 * The replies of one discussion. have_buy is 1 when the user bought the course (only then may
 * replies be liked).
 */
public class DiscussReplyBean {
    public List<DataBean> data;
    /**
     * This flag is an int, so it is compared with 1, while the replies' own flags are strings.
     */
    public int have_buy;

    public List<DataBean> getData() {
        return data;
    }

    public int getHave_buy() {
        return have_buy;
    }

    /**
     * id, create_time and like are numeric strings. isdel is "0" for a reply that is not
     * deleted and is_like is "1" once the user liked it. to_info is null unless the reply answers
     * another user.
     */
    public static class DataBean {
        public String id;
        public String nick;
        public String avatar;
        public String create_time;
        public String content;
        public String isdel;
        public String like;
        public String is_like;
        public LevelBean level;
        public ToInfoBean to_info;

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getLike() {
            return like;
        }

        public String getIs_like() {
            return is_like;
        }

        public LevelBean getLevel() {
            return level;
        }

        public ToInfoBean getTo_info() {
            return to_info;
        }

        /**
         * Only like and is_like have setters, so the like count and state can change on the bean
         * after parsing. The count stays a string, so going from 5 to 6 means writing "6".
         */
        public void setLike(String like) {
            this.like = like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        /**
         * The author's level, as an id and a name, both strings.
         */
        public static class LevelBean {
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Only the nick of the user being answered is kept.
         */
        public static class ToInfoBean {
            public String nick;

            public String getNick() {
                return nick;
            }
        }
    }
}
