/*
 * Holds one package listing as public fields with plain accessors: text for the id, title, two
 * images and description, int counts, and a mix of int and string price and buyer values. Nothing
 * is validated or derived, so every value is exactly what was last assigned.
 */
package com.valrira.mchelp.bean;

public class CustomizedPackageBean {
    public String id;
    public String title;
    public String img;
    public String img2;
    public String desc;
    public int video_num;
    public int question_num;
    /**
     * buyer_num and price are Strings while the counts and yprice are ints, so any arithmetic on
     * them needs a parse by the caller, which must handle null and non-numeric text.
     */
    public String buyer_num;
    public int course_num;
    /**
     * Int fields default to 0 when never set, so an unset is_buy or in_cart cannot be told apart
     * from an explicit 0.
     */
    public int yprice;
    public int is_buy;
    public int in_cart;
    public String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getImg2() {
        return img2;
    }

    public String getDesc() {
        return desc;
    }

    public int getVideo_num() {
        return video_num;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public String getBuyer_num() {
        return buyer_num;
    }

    public int getCourse_num() {
        return course_num;
    }

    public int getYprice() {
        return yprice;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public String getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public void setBuyer_num(String buyer_num) {
        this.buyer_num = buyer_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public void setYprice(int yprice) {
        this.yprice = yprice;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIn_cart(int in_cart) {
        this.in_cart = in_cart;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
