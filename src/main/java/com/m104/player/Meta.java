package com.m104.player;

import java.io.Serializable;

/**
 * What is known of a video beside the URL of one of its streams (a YtFile carries it and is
 * serialized with it).
 */
public class Meta implements Serializable {

    private static final long serialVersionUID = 1L;
}
