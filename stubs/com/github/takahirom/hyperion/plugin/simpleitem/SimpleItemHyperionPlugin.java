/*
 * Stand-in for Hyperion's simple-item plugin (not served): keeps the items added to the debug menu.
 * There is no Hyperion panel here to show them.
 */
package com.github.takahirom.hyperion.plugin.simpleitem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimpleItemHyperionPlugin {

    private static final List<SimpleItem> items = Collections.synchronizedList(new ArrayList<>());

    private SimpleItemHyperionPlugin() {
    }

    public static void addItem(SimpleItem item) {
        items.add(item);
    }
}
