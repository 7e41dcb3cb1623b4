/*
 * Mapper with no members of its own beyond the injected Context it passes to BaseEntityDataMapper.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import javax.inject.Inject;

public class ResumeClinicEntityDataMapper extends BaseEntityDataMapper {

    @Inject
    public ResumeClinicEntityDataMapper(Context context) {
        super(context);
    }

}
