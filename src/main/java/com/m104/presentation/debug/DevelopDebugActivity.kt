package com.m104.presentation.debug

import com.m104.presentation.app_core.view.BaseActivity

/**
 * 工具箱頁
 */
class DevelopDebugActivity : BaseActivity()
