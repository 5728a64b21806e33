/*
 * Holds the account, device and share fields of a share-creation request and flattens them into a
 * string map of query parameters. toQueryMap builds a new map on each call. It leaves out empty or
 * null values and adds indexed keys for each photo in list order.
 */
package com.syravik.gs.photoruction_android.utils.retrofit_request_builder;

import android.content.Context;
import android.text.TextUtils;

import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Parameters of api/ios/create_share. Each photo is sent as photos[i][p_id] with its comment as
 * photos[i][comment]; empty optional fields are left out.
 */
public class ShareNewQueryBuilder {
    private final String mailAddress;
    private final String password;
    private final String uuid;
    private final String os;
    private final String appVersion;
    private final String title;
    private final String expireDate;
    private final String sharePass;
    private final String comment;
    private final List<ShareDetailEntity.PhotoData> photos;

    public ShareNewQueryBuilder(Context context, String mailAddress, String password, String uuid, String os,
                                String appVersion, String title, String expireDate, String sharePass,
                                String comment, List<ShareDetailEntity.PhotoData> photos) {
        this.mailAddress = mailAddress;
        this.password = password;
        this.uuid = uuid;
        this.os = os;
        this.appVersion = appVersion;
        this.title = title;
        this.expireDate = expireDate;
        this.sharePass = sharePass;
        this.comment = comment;
        this.photos = photos;
    }

    public HashMap<String, String> toQueryMap() {
        // A HashMap keeps no key order, so the parameters reach the request in no fixed order.
        HashMap<String, String> map = new HashMap<>();
        putIfNotEmpty(map, "user_email", mailAddress);
        putIfNotEmpty(map, "user_pass", password);
        putIfNotEmpty(map, "uuid", uuid);
        putIfNotEmpty(map, "os", os);
        putIfNotEmpty(map, "appVersion", appVersion);
        putIfNotEmpty(map, "title", title);
        putIfNotEmpty(map, "expire_date", expireDate);
        putIfNotEmpty(map, "share_pass", sharePass);
        putIfNotEmpty(map, "comment", comment);
        if (photos != null) {
            // The index is the photo's position in the list. A photo with neither an id nor a
            // comment leaves a gap: if only the second of two photos has values, there are
            // photos[1] keys and no photos[0] keys.
            for (int i = 0; i < photos.size(); i++) {
                ShareDetailEntity.PhotoData photo = photos.get(i);
                if (photo.getpId() != null) {
                    // The id is sent whenever it is non-null, even when the comment for that photo
                    // is left out.
                    map.put("photos[" + i + "][p_id]", String.valueOf(photo.getpId()));
                }
                putIfNotEmpty(map, "photos[" + i + "][comment]", photo.getComment());
            }
        }
        return map;
    }

    private static void putIfNotEmpty(HashMap<String, String> map, String key, String value) {
        // TextUtils.isEmpty treats null and "" alike, so both leave the key out, but a string of
        // spaces is still sent.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
