package com.m104.match.services;

import com.e104.entity.error.ErrorModel;

/**
 * The OBJECT of a matched-rule insert, update or delete: only the error fields, empty on success.
 */
public class SuccessModel extends ErrorModel {
}
