/*
 * Carries a team received from the REST layer and converts it into a Realm RLMTeam. parseRLMTeam
 * copies only id, name and the two timestamp strings. Organisation id, creator id and the
 * undeletable flag stay on this item.
 */
package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.common.RLMTeam;
import com.syravik.gs.photoruction_android.rest.entity.TeamEntity;

public class TeamItem {
    private Integer id;
    private Integer orgId;
    private Integer createUserId;
    private String name;
    private Integer isUndeletable;
    private String createdAt;
    private String updatedAt;

    public TeamItem(TeamEntity teamEntity) {
        this.id = teamEntity.getId();
        this.orgId = teamEntity.getOrgId();
        this.createUserId = teamEntity.getCreateUserId();
        this.name = teamEntity.getName();
        this.isUndeletable = teamEntity.getIsUndeletable();
        this.createdAt = teamEntity.getCreatedAt();
        this.updatedAt = teamEntity.getUpdatedAt();
    }

    /**
     * Builds a fresh RLMTeam each call without touching any Realm instance, so the caller decides
     * whether and where to persist it.
     */
    public RLMTeam parseRLMTeam() {
        RLMTeam rlmTeam = new RLMTeam();
        rlmTeam.setId(this.id);
        rlmTeam.setName(this.name);
        rlmTeam.setCreated_at(this.createdAt);
        rlmTeam.setUpdated_at(this.updatedAt);
        return rlmTeam;
    }
}
