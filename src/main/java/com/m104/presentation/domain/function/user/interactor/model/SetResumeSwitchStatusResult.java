/*
 * Use-case result whose payload is the ResumeSwitchStatus returned after a switch change.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;

public class SetResumeSwitchStatusResult extends UseCaseResult<ResumeSwitchStatus> {

}
