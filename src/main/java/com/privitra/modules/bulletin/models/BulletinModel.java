/*
 * The bulletin file the app downloads: whether a notice is on (status 0 none, 1 notice, 2 notice
 * asking for an update), its period (start_time/end_time as yyyyMMddHHmm), how often to show it
 * (show_type 0 once a day, 1 every time, 2 only a new bulletin_version), its title, content and two
 * buttons, and the feature flags btn1..btn9 and f0..f11 (f0 "0" during the period means the
 * service is under maintenance). Field names are the file's keys.
 */
package com.privitra.modules.bulletin.models;

import java.io.Serializable;

public class BulletinModel implements Serializable {

    private String status;
    private String title;
    private String content;
    private String show_type;
    private String bulletin_version;
    private String start_time;
    private String end_time;
    private String button_name1;
    private String button_link1;
    private String button_name2;
    private String button_link2;
    private String btn5;
    private String btn9;
    private String f0;

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getBulletin_version() {
        return bulletin_version;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getButton_name1() {
        return button_name1;
    }

    public String getButton_link1() {
        return button_link1;
    }

    public String getButton_name2() {
        return button_name2;
    }

    public String getButton_link2() {
        return button_link2;
    }

    public String getBtn5() {
        return btn5;
    }

    public String getBtn9() {
        return btn9;
    }

    public String getF0() {
        return f0;
    }
}
