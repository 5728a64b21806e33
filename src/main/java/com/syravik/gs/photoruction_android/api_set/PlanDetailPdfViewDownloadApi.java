/*
 * Fetches a plan PDF from the server in the background and reports the outcome through a listener.
 * run() checks its inputs, picks one of three multipart form bodies by status, and posts it with a
 * blocking OkHttp call. It streams the response into a cache-dir temp file, then reads it back
 * whole. is_pdf decides whether the bytes are a PDF, handed to the listener as a file, or a JSON
 * error body mapped to a numeric failure type. The Realm helper opened at the start is closed on
 * each return path of run().
 */
package com.syravik.gs.photoruction_android.api_set;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syravik.gs.photoruction_android.AppConfig;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.LanguageRequestHelper;
import com.syravik.gs.photoruction_android.item.ListFilterPlan;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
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

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONObject;

/**
 * One instance serves one request. run() blocks on SystemClock.sleep and on a synchronous network
 * call, so it belongs on a worker thread; Android rejects network calls on the main thread.
 */
public final class PlanDetailPdfViewDownloadApi implements Runnable {
    /**
     * Holds the value sent as the process_mode form field. The mapping from status is fixed in the
     * builders: status 1 sends PLAN, 2 sends TASK, and 3 sends ORIGINAL_PDF.
     */
    enum ProcessMode {
        ORIGINAL_PDF("1"),
        PLAN("2"),
        TASK("3"),
        ;
        /**
         * String form of the mode, read directly by the body builders through ProcessMode.X.mode.
         */
        private String mode;
        ProcessMode(String mode) {
            this.mode = mode;
        }
    }

    /**
     * Weak so that this runnable does not keep the listener alive. If the listener has been
     * collected, success and failure callbacks are silently skipped.
     */
    private WeakReference<TaskPdfViewDownloadListener> weakListener;
    /**
     * Used for AccountManager, the Realm helper, AppConfig's API host and the cache dir that holds
     * the temp file.
     */
    Context context;
    /**
     * Realm lookup key for status 2, prefix of the temp file name, and the id passed back in every
     * listener callback.
     */
    String taskId;
    /**
     * Sent as tasks[0] in body 1 and as task_ids in body 2; body 3 does not send it.
     */
    String taskPin;

    /**
     * Selects the body builder (1, 2 or 3). Status 2 also requires the task to exist in Realm
     * before any request is made.
     */
    private int status;
    /**
     * planId and layerId must both be non-empty, or run() reports failure type 3 without calling
     * the server.
     */
    private String planId;
    /**
     * Sent as planVersion in bodies 1 and 3 only, and never validated.
     */
    private String planVersion;
    private String layerId;

    /**
     * When null, every drawings[...] flag in body 1 is sent as "true"; otherwise each flag comes
     * from a fixed nested index in this list.
     */
    private ListFilterPlan listFilterPlan = null;
    /**
     * Only read by body 1, where true switches to a variant that also sends tasks[1] =
     * numeric_label.
     */
    private boolean isPrintNumericLabel;

    /**
     * Only stores its arguments; all network and database work waits until run() is called.
     */
    public PlanDetailPdfViewDownloadApi(Context context, String taskId, String taskPin, int status, TaskPdfViewDownloadListener listener, ListFilterPlan listFilterPlan, String planId, String planLayer, String planVersion, boolean isPrintNumericLabel) {
        this.context = context;
        this.taskId = taskId;
        this.taskPin = taskPin;
        this.status = status;
        this.weakListener = new WeakReference<>(listener);
        this.listFilterPlan = listFilterPlan;
        this.planId = planId;
        this.layerId = planLayer;
        this.planVersion = planVersion;
        this.isPrintNumericLabel = isPrintNumericLabel;
    }

