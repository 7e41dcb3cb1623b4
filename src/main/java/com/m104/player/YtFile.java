/*
 * Serializable holder pairing a Meta object with a URL string; both are set once by the
 * constructor and only read afterwards.
 */
package com.m104.player;

import java.io.Serializable;

public class YtFile implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String url = "";
    private Meta meta;

    public YtFile(Meta meta, String url) {
        this.meta = meta;
        this.url = url;
    }
    public String getUrl() {
        return url;
    }
    public Meta getMeta() {
        return meta;
    }
}
