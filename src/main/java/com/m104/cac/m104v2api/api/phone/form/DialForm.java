package com.m104.cac.m104v2api.api.phone.form;

public class DialForm {
}
