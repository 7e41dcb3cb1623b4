/*
 * Adds a list of OgMetaEntity to the base message fields. getOgMeta returns the stored reference
 * itself, or null if it was never set.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message;

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.OgMetaEntity;

import java.util.List;

public class OgMetaMessageEntity extends BaseMessageEntity {
    private List<OgMetaEntity> ogMeta;

    public List<OgMetaEntity> getOgMeta() {
        return ogMeta;
    }

    public void setOgMeta(List<OgMetaEntity> ogMeta) {
        this.ogMeta = ogMeta;
    }
}
