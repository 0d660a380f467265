/*
 * Parsed reply for the resume-watching entry. It holds either the last video's title, ids and
 * saved position, or, when there is none, an optional ad with an image and a link.
 */
package com.valrira.mchelp.bean;

/**
 * The video watched last. have is 0 when there is none, and then ad may hold a promotion.
 * position is the saved play position, 0 when not started.
 */
public class LastVideoSeeData {
    public int have;
    public AdBean ad;
    public int position;
    public String video_title;
    /**
     * chapter_id and video_id are ints here, while the other beans keep ids as strings, so they
     * need converting before the two are compared.
     */
    public int chapter_id;
    public int video_id;

    public int getHave() {
        return have;
    }

    public AdBean getAd() {
        return ad;
    }

    public int getPosition() {
        return position;
    }

    public String getVideo_title() {
        return video_title;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public static class AdBean {
        public String img;
        public String linkurl;

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
