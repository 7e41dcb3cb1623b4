/*
 * Gson model for the HAS_CONTACT and MISSING_CALL flags; both are primitive booleans, so a key
 * missing from the response leaves that flag false.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;

public class ContactStatusEntity {
    @SerializedName("HAS_CONTACT")
    private boolean hasContact;
    @SerializedName("MISSING_CALL")
    private boolean missingCall;

    public boolean getMissingCall() {
        return missingCall;
    }

    public void setMissingCall(boolean missingCall) {
        this.missingCall = missingCall;
    }

    public boolean getHasContact() {
        return hasContact;
    }

    public void setHasContact(boolean hasContact) {
        this.hasContact = hasContact;
    }
}