    /**
     * Sniffs whether the downloaded bytes are a PDF rather than a JSON error body. It looks only
     * at a fixed header and at one of three fixed trailers, never at the middle of the data.
     */
    private static boolean is_pdf(byte[] data) {
        // PDFの冒頭と末尾だけで簡易的にチェックする
        boolean is_PDF = false;
        // Null or arrays of five bytes or fewer fall straight through to false.
        if (data != null && data.length > 4) {
            // The first five bytes must equal fixed values before any trailer test is tried.
            if (data[0] == 0x25
                && data[1] == 0x50
                && data[2] == 0x44
                && data[3] == 0x46
                && data[4] == 0x2D) {
                // Byte 7 chooses the trailer to compare. The first pattern compares the last 7
                // bytes, the next the last 6, and the fallback the last 5. For a 100-byte array
                // the first pattern checks indices 93 to 99.
                if (data[5] == 0x31 && data[6] == 0x2E && data[7] == 0x33
                    && data[data.length - 7] == 0x25 && data[data.length - 6] == 0x25 && data[data.length - 5] == 0x45 && data[data.length - 4] == 0x4F && data[data.length - 3] == 0x46 && data[data.length - 2] == 0x20 && data[data.length - 1] == 0x0A) {
                    is_PDF = true;
                } else if (data[5] == 0x31 && data[6] == 0x2E && data[7] == 0x34
                    && data[data.length - 6] == 0x25 && data[data.length - 5] == 0x25 && data[data.length - 4] == 0x45 && data[data.length - 3] == 0x4F && data[data.length - 2] == 0x46 && data[data.length - 1] == 0x0A) {
                    // Second pattern matched: same header bytes 5–6, a different byte 7, and a
                    // 6-byte trailer.
                    is_PDF = true;
                } else if (data[5] == 0x31 && data[6] == 0x2E
                        &&
                        data[data.length - 5] == 0x25 && data[data.length - 4] == 0x25 && data[data.length - 3] == 0x45 && data[data.length - 2] == 0x4F && data[data.length - 1] == 0x46) {
                    // Fallback pattern: byte 7 is not compared, and only the last five bytes must
                    // match. It therefore accepts any header that passed the first seven checks.
                    is_PDF = true;
                }
            }
        }
        // False means the caller treats the bytes as JSON.
        return is_PDF;
    }

    /**
     * Flow: validate inputs, then build the body for status and POST it. Stream the response to a
     * temp file and read it back. A PDF goes to downloadPdfSuccessfully; anything else goes to
     * downloadPdfError with type 1, 2 or 3.
     */
    @Override
    public void run() {
        // Both helpers are built per run. realmUtils must see closeRealm() before every return
        // below.
        AccountManager account = new AccountManager(context);
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);

        // 該当するtaskIdのデータを取得
        RLMTask rlmTask = realmUtils.getRLMTask("id", taskId);
        // Only status 2 needs the Realm row; statuses 1 and 3 continue even when rlmTask is null.
        if (status == 2 && rlmTask == null) {
            // タスクがまだ登録されていない場合はエラー(3)を通知する
            SystemClock.sleep(500);
            // Reported after a 500 ms pause, using the same type 3 that the server's
            // do_not_exist_task_pdf_failed reply maps to.
            downloadFailure(taskId, 3);
            realmUtils.closeRealm();
            return;
        }

        // Checked for all statuses. An empty id never reaches the request builders, so the server
        // never sees a blank plan_id or layer_id.
        if (TextUtils.isEmpty(planId) || TextUtils.isEmpty(layerId)) {
            SystemClock.sleep(500);
            downloadFailure(taskId, 3);
            realmUtils.closeRealm();
            return;
        }

