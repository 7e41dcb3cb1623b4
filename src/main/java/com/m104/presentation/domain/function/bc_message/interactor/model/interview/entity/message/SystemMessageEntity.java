/*
 * Base message with a systemMeta payload whose type T is chosen by the user. The payload is null
 * until set.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

public class SystemMessageEntity<T> extends BaseMessageEntity {
    private T systemMeta;

    public T getSystemMeta() {
        return systemMeta;
    }

    public void setSystemMeta(T systemMeta) {
        this.systemMeta = systemMeta;
    }
}
