package com.m104.cac.m104v2api.api.user.form;

public class DeviceInfoUpdateForm {
}