        // A fresh client per run, with connect, read and write each limited to 60 seconds; a
        // timeout surfaces as an exception and becomes failure type 2.
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
        // Depends on status being 1, 2 or 3, since getRequestBody returns null for any other
        // value.
        RequestBody requestBody = getRequestBody(planId, layerId, status);
        // The endpoint is the configured API host plus a fixed path plus the user's project id
        // from AccountManager.
        Request request = new Request.Builder()
                .url(new AppConfig(context).getApiHost() + "api/ios/create/plan_pdf2/" + account.getUserProjectId())
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // File読み込み用
        FileInputStream fis = null;
        // 一時ファイル
        File temporaryFile = null;
        // ダウンロード失敗判定
        boolean tryCatchFlagThrow = false;
        try {
            // Synchronous call through Firebase Performance's OkHttp wrapper, which records timing
            // around execute(). The thread blocks here until the response headers arrive or a
            // timeout fires.
            Response response = FirebasePerfOkHttpClient.execute(call);
            // Only 2xx responses are streamed to disk. A JSON error can still arrive with a 2xx
            // status, so the body's type is decided after it is written.
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body == null) {
                    // A successful response with no body is treated like an HTTP error: type 2,
                    // and no temp file is created.
                    tryCatchFlagThrow = true;
                } else {
                    // createTempFile adds a unique middle part, so two runs for the same taskId do
                    // not overwrite each other. Example name: tmp_42_<random>.pdf in the cache
                    // dir.
                    temporaryFile = File.createTempFile("tmp_".concat(taskId).concat("_"), ".pdf", context.getCacheDir());
                    BufferedSource in = body.source();
                    BufferedSink out = Okio.buffer(Okio.sink(temporaryFile));
                    // The nested finally blocks close the file sink first and then the network
                    // source, even when writeAll throws. The exception still propagates to the
                    // outer catch.
                    try {
                        try {
                            out.writeAll(in);
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                }
            } else {
                // Closing the unsuccessful response releases its connection before failure type 2
                // is reported.
                response.close();
                tryCatchFlagThrow = true;
            }
            // Only the null-body and non-2xx cases reach the true branch; stream errors jump
            // straight to catch.
            if (tryCatchFlagThrow) {
                downloadFailure(taskId, 2);
            } else {
                // The whole file is loaded into memory, sized by the file length cast to int,
                // because is_pdf needs both the first and the last bytes.
                byte[] getBytes = new byte[(int) temporaryFile.length()];
                // File読み込み
                fis = new FileInputStream(temporaryFile);
                // Relies on a single read() filling the array; its return count is not checked.
                fis.read(getBytes);

                // On success the temp file is left in the cache dir and its File is passed to the
                // listener; nothing in this method deletes it on this path.
                if (is_pdf(getBytes)) {
                    TaskPdfViewDownloadListener listener = weakListener.get();
                    if (listener != null) {
                        listener.downloadPdfSuccessfully(taskId, temporaryFile);
                    }
                } else {
                    // Any non-PDF body is parsed as JSON using the platform default charset. A
                    // parse error throws JSONException, which the catch turns into type 2 and
                    // deletes the file.
                    String getResponse = new String(getBytes);
                    JSONObject json = new JSONObject(getResponse);
                    // resultがerrorかを判定
                    String result = json.optString("result");
                    // Default type 2 covers replies without result == "error" and unknown error
                    // data. Example: {"result":"error","data":"plan_pdf_file_size_over"} gives
                    // type 1.
                    int type = 2;
                    if (result.equals("error")) {
                        String data = json.optString("data");
                        if (data.equals("plan_pdf_file_size_over")) {
                            type = 1;
                        } else if (data.equals("do_not_exist_task_pdf_failed")) {
                            type = 3;
                        }
                    }
                    downloadFailure(taskId, type);
                    // Deleted only after the listener has been notified, so a listener must not
                    // rely on the file in the error case.
                    temporaryFile.delete();
                }
            }
        } catch (Exception e) {
            // Catches IO, network, JSON and runtime errors alike and reports them as type 2. It
            // also removes a partially written or unparsed temp file.
            downloadFailure(taskId, 2);

            if (temporaryFile != null && temporaryFile.exists()) {
                temporaryFile.delete();
            }

        } finally {
            // Closes the read stream on every path; a close failure is only logged and does not
            // change the result already reported.
            if (fis != null) {
                try {
                    // Fileオブジェクトクローズ
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after both success and failure, since the catch does not rethrow.
        realmUtils.closeRealm();
    }


    /**
     * status 1 builds the drawing-filtered plan request, 2 the task request, and 3 the
     * original-PDF request. Any other value returns null.
     */
    private RequestBody getRequestBody(String planId, String layerId, int status){
        switch (status){
            case 1:
                return getRequestBody1(planId, layerId);
            case 2:
                return getRequestBody2(planId, layerId);
            case 3:
                return getRequestBody3(planId, layerId);
        }
        return null;
    }

    /**
     * Body for status 1: account credentials, uuid, os, a hard-coded appVersion, language,
     * process_mode PLAN, plan, version, layer, the task pin as tasks[0], and one true/false flag
     * per drawing type.
     */
    private RequestBody getRequestBody1(String planId, String layerId){
        AccountManager account = new AccountManager(context);
        LanguageRequestHelper helper = new LanguageRequestHelper();

        // Every part is plain UTF-8 text; no binary parts are sent.
        final MediaType TEXT
                = MediaType.parse("text/plain; charset=utf-8");
        // The multipart boundary is the current time in milliseconds, shared by both variants
        // built below.
        String boundary = String.valueOf(System.currentTimeMillis());

        // Flags come from listFilterPlan.getList().get(2), whose entries map as follows. Entry 0
        // is arrow, 1 freeHand, 2 highlight_freeHand, 3 text. Entry 4 nests rectangle, ellipse,
        // cross and line at 0–3, and entry 5 nests the seven ruler flags at 0–6. Reordering the
        // filter list changes what the server receives.
        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(TEXT, account.getUserEmail()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(TEXT, account.getUserPassword()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(TEXT, account.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(TEXT, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(TEXT, "4.28.1"))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"lang\""),
                        RequestBody.create(TEXT, helper.getLanguage()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"process_mode\""),
                        RequestBody.create(TEXT, ProcessMode.PLAN.mode))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"plan_id\""),
                        RequestBody.create(TEXT, planId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"planVersion\""),
                        RequestBody.create(TEXT, planVersion))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"layer_id\""),
                        RequestBody.create(TEXT, layerId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"tasks[0]\""),
                        RequestBody.create(TEXT, taskPin))

                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[freeHand]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(1).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[highlight_freeHand]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(2).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[arrow]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(0).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[rectangle]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(4).getList().get(0).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ellipse]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(4).getList().get(1).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[line]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(4).getList().get(3).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[cross]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(4).getList().get(2).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[text]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(3).isCheck()))
                //ruler
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_line]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(0).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_rect]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(1).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_polygon]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(2).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_freehand]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(3).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_area]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(4).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_polygon_area]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(5).isCheck()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_freehand_area]\""),
                        RequestBody.create(
                                TEXT,
                                listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(6).isCheck()))

                .build();
        // Rebuilds the whole body rather than extending the first one, discarding the body above.
        // The two field lists must be kept identical apart from the final tasks[1] = numeric_label
        // part.
        if (isPrintNumericLabel) {
            requestBody = new MultipartBody.Builder(boundary)
                    .setType(MultipartBody.FORM)
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                            RequestBody.create(TEXT, account.getUserEmail()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                            RequestBody.create(TEXT, account.getUserPassword()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                            RequestBody.create(TEXT, account.getUUID()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""),
                            RequestBody.create(TEXT, AccountManager.getVersionCode()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                            RequestBody.create(TEXT, "4.28.1"))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"lang\""),
                            RequestBody.create(TEXT, helper.getLanguage()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"process_mode\""),
                            RequestBody.create(TEXT, ProcessMode.PLAN.mode))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"plan_id\""),
                            RequestBody.create(TEXT, planId))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"planVersion\""),
                            RequestBody.create(TEXT, planVersion))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"layer_id\""),
                            RequestBody.create(TEXT, layerId))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"tasks[0]\""),
                            RequestBody.create(TEXT, taskPin))

                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[freeHand]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(1).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[highlight_freeHand]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(2).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[arrow]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(0).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[rectangle]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(4).getList().get(0).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ellipse]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(4).getList().get(1).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[line]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(4).getList().get(3).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[cross]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(4).getList().get(2).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[text]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(3).isCheck()))

                    //ruler
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_line]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(0).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_rect]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(1).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_polygon]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(2).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_freehand]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(3).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_area]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(4).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_polygon_area]\""),
                            RequestBody.create(
                                    TEXT,
                                    listFilterPlan == null ? "true" : "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(5).isCheck()))
                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"drawings[ruler_freehand_area]\""),
                            RequestBody.create(
                                    TEXT,
                                    (listFilterPlan != null) ? "" + listFilterPlan.getList().get(2).getList().get(5).getList().get(6).isCheck() : "true"))

                    .addPart(Headers.of("Content-Disposition", "form-data; name=\"tasks[1]\""),
                            RequestBody.create(TEXT, "numeric_label"))
                    .build();
        }

        // Returns either the plain variant or the numeric-label variant; the two are never merged.
        return requestBody;
    }

    /**
     * Body for status 2: process_mode TASK with the pin sent as task_ids and tasks[0] fixed to
     * numeric_label. planVersion and the drawing flags are not sent, so listFilterPlan has no
     * effect here.
     */
    private RequestBody getRequestBody2(String planId, String layerId){
        AccountManager account = new AccountManager(context);
        LanguageRequestHelper helper = new LanguageRequestHelper();
        final MediaType TEXT
                = MediaType.parse("text/plain; charset=utf-8");

        String boundary = String.valueOf(System.currentTimeMillis());

        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(TEXT, account.getUserEmail()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(TEXT, account.getUserPassword()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(TEXT, account.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""),
                        RequestBody.create(TEXT, AccountManager.getVersionCode()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
                        RequestBody.create(TEXT, "4.28.1"))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"lang\""),
                        RequestBody.create(TEXT, helper.getLanguage()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"process_mode\""),
                        RequestBody.create(TEXT, ProcessMode.TASK.mode))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"plan_id\""),
                        RequestBody.create(TEXT, planId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"layer_id\""),
                        RequestBody.create(TEXT, layerId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"task_ids\""),
                        RequestBody.create(TEXT, taskPin))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"tasks[0]\""),
                        RequestBody.create(TEXT, "numeric_label"))
                .build();
        return requestBody;
    }

    /**
     * Body for status 3: process_mode ORIGINAL_PDF with plan, layer and planVersion. Unlike bodies
     * 1 and 2 it sends no os, appVersion or task fields.
     */
    private RequestBody getRequestBody3(String planId, String layerId){
        AccountManager account = new AccountManager(context);
        LanguageRequestHelper helper = new LanguageRequestHelper();

        final MediaType TEXT
                = MediaType.parse("text/plain; charset=utf-8");

        String boundary = String.valueOf(System.currentTimeMillis());

        RequestBody requestBody = new MultipartBody.Builder(boundary)
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
                        RequestBody.create(TEXT, account.getUserEmail()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
                        RequestBody.create(TEXT, account.getUserPassword()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
                        RequestBody.create(TEXT, account.getUUID()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"lang\""),
                        RequestBody.create(TEXT, helper.getLanguage()))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"process_mode\""),
                        RequestBody.create(TEXT, ProcessMode.ORIGINAL_PDF.mode))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"plan_id\""),
                        RequestBody.create(TEXT, planId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"layer_id\""),
                        RequestBody.create(TEXT, layerId))
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"planVersion\""),
                        RequestBody.create(TEXT, planVersion))
                .build();
        return requestBody;
    }

    /**
     * Every failure path goes through here, so the listener's weak reference is checked in a
     * single place. Errors are dropped if the listener is gone.
     */
    private void downloadFailure(String taskId, int type) {
        TaskPdfViewDownloadListener listener = weakListener.get();
        if (listener != null) {
            listener.downloadPdfError(taskId, type);
        }
    }

    /**
     * Both callbacks are invoked directly on the thread running run(), not on the main thread, and
     * at most one of them fires per run.
     */
    public interface TaskPdfViewDownloadListener {
        /**
         * The File points into the cache dir and is not deleted by the caller of this callback.
         */
        void downloadPdfSuccessfully(String taskId, File file);
        /**
         * type 1: server reported the PDF size limit was exceeded. type 3: task missing, empty
         * plan or layer id, or the server's task-PDF failure. type 2: any other HTTP, stream or
         * parse failure.
         */
        void downloadPdfError(String taskId, int type);
    }
}
