/*
 * A section of the company review board: its title, the link to more, and the companies ranked.
 */
package com.m104.cac.m104v2api.api.reviews.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only getters are defined, so a section is filled by Gson from JSON, and no code here changes it
 * afterwards.
 */
public class CompanyReviewsSectionEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("MORE_LINK")
    private String moreLink;

    /**
     * Each element maps one REVIEWS object to the nested ReviewEntity, and the list is null when
     * the key is missing.
     */
    @SerializedName("REVIEWS")
    private List<ReviewEntity> reviews;

    public String getTitle() {
        return title;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public List<ReviewEntity> getReviews() {
        return reviews;
    }

    /**
     * One ranked company: number, logo, name, job count, review score, link and source.
     */
    public static class ReviewEntity {
        /**
         * All seven fields are strings, including the job count and the score. Gson turns a JSON
         * number into its text, so arithmetic needs the caller to parse the value first. Compared
         * as text, "10" sorts before "9".
         */
        @SerializedName("CUSTNO")
        private String custno;

        @SerializedName("LOGO")
        private String logo;

        @SerializedName("NAME")
        private String name;

        @SerializedName("JOB_COUNTS")
        private String jobCounts;

        @SerializedName("SCORE")
        private String score;

        @SerializedName("LINK")
        private String link;

        @SerializedName("SOURCE")
        private String source;

        public String getCustno() {
            return custno;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getJobCounts() {
            return jobCounts;
        }

        public String getScore() {
            return score;
        }

        public String getLink() {
            return link;
        }

        /**
         * Null when SOURCE is absent.
         */
        public String getSource() {
            return source;
        }
    }
}
