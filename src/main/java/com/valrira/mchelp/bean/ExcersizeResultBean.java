/*
 * Carries the outcome of an exercise as one object graph. At the top level are counts, a tip text
 * and image, and a credits value. Below that sit a VideoBean describing a video and a VuBean
 * record that refers to a video through video_id and holds its own counts and lottery fields. The
 * classes only store values: every public field has a getter and setter that read or write it
 * directly, with no checks, conversion or cross-field rules. Most nested values are Strings even
 * where they look numeric, and several are typed Object, so parsing and type checks fall to
 * whoever reads them.
 */
package com.valrira.mchelp.bean;

public class ExcersizeResultBean {
    /**
     * video and vu are null until set, so readers must check them before reaching nested fields.
     */
    public VideoBean video;
    /**
     * credits is a String here, unlike the int counts beside it. VideoBean and VuBean each carry
     * their own credits field, and nothing keeps the three in step.
     */
    public String credits;
    /**
     * notanswered and defeat are plain ints with no range check, so negative or out-of-range
     * values are stored as given.
     */
    public int notanswered;
    public int defeat;
    public String tip_img;
    public String tip;
    public int ex;
    public int complete;
    public VuBean vu;
    /**
     * Top-level ints default to 0 when unset, so an absent correct_rate or complete reads the same
     * as an explicit 0.
     */
    public int correct_rate;
    /**
     * islottery is an int here but a String in VuBean, so comparing the two needs a conversion;
     * for example, the String "1" must be parsed before it can match the int 1.
     */
    public int islottery;

    public int getComplete() {
        return complete;
    }

    public int getCorrect_rate() {
        return correct_rate;
    }

    public String getCredits() {
        return credits;
    }

    public int getDefeat() {
        return defeat;
    }

    public int getEx() {
        return ex;
    }

    public int getIslottery() {
        return islottery;
    }

    public int getNotanswered() {
        return notanswered;
    }

    public String getTip() {
        return tip;
    }

    public String getTip_img() {
        return tip_img;
    }

    public VideoBean getVideo() {
        return video;
    }

