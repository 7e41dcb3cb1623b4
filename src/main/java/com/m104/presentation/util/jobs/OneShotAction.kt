/*
 * Runs the action once, but a throwing action leaves it unmarked, so the next execute retries.
 */
package com.m104.presentation.util.jobs

class OneShotAction(private val action: () -> Unit) {
    private var executed = false

    fun execute() {
        if (!executed) {
            action()
            executed = true
        }
    }
}
