package com.m104.presentation.data.entity.event;

/**
 * 企業工作頁點擊事件
 * */
public class EventCompanyJobEntity extends EventCompanyEntity {
}
