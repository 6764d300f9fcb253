/*
 * consumed is set before block runs, so a block that throws or re-enters still counts as handled.
 */
package com.lantalix.guardian.authenticator.presentation.view

/** A LiveData value that is handled once, even when it is observed again. */
class ConsumableValue<T>(private val value: T) {

    private var consumed = false

    fun consume(block: ConsumableValue<T>.(T) -> Unit) {
        if (!consumed) {
            consumed = true
            block(value)
        }
    }
}
