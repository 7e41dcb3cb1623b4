/*
 * Base of the models that show a title and open a link when tapped: the tap either runs the
 * server's action or opens uri. The id defaults to title plus uri; subclasses that carry their own
 * key (a photo id, an entity's title and link) override getId.
 */
package com.m104.presentation.model.base;

import java.io.Serializable;

public abstract class BaseLinkData implements BaseModel, Serializable {

    //variable /////////////////////////////////////////////////////////////////

    private String action;
    private String title;
    private String uri;

    //service implement ////////////////////////////////////////////////////////

    @Override
    public String getId() {
        return title + uri;
    }

    //getter/setter ////////////////////////////////////////////////////////////

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
