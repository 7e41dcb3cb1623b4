/*
 * Stand-in for Attributes of daimajia AndroidSwipeLayout (com.daimajia.swipe.util; not on Maven):
 * whether one or several swipe rows may be open at once.
 */
package com.daimajia.swipe.util;

public class Attributes {

    public enum Mode {
        Single, Multiple
    }
}
