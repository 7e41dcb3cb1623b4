/*
 * Records whether each resume block, and the resume as a whole, is complete; every field defaults
 * to INCOMPLETE.
 */
package com.m104.presentation.model.logtrace

data class ResumeTraceData(
    val basicBlockStatus: BlockStatus = BlockStatus.INCOMPLETE,
    val eduBlockStatus: BlockStatus = BlockStatus.INCOMPLETE,
    val jobExpBlockStatus: BlockStatus = BlockStatus.INCOMPLETE,
    val demandBlockStatus: BlockStatus = BlockStatus.INCOMPLETE,
    val resumeCompleteness: BlockStatus = BlockStatus.INCOMPLETE,
) {

    /**
     * There are only two states, so a block is either complete or not.
     */
    enum class BlockStatus{
        COMPLETE,
        INCOMPLETE
    }
}
