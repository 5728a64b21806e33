/*
 * Names each shared table synced at sign-in; the constants carry no data.
 */
package com.syravik.gs.photoruction_android.type;

/**
 * サインイン時に同期する共通テーブル。宣言順に同期される。
 */
public enum CommonTableId {
    USER,
    TEAM,
    TAG,
    PROJECT_CUSTOM_FIELD,
    PHOTO_INFO_CUSTOM_LABEL,
    ORGANIZATION
}
