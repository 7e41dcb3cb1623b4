/*
 * One disability entry of a resume profile: the disability type code and its level code.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import java.io.Serializable;

public class DisableType implements Serializable {

    private int type;
    private int level;

    public DisableType() {
    }

    public DisableType(int type, int level) {
        this.type = type;
        this.level = level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
