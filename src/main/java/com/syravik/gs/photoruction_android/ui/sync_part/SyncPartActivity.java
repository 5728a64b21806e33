/*
 * Downloads selected server tables for one project into that project's Realm behind a progress
 * ring. onCreate reads the stored credentials and the intent's project ID and table IDs, then
 * starts a worker thread running SyncPart. For each table the worker asks the server for a record
 * count, fetches that many records page by page, and hands each page to the syncResponseApi method
 * for that table, where page 0 wipes the Realm class before inserting. The page methods and the
 * worker share lastId as the paging cursor. Progress is posted to the UI thread through mHandler,
 * and setProgressValueAnimation finishes the activity once 100 is shown.
 */
package com.syravik.gs.photoruction_android.ui.sync_part;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.ErrorHandlingUtils;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.ValueInterface;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.ActivitySyncPartBinding;
import com.syravik.gs.photoruction_android.item.enums.ApiTableEnum;
import com.syravik.gs.photoruction_android.sync.all_sync.Table;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 選択したテーブルのバックグラウンドでの差分同期画面の制御クラス
 */
public class SyncPartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * View binding for the layout, inflated in onCreate before anything else. The size listener,
     * the rotation animator and the percentage animator all reach their views through it, so none
     * of them may run before it is set.
     */
    ActivitySyncPartBinding binding;
    /**
     * Endless rotation of the progress ring, started in setProgressBarAnimation. The first
     * progress post from the worker ends it while num_prog is still 0. Its end listener then puts
     * the rotation back to 0, so from that point the ring acts as a plain percentage bar.
     */
    public ObjectAnimator progressAnimator;
    /**
     * Percentage animator, replaced on every setProgressValueAnimation call. A running one is
     * cancelled first, so only one animator writes the label and the bar at a time.
     */
    private ValueAnimator valueAnimator;
    /**
     * Whole percent currently on screen, written frame by frame by valueAnimator. Each new
     * animation starts from this value, so with four tables the steps run 0 to 25, then 25 to 50
     * and so on, instead of restarting at 0 each time.
     */
    private int progress = 0;
    /// 目標とする進捗率
    private float num_prog = 0;
    /// エラーが発生したかどうかのステータス
    private Boolean errorHandlingFlag = false;
    /// 同期するテーブルIDの文字列配列
    private String[] arr_table_id = null;
    /// スレッドオブジェクト
    private Thread thread;
    /// ハンドラ（プログレスバーのアニメーション用)
    private Handler mHandler;
    /// 最後の同期ID
    private String lastId = "0";
    /// ログインのメールアドレス
    private String email;
    /// ログインのパスワード
    private String pass;
    /// 現在選択している現場ID
    private String projectId;
    /// ユーザーID
    private Integer userId;
    /// 端末のUUID
    private String uuid;
    /**
     * 画面の作成時に、プログレスバーのアニメーションの設定、テキストの設定、スレッドの作成とスタートなど行う。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated and set as content before setProgressBarDimensions and setProgressBarAnimation
        // run, because both reach into binding and would fail while it is still null.
        binding = ActivitySyncPartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // プログレスアニメーションの設定
        setProgressBarDimensions();
        // アニメーションの設定
        setProgressBarAnimation();
        // メールアドレスとパスワードの取得
        AccountManager am = new AccountManager(SyncPartActivity.this);
        // Email, password, user ID and device UUID are read once, on the UI thread. The worker
        // copies them into the multipart form of the count request and of every page request, and
        // userId also selects the Realm each page is written to.
        this.email = am.getUserEmail();
        this.pass = am.getUserPassword();
        this.userId = am.getUserId();
        this.uuid = am.getUUID();

        // キャンセルボタン
        binding.buttonCancel.setOnClickListener((view) -> {
            // バックグランドの同期スレッドを停止させる。
            if(thread != null && thread.isAlive()) {
                // Sets the worker's interrupt flag. The null and isAlive checks make a tap before
                // the thread exists, or after it has ended, do nothing.
                thread.interrupt();
            }
        });

        // intentデータの取得
        Intent intent = getIntent();
        // Both extras are read here, before setProjectName and before the worker starts, because
        // both depend on them. A missing array_table_id leaves arr_table_id null, and SyncPart.run
        // then finishes the screen without sending any request.
        this.projectId = intent.getStringExtra("project_id");
        this.arr_table_id = intent.getStringArrayExtra("array_table_id");

        // 現場名の設定
        setProjectName();

        // ハンドラの生成
        this.mHandler = new Handler();
        // スレッドの作成とスタート
        thread = new Thread(new SyncPart(this));
        // The worker starts only after mHandler exists, because every progress update it makes is
        // posted to that handler. A Handler built with no arguments binds to the looper of the
        // thread that creates it, here the UI thread, so the posted lambdas may touch views.
        thread.start();
    }

    /**
    * 写真種別区分レコードを取得
    *
    * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
    * @param values レコード群
    * @param reset 既存レコードを削除するか
    * @throws JSONException
    */
    private void syncResponseApi1(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // Called by the worker once per fetched page, with reset true only for page 0. A table
            // spread over three pages is therefore wiped once and then receives all three pages.
            // The delete runs in its own transaction, which commits before the import transaction
            // below begins.
            Log.i("全取得", "RLMClassをリセット");

            // results is queried before the delete transaction opens. With no filter, the query
            // finds every RLMClass row, and deleteAllFromRealm inside the transaction removes all
            // of them.
            final RealmResults<RLMClass> results = realmConfig.getInstance().where(RLMClass.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // 写真種別区分への取り込み実行
        realmConfig.getInstance().beginTransaction();
        // Every element becomes a new RLMClass inserted with copyToRealm, and existing rows are
        // not matched. The page-0 reset is therefore what keeps rows from an earlier sync from
        // staying beside the new ones.
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMClass CopyRecord = new RLMClass();
            //idの取得
            if(!fetchData.isNull("id")) {
                // At the end of the loop, lastId holds the id of the last record in this page that
                // had one. The worker sends it as last_id, in both the form and the URL, for the
                // next page request. Example: a page with ids 1 to 500 in order leaves lastId at
                // "500".
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                // A null id stores an empty string and leaves lastId unchanged. Through the check
                // further down, it also leaves id_int unset.
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                // The same id is stored again as a long for numeric use. Long.parseLong needs a
                // plain decimal string, so "42" becomes 42.
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            // The unmanaged record is copied into the Realm inside the open transaction. None of
            // this page is written until the commit after the loop.
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 工事種別レコードを取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi2(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // Same page contract as syncResponseApi1, applied to RLMKoujiType. reset comes from
            // pageCount == 0 in the worker, so all RLMKoujiType rows are deleted once per table
            // sync, before the first page is inserted.
            Log.i("全取得", "RLMKoujiTypeをリセット");

            final RealmResults<RLMKoujiType> results = realmConfig.getInstance().where(RLMKoujiType.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // レコード情報を登録する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMKoujiType CopyRecord = new RLMKoujiType();
            //idの取得
            if(!fetchData.isNull("id")) {
                // Moves the paging cursor forward. If every record in the page lacks an id, lastId
                // keeps the value from the previous page, or "0" on the first page, and the next
                // request sends that same cursor again.
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            // Each record is inserted as a new row that keeps only id, id_int, value and, through
            // setTimeValue, deleted_at.
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 工事分類を取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi3(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // RLMKoujiClass follows the same wipe-then-insert flow. The wipe happens only when the
            // worker passes reset true for page 0, so later pages of the same table add to the
            // rows inserted by earlier pages.
            Log.i("全取得", "RLMKoujiClassをリセット");

            final RealmResults<RLMKoujiClass> results = realmConfig.getInstance().where(RLMKoujiClass.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // 工事分類を登録する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMKoujiClass CopyRecord = new RLMKoujiClass();
            //idの取得
            if(!fetchData.isNull("id")) {
                // Cursor update shared with the other page methods. It runs before setId, and only
                // for records whose id is not null.
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                // Parsed from the string form of id. getString on a numeric JSON id such as 7
                // returns "7", which is stored here as 7.
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 工事細別レコードを取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi4(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // Same flow for RLMKoujiSub. Unlike the other value-only tables here, it also stores a
            // kc_id for each row.
            Log.i("全同期", "RLMKoujiSubをリセット");

            final RealmResults<RLMKoujiSub> results = realmConfig.getInstance().where(RLMKoujiSub.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // 工事細別を登録する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMKoujiSub CopyRecord = new RLMKoujiSub();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //kc_idの取得
            if(!fetchData.isNull("kc_id")) {
                // kc_id is stored as the raw string from the server, or an empty string when it is
                // null. No check is made here that a matching RLMKoujiClass row exists.
                CopyRecord.setKc_id(fetchData.getString("kc_id"));
            } else {
                CopyRecord.setKc_id("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }


    /**
     * 工事名称レコードを取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi7(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // RLMKoujiName is reset on page 0 and filled page by page like the other value tables.
            // Records are written in the order the server sends them, and that order also decides
            // which id ends up in lastId.
            Log.i("全同期", "RLMkoujiNameをリセット");

            final RealmResults<RLMKoujiName> results = realmConfig.getInstance().where(RLMKoujiName.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // 工事名称のレコード情報を登録する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMKoujiName CopyRecord = new RLMKoujiName();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 大分類を取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi8(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // RLMLargeClass uses the identical per-record mapping of id, deleted_at, value and
            // id_int, with empty strings stored for a null id or value.
            Log.i("全同期", "RLMLargeClassをリセット");

            final RealmResults<RLMLargeClass> results = realmConfig.getInstance().where(RLMLargeClass.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // 大分類レコードを取得する
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMLargeClass CopyRecord = new RLMLargeClass();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 場所/フロア取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi9(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // RLMFloor rows are wiped on page 0 and reinserted. Other tables that store a
            // floor_id, such as RLMPlan, RLMPhoto and RLMStylizedBlackboard, hold it as a plain
            // string, so this wipe does not touch their rows.
            Log.i("全同期", "RLMFloorをリセット");

            final RealmResults<RLMFloor> results = realmConfig.getInstance().where(RLMFloor.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // レコードを取得し登録する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMFloor CopyRecord = new RLMFloor();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * X軸取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi10(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // X-axis rows, RLMXStreet, follow the value-table flow. The x_id that photos and
            // blackboards store is a plain string set from their own records, not a link into this
            // table.
            Log.i("全同期", "RLMXStreetをリセット");

            final RealmResults<RLMXStreet> results = realmConfig.getInstance().where(RLMXStreet.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // レコードを取得する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMXStreet CopyRecord = new RLMXStreet();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * Y軸取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi11(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // RLMYStreet counterpart of syncResponseApi10, with the same reset on page 0 and the
            // same lastId cursor update.
            Log.i("全同期", "RLMYStreetをリセット");

            final RealmResults<RLMYStreet> results = realmConfig.getInstance().where(RLMYStreet.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // レコードを取得する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMYStreet CopyRecord = new RLMYStreet();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 図面情報取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi12(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // Plan records carry many more fields than the value tables and do not call
            // setTimeValue, so deleted_at is not read for plans. The reset still happens only for
            // page 0.
            Log.i("全同期", "RLMPlanをリセット");

            final RealmResults<RLMPlan> results = realmConfig.getInstance().where(RLMPlan.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // 図面レコードを取得する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMPlan CopyRecord = new RLMPlan();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            //nameの取得
            if(!fetchData.isNull("name")) {
                // Every text field follows one rule: the JSON string when present and not null,
                // otherwise an empty string. Plan rows therefore never receive null in these
                // fields from this method.
                CopyRecord.setName(fetchData.getString("name"));
            } else {
                CopyRecord.setName("");
            }
            //pdfファイル名の取得
            if(!fetchData.isNull("file")) {
                CopyRecord.setFile(fetchData.getString("file"));
            } else {
                CopyRecord.setFile("");
            }
            // フロアIDの取得
            if(!fetchData.isNull("floor_id")) {
                CopyRecord.setFloor_id(fetchData.getString("floor_id"));
            } else {
                CopyRecord.setFloor_id("");
            }
            // X基準線の取得
            if(!fetchData.isNull("x_baseline")) {
                CopyRecord.setX_baseline(fetchData.getString("x_baseline"));
            } else {
                CopyRecord.setX_baseline("");
            }
            // Y基準線の取得
            if(!fetchData.isNull("y_baseline")) {
                CopyRecord.setY_baseline(fetchData.getString("y_baseline"));
            } else {
                CopyRecord.setY_baseline("");
            }
            // X基準線の向きの取得
            if(!fetchData.isNull("x_baseline_direction")) {
                // The two baseline directions are read with getInt and left unset when null. The
                // string baselines above fall back to an empty string instead.
                CopyRecord.setX_baseline_direction(fetchData.getInt("x_baseline_direction"));
            }
            // Y基準線の向きの取得
            if(!fetchData.isNull("y_baseline_direction")) {
                CopyRecord.setY_baseline_direction(fetchData.getInt("y_baseline_direction"));
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                // The numeric id is set from the same id string as setId. It is skipped exactly
                // when setId received an empty string.
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            // フォルダIDの取得
            if(!fetchData.isNull("folder_id")) {
                CopyRecord.setFolder_id(fetchData.getString("folder_id"));
            } else {
                CopyRecord.setFolder_id("");
            }
            // 現場IDの取得
            if(!fetchData.isNull("project_id")) {
                CopyRecord.setProject_id(fetchData.getString("project_id"));
            } else {
                CopyRecord.setProject_id("");
            }
            // PDFの状態を取得
            if(!fetchData.isNull("status")) {
                // status and page are parsed with Integer.parseInt from their getString form, so
                // "2" and 2 both store 2. A null value leaves the field unset.
                CopyRecord.setStatus(Integer.parseInt(fetchData.getString("status")));
            }
            // ページ数の取得
            if(!fetchData.isNull("page")) {
                CopyRecord.setPage(Integer.parseInt(fetchData.getString("page")));
            }
            //zipファイル名の取得
            if(!fetchData.isNull("conv_result_path")) {
                // Only the last path segment of conv_result_path is kept. A value such as
                // "converted/plans/abc.zip" stores "abc.zip", and the directory part is dropped.
                File f = new File(fetchData.getString("conv_result_path"));
                String fileName = f.getName();
                Log.i("図面の全同期:ファイル名",fileName);
                CopyRecord.setZipfile(fileName);
            } else {
                CopyRecord.setZipfile("");
            }
            // 補助線の取得
            if(!fetchData.isNull("ruler_baseline")) {
                // ruler_baseline is kept as raw text and is not parsed here.
                CopyRecord.setRuler_baseline(fetchData.getString("ruler_baseline"));
            } else {
                CopyRecord.setRuler_baseline("");
            }
            // All mapped fields for one plan are in place before this insert. The commit after the
            // loop writes the whole page at once.
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }


    /**
     * 場所取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi13(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // RLMPlace follows the value-table flow. Like the other tables that call setTimeValue,
            // it keeps deleted_at only when the server sends a non-null one.
            Log.i("全同期", "RLMPlaceをリセット");

            final RealmResults<RLMPlace> results = realmConfig.getInstance().where(RLMPlace.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // 場所レコードを取得する
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMPlace CopyRecord = new RLMPlace();
            //idの取得
            if(!fetchData.isNull("id")) {
                // Cursor and id are set together. A page whose last element lacks an id leaves
                // lastId at the last earlier record that had one.
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // 差分同期日の設定
            setTimeValue(CopyRecord, fetchData);
            //valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 写真取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi14(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // Only photo metadata is written here; no image file is fetched. Page 0 deletes every
            // RLMPhoto row, then each record is mapped field by field, with an empty string for
            // any null text field.
            Log.i("全同期", "RLMPhotoをリセット");

            final RealmResults<RLMPhoto> results = realmConfig.getInstance().where(RLMPhoto.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // 写真レコードを登録する
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMPhoto CopyRecord = new RLMPhoto();
            //idの取得
            if(!fetchData.isNull("id")) {
                // Unlike most tables, the photo's numeric id goes to P_id rather than id_int. It
                // is set further down from the same id string.
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // ユーザIDの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // 会社IDの取得しRealmに設定する
            if(!fetchData.isNull("company_id")){
                // company_id follows the same text rule as user_id: the JSON string, or an empty
                // string when it is null.
                CopyRecord.setCompany_id(fetchData.getString("company_id"));
            }else {
                CopyRecord.setCompany_id("");
            }
            // 電子黒板写真の有無
            if(!fetchData.isNull("bb_file")) {
                // hasBbPhoto records only whether bb_file is non-null; the file name itself is not
                // stored.
                CopyRecord.setHasBbPhoto(true);
            }else {
                CopyRecord.setHasBbPhoto(false);
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                // P_id receives Long.parseLong of the id string, so "9001" becomes 9001. A null id
                // leaves it unset.
                CopyRecord.setP_id(Long.parseLong(fetchData.getString("id")));
            }
            //titleの取得
            if(!fetchData.isNull("title")) {
                CopyRecord.setTitle(fetchData.getString("title"));
            } else {
                CopyRecord.setTitle("");
            }
            // pp_idの取得
            if(!fetchData.isNull("pp_id")) {
                CopyRecord.setPp_id(fetchData.getString("pp_id"));
            } else {
                CopyRecord.setPp_id("");
            }
            // c_idの取得
            if(!fetchData.isNull("c_id")) {
                CopyRecord.setC_id(fetchData.getString("c_id"));
            } else {
                CopyRecord.setC_id("");
            }
            // 工事種別IDの取得
            if(!fetchData.isNull("kt_id")) {
                CopyRecord.setKt_id(fetchData.getString("kt_id"));
            } else {
                CopyRecord.setKt_id("");
            }
            // 工事分類IDの取得
            if(!fetchData.isNull("kc_id")) {
                CopyRecord.setKc_id(fetchData.getString("kc_id"));
            } else {
                CopyRecord.setKc_id("");
            }
            // 工事細別IDを取得
            if(!fetchData.isNull("ks_id")) {
                CopyRecord.setKs_id(fetchData.getString("ks_id"));
            } else {
                CopyRecord.setKs_id("");
            }
            // 撮影日の取得
            if(!fetchData.isNull("shooting_date_s")){
                // Two separate fields are kept: shooting_date_s goes to shootingDate and
                // shooting_date goes to shootingDateTime, each stored exactly as received.
                CopyRecord.setShootingDate(fetchData.getString("shooting_date_s"));
            }else{
                CopyRecord.setShootingDate("");
            }
            // 撮影日時の取得
            if(!fetchData.isNull("shooting_date")){
                CopyRecord.setShootingDateTime(fetchData.getString("shooting_date"));
            }else{
                CopyRecord.setShootingDateTime("");
            }
            // 撮影者の取得
            if(!fetchData.isNull("photographer")){
                CopyRecord.setPhotographer(fetchData.getString("photographer"));
            }else{
                CopyRecord.setPhotographer("");
            }
            // 工事名称IDの取得
            if(!fetchData.isNull("kn_id")){
                CopyRecord.setKn_id(fetchData.getString("kn_id"));
            }else{
                CopyRecord.setKn_id("");
            }
            // 大分類IDの取得
            if(!fetchData.isNull("lc_id")){
                CopyRecord.setLc_id(fetchData.getString("lc_id"));
            }else{
                CopyRecord.setLc_id("");
            }
            // 工事区分予備の取得
            if(!fetchData.isNull("kouji_class_yobi")){
                CopyRecord.setKoujiClassYobi(fetchData.getString("kouji_class_yobi"));
            }else{
                CopyRecord.setKoujiClassYobi("");
            }
            // 工事情報(写真入力)取得
            if(!fetchData.isNull("kouji_value")){
                CopyRecord.setKoujiValue(fetchData.getString("kouji_value"));
            }else{
                CopyRecord.setKoujiValue("");
            }
            // 工事の説明を取得
            if(!fetchData.isNull("description")){
                // description is stored through setConDescription, so the JSON key and the model
                // field name differ here.
                CopyRecord.setConDescription(fetchData.getString("description"));
            }else{
                CopyRecord.setConDescription("");
            }
            // 所属図面IDの取得
            if(!fetchData.isNull("plan_id")){
                CopyRecord.setPlan_id(fetchData.getString("plan_id"));
            }else{
                CopyRecord.setPlan_id("");
            }
            // 所属フロアIDの取得
            if(!fetchData.isNull("floor_id")){
                CopyRecord.setFloor_id(fetchData.getString("floor_id"));
            }else{
                CopyRecord.setFloor_id("");
            }
            // X軸IDを取得
            if(!fetchData.isNull("x_id")){
                CopyRecord.setX_id(fetchData.getString("x_id"));
            }else{
                CopyRecord.setX_id("");
            }
            // Y軸IDを取得
            if(!fetchData.isNull("y_id")){
                CopyRecord.setY_id(fetchData.getString("y_id"));
            }else{
                CopyRecord.setY_id("");
            }
            // pdf上の位置(x)を取得
            if(!fetchData.isNull("p_x_point")){
                CopyRecord.setP_xPoint(fetchData.getString("p_x_point"));
            }else{
                CopyRecord.setP_xPoint("");
            }
            // pdf上の位置(y)を取得
            if(!fetchData.isNull("p_y_point")){
                CopyRecord.setP_yPoint(fetchData.getString("p_y_point"));
            }else{
                CopyRecord.setP_yPoint("");
            }
            // 記録タイトルを取得
            if(!fetchData.isNull("r_title")){
                CopyRecord.setR_title(fetchData.getString("r_title"));
            }else{
                CopyRecord.setR_title("");
            }
            // 記録情報欄(写真入力)取得
            if(!fetchData.isNull("r_info_yobi")){
                CopyRecord.setR_infoYobi(fetchData.getString("r_info_yobi"));
            }else{
                CopyRecord.setR_infoYobi("");
            }
            // 記録写真ファイル取得
            if(!fetchData.isNull("r_file")){
                CopyRecord.setR_fileName(fetchData.getString("r_file"));
            }else{
                CopyRecord.setR_fileName("");
            }
            // 請負者を取得
            if(!fetchData.isNull("contractor")){
                CopyRecord.setContractor(fetchData.getString("contractor"));
            }else{
                CopyRecord.setContractor("");
            }
            // 登録日時の取得
            if(!fetchData.isNull("created_at")){
                // The server's created_at, updated_at and deleted_at are stored as text. A photo
                // with a non-empty deleted_at is still inserted as a row, not skipped.
                CopyRecord.setCreatedAt(fetchData.getString("created_at"));
            }else{
                CopyRecord.setCreatedAt("");
            }
            // 更新日時の取得
            if(!fetchData.isNull("updated_at")){
                CopyRecord.setUpdatedAt(fetchData.getString("updated_at"));
            }else{
                CopyRecord.setUpdatedAt("");
            }
            // 削除日時
            if(!fetchData.isNull("deleted_at")){
                CopyRecord.setDeletedAt(fetchData.getString("deleted_at"));
            }else{
                CopyRecord.setDeletedAt("");
            }
            // 施工者の取得
            if(!fetchData.isNull("builder")){
                CopyRecord.setBuilder(fetchData.getString("builder"));
            }else{
                CopyRecord.setBuilder("");
            }
            // The serial number and the two flags are not read from the server record. Every
            // synced photo receives empty strings for them.
            CopyRecord.setSerialNo("");
            CopyRecord.setReqFlg("");
            CopyRecord.setFreqFlg("");
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 電子黒板取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi16(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // Blackboard records are mapped like photos, with no setTimeValue call. Page 0 wipes
            // RLMStylizedBlackboard before the first batch is inserted.
            Log.i("全同期", "RLMStylizeBlackboardをリセット");

            final RealmResults<RLMStylizedBlackboard> results = realmConfig.getInstance().where(RLMStylizedBlackboard.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });

        }
        // 電子黒板レコードを取得し登録する。
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMStylizedBlackboard CopyRecord = new RLMStylizedBlackboard();
            //idの取得
            if(!fetchData.isNull("id")) {
                // Same cursor rule: lastId follows the ids of this page in order.
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            //現場名の取得
            if(!fetchData.isNull("project_name")) {
                CopyRecord.setProject_name(fetchData.getString("project_name"));
            } else {
                CopyRecord.setProject_name("");
            }
            //ユーザ名の取得
            if(!fetchData.isNull("user_name")) {
                CopyRecord.setUser_name(fetchData.getString("user_name"));
            } else {
                CopyRecord.setUser_name("");
            }
            //会社名の取得
            if(!fetchData.isNull("company_name")) {
                CopyRecord.setCompany_name(fetchData.getString("company_name"));
            } else {
                CopyRecord.setCompany_name("");
            }
            //工事名称IDの取得
            if(!fetchData.isNull("kn_id")) {
                CopyRecord.setKn_id(fetchData.getString("kn_id"));
            } else {
                CopyRecord.setKn_id("");
            }
            //フロアIDの取得
            if(!fetchData.isNull("floor_id")) {
                CopyRecord.setFloor_id(fetchData.getString("floor_id"));
            } else {
                CopyRecord.setFloor_id("");
            }
            //X軸IDの取得
            if(!fetchData.isNull("x_id")) {
                CopyRecord.setX_id(fetchData.getString("x_id"));
            } else {
                CopyRecord.setX_id("");
            }
            //Y軸IDの取得
            if(!fetchData.isNull("y_id")) {
                CopyRecord.setY_id(fetchData.getString("y_id"));
            } else {
                CopyRecord.setY_id("");
            }
            // pp_idの取得
            if(!fetchData.isNull("pp_id")){
                CopyRecord.setPp_id(fetchData.getString("pp_id"));
            }else{
                CopyRecord.setPp_id("");
            }
            //工事種別IDの取得
            if(!fetchData.isNull("kt_id")) {
                CopyRecord.setKt_id(fetchData.getString("kt_id"));
            } else {
                CopyRecord.setKt_id("");
            }
            //工事分類IDの取得
            if(!fetchData.isNull("kc_id")) {
                CopyRecord.setKc_id(fetchData.getString("kc_id"));
            } else {
                CopyRecord.setKc_id("");
            }
            //工事細別IDの取得
            if(!fetchData.isNull("ks_id")) {
                CopyRecord.setKs_id(fetchData.getString("ks_id"));
            } else {
                CopyRecord.setKs_id("");
            }
            //工事情報の取得
            if(!fetchData.isNull("kouji_value")) {
                CopyRecord.setKouji_value(fetchData.getString("kouji_value"));
            } else {
                CopyRecord.setKouji_value("");
            }
            //電子黒板ファイル名の取得
            if(!fetchData.isNull("r_file")){
                CopyRecord.setR_file(fetchData.getString("r_file"));
            }else{
                CopyRecord.setR_file("");
            }
            //データ作成日の取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            //データ更新日の取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // typeの取得
            if(!fetchData.isNull("type")) {
                // type is read with getInt and left unset when null, while every string field of
                // the blackboard falls back to an empty string.
                CopyRecord.setType(fetchData.getInt("type"));
            }
            //id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Long.parseLong(fetchData.getString("id")));
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmに接続処理の受付を終了
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 図面フォルダ
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi17(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Folders are wiped on page 0 like the other tables. This method sets no numeric id field,
        // so folder rows keep only the string id.
        if (reset) {
            Log.i("全同期", "RLMPlanFolderをリセット");

            final RealmResults<RLMPlanFolder> results = realmConfig.getInstance().where(RLMPlanFolder.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });

        }
        //図面フォルダ情報を取得
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMPlanFolder CopyRecord = new RLMPlanFolder();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            //user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            //folder_nameの取得
            if(!fetchData.isNull("folder_name")) {
                CopyRecord.setFolder_name(fetchData.getString("folder_name"));
            } else {
                CopyRecord.setFolder_name("");
            }
            //created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            //updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            //file_flgの取得
            if(!fetchData.isNull("file_flg")) {
                // file_flg defaults to 1 when the server sends null, so such a folder is stored
                // with the same value as one that sends 1.
                CopyRecord.setFile_flg(fetchData.getInt("file_flg"));
            } else {
                CopyRecord.setFile_flg(1);
            }
            //parent_idの取得
            if(!fetchData.isNull("parent_id")) {
                // parent_id is stored as text, or an empty string when it is null. No parent
                // folder row is looked up.
                CopyRecord.setParent_id(fetchData.getString("parent_id"));
            } else {
                CopyRecord.setParent_id("");
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * レイヤー取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi18(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // Layers are reset on page 0 and inserted without touching their drawing or task
            // lists. Those lists are filled later by syncResponseApi19 and syncResponseApi20 when
            // drawings and tasks are synced.
            Log.i("全同期", "RLMPlanLayersをリセット");

            final RealmResults<RLMPlanLayers> results = realmConfig.getInstance().where(RLMPlanLayers.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });

        }
        //レイヤー情報を取得
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMPlanLayers CopyRecord = new RLMPlanLayers();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            //user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            //user_nameの取得
            if(!fetchData.isNull("user_name")) {
                CopyRecord.setUser_name(fetchData.getString("user_name"));
            } else {
                CopyRecord.setUser_name("");
            }
            //plan_idの取得
            if(!fetchData.isNull("plan_id")) {
                CopyRecord.setPlan_id(fetchData.getString("plan_id"));
            } else {
                CopyRecord.setPlan_id("");
            }
            //nameの取得
            if(!fetchData.isNull("name")) {
                CopyRecord.setName(fetchData.getString("name"));
            } else {
                CopyRecord.setName("");
            }
            //authorityの取得
            if(!fetchData.isNull("authority")) {
                CopyRecord.setAuthority(fetchData.getString("authority"));
            } else {
                CopyRecord.setAuthority("");
            }
            //created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            //updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            //inspection_idの取得
            if(!fetchData.isNull("inspection_id")) {
                // inspection_id ties a layer to an inspection only by value, as a string. An empty
                // string is stored when it is null.
                CopyRecord.setInspection_id(fetchData.getString("inspection_id"));
            } else {
                CopyRecord.setInspection_id("");
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 図面描画取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi19(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // 全件ならばリセットを行う。
        if (reset) {
            // Drawings are inserted and then attached to their layer's drawing list in the same
            // transaction. The layer is found by id in this Realm, so the link is made only when
            // the layer table was synced earlier, in this run or a previous one. A missing layer
            // leaves the drawing unattached.
            Log.i("全同期", "RLMPlanDrawingをリセット");

            final RealmResults<RLMPlanDrawing> results = realmConfig.getInstance().where(RLMPlanDrawing.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });

        }
        //図面描画情報を取得
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMPlanDrawing CopyRecord = new RLMPlanDrawing();
            //idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            //user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            //plan_idの取得
            if(!fetchData.isNull("plan_id")) {
                CopyRecord.setPlan_id(fetchData.getString("plan_id"));
            } else {
                CopyRecord.setPlan_id("");
            }
            //layer_idの取得
            if(!fetchData.isNull("layer_id")) {
                CopyRecord.setLayer_id(fetchData.getString("layer_id"));
            } else {
                CopyRecord.setLayer_id("");
            }
            //categoryの取得
            if(!fetchData.isNull("category")) {
                // category, type, properties and geometry are stored as the raw strings the server
                // sends; none of them is parsed here.
                CopyRecord.setCategory(fetchData.getString("category"));
            } else {
                CopyRecord.setCategory("");
            }
            //typeの取得
            if(!fetchData.isNull("type")) {
                CopyRecord.setType(fetchData.getString("type"));
            } else {
                CopyRecord.setType("");
            }
            //propertiesの取得
            if(!fetchData.isNull("properties")) {
                CopyRecord.setProperties(fetchData.getString("properties"));
            } else {
                CopyRecord.setProperties("");
            }
            //geometryの取得
            if(!fetchData.isNull("geometry")) {
                CopyRecord.setGeometry(fetchData.getString("geometry"));
            } else {
                CopyRecord.setGeometry("");
            }
            //created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            //updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            final RLMPlanDrawing finalCopyRecord = CopyRecord;
            realmConfig.getInstance().copyToRealm(finalCopyRecord);
            // 同期レイヤーIDが渡されている場合、レイヤーにレコードを紐づける
            String layer_id = CopyRecord.getLayer_id();
            // Linking is skipped for the empty string that a null layer_id produced above.
            if(layer_id != null && !layer_id.isEmpty()){
                // 一致するレイヤー情報IDを検索する
                RLMPlanLayers planLayers = realmConfig.getInstance().where(RLMPlanLayers.class)
                        .equalTo("id",layer_id).findFirst();
                if(planLayers != null){
                    // レイヤーの配列に Drawing(図面描画)を追加
                    planLayers.getDrawings().add(finalCopyRecord);
                    // copyToRealmOrUpdate writes the layer back with its extended list while the
                    // page transaction is still open.
                    realmConfig.getInstance().copyToRealmOrUpdate(planLayers);
                }
            }
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * タスク取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi20(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Tasks are the most detailed records. Besides plain fields, they pack the member list
        // into one string and attach each task to its layer. Page 0 deletes every RLMTask before
        // inserting.
        if (reset) {
            Log.i("全同期", "RLMTaskをリセット");

            final RealmResults<RLMTask> results = realmConfig.getInstance().where(RLMTask.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // タスク情報を取得
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMTask CopyRecord = new RLMTask();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // plan_idの取得
            if(!fetchData.isNull("plan_id")) {
                CopyRecord.setPlan_id(fetchData.getString("plan_id"));
            } else {
                CopyRecord.setPlan_id("");
            }
            // layer_idの取得
            if(!fetchData.isNull("layer_id")) {
                CopyRecord.setLayer_id(fetchData.getString("layer_id"));
            } else {
                CopyRecord.setLayer_id("");
            }
            // parent_idの取得
            if(!fetchData.isNull("parent_id")) {
                CopyRecord.setParent_id(fetchData.getString("parent_id"));
            } else {
                // parent_id is stored as null, not an empty string, when it is missing, so code
                // that reads tasks must treat null as meaning no parent.
                CopyRecord.setParent_id(null);
            }
            // statusの取得
            if(!fetchData.isNull("status")) {
                CopyRecord.setStatus(fetchData.getInt("status"));
            }
            // タスクタイプの取得
            if(!fetchData.isNull("task_type")){
                // task_type, like status above, is read with getInt and left unset when null.
                CopyRecord.setTask_type(fetchData.getInt("task_type"));
            }
            // typeの取得
            if(!fetchData.isNull("type")) {
                CopyRecord.setType(fetchData.getString("type"));
            } else {
                CopyRecord.setType("");
            }
            // propertiesの取得
            if(!fetchData.isNull("properties")) {
                CopyRecord.setProperties(fetchData.getString("properties"));
            } else {
                CopyRecord.setProperties("");
            }
            // geometryの取得
            if(!fetchData.isNull("geometry")) {
                CopyRecord.setGeometry(fetchData.getString("geometry"));
            } else {
                CopyRecord.setGeometry("");
            }
            // x_pointの取得
            if(!fetchData.isNull("x_point")) {
                CopyRecord.setX_point(Float.parseFloat(fetchData.getString("x_point")));
            } else {
                // Missing coordinates are stored as -1. Present ones come from parseFloat on the
                // string form, so "12.5" stores 12.5.
                CopyRecord.setX_point(-1);
            }
            // y_pointの取得
            if(!fetchData.isNull("y_point")) {
                CopyRecord.setY_point(Float.parseFloat(fetchData.getString("y_point")));
            } else {
                CopyRecord.setY_point(-1);
            }
            // タイトルの取得
            if(!fetchData.isNull("title")){
                CopyRecord.setTitle(fetchData.getString("title"));
            } else {
                CopyRecord.setTitle("");
            }
            // タスクの〆切の取得
            if(!fetchData.isNull("end_at")){
                // Only the first ten characters of end_at are kept, such as the date part of a
                // timestamp. A value shorter than ten characters makes substring throw.
                CopyRecord.setEnd_at(fetchData.getString("end_at").substring(0,10));
            }else{
                CopyRecord.setEnd_at("");
            }
            //データ作成日の取得
            if(!fetchData.isNull("created_at")){
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            }else{
                CopyRecord.setCreated_at("");
            }
            //データ更新日の取得
            if(!fetchData.isNull("updated_at")){
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            }else{
                CopyRecord.setUpdated_at("");
            }
            // memberの取得
            // [タスクメンバーID1,タスクメンバー名1,担当順番1|タスクメンバーID2,タスクメンバー名2,担当順番2|…]という形で保存する
            JSONArray members_data = fetchData.getJSONArray("members");
            // members is read with getJSONArray, so the key must be present. A missing or null
            // members value throws JSONException, which leaves this method and ends the whole sync
            // through the worker's catch.
            if(members_data.length() == 0){
                CopyRecord.setMembers("");
            }else {
                StringBuilder str_members_data = new StringBuilder();
                // Each member is cast to JSONObject and must carry id, name and sort. getString
                // throws JSONException for a missing key, which stops the page.
                for (int j = 0; j < members_data.length(); j++) {
                    // 配列からJSONを取得する
                    JSONObject data = (JSONObject) members_data.get(j);
                    // ID、名前、順番の取得し保存する
                    str_members_data.append(data.getString("id")).append(",");
                    str_members_data.append(data.getString("name")).append(",");
                    str_members_data.append(data.getString("sort")).append("|");
                }
                if(str_members_data.length() != 0) {
                    // The loop appends a bar after every member, so the last character is cut off.
                    // Example: members {1,A,1} and {2,B,2} build "1,A,1|2,B,2|", which is stored
                    // as "1,A,1|2,B,2".
                    CopyRecord.setMembers(str_members_data.substring(0, str_members_data.length() - 1));
                }else{
                    CopyRecord.setMembers("");
                }
            }
            // category_idの取得
            if(!fetchData.isNull("category_id")){
                CopyRecord.setCategory_id(fetchData.getString("category_id"));
            } else {
                CopyRecord.setCategory_id("");
            }
            // blackboard_idの取得
            if(!fetchData.isNull("blackboard_id")){
                CopyRecord.setBlackboard_id(fetchData.getString("blackboard_id"));
            } else {
                CopyRecord.setBlackboard_id("");
            }
            //attr_sub_company_idの取得
            if (!fetchData.isNull("attr_sub_company_id")){
                // The server's attr_ keys map to shorter model names: attr_sub_company_id to
                // subCompanyId, attr_room_name_id to roomId, attr_object_id to objectId and
                // attr_problem_id to problemId. Each is kept as text, or an empty string when
                // null.
                CopyRecord.setSubCompanyId(fetchData.getString("attr_sub_company_id"));
            } else {
                CopyRecord.setSubCompanyId("");
            }
            //attr_room_name_idの取得
            if (!fetchData.isNull("attr_room_name_id")){
                CopyRecord.setRoomId(fetchData.getString("attr_room_name_id"));
            } else {
                CopyRecord.setRoomId("");
            }
            //attr_object_idの取得
            if (!fetchData.isNull("attr_object_id")){
                CopyRecord.setObjectId(fetchData.getString("attr_object_id"));
            } else {
                CopyRecord.setObjectId("");
            }
            //attr_problem_idの取得
            if (!fetchData.isNull("attr_problem_id")){
                CopyRecord.setProblemId(fetchData.getString("attr_problem_id"));
            } else {
                CopyRecord.setProblemId("");
            }
            // quantityの取得
            if (!fetchData.isNull("quantity")) {
                CopyRecord.setQuantity(fetchData.getString("quantity"));
            } else {
                // quantity is stored as the string "-1" when it is missing, unlike the other text
                // fields of the task, which fall back to an empty string.
                CopyRecord.setQuantity("-1");
            }
            // noteの取得
            if (!fetchData.isNull("note")) {
                CopyRecord.setNote(fetchData.getString("note"));
            } else {
                CopyRecord.setNote("");
            }
            // inspection_flgの取得
            if (!fetchData.isNull("inspection_flg")) {
                // inspection is true whenever inspection_flg is present and not null, whatever its
                // value, so a sent 0 also stores true.
                CopyRecord.setInspection(true);
            } else {
                CopyRecord.setInspection(false);
            }
            // chart_content_idの取得
            if (!fetchData.isNull("chart_content_id")) {
                CopyRecord.setChartContentId(fetchData.getString("chart_content_id"));
            } else {
                CopyRecord.setChartContentId("");
            }
            // chart_idの取得
            if (!fetchData.isNull("chart_id")) {
                CopyRecord.setChartId(fetchData.getString("chart_id"));
            } else {
                CopyRecord.setChartId("");
            }
            // rankの取得
            if (!fetchData.isNull("rank")) {
                // rank and numeric_label are kept as text exactly as received, with an empty
                // string when null.
                CopyRecord.setRank(fetchData.getString("rank"));
            } else {
                CopyRecord.setRank("");
            }
            // numeric_labelの取得
            if (!fetchData.isNull("numeric_label")) {
                CopyRecord.setNumericLabel(fetchData.getString("numeric_label"));
            } else {
                CopyRecord.setNumericLabel("");
            }
            final RLMTask finalCopyRecord = CopyRecord;
            realmConfig.getInstance().copyToRealm(finalCopyRecord);
            // 同期レイヤーIDが渡されている場合、レイヤーにレコードを紐づける
            String layer_id = CopyRecord.getLayer_id();
            // Task linking mirrors the drawing case. The layer is looked up in the same Realm, and
            // the task joins its task list only if that layer already exists.
            if(layer_id != null && !layer_id.isEmpty()){
                // 一致するレイヤー情報IDを検索する
                RLMPlanLayers planLayers = realmConfig.getInstance().where(RLMPlanLayers.class)
                        .equalTo("id",layer_id).findFirst();
                if(planLayers != null){
                    // レイヤーに紐づくタスクの配列にタスクを追加
                    planLayers.getTasks().add(finalCopyRecord);
                    // The layer is written back with copyToRealmOrUpdate inside the page
                    // transaction. The commit after the loop stores the task and the link
                    // together.
                    realmConfig.getInstance().copyToRealmOrUpdate(planLayers);
                }
            }
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * タスクコメント取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi21(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Comments are inserted and then attached to their task's comment list. The task must
        // already be in this Realm for the link to be made, which happens when the task table was
        // synced before the comment table.
        if (reset) {
            Log.i("全同期", "RLMTaskCommentをリセット");

            final RealmResults<RLMTaskComment> results = realmConfig.getInstance().where(RLMTaskComment.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        // タスクコメント情報の取得
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMTaskComment CopyRecord = new RLMTaskComment();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // user_nameの取得
            if(!fetchData.isNull("user_name")) {
                CopyRecord.setUser_name(fetchData.getString("user_name"));
            } else {
                CopyRecord.setUser_name("");
            }
            // task_idの取得
            if(!fetchData.isNull("task_id")) {
                CopyRecord.setTask_id(fetchData.getString("task_id"));
            } else {
                CopyRecord.setTask_id("");
            }
            // photo_idの取得
            if(!fetchData.isNull("photo_id")) {
                CopyRecord.setPhoto_id(fetchData.getString("photo_id"));
            } else {
                CopyRecord.setPhoto_id("");
            }
            // コメントの取得
            if(!fetchData.isNull("comment")) {
                CopyRecord.setComment(fetchData.getString("comment"));
            } else {
                CopyRecord.setComment("");
            }
            // task_checklist_idの取得
            if(!fetchData.isNull("task_checklist_id")) {
                // task_checklist_id is left unset when null, unlike user_id and photo_id, which
                // store an empty string.
                String str_task_checklist_id = fetchData.getString("task_checklist_id");
                CopyRecord.setTask_checklist_id(str_task_checklist_id);
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                // created_at stores null when it is missing, while updated_at below stores an
                // empty string.
                CopyRecord.setCreated_at(null);
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            final RLMTaskComment finalCopyRecord = CopyRecord;
            realmConfig.getInstance().copyToRealm(finalCopyRecord);
            // タスクIDがnullではないかつ空文字ではない場合
            String task_id = CopyRecord.getTask_id();
            // An empty task_id, which the fallback above produces for a null one, skips the
            // lookup.
            if(task_id != null && !task_id.isEmpty()){
                // タスクIDと一致するタスクを検索する
                RLMTask task = realmConfig.getInstance().where(RLMTask.class)
                        .equalTo("id",task_id).findFirst();
                if(task != null){
                    // タスクコメントの配列にタスクコメントを追加
                    task.getComments().add(finalCopyRecord);
                    // The task is written back with its longer comment list in the same
                    // transaction that inserts the comment itself.
                    realmConfig.getInstance().copyToRealmOrUpdate(task);
                }
            }
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * タスクチェックリスト取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi22(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Checklist items are reset on page 0, inserted, and then attached to their task's
        // checklist list by the same lookup-and-append pattern as task comments.
        if (reset) {
            Log.i("全同期", "RLMTaskCheckListをリセット");

            final RealmResults<RLMTaskCheckList> results = realmConfig.getInstance().where(RLMTaskCheckList.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMTaskCheckList CopyRecord = new RLMTaskCheckList();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // task_idの取得
            if(!fetchData.isNull("task_id")) {
                CopyRecord.setTask_id(fetchData.getString("task_id"));
            } else {
                CopyRecord.setTask_id("");
            }
            // statusの取得
            if (!fetchData.isNull("status")) {
                CopyRecord.setStatus(fetchData.getInt("status"));
            }
            // titleの取得
            if(!fetchData.isNull("title")) {
                CopyRecord.setTitle(fetchData.getString("title"));
            } else {
                CopyRecord.setTitle("");
            }
            // sortの取得
            if (!fetchData.isNull("sort")) {
                CopyRecord.setSort(fetchData.getInt("sort"));
            }
            // reference_valueの取得
            if (!fetchData.isNull("reference_value")) {
                // reference_value and input_value go through setInternalReferenceValue and
                // setInternalInputValue and are left unset when null. status, sort and check_sign
                // are read as ints and are also left unset when null.
                CopyRecord.setInternalReferenceValue(fetchData.getString("reference_value"));
            }
            // check_signの取得
            if (!fetchData.isNull("check_sign")) {
                CopyRecord.setCheckSign(fetchData.getInt("check_sign"));
            }
            // input_valueの取得
            if (!fetchData.isNull("input_value")) {
                CopyRecord.setInternalInputValue(fetchData.getString("input_value"));
            }
            // checked_atの取得
            if(!fetchData.isNull("checked_at")) {
                CopyRecord.setChecked_at(fetchData.getString("checked_at"));
            } else {
                CopyRecord.setChecked_at("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            final RLMTaskCheckList finalCopyRecord = CopyRecord;
            realmConfig.getInstance().copyToRealm(finalCopyRecord);

            // task_idがnullではないかつ空文字ではない場合
            String task_id = CopyRecord.getTask_id();
            // The lookup runs against tasks already in this Realm. These include tasks inserted by
            // syncResponseApi20 for an earlier table of this run, because each page commits before
            // the next starts.
            if(task_id != null && !task_id.isEmpty()){
                // タスクIDと一致するタスクを検索する
                RLMTask task = realmConfig.getInstance().where(RLMTask.class)
                        .equalTo("id",CopyRecord.getTask_id()).findFirst();
                if(task != null){
                    // タスクチェックリストの配列にタスクチェックリストを追加
                    task.getChecklists().add(finalCopyRecord);
                    realmConfig.getInstance().copyToRealmOrUpdate(task);
                }
            }
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * 図面バージョン取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi23(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Plan versions are reset on page 0 and inserted without being linked to their plan;
        // plan_id is kept only as a string.
        if (reset) {
            Log.i("全同期", "RLMPlanVersionのリセット");

            final RealmResults<RLMPlanVersion> results = realmConfig.getInstance().where(RLMPlanVersion.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMPlanVersion CopyRecord = new RLMPlanVersion();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // plan_idの取得
            if(!fetchData.isNull("plan_id")) {
                CopyRecord.setPlan_id(fetchData.getString("plan_id"));
            } else {
                CopyRecord.setPlan_id("");
            }
            // nameの取得
            if(!fetchData.isNull("name")) {
                CopyRecord.setName(fetchData.getString("name"));
            } else {
                CopyRecord.setName("");
            }
            // version_numの取得
            if (!fetchData.isNull("version_num")) {
                // version_num is read with getInt and left unset when null.
                CopyRecord.setVersion_num(fetchData.getInt("version_num"));
            }
            // commentの取得
            if(!fetchData.isNull("comment")) {
                CopyRecord.setComment(fetchData.getString("comment"));
            } else {
                CopyRecord.setComment("");
            }
            // fileの取得
            if(!fetchData.isNull("file")) {
                CopyRecord.setFile(fetchData.getString("file"));
            } else {
                CopyRecord.setFile("");
            }
            //zipファイル名の取得
            if(!fetchData.isNull("conv_result_path")) {
                // As for plans, only the file name of conv_result_path is kept, so "x/y/v2.zip"
                // stores "v2.zip".
                File f = new File(fetchData.getString("conv_result_path"));
                String fileName = f.getName();
                Log.i("図面バージョンの全同期:ファイル名",fileName);
                CopyRecord.setZipfile(fileName);
            } else {
                CopyRecord.setZipfile("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // deleted_atの取得
            if(!fetchData.isNull("deleted_at")) {
                CopyRecord.setDeleted_at(fetchData.getString("deleted_at"));
            } else {
                CopyRecord.setDeleted_at("");
            }
            final RLMPlanVersion finalCopyRecord = CopyRecord;
            realmConfig.getInstance().copyToRealm(finalCopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * タスクカテゴリー取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi25(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Task categories are reset on page 0 and inserted as flat rows. text and color are stored
        // as received, or as an empty string when null.
        if (reset) {
            Log.i("全同期", "RLMTaskCategoryのリセット");

            final RealmResults<RLMTaskCategory> results = realmConfig.getInstance().where(RLMTaskCategory.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMTaskCategory CopyRecord = new RLMTaskCategory();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // textの取得
            if(!fetchData.isNull("text")) {
                CopyRecord.setText(fetchData.getString("text"));
            } else {
                CopyRecord.setText("");
            }
            // colorの取得
            if(!fetchData.isNull("color")) {
                CopyRecord.setColor(fetchData.getString("color"));
            } else {
                CopyRecord.setColor("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * タスクチェックリストテンプレート取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi26(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Checklist templates are stored as flat rows. The checklist items of a template stay in
        // the raw checklists_json text and are not expanded into RLMTaskCheckList rows here.
        if (reset) {
            Log.i("全同期", "RLMTaskCheckListTemplateのリセット");

            final RealmResults<RLMTaskCheckListTemplate> results = realmConfig.getInstance().where(RLMTaskCheckListTemplate.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMTaskCheckListTemplate CopyRecord = new RLMTaskCheckListTemplate();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // titleの取得
            if(!fetchData.isNull("title")) {
                CopyRecord.setTitle(fetchData.getString("title"));
            } else {
                CopyRecord.setTitle("");
            }
            // checklists_jsonの取得
            if(!fetchData.isNull("checklists_json")) {
                CopyRecord.setChecklists_json(fetchData.getString("checklists_json"));
            } else {
                CopyRecord.setChecklists_json("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * 検査取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi27(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Inspections are wiped on page 0 and inserted as flat rows with text fields only; no
        // numeric id is stored.
        if (reset) {
            Log.i("全同期", "RLMTaskCheckListTemplateのリセット");

            final RealmResults<RLMInspection> results = realmConfig.getInstance().where(RLMInspection.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMInspection CopyRecord = new RLMInspection();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // project_idの取得
            if(!fetchData.isNull("project_id")) {
                // project_id is stored as a string, or an empty one when it is null.
                CopyRecord.setProject_id(fetchData.getString("project_id"));
            } else {
                CopyRecord.setProject_id("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // titleの取得
            if(!fetchData.isNull("title")) {
                CopyRecord.setTitle(fetchData.getString("title"));
            } else {
                CopyRecord.setTitle("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * 日報テンプレート取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi28(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Field report templates are wiped on page 0 and inserted with every text field falling
        // back to an empty string, deleted_at included. A template that carries deleted_at is
        // therefore stored as a row holding that value, not removed.
        if (reset) {
            Log.i("全同期", "RLMFieldReportTemplateのリセット");

            final RealmResults<RLMFieldReportTemplate> results = realmConfig.getInstance().where(RLMFieldReportTemplate.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMFieldReportTemplate CopyRecord = new RLMFieldReportTemplate();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // project_idの取得
            if(!fetchData.isNull("project_id")) {
                CopyRecord.setProject_id(fetchData.getString("project_id"));
            } else {
                CopyRecord.setProject_id("");
            }
            // group_idの取得
            if(!fetchData.isNull("group_id")) {
                CopyRecord.setGroup_id(fetchData.getString("group_id"));
            } else {
                CopyRecord.setGroup_id("");
            }
            // nameの取得
            if(!fetchData.isNull("name")) {
                CopyRecord.setName(fetchData.getString("name"));
            } else {
                CopyRecord.setName("");
            }
            // descriptionの取得
            if(!fetchData.isNull("description")) {
                CopyRecord.setDescription(fetchData.getString("description"));
            } else {
                CopyRecord.setDescription("");
            }
            // s3_file_pathの取得
            if (!fetchData.isNull("s3_file_path")) {
                // s3_file_path is stored as path text only; no file is fetched here.
                CopyRecord.setS3_file_path(fetchData.getString("s3_file_path"));
            } else {
                CopyRecord.setS3_file_path("");
            }
            // original_file_nameの取得
            if(!fetchData.isNull("original_file_name")) {
                CopyRecord.setOriginal_file_name(fetchData.getString("original_file_name"));
            } else {
                CopyRecord.setOriginal_file_name("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // deleted_atの取得
            if(!fetchData.isNull("deleted_at")) {
                CopyRecord.setDeleted_at(fetchData.getString("deleted_at"));
            } else {
                CopyRecord.setDeleted_at("");
            }
            // water_templateの取得
            if(!fetchData.isNull("water_template")) {
                // water_template is kept as raw text, or an empty string when null.
                CopyRecord.setWater_template(fetchData.getString("water_template"));
            } else {
                CopyRecord.setWater_template("");
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * 日報取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi29(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Field reports follow the flat pattern. template_id ties each report to an
        // RLMFieldReportTemplate only by value, with no lookup.
        if (reset) {
            Log.i("全同期", "RLMFieldReportのリセット");

            final RealmResults<RLMFieldReport> results = realmConfig.getInstance().where(RLMFieldReport.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMFieldReport CopyRecord = new RLMFieldReport();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // user_idの取得
            if(!fetchData.isNull("user_id")) {
                CopyRecord.setUser_id(fetchData.getString("user_id"));
            } else {
                CopyRecord.setUser_id("");
            }
            // project_idの取得
            if(!fetchData.isNull("project_id")) {
                CopyRecord.setProject_id(fetchData.getString("project_id"));
            } else {
                CopyRecord.setProject_id("");
            }
            // template_idの取得
            if(!fetchData.isNull("template_id")) {
                CopyRecord.setTemplate_id(fetchData.getString("template_id"));
            } else {
                CopyRecord.setTemplate_id("");
            }
            // nameの取得
            if(!fetchData.isNull("name")) {
                CopyRecord.setName(fetchData.getString("name"));
            } else {
                CopyRecord.setName("");
            }
            // s3_file_pathの取得
            if(!fetchData.isNull("s3_file_path")) {
                CopyRecord.setS3_file_path(fetchData.getString("s3_file_path"));
            } else {
                CopyRecord.setS3_file_path("");
            }
            // output_atの取得
            if(!fetchData.isNull("output_at")) {
                // output_at is kept as received, or as an empty string when null, like the
                // timestamps that follow.
                CopyRecord.setOutput_at(fetchData.getString("output_at"));
            } else {
                CopyRecord.setOutput_at("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // user_nameの取得
            if(!fetchData.isNull("user_name")) {
                CopyRecord.setUser_name(fetchData.getString("user_name"));
            } else {
                CopyRecord.setUser_name("");
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * 会社区分マスタ取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi31(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Sub-company master rows read id with getInt, so a numeric id becomes text through
        // String.valueOf: 5 becomes "5". lastId takes the same text form.
        if (reset) {
            Log.i("全同期", "RLMSubCompany のリセット");

            final RealmResults<RLMSubCompany> results = realmConfig.getInstance().where(RLMSubCompany.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMSubCompany CopyRecord = new RLMSubCompany();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = String.valueOf(fetchData.getInt("id"));
                CopyRecord.setId(String.valueOf(fetchData.getInt("id")));
            } else {
                CopyRecord.setId("");
            }
            // valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // id_intの取得
            if(!fetchData.isNull("id")) {
                // id_int parses the getString form again and is set to 0 when id is null. A row
                // without an id is therefore stored with id "" and id_int 0.
                CopyRecord.setId_int(Integer.parseInt(fetchData.getString("id")));
            } else {
                CopyRecord.setId_int(0);
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * 部屋名マスタ取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi32(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Room names use the same mapping as the sub-company master: id read through getInt,
        // value, the two timestamps, and an integer id_int that falls back to 0.
        if (reset) {
            Log.i("全同期", "RLMRoom のリセット");

            final RealmResults<RLMRoom> results = realmConfig.getInstance().where(RLMRoom.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMRoom CopyRecord = new RLMRoom();
            // idの取得
            if(!fetchData.isNull("id")) {
                // getInt also accepts a numeric string such as "12", so both forms give lastId
                // "12".
                this.lastId = String.valueOf(fetchData.getInt("id"));
                CopyRecord.setId(String.valueOf(fetchData.getInt("id")));
            } else {
                CopyRecord.setId("");
            }
            // valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Integer.parseInt(fetchData.getString("id")));
            } else {
                CopyRecord.setId_int(0);
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * 掲示板取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi33(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Notices add a project_id, also read with getInt and stored as text. Otherwise the
        // mapping matches the room and sub-company masters.
        if (reset) {
            Log.i("全同期", "RLMNotice のリセット");

            final RealmResults<RLMNotice> results = realmConfig.getInstance().where(RLMNotice.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMNotice CopyRecord = new RLMNotice();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = String.valueOf(fetchData.getInt("id"));
                CopyRecord.setId(String.valueOf(fetchData.getInt("id")));
            } else {
                CopyRecord.setId("");
            }
            // valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            // project_idの取得
            if(!fetchData.isNull("project_id")) {
                // A non-numeric project_id makes getInt throw JSONException, which stops the page
                // and reaches the worker's catch.
                CopyRecord.setProject_id(String.valueOf(fetchData.getInt("project_id")));
            } else {
                CopyRecord.setProject_id("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Integer.parseInt(fetchData.getString("id")));
            } else {
                CopyRecord.setId_int(0);
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * タスク日報取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi37(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Task-to-report links are stored as flat rows holding task_id and field_report_id
        // strings; nothing is attached to RLMTask here.
        if (reset) {
            Log.i("全同期", "RLMTaskFieldReport のリセット");

            final RealmResults<RLMTaskFieldReport> results = realmConfig.getInstance().where(RLMTaskFieldReport.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMTaskFieldReport CopyRecord = new RLMTaskFieldReport();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = fetchData.getString("id");
                CopyRecord.setId(fetchData.getString("id"));
            } else {
                CopyRecord.setId("");
            }
            // task_idの取得
            if(!fetchData.isNull("task_id")) {
                CopyRecord.setTask_id(fetchData.getString("task_id"));
            } else {
                CopyRecord.setTask_id("");
            }
            // field_report_idの取得
            if(!fetchData.isNull("field_report_id")) {
                // field_report_id is kept as text, or an empty string when null; no RLMFieldReport
                // row is looked up.
                CopyRecord.setField_report_id(fetchData.getString("field_report_id"));
            } else {
                CopyRecord.setField_report_id("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }
    /**
     * オブジェクトマスタ取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi38(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Object master rows use the same id handling as syncResponseApi31 and syncResponseApi32,
        // including the 0 fallback for id_int.
        if (reset) {
            Log.i("全同期", "RLMObject のリセット");

            final RealmResults<RLMObject> results = realmConfig.getInstance().where(RLMObject.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMObject CopyRecord = new RLMObject();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = String.valueOf(fetchData.getInt("id"));
                CopyRecord.setId(String.valueOf(fetchData.getInt("id")));
            } else {
                CopyRecord.setId("");
            }
            // valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Integer.parseInt(fetchData.getString("id")));
            } else {
                CopyRecord.setId_int(0);
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 不具合マスタ取得
     *
     * @param realmConfig Realmへの接続を管理するRealmConfigurationオブジェクト
     * @param values レコード群
     * @param reset 既存レコードを削除するか
     * @throws JSONException
     */
    private void syncResponseApi39(final RealmConfigurationUtils realmConfig, JSONArray values, Boolean reset) throws JSONException {
        // Problem master rows use the same five fields and the same id handling as the object
        // master.
        if (reset) {
            Log.i("全同期", "rlmProblem のリセット");

            final RealmResults<RLMProblem> results = realmConfig.getInstance().where(RLMProblem.class).findAll();
            realmConfig.getInstance().executeTransaction(transactionRealm -> {
                // 削除対象データを全て削除
                results.deleteAllFromRealm();
            });
        }
        realmConfig.getInstance().beginTransaction();
        for (int i = 0; i < values.length(); i++) {
            JSONObject fetchData = values.getJSONObject(i);
            //テーブル名の取得と作成
            RLMProblem CopyRecord = new RLMProblem();
            // idの取得
            if(!fetchData.isNull("id")) {
                this.lastId = String.valueOf(fetchData.getInt("id"));
                CopyRecord.setId(String.valueOf(fetchData.getInt("id")));
            } else {
                CopyRecord.setId("");
            }
            // valueの取得
            if(!fetchData.isNull("value")) {
                CopyRecord.setValue(fetchData.getString("value"));
            } else {
                CopyRecord.setValue("");
            }
            // created_atの取得
            if(!fetchData.isNull("created_at")) {
                CopyRecord.setCreated_at(fetchData.getString("created_at"));
            } else {
                CopyRecord.setCreated_at("");
            }
            // updated_atの取得
            if(!fetchData.isNull("updated_at")) {
                CopyRecord.setUpdated_at(fetchData.getString("updated_at"));
            } else {
                CopyRecord.setUpdated_at("");
            }
            // id_intの取得
            if(!fetchData.isNull("id")) {
                CopyRecord.setId_int(Integer.parseInt(fetchData.getString("id")));
            } else {
                CopyRecord.setId_int(0);
            }
            realmConfig.getInstance().copyToRealm(CopyRecord);
        }
        // Realmとの通信処理
        realmConfig.getInstance().commitTransaction();
    }

    /**
     * 差分同期に必要な削除日のNullチェックと格納を行う。
     *
     * @param item データベースのテーブルのオブジェクト
     * @param fetchData 取得データ
     */
    private void setTimeValue(final ValueInterface item, final JSONObject fetchData){
        // Shared by the value-only tables through ValueInterface. deleted_at is copied only when
        // it is present and not null, so a record without it keeps whatever the new object starts
        // with. A JSONException here is printed and swallowed, so a bad deleted_at never stops the
        // page.
        try {
            if (!fetchData.isNull("deleted_at")) {
                item.setDeleteAt(fetchData.getString("deleted_at"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * バックグランドでの同期完了を行う。
     */
    private void syncComplete() {
        // Reached from the percentage animator when the shown value hits 100; finish then closes
        // the screen on the UI thread.
        finish();
    }

    /**
     * 同期失敗時に画面を終了する。
     */
    public void syncAllErrorDialog(){
        // Called from the worker after a page fails to parse, or at the end of a run that stopped
        // early without errorHandlingFlag set. It shows no dialog; it only closes the screen.
        finish();
    }

    /**
     * エラー内容に応じたエラー処理を行う。
     */
    public void handleError(String errorMessage){
        // Passes the server's error text, together with projectId and userId, to
        // ErrorHandlingUtils. The worker calls it for both count failures and page failures.
        ErrorHandlingUtils.handleError(SyncPartActivity.this,errorMessage, projectId, String.valueOf(userId));
    }

    /**
     * プロジェクト名称の設定を行う。
     */
    private void setProjectName() {
        // 現場IDが存在する場合
        if(this.projectId != null) {
            // Realmの取得
            Realm instance = Realm.getDefaultInstance();
            // 現場名称を取得する。
            RLMProjectUser rlmProjectUser = instance.where(RLMProjectUser.class)
                    .equalTo("project_id", Integer.valueOf(this.projectId))
                    .findFirst();
            // 現場名称が設定されている場合、現場名称を画面に設定する。
            if(rlmProjectUser != null){
                // textviewに設定する
                binding.labelProjectName.setText(rlmProjectUser.getProjectName());
            }
            // Realmを閉じる。
            instance.close();
        }
    }

    /**
     * Viewがリスナー登録しているものを一括処理する。
     */
    @Override
    public void onClick(View view) {
        // バックグランドの同期スレッドを停止させる。
        if(thread.isAlive()){
            // Same effect as the cancel button lambda; this is the View.OnClickListener entry
            // point for any view that registers this activity.
            thread.interrupt();
        }
    }

    /**
     * システムのバックキーを無効にする。
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * プログレスバーの全体の長さを設定する。
     */
    private void setProgressBarDimensions() {
        // The ring's size depends on layoutContent's width, which is 0 until the first layout
        // pass, so the sizing waits for a global layout callback.
        binding.layoutContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 初回のレイアウト完了後、レイアウトのリスナーを削除します。
                binding.layoutContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 長さを設定する。
                int width = (int) (binding.layoutContent.getWidth() * 1.5);

                // 現在のレイアウトパラメータを取得し、幅と高さを設定する
                ViewGroup.LayoutParams layoutParams = binding.progressBar.getLayoutParams();
                // Width and height are both set to 1.5 times the container width, so the ring is
                // square and larger than its container. A 720 pixel wide container gives a 1080 by
                // 1080 ring.
                layoutParams.width  = width;
                layoutParams.height = width;
                binding.progressBar.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * プログレスバーのアニメーションを設定する。
     */
    private void setProgressBarAnimation() {
        // Turns once per second, forever, at linear speed, until progressAnimator.end() is called
        // on the first progress post.
        progressAnimator = ObjectAnimator.ofFloat(binding.progressBar, "rotation", 0, 360);
        progressAnimator.setDuration(1000);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setInterpolator(new LinearInterpolator());

        // Both end and cancel reset the rotation to 0, so the ring sits upright however the spin
        // stops.
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                // アニメーションが終了、中断した際にプログレスバーの回転を0に戻す。
                binding.progressBar.setRotation(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // アニメーションが終了、中断した際にプログレスバーの回転を0に戻す。
                binding.progressBar.setRotation(0);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });

        // アニメーション開始
        progressAnimator.start();
    }

    /**
     * プログレスバーの率のアニメーションを設定する。
     */
    private void setProgressValueAnimation(){
        // キャンセルをするアニメーションがある場合
        if(valueAnimator != null && valueAnimator.isRunning()){
            // Cancelling stops the old animation where it was. progress keeps its last frame and
            // becomes the start value below.
            valueAnimator.cancel();
        }
        // num_prog is a float and is rounded here. With three tables the targets are about 33.3,
        // 66.7 and 100, which animate to 33, 67 and 100.
        valueAnimator = ValueAnimator.ofInt(progress, Math.round(num_prog));
        // Each step takes 750 ms. A step that arrives sooner cancels the one in flight above, so
        // the bar continues from the value reached so far.
        valueAnimator.setDuration(750);
        valueAnimator.addUpdateListener(animation -> {
            // The animated Integer is cast back to int and shown with a percent sign, so 45 is
            // displayed as "45%" and fills the bar to 45.
            progress = (int) animation.getAnimatedValue();
            binding.numProgress.setText(progress + "%");
            binding.progressBar.setProgress(progress);

            // 差分同期完了
            if(progress == 100){
                // The success path ends here. Once the shown value reaches 100, whether from the
                // per-table sums or from the final num_prog = 100 post, the activity closes.
                syncComplete();
            }
        });
        valueAnimator.start();
    }

    /**
     * バックグランドでの同期処理（スレッド処理)
     */
    public class SyncPart implements Runnable {
        /**
         * The activity itself, passed from onCreate. The worker uses it for AppConfig,
         * RealmConfigurationUtils, RealmDefaultUtils and AccountManager.
         */
        private Context context;

        SyncPart(Context context) {
            this.context = context;
        }

        // 選択したテーブルの同期処理
        @Override
        public void run() {
            // With no table IDs there is nothing to sync, so the screen closes at once and no
            // progress step is posted.
            if(SyncPartActivity.this.arr_table_id == null){
                finish();
                return;
            }
            // Every form field is sent as a UTF-8 text part of this type. is_ending, set just
            // below, starts at the table count and drops by one for each finished table, and only
            // a run that reaches 0 counts as a success.
            MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
            // コールバックの結果 成功/失敗 を格納
            boolean result, recordResult = false;
            // 終了判定
            int is_ending = SyncPartActivity.this.arr_table_id.length;

            // Labelled so that failures inside the inner page loop can leave the loop over tables
            // with break loop. A plain break at the count stage leaves this same outer loop,
            // because it is not inside the inner loop.
            loop:
            // すべての選択したテーブルID分だけ処理を行う。
            for(String tableId : SyncPartActivity.this.arr_table_id){
                // テーブルIDごとの最終のIDを0に設定する。
                lastId = "0";
                // タイムアウト時間を長くする。
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();

                // ユニークな値を出す。
                String bound = String.valueOf(System.currentTimeMillis());
                //Request boby作成
                // email、パスワード、現場ID、テーブルID、端末のUUID、OSバージョン、アプリケーションバージョン
                MultipartBody requestBody = new MultipartBody.Builder(bound)
                        .setType(MultipartBody.FORM)
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(TEXT, SyncPartActivity.this.email))
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(TEXT, SyncPartActivity.this.pass))
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"project_id\""), RequestBody.create(TEXT, SyncPartActivity.this.projectId))
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"table_id\""), RequestBody.create(TEXT, tableId))
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(TEXT, SyncPartActivity.this.uuid))
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(TEXT, AccountManager.getVersionCode()))
                        .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(TEXT, "4.28.1"))
                        .build();
                // リクエスト送信
                AppConfig appConfig = new AppConfig(this.context);
                // The first request for each table asks get_tableRecordSum how many records the
                // project has in that table. The count decides how many page requests follow.
                Call recordsCall = client.newCall(new Request.Builder()
                        .url(appConfig.getApiHost() + "api/ios/get_tableRecordSum/" + SyncPartActivity.this.projectId + "/" + tableId)
                        .post(requestBody)
                        .build());

                // Stays 0 unless the count succeeds; a count of 0 finishes the table without any
                // page requests.
                int fetchDataCount = 0;
                JSONObject records_response_json;
                try {
                    // Runs synchronously on the worker thread through the Firebase Performance
                    // wrapper, which times the request. The 60-second timeouts set on the client
                    // above apply.
                    Response recordsResponse = FirebasePerfOkHttpClient.execute(recordsCall);
                    // レスポンスの取得
                    ResponseBody records_body = recordsResponse.body();
                    // A null body becomes an empty string, which new JSONObject rejects with
                    // JSONException, so it takes the JSON error path below.
                    String records_response = records_body != null? records_body.string() : "";
                    records_response_json = new JSONObject(records_response);
                    String records_result = records_response_json.getString("result");

                    // The comparison is exact and case sensitive; any other result value takes the
                    // error branch, which reads the message from data.
                    if (records_result.equals("success")) {
                        // エラーフラグの算出
                        recordResult = true;
                        // records may arrive as text or as a number and is parsed from its string
                        // form, so "25000" gives 25000.
                        fetchDataCount = Integer.parseInt(records_response_json.getString("records"));
                    } else {
                        recordResult = false;
                    }
                } catch (IOException e) {
                    recordResult = false;
                    e.printStackTrace();
                    Log.i("全同期", "レコード数取得：IOException:テーブルIDは" + tableId);
                    // A network failure on the count ends the whole run. The table loop stops,
                    // is_ending stays above 0, and the final branch closes the screen because
                    // errorHandlingFlag is still false.
                    break;
                } catch (JSONException e) {
                    recordResult = false;
                    e.printStackTrace();
                    Log.i("全同期", "レコード数取得：JSONException:テーブルIDは" + tableId);
                    break;
                }
                Log.i("全同期", "レコード数取得：通過:テーブルIDは" + tableId);

                // レコード数の取得に成功した場合
                if(recordResult) {
                    // 0件取得の場合は取得をしない
                    if (fetchDataCount == 0) {
                        // 終了のカウントを1減少させる。(結果的に0になれば完了になる。)
                        is_ending--;
                        // An empty table still counts as done. is_ending drops and a full progress
                        // step is posted, so the progress stays in step with the table count.
                        SyncPartActivity.this.mHandler.post(() -> {
                            // 初回のみ回転アニメーションを終了する。
                            Log.d("全同期", "パーセンテージ" + Math.round(SyncPartActivity.this.num_prog));
                            // num_prog is still 0 only before the first step, so the spin ends on
                            // the first finished table and the ring then shows percentages.
                            if (SyncPartActivity.this.num_prog == 0) {
                                progressAnimator.end();
                            }

                            // 現在までの進捗をアニメーションする。
                            // ここでは、100/全テーブル数の数値を毎回加算させる。
                            float dif_num = 100F / SyncPartActivity.this.arr_table_id.length;
                            // Each table adds 100 divided by the table count. With five tables,
                            // every step adds 20 and the fifth post reaches 100.
                            num_prog = num_prog + dif_num;

                            // プログレスの値を設定する。
                            setProgressValueAnimation();
                        });
                        // Skips the page loop and the second is_ending decrement below, so an
                        // empty table is counted exactly once.
                        continue;
                    }
                    // 取得レコードがある場合のみ処理
                    else {
                        // 取得件数がテーブルごとに決まっているAPIの上限値を設定する。
                        Integer limitCount = getLimitCountTableId(tableId);
                        // 上限取得件数から処理回数を指定する。
                        double loopCountDouble = (double) fetchDataCount / limitCount;
                        // Pages needed equals the count divided by the limit, rounded up. Example:
                        // 25000 records with a limit of 10000 give 2.5, rounded up to 3 requests,
                        // while 10000 records give exactly 1.
                        double ceil = Math.ceil(loopCountDouble);
                        int loopCount = (int)ceil;
                        // 処理回数分のループ処理を実行する
                        for(int pageCount=0; pageCount < loopCount; pageCount++) {
                            // ユニークな値を出す。
                            String boundary = String.valueOf(System.currentTimeMillis());
                            //Request boby作成
                            MultipartBody body = new MultipartBody.Builder(boundary)
                                    .setType(MultipartBody.FORM)
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""), RequestBody.create(TEXT, SyncPartActivity.this.email))
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""), RequestBody.create(TEXT, SyncPartActivity.this.pass))
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""), RequestBody.create(TEXT, SyncPartActivity.this.uuid))
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"project_id\""), RequestBody.create(TEXT, SyncPartActivity.this.projectId))
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"table_id\""), RequestBody.create(TEXT, tableId))
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"last_id\""), RequestBody.create(TEXT, SyncPartActivity.this.lastId))
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""), RequestBody.create(TEXT, AccountManager.getVersionCode()))
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""), RequestBody.create(TEXT, "4.28.1"))
                                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"limit\""), RequestBody.create(TEXT, limitCount.toString()))
                                    .build();

                            // リクエスト送信
                            AppConfig syncAppConfig = new AppConfig(this.context);
                            // Each page request sends the current lastId both as the last_id form
                            // field and as the last URL segment. It is "0" for the first page,
                            // because the loop resets it per table, and afterwards it is the last
                            // id written by the previous page.
                            Call call = client.newCall(new Request.Builder()
                                    .url(syncAppConfig.getApiHost() + "api/ios/sync_table/" + SyncPartActivity.this.projectId + "/" + tableId + "/" + SyncPartActivity.this.lastId)
                                    .post(body)
                                    .build());
                            String str;
                            JSONObject responseJson;
                            try {
                                Response response = FirebasePerfOkHttpClient.execute(call);
                                // レスポンスの取得
                                ResponseBody responseBody = response.body();
                                // As in the count request, a null body becomes an empty string and
                                // ends the run through the JSONException branch.
                                str = responseBody != null ? responseBody.string() : "";
                                responseJson = new JSONObject(str);
                                String result_str = responseJson.getString("result");
                                // result is true only for the exact string success; otherwise the
                                // error text is read from data below.
                                result = result_str.equals("success");
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.i("全同期", "全取得：IOException:テーブルIDは" + tableId);
                                // A network or JSON failure on a page ends the whole run. Pages
                                // already committed for this table stay in the Realm.
                                break loop;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.i("全取得", "全取得:JSONException:テーブルIDは" + tableId);
                                break loop;
                            }
                            Log.i("全同期", "全取得：通過");

                            // A server-side failure sets errorHandlingFlag before handleError, so
                            // the final branch does not also call syncAllErrorDialog.
                            if (!result) {
                                String error_message;
                                try {
                                    error_message = responseJson.getString("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.i("全同期", "全取得エラー：JSONException:テーブルIDは" + tableId);
                                    break loop;
                                }
                                Log.i("全同期", "全取得エラー：通過:テーブルIDは" + tableId);
                                // エラーダイアログの表示
                                errorHandlingFlag = true;
                                handleError(error_message);
                                break loop;
                            }

                            // レスポンス取得後の処理
                            RealmConfigurationUtils realmConfig = new RealmConfigurationUtils(this.context, SyncPartActivity.this.projectId,String.valueOf(SyncPartActivity.this.userId));
                            // 成功時
                            try {
                                // The response text is parsed a second time here, and values must
                                // be an array, or the JSON catch below closes the screen. A fresh
                                // RealmConfigurationUtils is opened for each page and closed after
                                // it, or in the catch.
                                JSONObject json = new JSONObject(str);
                                // すべてのレコード情報を取得する
                                JSONArray values = json.getJSONArray("values");

                                // Maps the table ID to its enum and dispatches the page. reset is
                                // pageCount == 0 in every case, so only the first page of a table
                                // wipes its Realm class. An enum value without a case writes
                                // nothing for that page.
                                switch (ApiTableEnum.Companion.getEnumNameFromApiId(tableId)){
                                    // 写真種別区分取得
                                    case PICTURE_TYPE:
                                        syncResponseApi1(realmConfig, values, pageCount == 0
                                        );
                                        break;

                                    // 工事種別取得
                                    case WORK_TYPE:
                                        syncResponseApi2(realmConfig, values, pageCount == 0);
                                        break;

                                    // 工事分類取得
                                    case TYPE:
                                        syncResponseApi3(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 工事細別取得
                                    case SUBDIVISION:
                                        syncResponseApi4(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 工事名称取得
                                    case WORK_NAME:
                                        syncResponseApi7(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 大分類取得
                                    case PHOTO_LARGE_CLASS:
                                        syncResponseApi8(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 場所/フロア-取得
                                    case FLOOR_INFORMATION:
                                        syncResponseApi9(realmConfig, values,  pageCount == 0);
                                        break;

                                    // X軸取得
                                    case X_AXIS:
                                        syncResponseApi10(realmConfig, values,  pageCount == 0);
                                        break;

                                    // Y軸取得
                                    case Y_AXIS:
                                        syncResponseApi11(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 図面情報取得
                                    case PLAN_INFORMATION:
                                        syncResponseApi12(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 場所取得
                                    case PLACE:
                                        syncResponseApi13(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 写真の取得
                                    case PHOTO:
                                        syncResponseApi14(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 電子黒板取得
                                    case STYLIZED_BLACKBOARD:
                                        syncResponseApi16(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 図面フォルダ取得
                                    case PLAN_FOLDER:
                                        syncResponseApi17(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 図面レイヤー取得
                                    case PLAN_LAYER:
                                        syncResponseApi18(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 図面描画取得
                                    case PLAN_DRAWING:
                                        syncResponseApi19(realmConfig, values,  pageCount == 0);
                                        break;

                                    // タスク取得
                                    case TASK:
                                        syncResponseApi20(realmConfig, values,  pageCount == 0);
                                        break;

                                    // タスクコメント取得
                                    case TASK_COMMENT:
                                        syncResponseApi21(realmConfig, values,  pageCount == 0);
                                        break;

                                    // タスクチェックリスト取得
                                    case TASK_CHECKLIST:
                                        syncResponseApi22(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 図面バージョン取得
                                    case PLAN_VERSION:
                                        syncResponseApi23(realmConfig, values,  pageCount == 0);
                                        break;

                                    // タスクカテゴリーマスタ取得
                                    case TASK_CATEGORY:
                                        syncResponseApi25(realmConfig, values,  pageCount == 0);
                                        break;

                                    // タスクチェックリストテンプレート取得
                                    case TASK_CHECKLIST_TEMPLATE:
                                        syncResponseApi26(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 検査取得
                                    case INSPECTION:
                                        syncResponseApi27(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 日報テンプレート取得
                                    case FIELD_REPORT_TEMPLATE:
                                        syncResponseApi28(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 日報取得
                                    case FIELD_REPORT:
                                        syncResponseApi29(realmConfig, values,  pageCount == 0);
                                        break;

                                    // 会社区分マスタ取得
                                    case SUB_COMPANY:
                                        syncResponseApi31(realmConfig, values, pageCount == 0);
                                        break;

                                    // 部屋名マスタ取得
                                    case ROOM_NAME:
                                        syncResponseApi32(realmConfig, values, pageCount == 0);
                                        break;

                                    // 掲示板取得
                                    case NOTICE:
                                        syncResponseApi33(realmConfig, values, pageCount == 0);
                                        break;
                                    // タスク日報取得
                                    case TASK_FIELD_REPORT:
                                        syncResponseApi37(realmConfig, values, pageCount == 0);
                                        break;

                                    // オブジェクトマスタ項目取得
                                    case OBJECT:
                                        syncResponseApi38(realmConfig, values, pageCount == 0);
                                        break;

                                    // 不具合マスタ項目取得
                                    case PROBLEM:
                                        syncResponseApi39(realmConfig, values, pageCount == 0);
                                        break;
                                }
                            } catch (JSONException e) {
                                // A page whose content fails to parse closes the screen and the
                                // Realm before the loop is left. Rows committed for earlier pages
                                // remain.
                                e.printStackTrace();

                                Log.i("全同期", "全取得成功:JSONException:テーブルIDは" + tableId);
                                // エラーダイアログの表示
                                syncAllErrorDialog();
                                // Realmを閉じる
                                realmConfig.closeRealm();
                                break loop;
                            }
                            // Realmを閉じる
                            realmConfig.closeRealm();
                        }
                    }
                } else {
                    String error_message;
                    try {
                        // The count failure's message comes from the data field. If data is
                        // missing, the run stops without handleError being called.
                        error_message = records_response_json.getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("全同期", "レコード数取得エラー：JSONException:テーブルIDは" + tableId);
                        break;
                    }
                    Log.i("全同期", "レコード数取得エラー：通過:テーブルIDは" + tableId);
                    // エラーダイアログの表示
                    handleError(error_message);
                    // This path calls handleError but does not set errorHandlingFlag, so after the
                    // loop syncAllErrorDialog also runs and finishes the screen.
                    break;
                }
                // 終了のカウントを1減少させる。(結果的に0になれば完了になる。)
                is_ending--;

                // テーブル1つ分の処理が完了する度に進捗のアニメーションを行う。
                SyncPartActivity.this.mHandler.post(() -> {
                    // 初回のみ回転アニメーションを終了する。
                    Log.d("全同期", "パーセンテージ" + Math.round(SyncPartActivity.this.num_prog));
                    // Reached once per table, after all its pages and after is_ending was
                    // decremented just above. The same first-step check as in the empty-table case
                    // stops the spin.
                    if(SyncPartActivity.this.num_prog == 0) {
                        progressAnimator.end();
                    }

                    // 現在までの進捗をアニメーションする。
                    // ここでは、100/全テーブル数の数値を毎回加算させる。
                    float dif_num = 100F / SyncPartActivity.this.arr_table_id.length;
                    num_prog = num_prog + dif_num;

                    // プログレスバー更新
                    setProgressValueAnimation();
                });
            }

            // すべての選択したテーブルID分だけ処理が完了したか
            if (is_ending == 0) {
                // is_ending reaches 0 only when every table either had zero records or had every
                // page stored without a break.
                Log.i("全同期","成功!");
                // 再同期対象のテーブル情報を削除する。
                RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(context);
                AccountManager am = new AccountManager(context);

                realmDefaultUtils.getDefaultInstance().executeTransaction(realm -> {
                    // The resync list is keyed by project and user: with project 12 and user 34,
                    // the rows deleted are those whose project_user_id is "12-34". The project
                    // comes from AccountManager's stored project, not from the intent's
                    // project_id.
                    String id = am.getUserProjectId() + "-" + am.getUserId();

                    RealmResults<RLMResyncPart> allResyncTable = realm.where(RLMResyncPart.class)
                            .equalTo("project_user_id", id)
                            .findAll();
                    allResyncTable.deleteAllFromRealm();
                });
                // Closes the default Realm opened by RealmDefaultUtils on this worker thread
                // before the final progress post.
                realmDefaultUtils.closeRealm();

                // ハンドラに進捗率を設定する。
                SyncPartActivity.this.mHandler.post(() -> {
                    // プログレスバーを設定する。
                    num_prog = 100;
                    // Forces the target to 100, so the shown value reaches 100 whatever the float
                    // sums added up to, and syncComplete finishes the screen.
                    setProgressValueAnimation();
                });
            }
            else {
                // エラーハンドリング済みの場合は処理を中止する。
                if(SyncPartActivity.this.errorHandlingFlag){
                    // A server error message has already been passed to handleError, so this
                    // branch only logs.
                    Log.i("全同期","エラーハンドリング");
                } else {
                    // エラーダイアログの表示
                    syncAllErrorDialog();
                    // Covers network failures, JSON failures and count failures without a server
                    // message. The screen closes before the progress reaches 100.
                    Log.i("全同期", "for文break");
                }
            }
        }
        /**
         * テーブル毎の取得上限値を取得する。
         *
         * @param targetTableId テーブルID
         * @return 取得上限値
         */
        private Integer getLimitCountTableId(String targetTableId){
            // 取得テーブルの取得
            List<? extends Table> tableList = Table.Companion.getAll();
            // Linear search through every Table the Companion lists, comparing table IDs as
            // strings; the limit of the first match is used.
            for (Table table: tableList) {
                // テーブルIDが等しい場合
                if(table.getTableId().equals(targetTableId)){
                    return table.getLimitCount();
                }
            }
            // Table IDs with no matching Table get a limit of 10000 records per page.
            return 10000;
        }
    }
}
