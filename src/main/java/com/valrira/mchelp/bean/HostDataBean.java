/*
 * The parsed home-page reply, with one list per section, each of its own bean type. The lists are
 * public fields read through getters; there are no setters. ModuleEntity nests its chapters, so
 * the tab content arrives as modules that each hold a list of ChaptersEntity.
 */
package com.valrira.mchelp.bean;

import java.util.List;

/**
 * Everything on the home page: subjects, banner ads, free courses, specials (temais) and the
 * course modules of the tabs (module2).
 */
public class HostDataBean {
    /**
     * Subject entries, each with an id, a name and two icon URLs, icon2x and icon3x.
     */
    public List<SubjectBean> subject;
    public List<AdsBean> ads;
    /**
     * Free-course entries, drawn as cards by RecycleTasteCourseAdapter.
     */
    public List<FreesBean> frees;
    /**
     * Special entries, each with a picture, price and yprice.
     */
    public List<TemaisBean> temais;
    public List<ModuleEntity> module2;

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public List<FreesBean> getFrees() {
        return frees;
    }

    public List<TemaisBean> getTemais() {
        return temais;
    }

    public List<ModuleEntity> getModule2() {
        return module2;
    }

    /**
     * id is a numeric string.
     */
    public static class SubjectBean {
        public String id;
        public String subject;
        public String icon2x;
        public String icon3x;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getIcon2x() {
            return icon2x;
        }

        public String getIcon3x() {
            return icon3x;
        }
    }

    /**
     * type is "chapter", "webpage" or "package" ("" in the blank ad shown when there are none).
     * linkurl is used by "webpage" ads.
     */
    public static class AdsBean {
        public String id;
        /**
         * Defaults to an empty string rather than null, so a locally built ad can be compared with
         * equals on type without a null check.
         */
        public String type = "";
        public String title;
        public String img;
        public String linkurl;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }

    public static class FreesBean {
        /**
         * Two ids, id and pl_id, both kept as strings.
         */
        public String id;
        public String pl_id;
        public String title;
        public String img;

        public String getId() {
            return id;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * price and yprice are strings, so any arithmetic on them needs parsing first.
     */
    public static class TemaisBean {
        public String id;
        public String title;
        public String pic_url;
        public String price;
        public String yprice;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }
    }

    /**
     * id is a numeric string.
     */
    public static class ModuleEntity {
        public String id;
        public String name;
        /**
         * This module's chapters, which supply the content of the tab named by name.
         */
        public List<ChaptersEntity> chapters;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChaptersEntity> getChapters() {
            return chapters;
        }

        /**
         * Same fields and types as SubjectData.ModulesBean.ChaptersBean, except buyers, a number here.
         */
        public static class ChaptersEntity {
            /**
             * Four ids kept as strings: the chapter's own id plus sid, mid and cid.
             */
            public String id;
            public String sid;
            public String mid;
            public String cid;
            public String title;
            public String desc;
            public String img2;
            public String pic_url;
            /**
             * Both prices are strings, as in TemaisBean.
             */
            public String price;
            public String yprice;
            /**
             * buyers, have_buy and in_cart are ints, while the counters that follow (posts, q_num,
             * videos, total_videos) are kept as strings. Code reading both kinds has to handle the
             * two types differently.
             */
            public int buyers;
            public int have_buy;
            public int in_cart;
            public String posts;
            public String q_num;
            public String videos;
            public String total_videos;
            public String version;

            public String getId() {
                return id;
            }

            public String getSid() {
                return sid;
            }

            public String getMid() {
                return mid;
            }

            public String getCid() {
                return cid;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg2() {
                return img2;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getPrice() {
                return price;
            }

            public String getYprice() {
                return yprice;
            }

            public int getBuyers() {
                return buyers;
            }

            public int getHave_buy() {
                return have_buy;
            }

            public int getIn_cart() {
                return in_cart;
            }

            public String getPosts() {
                return posts;
            }

            public String getQ_num() {
                return q_num;
            }

            public String getVideos() {
                return videos;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public String getVersion() {
                return version;
            }
        }
    }
}
