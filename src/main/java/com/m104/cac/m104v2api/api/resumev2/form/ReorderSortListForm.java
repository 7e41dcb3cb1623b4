package com.m104.cac.m104v2api.api.resumev2.form;

public class ReorderSortListForm {
}
