/*
 * Selects roles by subtype: getCareerUrlRoles keeps Student and M104 entries in list order, and
 * the reified helpers take the first T or test for any T.
 */
package com.m104.presentation.extension

import com.m104.presentation.domain.function.user.interactor.model.UserRole

fun List<UserRole>.getCareerUrlRoles(): List<UserRole> = this.filter {
    it is UserRole.Student || it is UserRole.M104
}

inline fun <reified T : UserRole> List<UserRole>.getRoleOrNull(): T? = this.filterIsInstance<T>().firstOrNull()

inline fun <reified T : UserRole> List<UserRole>.hasRole(): Boolean = this.filterIsInstance<T>().isNotEmpty()
