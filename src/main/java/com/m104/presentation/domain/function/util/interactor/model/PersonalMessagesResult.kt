/*
 * Carries PersonalMessage items as a UseCaseResult payload, with the list starting empty.
 */
package com.m104.presentation.domain.function.util.interactor.model

import com.m104.presentation.model.UseCaseResult

class PersonalMessagesResult : UseCaseResult<PersonalMessagesResult.Data>() {
    class Data {
        var personalMessage: List<PersonalMessage> = ArrayList()
    }
}
