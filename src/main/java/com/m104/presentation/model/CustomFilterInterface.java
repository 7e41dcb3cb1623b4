/*
 * Exposes a key and a display label for one custom filter option.
 */
package com.m104.presentation.model;

/**
 * 顯示有版圖外的自訂型態的過濾選項資料
 */
public interface CustomFilterInterface {
    String getKey();

    String getLabel();
}
