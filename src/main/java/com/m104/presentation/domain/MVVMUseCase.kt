/*
 * Base for suspending use cases: execute turns one Params value into a T.
 */
package com.m104.presentation.domain

abstract class MVVMUseCase<T, Params> {
    abstract suspend fun execute(params: Params): T
}
