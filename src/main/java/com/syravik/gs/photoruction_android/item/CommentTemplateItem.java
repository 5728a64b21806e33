package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice;

/**
 * A comment template (project notice) copied out of Realm, so the list stays usable after the
 * Realm is closed.
 */
public class CommentTemplateItem {
    private String id;
    private String value;

    public CommentTemplateItem(RLMNotice rlmNotice) {
        this.id = rlmNotice.getId();
        this.value = rlmNotice.getValue();
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
