/*
 * Describes a salary option drawn as a label or a bar, holding detail options and shortcuts that
 * are appended one at a time, with duplicates allowed. Both lists are exposed read-only. The key
 * is the hash of name and value concatenated, so options with the same pair share a key, and
 * unrelated pairs may also collide.
 */
package com.m104.presentation.customview.entity

class SalaryOption(
        val name: String,
        val value: String,
        val uiType: UiType) {

    enum class UiType {
        Label,
        Bar
    }

    var sampleRange: Long = 0
    val key: Int = "$name$value".hashCode()
    private val _detailOptionList: MutableList<SalaryDetailOption> = ArrayList()
    private val _shortcutList: MutableList<SalaryOptionShortcut> = ArrayList()

    val detailOptionList: List<SalaryDetailOption>
        get() = _detailOptionList

    val shortcutList: List<SalaryOptionShortcut>
        get() = _shortcutList

    fun addDetailOption(detailOption: SalaryDetailOption) {
        _detailOptionList.add(detailOption)
    }

    fun addOptionShortcut(shortcut: SalaryOptionShortcut) {
        _shortcutList.add(shortcut)
    }
}
