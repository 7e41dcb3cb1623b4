package com.m104.cac.m104v2api.api.interview.form;

public class BCRoomReplyForm {
}
