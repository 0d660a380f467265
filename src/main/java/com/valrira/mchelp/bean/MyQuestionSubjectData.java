/*
 * Two parsed fields as they arrive: the image URL as a string and the count as an int.
 */
package com.valrira.mchelp.bean;

/**
 * One subject cell of the question grid: its background image and question count.
 */
public class MyQuestionSubjectData {
    public String img2x;
    public int counts;

    public String getImg2x() {
        return img2x;
    }

    public int getCounts() {
        return counts;
    }
}
