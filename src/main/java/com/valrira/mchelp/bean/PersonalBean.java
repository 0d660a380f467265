/*
 * Answer of APIService.getPersonal: public fields read through getters, with TaskBean nested
 * inside as the task field.
 */
package com.valrira.mchelp.bean;

/**
 * The signed-in user's profile. unread is the number of unread messages; task is today's task
 * state, or null.
 */
public class PersonalBean {
    public String phone;
    public int unread;
    public TaskBean task;

    public String getPhone() {
        return phone;
    }

    public int getUnread() {
        return unread;
    }

    public TaskBean getTask() {
        return task;
    }

    /**
     * count and credits are numeric strings.
     */
    public static class TaskBean {
        public String count;
        /**
         * Both values are text, so any arithmetic or comparison must parse them first.
         */
        public String credits;

        public String getCount() {
            return count;
        }

        public String getCredits() {
            return credits;
        }
    }
}
