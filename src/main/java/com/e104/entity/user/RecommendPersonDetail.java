/*
 * Holds a recommender's name, company, title, e-mail, phone and a combined contact string. The
 * first five fields have plain getters and setters. RECOMMEND_CONTACT has only a getter, so it
 * stays null unless it is filled from outside the class.
 */
package com.e104.entity.user;

public class RecommendPersonDetail {
    private String RECOMMEND_NAME;
    private String RECOMMEND_CO;
    private String RECOMMEND_TITLE;
    /**
     * The e-mail and phone fields are kept apart from RECOMMEND_CONTACT, and the class does not
     * keep the two forms in step.
     */
    private String RECOMMEND_EMAIL;
    private String RECOMMEND_TEL;
    /** The recommender's contact text as the first snapshot API sends it (phone and e-mail in one). */
    private String RECOMMEND_CONTACT;

    public String getRECOMMEND_NAME() {
        return RECOMMEND_NAME;
    }

    public void setRECOMMEND_NAME(String rECOEMMEND_NAME) {
        RECOMMEND_NAME = rECOEMMEND_NAME;
    }

    public String getRECOMMEND_CO() {
        return RECOMMEND_CO;
    }

    public void setRECOMMEND_CO(String rECOMMEND_CO) {
        RECOMMEND_CO = rECOMMEND_CO;
    }

    public String getRECOMMEND_TITLE() {
        return RECOMMEND_TITLE;
    }

    public void setRECOMMEND_TITLE(String rECOMMEND_TITLE) {
        RECOMMEND_TITLE = rECOMMEND_TITLE;
    }

    public String getRECOMMEND_EMAIL() {
        return RECOMMEND_EMAIL;
    }

    public void setRECOMMEND_EMAIL(String rECOMMEND_EMAIL) {
        RECOMMEND_EMAIL = rECOMMEND_EMAIL;
    }

    public String getRECOMMEND_TEL() {
        return RECOMMEND_TEL;
    }

    public void setRECOMMEND_TEL(String rECOMMEND_TEL) {
        RECOMMEND_TEL = rECOMMEND_TEL;
    }

    /**
     * Read-only accessor; no method in the class assigns RECOMMEND_CONTACT.
     */
    public String getRECOMMEND_CONTACT() {
        return RECOMMEND_CONTACT;
    }
}
