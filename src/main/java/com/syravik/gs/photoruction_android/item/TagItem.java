/*
 * Carries a tag received from the REST layer and converts it into a Realm RLMTag for local
 * storage. Only id, name and the two timestamp strings are copied into the Realm object. orgId is
 * held on the item but not transferred.
 */
package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.common.RLMTag;
import com.syravik.gs.photoruction_android.rest.entity.TagEntity;

public class TagItem {
    private Integer id;
    private Integer orgId;
    private String name;
    private String createdAt;
    private String updatedAt;

    public TagItem(TagEntity tagEntity) {
        this.id = tagEntity.getId();
        this.orgId = tagEntity.getOrgId();
        this.name = tagEntity.getName();
        this.createdAt = tagEntity.getCreatedAt();
        this.updatedAt = tagEntity.getUpdatedAt();
    }

    /**
     * Returns a new, unmanaged RLMTag each call; nothing is written to a database here.
     */
    public RLMTag parseRLMTag() {
        RLMTag rlmTag = new RLMTag();
        rlmTag.setId(this.id);
        rlmTag.setName(this.name);
        rlmTag.setCreated_at(this.createdAt);
        rlmTag.setUpdated_at(this.updatedAt);
        return rlmTag;
    }
}
