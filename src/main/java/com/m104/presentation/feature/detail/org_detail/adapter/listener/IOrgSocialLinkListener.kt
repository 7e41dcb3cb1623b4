/*
 * Click callback for a social link icon in organization details.
 */
package com.m104.presentation.feature.detail.org_detail.adapter.listener

import com.m104.presentation.model.org.SocialLinkModel

interface IOrgSocialLinkListener {
    fun onItemClick(data: SocialLinkModel)
}