    public VuBean getVu() {
        return vu;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setCorrect_rate(int correct_rate) {
        this.correct_rate = correct_rate;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setDefeat(int defeat) {
        this.defeat = defeat;
    }

    public void setEx(int ex) {
        this.ex = ex;
    }

    public void setIslottery(int islottery) {
        this.islottery = islottery;
    }

    public void setNotanswered(int notanswered) {
        this.notanswered = notanswered;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTip_img(String tip_img) {
        this.tip_img = tip_img;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * setVideo and setVu replace the whole nested object, so a reference held earlier to the old
     * one is no longer reached through this result.
     */
    public void setVu(VuBean vu) {
        this.vu = vu;
    }

    /**
     * Almost every field is a String, including values that look numeric such as plays, timelen,
     * q_num and credits. Sorting or summing them needs a parse that copes with null and
     * non-numeric text.
     */
    public static class VideoBean {
        public String id;
        public String plays;
        public String like;
        public String title;
        public String description;
        public String pl_id;
        /**
         * create_time and update_time are unparsed Strings, so their format is whatever was
         * assigned, and ordering them as text is only correct if that format sorts lexically.
         */
        public String create_time;
        public String update_time;
        public String status;
        public String disorder;
        public String isfree;
        public String lock_credits;
        public String ques_credits;
        public String isdel;
        public String timelen;
        public Object freeorder;
        public String videourl;
        public String cc_id;
        public Object img;
        /**
         * mid, sid and cid also appear on VuBean; the two copies are independent fields, so a
         * change on one is not seen on the other.
         */
        public String mid;
        public String istry;
        public String isexercise;
        public String questions;
        public String pic_url;
        public String sid;
        public String cid;
        public String file;
        public Object last_playtime;
        public Object copyright;
        public String cc_category;
        public String q_num;
        public String keywords;
        public Object difficulty;
        public String credits;

        /**
         * Getters return the stored reference, so a null field reads as null; no default is
         * substituted.
         */
        public String getId() {
            return id;
        }

        public String getPlays() {
            return plays;
        }

        public String getLike() {
            return like;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getStatus() {
            return status;
        }

        public String getDisorder() {
            return disorder;
        }

        public String getIsfree() {
            return isfree;
        }

        public String getLock_credits() {
            return lock_credits;
        }

        public String getQues_credits() {
            return ques_credits;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getTimelen() {
            return timelen;
        }

        public Object getFreeorder() {
            return freeorder;
        }

        public String getVideourl() {
            return videourl;
        }

        public String getCc_id() {
            return cc_id;
        }

        public Object getImg() {
            return img;
        }

        public String getMid() {
            return mid;
        }

        public String getIstry() {
            return istry;
        }

        public String getIsexercise() {
            return isexercise;
        }

        public String getQuestions() {
            return questions;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getSid() {
            return sid;
        }

        public String getCid() {
            return cid;
        }

        public String getFile() {
            return file;
        }

        public Object getLast_playtime() {
            return last_playtime;
        }

        public Object getCopyright() {
            return copyright;
        }

        public String getCc_category() {
            return cc_category;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getKeywords() {
            return keywords;
        }

        public Object getDifficulty() {
            return difficulty;
        }

        public String getCredits() {
            return credits;
        }

        /**
         * Setters assign without copying or validating, and passing null clears the field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setPlays(String plays) {
            this.plays = plays;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setDisorder(String disorder) {
            this.disorder = disorder;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public void setLock_credits(String lock_credits) {
            this.lock_credits = lock_credits;
        }

        public void setQues_credits(String ques_credits) {
            this.ques_credits = ques_credits;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setTimelen(String timelen) {
            this.timelen = timelen;
        }

        public void setFreeorder(Object freeorder) {
            this.freeorder = freeorder;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public void setCc_id(String cc_id) {
            this.cc_id = cc_id;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setIstry(String istry) {
            this.istry = istry;
        }

        public void setIsexercise(String isexercise) {
            this.isexercise = isexercise;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setLast_playtime(Object last_playtime) {
            this.last_playtime = last_playtime;
        }

        public void setCopyright(Object copyright) {
            this.copyright = copyright;
        }

        public void setCc_category(String cc_category) {
            this.cc_category = cc_category;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setDifficulty(Object difficulty) {
            this.difficulty = difficulty;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }
    }

    /**
     * Refers to a video by the String video_id rather than holding a VideoBean, so matching it to
     * video.id by String equality treats 42 and 042 as different.
     */
    public static class VuBean {
        public String id;
        public String uid;
        public String mid;
        /**
         * rights, skips and wrong are Strings, so a total needs each one parsed first. For
         * example, 3 and 2 parsed give 5, while concatenating the Strings gives 32.
         */
        public String rights;
        public String skips;
        public String lotid;
        public String series;
        public String wrong;
        public String video_id;
        public String sid;
        public String cid;
        /**
         * examid is the only Object field in this class; it accepts any value type, so callers
         * must check it before casting.
         */
        public Object examid;
        /**
         * islastlottery, islottery and iscomplete are Strings, not booleans, so checks must
         * compare text, and a null value fails any equals test made on the literal side.
         */
        public String islastlottery;
        /**
         * learn_timelen and question_timelen are held as text, so adding them requires parsing
         * each first.
         */
        public String learn_timelen;
        public String question_timelen;
        public String credits;
        /**
         * lotid, lastlotid and lotterygid are separate String fields; nothing here keeps them
         * consistent with each other or with the lottery flags.
         */
        public String lotterygid;
        public String islottery;
        public String create_time;
        public String update_time;
        public String iscomplete;
        public String lastlotid;

        /**
         * Accessors mirror the public fields one to one, so a direct field write and a setter call
         * change the same storage.
         */
        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getMid() {
            return mid;
        }

        public String getRights() {
            return rights;
        }

        public String getSkips() {
            return skips;
        }

        public String getLotid() {
            return lotid;
        }

        public String getSeries() {
            return series;
        }

        public String getWrong() {
            return wrong;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getSid() {
            return sid;
        }

        public String getCid() {
            return cid;
        }

        public Object getExamid() {
            return examid;
        }

        public String getIslastlottery() {
            return islastlottery;
        }

        public String getLearn_timelen() {
            return learn_timelen;
        }

        public String getQuestion_timelen() {
            return question_timelen;
        }

        public String getCredits() {
            return credits;
        }

        public String getLotterygid() {
            return lotterygid;
        }

        public String getIslottery() {
            return islottery;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public String getLastlotid() {
            return lastlotid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public void setSkips(String skips) {
            this.skips = skips;
        }

        public void setLotid(String lotid) {
            this.lotid = lotid;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public void setWrong(String wrong) {
            this.wrong = wrong;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setExamid(Object examid) {
            this.examid = examid;
        }

        public void setIslastlottery(String islastlottery) {
            this.islastlottery = islastlottery;
        }

        public void setLearn_timelen(String learn_timelen) {
            this.learn_timelen = learn_timelen;
        }

        public void setQuestion_timelen(String question_timelen) {
            this.question_timelen = question_timelen;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public void setLotterygid(String lotterygid) {
            this.lotterygid = lotterygid;
        }

        public void setIslottery(String islottery) {
            this.islottery = islottery;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public void setLastlotid(String lastlotid) {
            this.lastlotid = lastlotid;
        }
    }
}
