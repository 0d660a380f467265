/*
 * Parses the answer of APIService.getOrderInfo into an order header, item lists and coupons, all
 * kept as public fields with getters. The item types do not agree on field types: a chapter's
 * videos is text, while a package's counts and a video's prices are ints. OrderCommonBean flattens
 * any one item, together with the header, into a single text-based line so the confirm list can
 * treat all three kinds alike.
 */
package com.valrira.mchelp.bean;

import java.util.List;

/**
 * The goods of one order: its header and chapters, packages or videos (one of the three lists is
 * filled), plus the coupons (tickets) it may use.
 */
public class OrderInfoBean {
    /**
     * This is the nested header class, which takes precedence over
     * com.valrira.mchelp.bean.OrderBean inside this file. Code outside must write
     * OrderInfoBean.OrderBean to reach it.
     */
    public OrderBean order;
    public List<ChaptersBean> chapters;
    public List<PackagesBean> packages;
    public List<VideosBean> videos;
    /**
     * Coupons arrive only when getOrderInfo is called with tickets 1, so expect none otherwise.
     * The chosen coupon's ut_id is the value postPayOrder sends.
     */
    public List<TicketsBean> tickets;

    public OrderBean getOrder() {
        return order;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    /**
     * The order header. coins (the user's balance) and amount are numeric strings.
     */
    public static class OrderBean {
        public String id;
        /**
         * Both values are text, so comparing the balance with the amount needs parsing first:
         * compared as strings, "9" sorts after "10".
         */
        public String coins;
        public String amount;

        public String getId() {
            return id;
        }

        public String getCoins() {
            return coins;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * sid and mid are numeric strings. is_package is 0 for a chapter.
     */
    public static class ChaptersBean {
        public String sid;
        public String mid;
        public String img;
        public String name;
        public int is_package;
        public String validity;
        public String price;
        public String yprice;
        public String videos;
        public String q_num;

        public String getSid() {
            return sid;
        }

        public String getMid() {
            return mid;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getVideos() {
            return videos;
        }

        public String getQ_num() {
            return q_num;
        }
    }

    /**
     * is_package is 1. count is the number of chapters, listed in chapters.
     */
    public static class PackagesBean {
        public String img;
        public String name;
        public int is_package;
        public String validity;
        public String price;
        public String yprice;
        /**
         * This is an int here, while ChaptersBean.videos and q_num are text.
         * OrderCommonBean.setVideos and setQ_num take text, so a package's 12 must go in as "12".
         */
        public int videos;
        public int q_num;
        public int count;
        public List<ChaptersBean> chapters;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public int getVideos() {
            return videos;
        }

        public int getQ_num() {
            return q_num;
        }

        public int getCount() {
            return count;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }
    }

    /**
     * A video line has no sid, mid or validity. Its price and yprice are ints, unlike the text
     * prices of chapters and packages.
     */
    public static class VideosBean {
        public String img;
        public String name;
        public int is_package;
        public int price;
        public int yprice;
        public int q_num;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getIs_package() {
            return is_package;
        }

        public int getPrice() {
            return price;
        }

        public int getYprice() {
            return yprice;
        }

        public int getQ_num() {
            return q_num;
        }
    }

    /**
     * A coupon. val is its value in yuan as a numeric string; type is its kind (1 and 6 are
     * preselected by value).
     */
    public static class TicketsBean {
        /**
         * Sent as postPayOrder's ut_id to apply this coupon; an empty string there means no
         * coupon.
         */
        public String ut_id;
        public String val;
        public int type;
        public String name;

        public String getUt_id() {
            return ut_id;
        }

        public String getVal() {
            return val;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One line of the confirm-order list, built by ConfirmOrderActivity from a chapter, package or
     * video together with the order header.
     */
    public static class OrderCommonBean {
        /**
         * orderid, coins and amount are copied from the header, so every line of one order repeats
         * the same three values.
         */
        public String orderid;
        public String coins;
        public String amount;
        public String sid;
        public String mid;
        public String img;
        public String name;
        /**
         * Copied from the source item, so it still tells a package line (1) from a chapter line
         * (0) after flattening.
         */
        public int is_package;
        public String validity;
        /**
         * Price is text for every kind, so a line built from a VideosBean must turn its int price
         * and yprice into text, e.g. 30 into "30".
         */
        public String price;
        public String yprice;
        public String videos;
        public String q_num;
        /**
         * Only a package carries count and chapters. A line built from a chapter or a video keeps
         * the defaults 0 and null unless they are set.
         */
        public int count;
        public List<ChaptersBean> chapters;

        public String getOrderid() {
            return orderid;
        }

        public String getCoins() {
            return coins;
        }

        public String getAmount() {
            return amount;
        }

        public String getSid() {
            return sid;
        }

        public String getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }
    }
}
