package com.m104.cac.m104v2api.api.job.form;

public class CompanyJobForm {
}
