/*
 * Serializable holder of three strings, REPLY_STATUS, TITLE and CONTENT. Each has a getter and
 * setter and no logic.
 */
package com.e104.entity.company;

import java.io.Serializable;

public class Template implements Serializable {

    /**
     * Serialization version is fixed at 1L. Keep it unchanged when adding fields that old
     * serialized copies can still be read into.
     */
    private static final long serialVersionUID = 1L;

    
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    
    /**
     * The accessors use mixed-case names such as getReply_status, while the field is REPLY_STATUS.
     * Code that looks up properties by name must use these exact spellings.
     */
    public String getReply_status() {
        return REPLY_STATUS;
    }

    public void  setReply_status(String rEPLY_STATUS) {
           REPLY_STATUS = rEPLY_STATUS;
       }



    public String getTitle() {
        return TITLE;
    }

    public void  setTitle(String tITLE) {
           TITLE = tITLE;
       }



    public String getContent() {
        return CONTENT;
    }

    public void  setContent(String cONTENT) {
           CONTENT = cONTENT;
       }



    private  String REPLY_STATUS;
    private  String TITLE;
    private  String CONTENT;

}
