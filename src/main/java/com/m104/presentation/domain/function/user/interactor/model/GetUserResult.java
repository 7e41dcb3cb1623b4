/*
 * Result type carrying a User directly as its payload, adding nothing.
 */
package com.m104.presentation.domain.function.user.interactor.model;

import com.m104.presentation.model.UseCaseResult;
import com.m104.presentation.model.User;

public class GetUserResult extends UseCaseResult<User> {

}
