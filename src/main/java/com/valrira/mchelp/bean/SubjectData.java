/*
 * Describes the subject course-centre answer, which carries only hots, and separately the
 * module-of-chapters shape used by the course tabs. HotsBean offers getters only. ModulesBean and
 * its ChaptersBean are filled through setters, and only a chapter's title and price can be read
 * back. Most numbers arrive as text, so callers parse them before any arithmetic or comparison.
 */
package com.valrira.mchelp.bean;

import java.util.List;

/**
 * One subject's course centre: its hot courses. ModulesBean is a module of chapters, one course
 * tab of the home page.
 */
public class SubjectData {
    /**
     * This is the answer's only content. SubjectData has no modules list, so a course tab's
     * ModulesBean comes from outside this answer.
     */
    public List<HotsBean> hots;

    public List<HotsBean> getHots() {
        return hots;
    }

    /**
     * A free course (free true) plays by pl_id and shows islearning; a paid one shows price, yprice,
     * buyers and whether videos (released) has reached total_videos. videos and total_videos are
     * numeric strings.
     */
    public static class HotsBean {
        public String id;
        public String sid;
        public String title;
        /**
         * A boolean, while islearning and have_buy beside it are int flags, so test it directly
         * rather than against 1.
         */
        public boolean free;
        public String pl_id;
        public String img;
        public int islearning;
        public String pic_url;
        /**
         * Being text, videos and total_videos must be parsed before comparing: as strings, "9"
         * compares greater than "12", so "9" of "12" released would wrongly read as complete.
         */
        public String videos;
        public String total_videos;
        /**
         * An int here, while the module chapter's buyers is text, so copying between the two needs
         * a conversion.
         */
        public int buyers;
        public String price;
        public String yprice;
        public int have_buy;

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFree() {
            return free;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getImg() {
            return img;
        }

        public int getIslearning() {
            return islearning;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public int getBuyers() {
            return buyers;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public int getHave_buy() {
            return have_buy;
        }
    }

    /**
     * A module's name labels a course tab. CourseListItemFragment takes one through setModule and
     * lists each chapter's title and price. MyChapterBean's modules hand out chapters of this same
     * ChaptersBean type, as CoursePagerItemFragment shows.
     */
    public static class ModulesBean {
        public int id;
        public String name;
        public List<ChaptersBean> chapters;

        public String getName() {
            return name;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        /**
         * HostFragment fills one from HostDataBean.ModuleEntity.ChaptersEntity field by field, so the
         * types match there (buyers apart, which is text here). have_buy is 1 when bought.
         */
        public static class ChaptersBean {
            public String id;
            public String sid;
            public String mid;
            public String cid;
            public String title;
            public String author;
            public String desc;
            public String img;
            public String img2;
            public String pic_url;
            public String price;
            public String yprice;
            public String buyers;
            public int have_buy;
            public int in_cart;
            public String like;
            public String visit;
            public String posts;
            public String q_num;
            public String videos;
            public String total_videos;
            public String version;

            /**
             * Title and price are the only values readable back. CourseListItemFragment reads both
             * for its rows, and CoursePagerItemFragment reads only the title.
             */
            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setImg2(String img2) {
                this.img2 = img2;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setYprice(String yprice) {
                this.yprice = yprice;
            }

            public void setBuyers(String buyers) {
                this.buyers = buyers;
            }

            public void setHave_buy(int have_buy) {
                this.have_buy = have_buy;
            }

            public void setIn_cart(int in_cart) {
                this.in_cart = in_cart;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public void setVisit(String visit) {
                this.visit = visit;
            }

            public void setPosts(String posts) {
                this.posts = posts;
            }

            public void setQ_num(String q_num) {
                this.q_num = q_num;
            }

            public void setVideos(String videos) {
                this.videos = videos;
            }

            public void setTotal_videos(String total_videos) {
                this.total_videos = total_videos;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
