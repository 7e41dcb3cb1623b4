package com.m104.presentation.feature.c_profile.view.layoutconfig.model

import com.m104.presentation.feature.c_profile.domain.model.FileEntity

/**
 * Remote supported layout config data.
 *
 */
class RemoteLayoutConfigData {

    /**
     * Original remote file info.
     */
    var fileEntity: FileEntity? = null

    /**
     * Remote picture url.
     */
    var imageUrl: String? = null

    /**
     * Layout config.
     */
    var layoutConfigSetting: String? = null

    /**
     * Selected background color.
     */
    var backgroundColor: String = ""
}
