/*
 * How to apply for a job: the contact person, address, e-mails and phones, how many days the
 * company takes to reply, other information, and notes with links.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.resume.entity.PhoneEntity;

import java.util.List;

public class ContactInfoEntity {
    @SerializedName("CONTACT_NAME")
    private String contactName;

    @SerializedName("CONTACT_ADDRESS")
    private String contactAddress;

    @SerializedName("CONTACT_EMAIL")
    private List<String> contactEmail;

    @SerializedName("CONTACT_PHONE")
    private List<PhoneEntity> contactPhone;

    @SerializedName("REPLY_DAYS")
    private String replyDays;

    @SerializedName("INFORMATION")
    private String information;

    @SerializedName("NOTE_LINKS")
    private List<NoteLinkEntity> noteLinks;

    public String getContactName() {
        return contactName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public List<String> getContactEmail() {
        return contactEmail;
    }

    public List<PhoneEntity> getContactPhone() {
        return contactPhone;
    }

    public String getReplyDays() {
        return replyDays;
    }

    public String getInformation() {
        return information;
    }

    public List<NoteLinkEntity> getNoteLinks() {
        return noteLinks;
    }

    /**
     * One note on how to apply: title, description, and a link with its name and action.
     */
    public static class NoteLinkEntity {
        @SerializedName("TITLE")
        private String title;

        @SerializedName("DESC")
        private String desc;

        @SerializedName("LINK_NAME")
        private String linkName;

        @SerializedName("LINK")
        private String link;

        @SerializedName("ACTION")
        private String action;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getLink() {
            return link;
        }

        public String getAction() {
            return action;
        }
    }
}
