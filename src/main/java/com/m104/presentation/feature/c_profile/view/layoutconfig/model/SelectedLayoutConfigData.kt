package com.m104.presentation.feature.c_profile.view.layoutconfig.model

import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.feature.c_profile.view.file.FileUploadFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity

/**
 * This class holds the selected layout config data.
 *
 */
data class SelectedLayoutConfigData(var fileAction: FileUploadFragment.FileAction
                                    , var localFilePath: String
                                    , var fileEntity: FileEntity
                                    , var layoutConfigData: LayoutConfigEntity)
