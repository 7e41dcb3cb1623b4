/*
 * Enumerates the three dark-mode choices, each pairing a status number (0, 1 or 2) with a label
 * and a detail text; only the first has a non-empty detail, which the list row shows beneath its
 * label.
 */
package com.m104.presentation.feature.dark_mode.model;

public enum DarkModeDataState {
    MODE_NIGHT_UNDEFINED(0, "系統設定(預設)", "根據你的裝置系統設定調整外觀"),
    MODE_NIGHT_OPEN(1, "開啟", ""),
    MODE_NIGHT_CLOSE(2, "關閉", "");
    private int status;
    private String statusDesc;
    private String statusDetail;

    DarkModeDataState(int status, String statusDesc, String statusDetail){
        this.status = status;
        this.statusDesc = statusDesc;
        this.statusDetail = statusDetail;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusDetail() {
        return statusDetail;
    }
}
