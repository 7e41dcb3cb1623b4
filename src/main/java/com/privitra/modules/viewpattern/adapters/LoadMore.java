/*
 * Declares the single callback that the load-more helpers post when a list reaches its end.
 */
package com.privitra.modules.viewpattern.adapters;

/**
 * Interface definition for a callback to be invoked when a list view scrolled to its end.
 */
public interface LoadMore {
    void loadmore();
}
