/*
 * The layout chosen for a custom resume section, sent on its own when only the layout changes.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import java.io.Serializable;

public class CustomLayoutEntry implements Serializable {

    private int layout = CustomLayoutType.Default.getValue();

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }
}
