package com.m104.cac.m104v2api.api.recommend.form;

public class RecommednTagSkillForm {
}
