/*
 * Holds a process-wide BehaviorSubject of user roles that starts with an empty list, so every new
 * subscriber receives a value at once.
 */
package com.m104.presentation.manager

import com.m104.presentation.domain.function.user.interactor.model.UserRole

import io.reactivex.subjects.BehaviorSubject

object GlobalEventManager {

    val userRoleEvent = BehaviorSubject.createDefault<List<UserRole>>(emptyList())
}
