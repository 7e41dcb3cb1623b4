/*
 * Holds twenty CompanyList error code strings, C0401 through C0420, numbered consecutively in
 * declaration order. As constant strings in an interface, each is implicitly public static final
 * and is copied into every class that reads it, so a changed value takes effect in callers only
 * after they are recompiled.
 */
package com.e104.apis.errorcode;

public interface CompanyListErrorCode {
    /**
     * Nothing checks that values are distinct; a duplicate string would compile and be
     * indistinguishable from the original.
     */
    public static final String COMPANYLIST_NEW_BC_MSG_ATTACHMENT        = "C0401";
    public static final String COMPANYLIST_NEW_BC_MSG_RESUME            = "C0402";
    public static final String COMPANYLIST_NEW_NOTICED_DEL              = "C0403";
    public static final String COMPANYLIST_NEW_BC_NOTICED_DETAIL        = "C0404";
    public static final String COMPANYLIST_NEW_BC_NOTICED_REPLY         = "C0405";
    public static final String COMPANYLIST_NEW_BC_NOTICED               = "C0406";
    public static final String COMPANYLIST_BROWSED_API                  = "C0407";
    public static final String COMPANYLIST_BROWSED_DEL_API              = "C0408";
    public static final String COMPANYLIST_BROWSED_BACKGROUND           = "C0409";
    public static final String COMPANYLIST_BROWSED_LIST                 = "C0410";
    public static final String COMPANYLIST_BROWSED                      = "C0411";
    public static final String COMPANYLIST_DISPATCHED_BACKGROUND        = "C0412";
    public static final String COMPANYLIST_DISPATCHED_LIST              = "C0413";
    public static final String COMPANYLIST_NOTICED_BACKGROUND           = "C0414";
    public static final String COMPANYLIST_NOTICED_LIST                 = "C0415";
    public static final String COMPANYLIST_NOTICED                      = "C0416";
    public static final String COMPANYLIST_REMOVE_ITEM                  = "C0417";
    public static final String COMPANYLIST_SAVED                        = "C0418";
    public static final String COMPANYLIST_SEARCHED                     = "C0419";
    /**
     * Highest value in this group, so keeping the numbering unbroken means a new entry takes
     * C0421.
     */
    public static final String COMPANYLIST_SUGGESTION                   = "C0420";
}
