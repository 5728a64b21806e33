/*
 * Builds a list of up to ten recently browsed plans from the local Realm database, pairing each
 * browsing record with its plan's id, name, formatted browse time and folder id. All querying
 * happens in the constructor, which reads history newest first, looks up each plan by id and then
 * closes Realm, so isEmpty and getListPlan only read the finished list.
 */
package com.syravik.gs.photoruction_android.viewmodel;

import android.content.Context;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public final class HistoryPlanViewModel {
    private Context mContext;
    private List<HistoryPlanItemViewModel> listPlan;

    public HistoryPlanViewModel(Context context) {
        mContext = context;
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);
        // Descending order puts the latest browsing_at first, so the ten kept below are the
        // most recent entries.
        RealmResults<RLMPlanBrowsingHistory> listBrowsing = realmUtils.getInstance().where(RLMPlanBrowsingHistory.class).findAllSorted("browsing_at", Sort.DESCENDING);
        // At most the first 10 browsing history entries are shown
        List<RLMPlanBrowsingHistory> listBrowsingPlan = listBrowsing.size() > 0 ? listBrowsing.subList(0, listBrowsing.size() > 10 ? 10 : listBrowsing.size()) : new ArrayList<RLMPlanBrowsingHistory>();
        listPlan = new ArrayList<>();
        for (RLMPlanBrowsingHistory item : listBrowsingPlan) {
            // Each history entry is matched to its plan by id; the plan lookup runs once per kept
            // entry.
            RLMPlan rlmPlan = realmUtils.getInstance().where(RLMPlan.class).equalTo("id", item.getPlan_id()).findFirst();
            // Entries whose plan no longer exists are skipped and not replaced, so the list can
            // hold fewer than ten items even when more history exists.
            if (rlmPlan != null) {
                // The pattern keeps minutes and drops seconds.
                String date = DateFormatUtils.format(item.getBrowsing_at(), "yyyy/MM/dd HH:mm");
                listPlan.add(new HistoryPlanItemViewModel(rlmPlan.getId(), rlmPlan.getName(), date, rlmPlan.getFolder_id()));
            }
        }

        // Items hold plain Strings copied out of Realm objects, so they stay readable after this
        // close.
        realmUtils.closeRealm();
    }

    /**
     * True when there is no history or none of the kept entries matched an existing plan.
     */
    public boolean isEmpty() {
        return listPlan.size() == 0;
    }

    public List<HistoryPlanItemViewModel> getListPlan() {
        return listPlan;
    }

    public class HistoryPlanItemViewModel {
        private String planId;
        private String title;
        private String date;
        private String folderId;

        /**
         * This constructor leaves folderId null; getFolderId then returns null.
         */
        public HistoryPlanItemViewModel(String planId, String title, String date) {
            this.planId = planId;
            this.title = title;
            this.date = date;
        }

        public HistoryPlanItemViewModel(String planId, String title, String date, String folderId) {
            this(planId, title, date);
            this.folderId = folderId;
        }

        public String getFolderId() {
            return folderId;
        }

        public String getPlanId() {
            return planId;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }
    }
}
