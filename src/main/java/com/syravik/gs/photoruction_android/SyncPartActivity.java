/*
 * Partially resyncs chosen server tables of one project into local Realm storage, while a progress
 * ring first spins and then counts up to 100 percent. onMAMCreate collects the account
 * credentials, the project id and the table id list from the intent, then starts SyncPart on its
 * own thread. For each table id, SyncPart asks the server for the record total, pulls the records
 * page by page and passes each page's values array to the syncResponseApi method picked by the
 * table's ApiTableEnum case. Each of those methods empties its Realm class on the first page only,
 * then writes every record of the page in one transaction and stores each id in the shared lastId
 * field, which SyncPart sends back as the cursor for the next page. Progress changes are posted to
 * the main thread through mHandler, and the activity finishes when the shown value reaches 100 or
 * when the loop stops on a failure.
 */
package com.syravik.gs.photoruction_android;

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
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import com.syravik.gs.photoruction_android.databinding.ActivitySyncPartBinding;
import com.syravik.gs.photoruction_android.item.enums.ApiTableEnum;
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
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the lifecycle and sync code, the class acts as a View.OnClickListener through onClick.
 * The fields below are split between threads: lastId and errorHandlingFlag are written by the
 * SyncPart thread, while num_prog, progress and the animators are only touched on the main thread,
 * inside onMAMCreate, animator callbacks or runnables posted through mHandler.
 */
public class SyncPartActivity extends MAMAppCompatActivity implements View.OnClickListener{
	/**
	 * Read once from AccountManager and turned into a string for the Realm configuration of every
	 * page and for handleError; String.valueOf on a null Integer gives the text "null" in both
	 * places.
	 */
	private Integer userId;
	/**
	 * Percentage currently shown in the label and on the progress bar, from 0 to 100. Each new
	 * count animation starts from this value, and the animator's update listener overwrites it on
	 * every frame, so it trails num_prog until an animation ends.
	 */
	private int progress = 0;
	/**
	 * Target percentage as a float. Each finished table adds 100 divided by the table count, so
	 * fractional shares add up before rounding: with 3 tables each adds about 33.33, and
	 * Math.round turns the running totals into 33, 67 and 100. A value of 0 means no table has
	 * finished yet, which is how the first update knows to stop the spinner.
	 */
	private float num_prog = 0;
	/**
	 * Project id from the intent extra "project_id"; it goes into both request URLs, the form
	 * fields, the Realm configuration and handleError, and setProjectName parses it as an integer.
	 */
	private String projectId;
	/**
	 * email, pass and uuid come from AccountManager; SyncPart puts all three into the form body of
	 * the record-count request and of every page request.
	 */
	private String email;
	private String pass;
	private String uuid;
	/**
	 * Background thread running SyncPart; created and started at the end of onMAMCreate, and asked
	 * to interrupt by the cancel button listener or by onClick while it is still alive.
	 */
	private Thread thread;
	/**
	 * Endless rotation of the progress ring, started in setProgressBarAnimation and ended by the
	 * first progress update posted from SyncPart.
	 */
	public  ObjectAnimator progressAnimator;
	/**
	 * Keeps the latest count animation so setProgressValueAnimation can cancel it before starting
	 * the next one.
	 */
	private ValueAnimator valueAnimator;
	/**
	 * Bound to the main thread's looper because it is built on the main thread in onMAMCreate;
	 * SyncPart routes every change to num_prog and to the progress views through it.
	 */
	private Handler mHandler;
	/**
	 * Set true only when a sync_table page answer is not a success, right before handleError is
	 * called. At the end of run it makes the failure branch return without calling
	 * syncAllErrorDialog, since the error code was already passed to handleError.
	 */
	private Boolean errorHandlingFlag = false;
	/**
	 * Table ids from the "array_table_id" extra, processed in array order. A null array makes run
	 * finish the activity at once, and the array length sets each table's share of the progress.
	 */
	private String[] arr_table_id = null;

	/**
	 * Paging cursor shared by SyncPart and the syncResponseApi methods. run resets it to "0"
	 * before each table, and the methods assign every non-null record id to it while writing, so
	 * after a page it holds the id of the last record in that page that had one. That value goes
	 * into the next sync_table URL and the last_id form field.
	 */
	private String lastId = "0";

	/**
	 * View binding inflated in onMAMCreate; it holds the cancel button, project label, progress
	 * ring, percent label and the layout container measured for the ring size.
	 */
	ActivitySyncPartBinding binding;

	/**
	 * Create hook of the MAM base activity, used here in place of onCreate. The layout listener
	 * and the spinner are set up before the sync thread starts, so the ring already turns while
	 * the first request is under way.
	 */
	@Override
	public void onMAMCreate(Bundle savedInstanceState) {
		super.onMAMCreate(savedInstanceState);
		// The binding has to exist before setContentView and before any of the setup methods
		// below, all of which reach views through it.
		binding = ActivitySyncPartBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());
		//ProgressBar初期設定
		this.setProgressBarDimensions();
		//ProgressBarアニメーション設定
		this.setProgressBarAnimation();
		//パラメータの取得
		final AccountManager aManager = new AccountManager(this);
		// Read on the main thread before the sync thread starts; afterwards the background thread
		// only reads these fields.
		email = aManager.getUserEmail();
		pass = aManager.getUserPassword();
		//ユーザーID
		userId = aManager.getUserId();
		//uuid
		uuid = aManager.getUUID();

		//キャンセルボタン設定
		binding.buttonCancel.setOnClickListener(v -> {
			// The null check covers a click that arrives before thread is assigned further down;
			// interruption is only requested while the thread is still running.
			if(thread != null && thread.isAlive()) {
				thread.interrupt();
			}
		});
		//intentを受け取る
		Intent intent = getIntent();
		//プロジェクトIDを取得
		projectId = intent.getStringExtra("project_id");

		//テーブルIDの配列を受け取る
		arr_table_id = intent.getStringArrayExtra("array_table_id");

		//ラベルにプロジェクト名表示する

		setProjectName();

		// Built on the main thread, so runnables posted from SyncPart run there and may touch
		// views; it has to exist before thread.start(), because run posts through it.
		mHandler = new Handler();
		//部分同期処理開始
		thread = new Thread(new SyncPart(this));
		// From here the screen stays up until a finish call, since onBackPressed is overridden to
		// do nothing.
		thread.start();

	}

	//dataColumnの中身をリアルムに登録して、分岐を実行
	private void syncResponseApi1(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// Runs only when reset_flg is true, which SyncPart passes as cnt == 0, so all RLMClass
			// rows are deleted once per table before the first page is written and later pages add
			// to what is already there. The delete commits in its own executeTransaction before
			// the page transaction opens at beginTransaction below.
			Log.i("全取得", "RLMClassをリセット");
			final RealmResults<RLMClass> result = realmUtils.getInstance().where(RLMClass.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}

		// Every record of the page is written in one transaction that commits after the loop, so a
		// full page of 10000 records costs one commit rather than 10000.
		realmUtils.getInstance().beginTransaction();

		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMClass rlmClass = new RLMClass();

			// The assignment inside the argument also moves lastId forward to this record's id; a
			// record with a null id is stored with "" and leaves lastId as it was.
			if(!j_obj2.isNull("id")) rlmClass.setId(lastId = j_obj2.getString("id"));
			else rlmClass.setId("");

			// Copies only deleted_at, when present, through the ValueInterface setter; see
			// setTimeValue.
			setTimeValue(rlmClass,j_obj2);

			// value falls back to "", so records written by this method never hold a null value.
			if(!j_obj2.isNull("value")) rlmClass.setValue(j_obj2.getString("value"));
			else rlmClass.setValue("");

			// id_int holds the same id as a number, e.g. "1024" becomes 1024L; it keeps the
			// model's default when id is null.
			if(!j_obj2.isNull("id")) rlmClass.setId_int(Long.parseLong(j_obj2.getString("id")));

			// copyToRealm inserts a managed copy of the unmanaged object built above into the open
			// transaction.
			realmUtils.getInstance().copyToRealm(rlmClass);

		}
		// Commits the page; the next call for this table comes with reset_flg false, so nothing is
		// deleted again.
		realmUtils.getInstance().commitTransaction();
	}
	private void syncResponseApi2(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// Same reset-then-insert pattern as syncResponseApi1, applied to RLMKoujiType: the
			// first page wipes the class and every page writes id, deleted_at, value and the
			// numeric id_int.
			Log.i("全取得", "RLMKoujiTypeをリセット");
			final RealmResults<RLMKoujiType> result = realmUtils.getInstance().where(RLMKoujiType.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}

		realmUtils.getInstance().beginTransaction();

		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMKoujiType rlmType = new RLMKoujiType();

			// As in the other methods, this is where lastId advances; the cursor for the next page
			// comes only from these id assignments.
			if(!j_obj2.isNull("id")) rlmType.setId(lastId = j_obj2.getString("id"));
			else rlmType.setId("");

			setTimeValue(rlmType,j_obj2);

			if(!j_obj2.isNull("value")) rlmType.setValue(j_obj2.getString("value"));
			else rlmType.setValue("");

			if(!j_obj2.isNull("id")) rlmType.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(rlmType);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi3(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMKoujiClass rows with the same field handling as syncResponseApi1, so a change to
			// how ids or values are read belongs in all of the value-style methods together.
			Log.i("全取得", "RLMKoujiClassをリセット");
			final RealmResults<RLMKoujiClass> result = realmUtils.getInstance().where(RLMKoujiClass.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}

		realmUtils.getInstance().beginTransaction();

		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMKoujiClass realmClass = new RLMKoujiClass();

			if(!j_obj2.isNull("id")) realmClass.setId(lastId = j_obj2.getString("id"));
			else realmClass.setId("");

			setTimeValue(realmClass,j_obj2);

			if(!j_obj2.isNull("value")) realmClass.setValue(j_obj2.getString("value"));
			else realmClass.setValue("");

			if(!j_obj2.isNull("id")) realmClass.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(realmClass);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi4(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMKoujiSub rows, which add kc_id to the value-style fields of syncResponseApi1.
			Log.i("全同期", "RLMKoujiSubをリセット");
			final RealmResults<RLMKoujiSub> result = realmUtils.getInstance().where(RLMKoujiSub.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMKoujiSub sub = new RLMKoujiSub();

			if(!j_obj2.isNull("id")) sub.setId(lastId = j_obj2.getString("id"));
			else sub.setId("");

			setTimeValue(sub,j_obj2);

			if(!j_obj2.isNull("value")) sub.setValue(j_obj2.getString("value"));
			else sub.setValue("");

			// kc_id is kept as the server's string and falls back to ""; photos and blackboards
			// also carry a field named kc_id.
			if(!j_obj2.isNull("kc_id")) sub.setKc_id(j_obj2.getString("kc_id"));
			else sub.setKc_id("");

			if(!j_obj2.isNull("id")) sub.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(sub);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi7(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMKoujiName rows with the value-style fields: id, deleted_at through setTimeValue,
			// value and id_int.
			Log.i("全同期", "RLMkoujiNameをリセット");
			final RealmResults<RLMKoujiName> result = realmUtils.getInstance().where(RLMKoujiName.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMKoujiName rlmKoujiName = new RLMKoujiName();

			if(!j_obj2.isNull("id")) rlmKoujiName.setId(lastId = j_obj2.getString("id"));
			else rlmKoujiName.setId("");

			setTimeValue(rlmKoujiName,j_obj2);

			if(!j_obj2.isNull("value")) rlmKoujiName.setValue(j_obj2.getString("value"));
			else rlmKoujiName.setValue("");

			if(!j_obj2.isNull("id")) rlmKoujiName.setId_int(Long.parseLong(j_obj2.getString("id")));
			realmUtils.getInstance().copyToRealm(rlmKoujiName);
		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi8(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMLargeClass rows, value-style like syncResponseApi1.
			Log.i("全同期", "RLMLargeClassをリセット");
			final RealmResults<RLMLargeClass> result = realmUtils.getInstance().where(RLMLargeClass.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMLargeClass realmLc = new RLMLargeClass();

			if(!j_obj2.isNull("id")) realmLc.setId(lastId = j_obj2.getString("id"));
			else realmLc.setId("");

			setTimeValue(realmLc,j_obj2);

			if(!j_obj2.isNull("value")) realmLc.setValue(j_obj2.getString("value"));
			else realmLc.setValue("");

			if(!j_obj2.isNull("id")) realmLc.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(realmLc);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi9(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMFloor rows, value-style; plans, photos and blackboards store floor_id strings of
			// their own.
			Log.i("全同期", "RLMFloorをリセット");
			final RealmResults<RLMFloor> result = realmUtils.getInstance().where(RLMFloor.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMFloor rlmFloor = new RLMFloor();

			if(!j_obj2.isNull("id")) rlmFloor.setId(lastId = j_obj2.getString("id"));
			else rlmFloor.setId("");

			setTimeValue(rlmFloor,j_obj2);

			if(!j_obj2.isNull("value")) rlmFloor.setValue(j_obj2.getString("value"));
			else rlmFloor.setValue("");

			if(!j_obj2.isNull("id")) rlmFloor.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(rlmFloor);

		}
		realmUtils.getInstance().commitTransaction();
	}
	private void syncResponseApi10(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg){
			// RLMXStreet rows, value-style; photos and blackboards carry x_id fields of their own.
			Log.i("全同期", "RLMXStreetをリセット");
			final RealmResults<RLMXStreet> result = realmUtils.getInstance().where(RLMXStreet.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMXStreet rlmXStreet = new RLMXStreet();

			if(!j_obj2.isNull("id")) rlmXStreet.setId(lastId = j_obj2.getString("id"));
			else rlmXStreet.setId("");

			setTimeValue(rlmXStreet,j_obj2);

			if(!j_obj2.isNull("value")) rlmXStreet.setValue(j_obj2.getString("value"));
			else rlmXStreet.setValue("");

			if(!j_obj2.isNull("id")) rlmXStreet.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(rlmXStreet);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi11(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMYStreet rows, value-style; paired with the y_id fields of photos and blackboards.
			Log.i("全同期", "RLMYStreetをリセット");
			final RealmResults<RLMYStreet> result = realmUtils.getInstance().where(RLMYStreet.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMYStreet rlmYStreet = new RLMYStreet();

			if(!j_obj2.isNull("id")) rlmYStreet.setId(lastId = j_obj2.getString("id"));
			else rlmYStreet.setId("");

			setTimeValue(rlmYStreet,j_obj2);

			if(!j_obj2.isNull("value")) rlmYStreet.setValue(j_obj2.getString("value"));
			else rlmYStreet.setValue("");

			if(!j_obj2.isNull("id")) rlmYStreet.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(rlmYStreet);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi12(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg){
			// RLMPlan rows carry many more fields than the value-style tables and skip
			// setTimeValue, so plan rows get no deleted_at from this method.
			Log.i("全同期", "RLMPlanをリセット");
			final RealmResults<RLMPlan> result = realmUtils.getInstance().where(RLMPlan.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);
			RLMPlan rlmPlan = new RLMPlan();

			if(!j_obj2.isNull("id")) rlmPlan.setId(lastId = j_obj2.getString("id"));
			else rlmPlan.setId("");

			// Text fields fall back to "" so that reads of name, file and floor_id never see null.
			if (!j_obj2.isNull("name")) rlmPlan.setName(j_obj2.getString("name"));
			else rlmPlan.setName("");

			if (!j_obj2.isNull("file")) rlmPlan.setFile(j_obj2.getString("file"));
			else rlmPlan.setFile("");

			if (!j_obj2.isNull("floor_id")) rlmPlan.setFloor_id(j_obj2.getString("floor_id"));
			else rlmPlan.setFloor_id("");

			// Baselines are kept as the server's strings, "" when missing, while the two
			// directions below are read as integers.
			if (!j_obj2.isNull("x_baseline")) rlmPlan.setX_baseline(j_obj2.getString("x_baseline"));
			else rlmPlan.setX_baseline("");

			if (!j_obj2.isNull("y_baseline")) rlmPlan.setY_baseline(j_obj2.getString("y_baseline"));
			else rlmPlan.setY_baseline("");

			// Directions are set only when present, so a missing one keeps the model's default;
			// getInt accepts a number or a numeric string and throws JSONException otherwise,
			// which aborts the sync in run.
			if (!j_obj2.isNull("x_baseline_direction")) rlmPlan.setX_baseline_direction(j_obj2.getInt("x_baseline_direction"));

			if (!j_obj2.isNull("y_baseline_direction")) rlmPlan.setY_baseline_direction(j_obj2.getInt("y_baseline_direction"));

			// id_int is written from the same id as above, e.g. "88" gives 88L.
			if (!j_obj2.isNull("id")) rlmPlan.setId_int(Long.parseLong(j_obj2.getString("id")));

			if (!j_obj2.isNull("folder_id")) rlmPlan.setFolder_id(j_obj2.getString("folder_id"));
			else rlmPlan.setFolder_id("");

			if (!j_obj2.isNull("project_id")) rlmPlan.setProject_id(j_obj2.getString("project_id"));
			else rlmPlan.setProject_id("");

			// status and page are read with getString and then Integer.parseInt, so both a JSON 2
			// and "2" become 2; a missing key leaves the model default.
			if (!j_obj2.isNull("status")) rlmPlan.setStatus(Integer.parseInt(j_obj2.getString("status")));

			if (!j_obj2.isNull("page")) rlmPlan.setPage(Integer.parseInt(j_obj2.getString("page")));

            // Only the file name of the converted result path is kept, e.g.
            // "converted/plan/abc.zip" becomes "abc.zip"; File.getName works on the path text
            // alone and does not touch the file system.
            if (!j_obj2.isNull("conv_result_path")) {
			        String convedFileName = new File(j_obj2.getString("conv_result_path")).getName();
			        Log.i("図面の全同期:ファイル名",convedFileName);
                    rlmPlan.setZipfile(convedFileName);
            }
            else rlmPlan.setZipfile("");

            // ruler_baseline is stored as text, "" when missing.
            if (!j_obj2.isNull("ruler_baseline")) rlmPlan.setRuler_baseline(j_obj2.getString("ruler_baseline"));
            else rlmPlan.setRuler_baseline("");

			realmUtils.getInstance().copyToRealm(rlmPlan);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi13(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg){
			Log.i("全同期", "RLMPlaceをリセット");
			final RealmResults<RLMPlace> result = realmUtils.getInstance().where(RLMPlace.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMPlace rlmPlace = new RLMPlace();

			if(!j_obj2.isNull("id")) rlmPlace.setId(lastId = j_obj2.getString("id"));
			else rlmPlace.setId("");

			setTimeValue(rlmPlace,j_obj2);

			if(!j_obj2.isNull("value")) rlmPlace.setValue(j_obj2.getString("value"));
			else rlmPlace.setValue("");

			if(!j_obj2.isNull("id")) rlmPlace.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(rlmPlace);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi14(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMPhoto rows: the reset deletes every photo row in this project Realm, and each
			// record's fields are copied one by one, mostly as strings with "" as the fallback.
			Log.i("全同期", "RLMPhotoをリセット");
			final RealmResults<RLMPhoto> result = realmUtils.getInstance().where(RLMPhoto.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMPhoto photo = new RLMPhoto();

			if(!j_obj2.isNull("id")) photo.setId(lastId = j_obj2.getString("id"));
			else photo.setId("");

			if(!j_obj2.isNull("user_id")) photo.setUser_id(j_obj2.getString("user_id"));
			else photo.setUser_id("");

			if(!j_obj2.isNull("company_id")) photo.setCompany_id(j_obj2.getString("company_id"));
			else photo.setCompany_id("");

			// Only the presence of bb_file is kept, not its value: any non-null bb_file gives
			// true.
			if(j_obj2.isNull("bb_file")) photo.setHasBbPhoto(false);
			else photo.setHasBbPhoto(true);

			// p_id is the numeric form of id for photos, where most other tables use id_int.
			if(!j_obj2.isNull("id")) photo.setP_id(Long.parseLong(j_obj2.getString("id")));

			if(!j_obj2.isNull("title")) photo.setTitle(j_obj2.getString("title"));
			else photo.setTitle("");

			if(!j_obj2.isNull("pp_id")) photo.setPp_id(j_obj2.getString("pp_id"));
			else photo.setPp_id("");

			if(!j_obj2.isNull("c_id")) photo.setC_id(j_obj2.getString("c_id"));
			else photo.setC_id("");

			if(!j_obj2.isNull("kt_id")) photo.setKt_id(j_obj2.getString("kt_id"));
			else photo.setKt_id("");

			if(!j_obj2.isNull("kc_id")) photo.setKc_id(j_obj2.getString("kc_id"));
			else photo.setKc_id("");

			if(!j_obj2.isNull("ks_id")) photo.setKs_id(j_obj2.getString("ks_id"));
			else photo.setKs_id("");

			// shooting_date_s and shooting_date go to two separate fields, ShootingDate and
			// ShootingDateTime.
			if(!j_obj2.isNull("shooting_date_s")) photo.setShootingDate(j_obj2.getString("shooting_date_s"));
			else photo.setShootingDate("");

			if(!j_obj2.isNull("shooting_date")) photo.setShootingDateTime(j_obj2.getString("shooting_date"));
			else photo.setShootingDateTime("");

			if(!j_obj2.isNull("photographer")) photo.setPhotographer(j_obj2.getString("photographer"));
			else photo.setPhotographer("");

			if(!j_obj2.isNull("kn_id")) photo.setKn_id(j_obj2.getString("kn_id"));
			else photo.setKn_id("");

			if(!j_obj2.isNull("lc_id")) photo.setLc_id(j_obj2.getString("lc_id"));
			else photo.setLc_id("");

			if(!j_obj2.isNull("kouji_class_yobi")) photo.setKoujiClassYobi(j_obj2.getString("kouji_class_yobi"));
			else photo.setKoujiClassYobi("");

			if(!j_obj2.isNull("kouji_value")) photo.setKoujiValue(j_obj2.getString("kouji_value"));
			else photo.setKoujiValue("");

			// The JSON key description maps to ConDescription.
			if(!j_obj2.isNull("description")) photo.setConDescription(j_obj2.getString("description"));
			else photo.setConDescription("");

			if(!j_obj2.isNull("plan_id")) photo.setPlan_id(j_obj2.getString("plan_id"));
			else photo.setPlan_id("");

			if(!j_obj2.isNull("floor_id")) photo.setFloor_id(j_obj2.getString("floor_id"));
			else photo.setFloor_id("");

			if(!j_obj2.isNull("x_id")) photo.setX_id(j_obj2.getString("x_id"));
			else photo.setX_id("");

			if(!j_obj2.isNull("y_id")) photo.setY_id(j_obj2.getString("y_id"));
			else photo.setY_id("");

			if(!j_obj2.isNull("p_x_point")) photo.setP_xPoint(j_obj2.getString("p_x_point"));
			else photo.setP_xPoint("");

			if(!j_obj2.isNull("p_y_point")) photo.setP_yPoint(j_obj2.getString("p_y_point"));
			else photo.setP_yPoint("");

			if(!j_obj2.isNull("r_title")) photo.setR_title(j_obj2.getString("r_title"));
			else photo.setR_title("");

			if(!j_obj2.isNull("r_info_yobi")) photo.setR_infoYobi(j_obj2.getString("r_info_yobi"));
			else photo.setR_infoYobi("");

			// r_file is stored as R_fileName.
			if(!j_obj2.isNull("r_file")) photo.setR_fileName(j_obj2.getString("r_file"));
			else photo.setR_fileName("");

			if(!j_obj2.isNull("contractor")) photo.setContractor(j_obj2.getString("contractor"));
			else photo.setContractor("");

			if(!j_obj2.isNull("created_at")) photo.setCreatedAt(j_obj2.getString("created_at"));
			else photo.setCreatedAt("");

			if(!j_obj2.isNull("updated_at")) photo.setUpdatedAt(j_obj2.getString("updated_at"));
			else photo.setUpdatedAt("");

			// deleted_at is set directly here rather than through setTimeValue, and falls back to
			// "".
			if(!j_obj2.isNull("deleted_at")) photo.setDeletedAt(j_obj2.getString("deleted_at"));
			else photo.setDeletedAt("");

			if(!j_obj2.isNull("builder")) photo.setBuilder(j_obj2.getString("builder"));
			else photo.setBuilder("");

			//RLMPhoto専用
			photo.setSerialNo("");
			// SerialNo, ReqFlg and FreqFlg have no counterpart in the JSON, so rows from the
			// server always get blanks for all three.
			photo.setReqFlg("");
			photo.setFreqFlg("");

			realmUtils.getInstance().copyToRealm(photo);

		}
		realmUtils.getInstance().commitTransaction();
	}
	private void syncResponseApi16(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
	/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMStylizedBlackboard rows: string fields fall back to "", type is read as an
			// integer only when present, and id_int is set last from the same id.
			Log.i("全同期", "RLMStylizeBlackboardをリセット");
			final RealmResults<RLMStylizedBlackboard> result = realmUtils.getInstance().where(RLMStylizedBlackboard.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMStylizedBlackboard rlmBb = new RLMStylizedBlackboard();

			if(!j_obj2.isNull("id")) rlmBb.setId(lastId = j_obj2.getString("id"));
			else rlmBb.setId("");

			if(!j_obj2.isNull("project_name")) rlmBb.setProject_name(j_obj2.getString("project_name"));
			else rlmBb.setProject_name("");

			if(!j_obj2.isNull("user_name")) rlmBb.setUser_name(j_obj2.getString("user_name"));
			else rlmBb.setUser_name("");

			if(!j_obj2.isNull("company_name")) rlmBb.setCompany_name(j_obj2.getString("company_name"));
			else rlmBb.setCompany_name("");

			if(!j_obj2.isNull("kn_id")) rlmBb.setKn_id(j_obj2.getString("kn_id"));
			else rlmBb.setKn_id("");

			if(!j_obj2.isNull("floor_id")) rlmBb.setFloor_id(j_obj2.getString("floor_id"));
			else rlmBb.setFloor_id("");

			if(!j_obj2.isNull("x_id")) rlmBb.setX_id(j_obj2.getString("x_id"));
			else rlmBb.setX_id("");

			if(!j_obj2.isNull("y_id")) rlmBb.setY_id(j_obj2.getString("y_id"));
			else rlmBb.setY_id("");

			if(!j_obj2.isNull("pp_id")) rlmBb.setPp_id(j_obj2.getString("pp_id"));
			else rlmBb.setPp_id("");

			if(!j_obj2.isNull("kt_id")) rlmBb.setKt_id(j_obj2.getString("kt_id"));
			else rlmBb.setKt_id("");

			if(!j_obj2.isNull("kc_id")) rlmBb.setKc_id(j_obj2.getString("kc_id"));
			else rlmBb.setKc_id("");

			if(!j_obj2.isNull("ks_id")) rlmBb.setKs_id(j_obj2.getString("ks_id"));
			else rlmBb.setKs_id("");

			if(!j_obj2.isNull("kouji_value")) rlmBb.setKouji_value(j_obj2.getString("kouji_value"));
			else rlmBb.setKouji_value("");

			if(!j_obj2.isNull("r_file")) rlmBb.setR_file(j_obj2.getString("r_file"));
			else rlmBb.setR_file("");

			if(!j_obj2.isNull("created_at")) rlmBb.setCreated_at(j_obj2.getString("created_at"));
			else rlmBb.setCreated_at("");

			if(!j_obj2.isNull("updated_at")) rlmBb.setUpdated_at(j_obj2.getString("updated_at"));
			else rlmBb.setUpdated_at("");

			// A missing type keeps the model's default rather than a fallback value.
			if(!j_obj2.isNull("type")) rlmBb.setType(j_obj2.getInt("type"));

			if(!j_obj2.isNull("id")) rlmBb.setId_int(Long.parseLong(j_obj2.getString("id")));

			realmUtils.getInstance().copyToRealm(rlmBb);
		}
		realmUtils.getInstance().commitTransaction();
	}
	private void syncResponseApi17(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
	/////////////////////////////////////////////////////リセット
		if (reset_flg){
			// RLMPlanFolder rows; id_int is not set for folders.
			Log.i("全同期", "RLMPlanFolderをリセット");
			final RealmResults<RLMPlanFolder> result = realmUtils.getInstance().where(RLMPlanFolder.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMPlanFolder rlmPlanFolder = new RLMPlanFolder();

			if (!j_obj2.isNull("id")) rlmPlanFolder.setId(lastId = j_obj2.getString("id"));
			else rlmPlanFolder.setId("");

			if (!j_obj2.isNull("user_id")) rlmPlanFolder.setUser_id(j_obj2.getString("user_id"));
			else rlmPlanFolder.setUser_id("");

			if (!j_obj2.isNull("folder_name")) rlmPlanFolder.setFolder_name(j_obj2.getString("folder_name"));
			else rlmPlanFolder.setFolder_name("");

			if (!j_obj2.isNull("created_at")) rlmPlanFolder.setCreated_at(j_obj2.getString("created_at"));
			else rlmPlanFolder.setCreated_at("");

			if (!j_obj2.isNull("updated_at")) rlmPlanFolder.setUpdated_at(j_obj2.getString("updated_at"));
			else rlmPlanFolder.setUpdated_at("");

			// A missing file_flg is stored as 1, not 0.
			if (!j_obj2.isNull("file_flg")) rlmPlanFolder.setFile_flg(j_obj2.getInt("file_flg"));
			else rlmPlanFolder.setFile_flg(1);

			// parent_id is kept as a string, "" when null.
			if(!j_obj2.isNull("parent_id")) rlmPlanFolder.setParent_id(j_obj2.getString("parent_id"));
			else rlmPlanFolder.setParent_id("");

			realmUtils.getInstance().copyToRealm(rlmPlanFolder);
		}
		realmUtils.getInstance().commitTransaction();
	}
	private void syncResponseApi18(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
	/////////////////////////////////////////////////////リセット
		if (reset_flg){
			// RLMPlanLayers rows. Only the layer's own fields are written; its drawings and tasks
			// lists are filled by syncResponseApi19 and syncResponseApi20, which find the layer by
			// id, so layers have to be in Realm before those tables sync. Resetting this class
			// deletes the layer rows that held those lists.
			Log.i("全同期", "RLMPlanLayersをリセット");

			final RealmResults<RLMPlanLayers> result = realmUtils.getInstance().where(RLMPlanLayers.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMPlanLayers rlmPlanLayers = new RLMPlanLayers();

			if (!j_obj2.isNull("id")) rlmPlanLayers.setId(lastId = j_obj2.getString("id"));
			else rlmPlanLayers.setId("");

			if (!j_obj2.isNull("user_id")) rlmPlanLayers.setUser_id(j_obj2.getString("user_id"));
			else rlmPlanLayers.setUser_id("");

			if (!j_obj2.isNull("user_name")) rlmPlanLayers.setUser_name(j_obj2.getString("user_name"));
			else rlmPlanLayers.setUser_name("");

			if (!j_obj2.isNull("plan_id")) rlmPlanLayers.setPlan_id(j_obj2.getString("plan_id"));
			else rlmPlanLayers.setPlan_id("");

			if (!j_obj2.isNull("name")) rlmPlanLayers.setName(j_obj2.getString("name"));
			else rlmPlanLayers.setName("");

			if (!j_obj2.isNull("authority")) rlmPlanLayers.setAuthority(j_obj2.getString("authority"));
			else rlmPlanLayers.setAuthority("");

			if (!j_obj2.isNull("created_at")) rlmPlanLayers.setCreated_at(j_obj2.getString("created_at"));
			else rlmPlanLayers.setCreated_at("");

			if (!j_obj2.isNull("updated_at")) rlmPlanLayers.setUpdated_at(j_obj2.getString("updated_at"));
			else rlmPlanLayers.setUpdated_at("");

			if (!j_obj2.isNull("inspection_id")) rlmPlanLayers.setInspection_id(j_obj2.getString("inspection_id"));
			else rlmPlanLayers.setInspection_id("");

			realmUtils.getInstance().copyToRealm(rlmPlanLayers);
		}
		realmUtils.getInstance().commitTransaction();
	}
	private void syncResponseApi19(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
	/////////////////////////////////////////////////////リセット
		if (reset_flg){
			// RLMPlanDrawing rows; each drawing is copied first and then linked to its layer
			// within the same transaction.
			Log.i("全同期", "RLMPlanDrawingをリセット");
			final RealmResults<RLMPlanDrawing> result = realmUtils.getInstance().where(RLMPlanDrawing.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMPlanDrawing rlmPlanDrawing = new RLMPlanDrawing();

			if (!j_obj2.isNull("id")) rlmPlanDrawing.setId(lastId = j_obj2.getString("id"));
			else rlmPlanDrawing.setId("");

			if (!j_obj2.isNull("user_id")) rlmPlanDrawing.setUser_id(j_obj2.getString("user_id"));
			else rlmPlanDrawing.setUser_id("");

			if (!j_obj2.isNull("plan_id")) rlmPlanDrawing.setPlan_id(j_obj2.getString("plan_id"));
			else rlmPlanDrawing.setPlan_id("");

			if (!j_obj2.isNull("layer_id")) rlmPlanDrawing.setLayer_id(j_obj2.getString("layer_id"));
			else rlmPlanDrawing.setLayer_id("");

			if (!j_obj2.isNull("category")) rlmPlanDrawing.setCategory(j_obj2.getString("category"));
			else rlmPlanDrawing.setCategory("");

			if (!j_obj2.isNull("type")) rlmPlanDrawing.setType(j_obj2.getString("type"));
			else rlmPlanDrawing.setType("");

			if (!j_obj2.isNull("properties")) rlmPlanDrawing.setProperties(j_obj2.getString("properties"));
			else rlmPlanDrawing.setProperties("");

			if (!j_obj2.isNull("geometry")) rlmPlanDrawing.setGeometry(j_obj2.getString("geometry"));
			else rlmPlanDrawing.setGeometry("");

			if (!j_obj2.isNull("created_at")) rlmPlanDrawing.setCreated_at(j_obj2.getString("created_at"));
			else rlmPlanDrawing.setCreated_at("");

			if (!j_obj2.isNull("updated_at")) rlmPlanDrawing.setUpdated_at(j_obj2.getString("updated_at"));
			else rlmPlanDrawing.setUpdated_at("");

			// データをRealmにコピー
			realmUtils.getInstance().copyToRealm(rlmPlanDrawing);

			// レイヤーと描画の一対多の関係を維持
            String layerId = rlmPlanDrawing.getLayer_id();
            // A drawing with a layer_id is added to the drawings list of the first layer found
            // with that id. When no such layer is stored yet, the drawing stays without a link and
            // nothing links it later, so the order of ids in arr_table_id decides the outcome:
            // PLAN_LAYER before PLAN_DRAWING gives linked drawings, the reverse leaves them
            // unlinked.
            if (layerId != null && !layerId.isEmpty()) {
                // 対応するレイヤーを検索
                RLMPlanLayers layer = realmUtils.getInstance()
                        .where(RLMPlanLayers.class)
                        .equalTo("id", layerId)
                        .findFirst();
                if (layer != null) {
                    // レイヤーが見つかった場合、描画をリストに追加
                    layer.getDrawings().add(rlmPlanDrawing);
                    // 更新をRealmにコピー
                    realmUtils.getInstance().copyToRealmOrUpdate(layer);
                }
            }
		}

		realmUtils.getInstance().commitTransaction();
	}
	private void syncResponseApi20(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            // RLMTask rows, the most involved mapping here: optional integers, float points with
            // -1 defaults, a shortened end date, a flattened members list and a link into the
            // owning layer.
            Log.i("全同期", "RLMTaskをリセット");
            final RealmResults<RLMTask> result = realmUtils.getInstance().where(RLMTask.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }

        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMTask rlmTask = new RLMTask();

            if(!j_obj2.isNull("id")) rlmTask.setId(lastId = j_obj2.getString("id"));
            else rlmTask.setId("");

            if (!j_obj2.isNull("user_id")) rlmTask.setUser_id(j_obj2.getString("user_id"));
            else rlmTask.setUser_id("");

            if (!j_obj2.isNull("plan_id")) rlmTask.setPlan_id(j_obj2.getString("plan_id"));
            else rlmTask.setPlan_id("");

            if (!j_obj2.isNull("layer_id")) rlmTask.setLayer_id(j_obj2.getString("layer_id"));
            else rlmTask.setLayer_id("");

            // parent_id alone falls back to null instead of "".
            if (!j_obj2.isNull("parent_id")) rlmTask.setParent_id(j_obj2.getString("parent_id"));
            else rlmTask.setParent_id(null);

            // status and task_type are set only when present; absent ones keep the model's
            // defaults.
            if (!j_obj2.isNull("status")) rlmTask.setStatus(j_obj2.getInt("status"));

            if (!j_obj2.isNull("task_type")) rlmTask.setTask_type(j_obj2.getInt("task_type"));

            if (!j_obj2.isNull("type")) rlmTask.setType(j_obj2.getString("type"));
            else rlmTask.setType("");

            if (!j_obj2.isNull("properties")) rlmTask.setProperties(j_obj2.getString("properties"));
            else rlmTask.setProperties("");

            if (!j_obj2.isNull("geometry")) rlmTask.setGeometry(j_obj2.getString("geometry"));
            else rlmTask.setGeometry("");

            // x_point and y_point are parsed from text to float, and -1 marks a missing point,
            // e.g. "12.5" gives 12.5f and null gives -1.
            if (!j_obj2.isNull("x_point")) rlmTask.setX_point(Float.parseFloat(j_obj2.getString("x_point")));
            else rlmTask.setX_point(-1);

            if (!j_obj2.isNull("y_point")) rlmTask.setY_point(Float.parseFloat(j_obj2.getString("y_point")));
            else rlmTask.setY_point(-1);

            if (!j_obj2.isNull("title")) rlmTask.setTitle(j_obj2.getString("title"));
            else rlmTask.setTitle("");

            // Keeps the first ten characters, e.g. a "YYYY-MM-DD hh:mm:ss" value becomes
            // "YYYY-MM-DD"; the value must be at least ten characters long, or substring throws.
            if (!j_obj2.isNull("end_at")) rlmTask.setEnd_at(j_obj2.getString("end_at").substring(0, 10));
            else rlmTask.setEnd_at("");

            if (!j_obj2.isNull("created_at")) rlmTask.setCreated_at(j_obj2.getString("created_at"));
            else rlmTask.setCreated_at("");

            if (!j_obj2.isNull("updated_at")) rlmTask.setUpdated_at(j_obj2.getString("updated_at"));
            else rlmTask.setUpdated_at("");


            // getJSONArray needs a members key holding an array; a missing or null one throws
            // JSONException, which ends the sync of every remaining table in run.
            JSONArray jsonArrayMembers = j_obj2.getJSONArray("members");
            // An empty array is stored as "".
            if (jsonArrayMembers.length() == 0) {
                rlmTask.setMembers("");
            }
            else {
                // （ID,名前,sort）|（ID,名前,sort）...
                StringBuilder memberBuilder = new StringBuilder();
                // Each member becomes "id,name,sort" followed by "|": members 5/A/1 and 7/B/2
                // build "5,A,1|7,B,2|".
                for (int m = 0; m < jsonArrayMembers.length(); m++) {
                    JSONObject jsonObjectMem = (JSONObject) jsonArrayMembers.get(m);
                    // ID
                    memberBuilder.append(jsonObjectMem.getString("id"));
                    memberBuilder.append(",");
                    // 名前
                    memberBuilder.append(jsonObjectMem.getString("name"));
                    memberBuilder.append(",");
                    // sort
                    memberBuilder.append(jsonObjectMem.getString("sort"));
                    // 区切り
                    memberBuilder.append("|");
                }

                // 末尾の | を消す
                if (memberBuilder.length() != 0) {
                    // Drops the last character, the trailing "|", so the example becomes
                    // "5,A,1|7,B,2".
                    rlmTask.setMembers(memberBuilder.substring(0, memberBuilder.length()-1));
                } else {
                    rlmTask.setMembers("");
                }
            }

            if (!j_obj2.isNull("category_id")) rlmTask.setCategory_id(j_obj2.getString("category_id"));
            else rlmTask.setCategory_id("");

            if (!j_obj2.isNull("blackboard_id")) rlmTask.setBlackboard_id(j_obj2.getString("blackboard_id"));
            else rlmTask.setBlackboard_id("");

            // attr_sub_company_id, attr_room_name_id, attr_object_id and attr_problem_id are
            // stored under SubCompanyId, RoomId, ObjectId and ProblemId, each "" when null.
            if (!j_obj2.isNull("attr_sub_company_id")) rlmTask.setSubCompanyId(j_obj2.getString("attr_sub_company_id"));
            else rlmTask.setSubCompanyId("");

            if (!j_obj2.isNull("attr_room_name_id")) rlmTask.setRoomId(j_obj2.getString("attr_room_name_id"));
            else rlmTask.setRoomId("");

            if (!j_obj2.isNull("attr_object_id")) rlmTask.setObjectId(j_obj2.getString("attr_object_id"));
            else rlmTask.setObjectId("");

            if (!j_obj2.isNull("attr_problem_id")) rlmTask.setProblemId(j_obj2.getString("attr_problem_id"));
            else rlmTask.setProblemId("");

            // quantity stays a string; a missing quantity is stored as "-1", not "".
            if (!j_obj2.isNull("quantity")) rlmTask.setQuantity(j_obj2.getString("quantity"));
            else rlmTask.setQuantity("-1");

            if (!j_obj2.isNull("note")) rlmTask.setNote(j_obj2.getString("note"));
            else rlmTask.setNote("");

            // Only presence counts: any non-null inspection_flg, even 0 or false, sets Inspection
            // to true.
            if (!j_obj2.isNull("inspection_flg")) rlmTask.setInspection(true);
            else rlmTask.setInspection(false);

            if (!j_obj2.isNull("chart_content_id")) rlmTask.setChartContentId(j_obj2.getString("chart_content_id"));
            else rlmTask.setChartContentId("");

            if (!j_obj2.isNull("chart_id")) rlmTask.setChartId(j_obj2.getString("chart_id"));
            else rlmTask.setChartId("");

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmTask);

            // レイヤーとタスクの一対多の関係を維持
            String layerId = rlmTask.getLayer_id();
            // Same layer-linking step as in syncResponseApi19, adding the task to the layer's
            // tasks list; tasks whose layer isn't stored yet stay unlinked.
            if (layerId != null && !layerId.isEmpty()) {
                // 対応するレイヤーを検索
                RLMPlanLayers layer = realmUtils.getInstance()
                        .where(RLMPlanLayers.class)
                        .equalTo("id", layerId)
                        .findFirst();
                if (layer != null) {
                    // レイヤーが見つかった場合、タスクをリストに追加
                    layer.getTasks().add(rlmTask);
                    // 更新をRealmにコピー
                    realmUtils.getInstance().copyToRealmOrUpdate(layer);
                }
            }

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi21(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            // RLMTaskComment rows; after insertion each comment is linked into the comments list
            // of its task.
            Log.i("全同期", "RLMTaskCommentをリセット");
            final RealmResults<RLMTaskComment> result = realmUtils.getInstance().where(RLMTaskComment.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }
        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMTaskComment rlmTaskComment = new RLMTaskComment();

            if (!j_obj2.isNull("id")) rlmTaskComment.setId(lastId = j_obj2.getString("id"));
            else rlmTaskComment.setId("");

            if (!j_obj2.isNull("user_id")) rlmTaskComment.setUser_id(j_obj2.getString("user_id"));
            else rlmTaskComment.setUser_id("");

            if (!j_obj2.isNull("user_name")) rlmTaskComment.setUser_name(j_obj2.getString("user_name"));
            else rlmTaskComment.setUser_name("");

            if (!j_obj2.isNull("task_id")) rlmTaskComment.setTask_id(j_obj2.getString("task_id"));
            else rlmTaskComment.setTask_id("");

            if (!j_obj2.isNull("photo_id")) rlmTaskComment.setPhoto_id(j_obj2.getString("photo_id"));
            else rlmTaskComment.setPhoto_id("");

            if (!j_obj2.isNull("comment")) rlmTaskComment.setComment(j_obj2.getString("comment"));
            else rlmTaskComment.setComment("");

            // task_checklist_id is set only when present, so a missing one keeps the model's
            // default rather than "".
            if (!j_obj2.isNull("task_checklist_id")) rlmTaskComment.setTask_checklist_id(j_obj2.getString("task_checklist_id"));

            // A missing created_at is stored as null, while updated_at falls back to "".
            if (!j_obj2.isNull("created_at")) rlmTaskComment.setCreated_at(j_obj2.getString("created_at"));
            else rlmTaskComment.setCreated_at(null);

            if (!j_obj2.isNull("updated_at")) rlmTaskComment.setUpdated_at(j_obj2.getString("updated_at"));
            else rlmTaskComment.setUpdated_at("");

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmTaskComment);

            // タスクとコメントの一対多の関係を維持
            String taskId = rlmTaskComment.getTask_id();
            // The task is looked up by id, so comments synced before their task stay unlinked;
            // TASK has to come earlier than TASK_COMMENT in arr_table_id for links to form, and a
            // later TASK reset deletes the task rows holding those lists.
            if (taskId != null && !taskId.isEmpty()) {
                // 対応するタスクを検索
                RLMTask task = realmUtils.getInstance()
                        .where(RLMTask.class)
                        .equalTo("id", taskId)
                        .findFirst();
                if (task != null) {
                    // タスクが見つかった場合、コメントをリストに追加
                    task.getComments().add(rlmTaskComment);
                    // 更新をRealmにコピー
                    realmUtils.getInstance().copyToRealmOrUpdate(task);
                }
            }

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi22(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            // RLMTaskCheckList rows; like comments, each is linked into the checklists list of its
            // task.
            Log.i("全同期", "RLMTaskCheckListをリセット");
            final RealmResults<RLMTaskCheckList> result = realmUtils.getInstance().where(RLMTaskCheckList.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }
        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMTaskCheckList rlmTaskCheckList = new RLMTaskCheckList();

            if (!j_obj2.isNull("id")) rlmTaskCheckList.setId(lastId = j_obj2.getString("id"));
            else rlmTaskCheckList.setId("");

            if (!j_obj2.isNull("user_id")) rlmTaskCheckList.setUser_id(j_obj2.getString("user_id"));
            else rlmTaskCheckList.setUser_id("");

            if (!j_obj2.isNull("task_id")) rlmTaskCheckList.setTask_id(j_obj2.getString("task_id"));
            else rlmTaskCheckList.setTask_id("");

            // status, sort and check_sign are read as integers only when present, keeping model
            // defaults otherwise.
            if (!j_obj2.isNull("status")) rlmTaskCheckList.setStatus(j_obj2.getInt("status"));

            if (!j_obj2.isNull("title")) rlmTaskCheckList.setTitle(j_obj2.getString("title"));
            else rlmTaskCheckList.setTitle("");

            if (!j_obj2.isNull("sort")) rlmTaskCheckList.setSort(j_obj2.getInt("sort"));

            // reference_value and input_value go through setInternalReferenceValue and
            // setInternalInputValue and are left unset when null.
            if (!j_obj2.isNull("reference_value")) rlmTaskCheckList.setInternalReferenceValue(j_obj2.getString("reference_value"));

            if (!j_obj2.isNull("check_sign")) rlmTaskCheckList.setCheckSign(j_obj2.getInt("check_sign"));

            if (!j_obj2.isNull("input_value")) rlmTaskCheckList.setInternalInputValue(j_obj2.getString("input_value"));

            if (!j_obj2.isNull("checked_at")) rlmTaskCheckList.setChecked_at(j_obj2.getString("checked_at"));
            else rlmTaskCheckList.setChecked_at("");

            if (!j_obj2.isNull("created_at")) rlmTaskCheckList.setCreated_at(j_obj2.getString("created_at"));
            else rlmTaskCheckList.setCreated_at("");

            if (!j_obj2.isNull("updated_at")) rlmTaskCheckList.setUpdated_at(j_obj2.getString("updated_at"));
            else rlmTaskCheckList.setUpdated_at("");

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmTaskCheckList);

            // タスクと子チェックリストの一対多の関係を維持
            String taskId = rlmTaskCheckList.getTask_id();
            // Links the checklist to the task whose id matches task_id; the same ordering rule as
            // for comments applies.
            if (taskId != null && !taskId.isEmpty()) {
                // 対応するタスクを検索
                RLMTask task = realmUtils.getInstance()
                        .where(RLMTask.class)
                        .equalTo("id", rlmTaskCheckList.getTask_id())
                        .findFirst();
                if (task != null) {
                    // タスクが見つかった場合、チェックリストをリストに追加
                    task.getChecklists().add(rlmTaskCheckList);
                    // 更新をRealmにコピー
                    realmUtils.getInstance().copyToRealmOrUpdate(task);
                }
            }

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi23(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            // RLMPlanVersion rows, with the same zip-name rule as plans and a deleted_at stored
            // with a "" fallback.
            Log.i("全同期", "RLMPlanVersionのリセット");
            final RealmResults<RLMPlanVersion> result = realmUtils.getInstance().where(RLMPlanVersion.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }

        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMPlanVersion rlmPlanVersion = new RLMPlanVersion();

            if (!j_obj2.isNull("id")) rlmPlanVersion.setId(lastId = j_obj2.getString("id"));
            else rlmPlanVersion.setId("");

            if (!j_obj2.isNull("user_id")) rlmPlanVersion.setUser_id(j_obj2.getString("user_id"));
            else rlmPlanVersion.setUser_id("");

            if (!j_obj2.isNull("plan_id")) rlmPlanVersion.setPlan_id(j_obj2.getString("plan_id"));
            else rlmPlanVersion.setPlan_id("");

            if (!j_obj2.isNull("name")) rlmPlanVersion.setName(j_obj2.getString("name"));
            else rlmPlanVersion.setName("");

            // version_num is set only when present.
            if (!j_obj2.isNull("version_num")) rlmPlanVersion.setVersion_num(j_obj2.getInt("version_num"));

            if (!j_obj2.isNull("comment")) rlmPlanVersion.setComment(j_obj2.getString("comment"));
            else rlmPlanVersion.setComment("");

            if (!j_obj2.isNull("file")) rlmPlanVersion.setFile(j_obj2.getString("file"));
            else rlmPlanVersion.setFile("");

            // As for plans, only the file name is kept, e.g. "conv/v2/plan_v2.zip" becomes
            // "plan_v2.zip".
            if (!j_obj2.isNull("conv_result_path")) {
                String convedFileName = new File(j_obj2.getString("conv_result_path")).getName();
                Log.i("図面バージョンの全同期:ファイル名",convedFileName);
                rlmPlanVersion.setZipfile(convedFileName);
            }
            else rlmPlanVersion.setZipfile("");

            if (!j_obj2.isNull("created_at")) rlmPlanVersion.setCreated_at(j_obj2.getString("created_at"));
            else rlmPlanVersion.setCreated_at("");

            if (!j_obj2.isNull("updated_at")) rlmPlanVersion.setUpdated_at(j_obj2.getString("updated_at"));
            else rlmPlanVersion.setUpdated_at("");

            if (!j_obj2.isNull("deleted_at")) rlmPlanVersion.setDeleted_at(j_obj2.getString("deleted_at"));
            else rlmPlanVersion.setDeleted_at("");

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmPlanVersion);

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi25(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            // RLMTaskCategory rows: id, user_id, text, color and timestamps, each "" when null;
            // color is kept as the server's text.
            Log.i("全同期", "RLMTaskCategoryのリセット");
            final RealmResults<RLMTaskCategory> result = realmUtils.getInstance().where(RLMTaskCategory.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }
        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMTaskCategory rlmTaskCategory = new RLMTaskCategory();

            if (!j_obj2.isNull("id")) rlmTaskCategory.setId(lastId = j_obj2.getString("id"));
            else rlmTaskCategory.setId("");

            if (!j_obj2.isNull("user_id")) rlmTaskCategory.setUser_id(j_obj2.getString("user_id"));
            else rlmTaskCategory.setUser_id("");

            if (!j_obj2.isNull("text")) rlmTaskCategory.setText(j_obj2.getString("text"));
            else rlmTaskCategory.setText("");

            if (!j_obj2.isNull("color")) rlmTaskCategory.setColor(j_obj2.getString("color"));
            else rlmTaskCategory.setColor("");

            if (!j_obj2.isNull("created_at")) rlmTaskCategory.setCreated_at(j_obj2.getString("created_at"));
            else rlmTaskCategory.setCreated_at("");

            if (!j_obj2.isNull("updated_at")) rlmTaskCategory.setUpdated_at(j_obj2.getString("updated_at"));
            else rlmTaskCategory.setUpdated_at("");

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmTaskCategory);

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi26(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            // RLMTaskCheckListTemplate rows; checklists_json is stored as raw JSON text and is not
            // parsed here.
            Log.i("全同期", "RLMTaskCheckListTemplateのリセット");
            final RealmResults<RLMTaskCheckListTemplate> result = realmUtils.getInstance().where(RLMTaskCheckListTemplate.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }
        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMTaskCheckListTemplate rlmTaskCheckListTemplate = new RLMTaskCheckListTemplate();

            if (!j_obj2.isNull("id")) rlmTaskCheckListTemplate.setId(lastId = j_obj2.getString("id"));
            else rlmTaskCheckListTemplate.setId("");

            if (!j_obj2.isNull("user_id")) rlmTaskCheckListTemplate.setUser_id(j_obj2.getString("user_id"));
            else rlmTaskCheckListTemplate.setUser_id("");

            if (!j_obj2.isNull("title")) rlmTaskCheckListTemplate.setTitle(j_obj2.getString("title"));
            else rlmTaskCheckListTemplate.setTitle("");

            if (!j_obj2.isNull("checklists_json")) rlmTaskCheckListTemplate.setChecklists_json(j_obj2.getString("checklists_json"));
            else rlmTaskCheckListTemplate.setChecklists_json("");

            if (!j_obj2.isNull("created_at")) rlmTaskCheckListTemplate.setCreated_at(j_obj2.getString("created_at"));
            else rlmTaskCheckListTemplate.setCreated_at("");

            if (!j_obj2.isNull("updated_at")) rlmTaskCheckListTemplate.setUpdated_at(j_obj2.getString("updated_at"));
            else rlmTaskCheckListTemplate.setUpdated_at("");

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmTaskCheckListTemplate);

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi27(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            Log.i("全同期", "RLMTaskCheckListTemplateのリセット");
            // The reset deletes RLMInspection rows; the rows written carry project_id, user_id,
            // title and timestamps.
            final RealmResults<RLMInspection> result = realmUtils.getInstance().where(RLMInspection.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }
        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMInspection rlmInspection = new RLMInspection();

            if (!j_obj2.isNull("id")) rlmInspection.setId(lastId = j_obj2.getString("id"));
            else rlmInspection.setId("");

            if (!j_obj2.isNull("project_id")) rlmInspection.setProject_id(j_obj2.getString("project_id"));
            else rlmInspection.setProject_id("");

            if (!j_obj2.isNull("user_id")) rlmInspection.setUser_id(j_obj2.getString("user_id"));
            else rlmInspection.setUser_id("");

            if (!j_obj2.isNull("title")) rlmInspection.setTitle(j_obj2.getString("title"));
            else rlmInspection.setTitle("");

            if (!j_obj2.isNull("created_at")) rlmInspection.setCreated_at(j_obj2.getString("created_at"));
            else rlmInspection.setCreated_at("");

            if (!j_obj2.isNull("updated_at")) rlmInspection.setUpdated_at(j_obj2.getString("updated_at"));
            else rlmInspection.setUpdated_at("");

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmInspection);

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi28(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            Log.i("全同期", "RLMFieldReportTemplateのリセット");
            // RLMFieldReportTemplate rows. These branches test for null first, but the outcome
            // matches the other methods: "" when null, the server's text otherwise.
            final RealmResults<RLMFieldReportTemplate> result = realmUtils.getInstance().where(RLMFieldReportTemplate.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }
        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMFieldReportTemplate rlmFieldReportTemplate = new RLMFieldReportTemplate();

            if (j_obj2.isNull("id")) rlmFieldReportTemplate.setId("");
            else rlmFieldReportTemplate.setId(lastId = j_obj2.getString("id"));

            if (j_obj2.isNull("user_id")) rlmFieldReportTemplate.setUser_id("");
            else rlmFieldReportTemplate.setUser_id(j_obj2.getString("user_id"));

            if (j_obj2.isNull("project_id")) rlmFieldReportTemplate.setProject_id("");
            else rlmFieldReportTemplate.setProject_id(j_obj2.getString("project_id"));

            if (j_obj2.isNull("group_id")) rlmFieldReportTemplate.setGroup_id("");
            else rlmFieldReportTemplate.setGroup_id(j_obj2.getString("group_id"));

            if (j_obj2.isNull("name")) rlmFieldReportTemplate.setName("");
            else rlmFieldReportTemplate.setName(j_obj2.getString("name"));

            if (j_obj2.isNull("description")) rlmFieldReportTemplate.setDescription("");
            else rlmFieldReportTemplate.setDescription(j_obj2.getString("description"));

            // s3_file_path and original_file_name are stored as given.
            if (j_obj2.isNull("s3_file_path")) rlmFieldReportTemplate.setS3_file_path("");
            else rlmFieldReportTemplate.setS3_file_path(j_obj2.getString("s3_file_path"));

            if (j_obj2.isNull("original_file_name")) rlmFieldReportTemplate.setOriginal_file_name("");
            else rlmFieldReportTemplate.setOriginal_file_name(j_obj2.getString("original_file_name"));

            if (j_obj2.isNull("created_at")) rlmFieldReportTemplate.setCreated_at("");
            else rlmFieldReportTemplate.setCreated_at(j_obj2.getString("created_at"));

            if (j_obj2.isNull("updated_at")) rlmFieldReportTemplate.setUpdated_at("");
            else rlmFieldReportTemplate.setUpdated_at(j_obj2.getString("updated_at"));

            if (j_obj2.isNull("deleted_at")) rlmFieldReportTemplate.setDeleted_at("");
            else rlmFieldReportTemplate.setDeleted_at(j_obj2.getString("deleted_at"));

            // water_template is kept as a string, "" when null.
            if (j_obj2.isNull("water_template")) rlmFieldReportTemplate.setWater_template("");
            else rlmFieldReportTemplate.setWater_template(j_obj2.getString("water_template"));

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmFieldReportTemplate);

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi29(RealmConfigurationUtils realmUtils, JSONArray data_column,Boolean reset_flg) throws JSONException {
        if (reset_flg){
            // RLMFieldReport rows with template_id, output_at and user_name alongside the usual
            // ids and timestamps.
            Log.i("全同期", "RLMFieldReportのリセット");
            final RealmResults<RLMFieldReport> result = realmUtils.getInstance().where(RLMFieldReport.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }
        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMFieldReport rlmFieldReport = new RLMFieldReport();

            if (j_obj2.isNull("id")) rlmFieldReport.setId("");
            else rlmFieldReport.setId(lastId = j_obj2.getString("id"));

            if (j_obj2.isNull("user_id")) rlmFieldReport.setUser_id("");
            else rlmFieldReport.setUser_id(j_obj2.getString("user_id"));

            if (j_obj2.isNull("project_id")) rlmFieldReport.setProject_id("");
            else rlmFieldReport.setProject_id(j_obj2.getString("project_id"));

            if (j_obj2.isNull("template_id")) rlmFieldReport.setTemplate_id("");
            else rlmFieldReport.setTemplate_id(j_obj2.getString("template_id"));

            if (j_obj2.isNull("name")) rlmFieldReport.setName("");
            else rlmFieldReport.setName(j_obj2.getString("name"));

            if (j_obj2.isNull("s3_file_path")) rlmFieldReport.setS3_file_path("");
            else rlmFieldReport.setS3_file_path(j_obj2.getString("s3_file_path"));

            if (j_obj2.isNull("output_at")) rlmFieldReport.setOutput_at("");
            else rlmFieldReport.setOutput_at(j_obj2.getString("output_at"));

            if (j_obj2.isNull("created_at")) rlmFieldReport.setCreated_at("");
            else rlmFieldReport.setCreated_at(j_obj2.getString("created_at"));

            if (j_obj2.isNull("updated_at")) rlmFieldReport.setUpdated_at("");
            else rlmFieldReport.setUpdated_at(j_obj2.getString("updated_at"));

            if (j_obj2.isNull("user_name")) rlmFieldReport.setUser_name("");
            else rlmFieldReport.setUser_name(j_obj2.getString("user_name"));

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmFieldReport);

        }
        realmUtils.getInstance().commitTransaction();
    }

    private void syncResponseApi31(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMSubCompany rows. id is read with getInt and turned back into text, so a JSON 15
			// and "15" both become "15"; a non-integer id throws JSONException.
			Log.i("全同期", "RLMSubCompany のリセット");
			final RealmResults<RLMSubCompany> result = realmUtils.getInstance().where(RLMSubCompany.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMSubCompany rlmSubCompany = new RLMSubCompany();

			if (j_obj2.isNull("id")) rlmSubCompany.setId("");
			else rlmSubCompany.setId(lastId = String.valueOf(j_obj2.getInt("id")));

			if (j_obj2.isNull("value")) rlmSubCompany.setValue("");
			else rlmSubCompany.setValue(j_obj2.getString("value"));

			if (j_obj2.isNull("created_at"))  rlmSubCompany.setCreated_at("");
			else  rlmSubCompany.setCreated_at(j_obj2.getString("created_at"));

			if (j_obj2.isNull("updated_at"))  rlmSubCompany.setUpdated_at("");
			else  rlmSubCompany.setUpdated_at(j_obj2.getString("updated_at"));

			// id_int is 0 for a null id and otherwise Integer.parseInt of the id text, an int here
			// where syncResponseApi1 to 13 use a long.
			if (j_obj2.isNull("id")) rlmSubCompany.setId_int(0);
			else rlmSubCompany.setId_int(Integer.parseInt(j_obj2.getString("id")));
			realmUtils.getInstance().copyToRealm(rlmSubCompany);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi32(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMRoom rows, the same shape as syncResponseApi31.
			Log.i("全同期", "RLMRoom のリセット");
			final RealmResults<RLMRoom> result = realmUtils.getInstance().where(RLMRoom.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMRoom rlmRoom = new RLMRoom();

			if (j_obj2.isNull("id")) rlmRoom.setId("");
			else rlmRoom.setId(lastId = String.valueOf(j_obj2.getInt("id")));

			if (j_obj2.isNull("value")) rlmRoom.setValue("");
			else rlmRoom.setValue(j_obj2.getString("value"));

			if (j_obj2.isNull("created_at"))  rlmRoom.setCreated_at("");
			else  rlmRoom.setCreated_at(j_obj2.getString("created_at"));

			if (j_obj2.isNull("updated_at"))  rlmRoom.setUpdated_at("");
			else  rlmRoom.setUpdated_at(j_obj2.getString("updated_at"));

			if (j_obj2.isNull("id")) rlmRoom.setId_int(0);
			else rlmRoom.setId_int(Integer.parseInt(j_obj2.getString("id")));
			realmUtils.getInstance().copyToRealm(rlmRoom);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi33(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMNotice rows; project_id also passes through getInt, so e.g. "7" is stored as "7".
			Log.i("全同期", "RLMNotice のリセット");
			final RealmResults<RLMNotice> result = realmUtils.getInstance().where(RLMNotice.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMNotice rlmNotice = new RLMNotice();

			if (j_obj2.isNull("id")) rlmNotice.setId("");
			else rlmNotice.setId(lastId = String.valueOf(j_obj2.getInt("id")));

			if (j_obj2.isNull("value")) rlmNotice.setValue("");
			else rlmNotice.setValue(j_obj2.getString("value"));

			if (j_obj2.isNull("project_id")) rlmNotice.setProject_id("");
			else rlmNotice.setProject_id(String.valueOf(j_obj2.getInt("project_id")));

			if (j_obj2.isNull("created_at"))  rlmNotice.setCreated_at("");
			else  rlmNotice.setCreated_at(j_obj2.getString("created_at"));

			if (j_obj2.isNull("updated_at"))  rlmNotice.setUpdated_at("");
			else  rlmNotice.setUpdated_at(j_obj2.getString("updated_at"));

			if (j_obj2.isNull("id")) rlmNotice.setId_int(0);
			else rlmNotice.setId_int(Integer.parseInt(j_obj2.getString("id")));
			realmUtils.getInstance().copyToRealm(rlmNotice);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi37(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException {
        if (reset_flg){
            // RLMTaskFieldReport rows pairing task_id with field_report_id; unlike comments and
            // checklists, no link into the task is made.
            Log.i("全同期", "RLMTaskFieldReport のリセット");
            final RealmResults<RLMTaskFieldReport> result = realmUtils.getInstance().where(RLMTaskFieldReport.class).findAll();
            realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
        }
        realmUtils.getInstance().beginTransaction();
        for (int i = 0; i < data_column.length(); ++i) {
            JSONObject j_obj2 = data_column.getJSONObject(i);

            RLMTaskFieldReport rlmTaskFieldReport = new RLMTaskFieldReport();

            if (j_obj2.isNull("id")) rlmTaskFieldReport.setId("");
            else rlmTaskFieldReport.setId(lastId = j_obj2.getString("id"));

            if (j_obj2.isNull("task_id")) rlmTaskFieldReport.setTask_id("");
            else rlmTaskFieldReport.setTask_id(j_obj2.getString("task_id"));

            if (j_obj2.isNull("field_report_id")) rlmTaskFieldReport.setField_report_id("");
            else rlmTaskFieldReport.setField_report_id(j_obj2.getString("field_report_id"));

            if (j_obj2.isNull("created_at")) rlmTaskFieldReport.setCreated_at("");
            else rlmTaskFieldReport.setCreated_at(j_obj2.getString("created_at"));

            if (j_obj2.isNull("updated_at")) rlmTaskFieldReport.setUpdated_at("");
            else rlmTaskFieldReport.setUpdated_at(j_obj2.getString("updated_at"));

            // データをRealmにコピー
            realmUtils.getInstance().copyToRealm(rlmTaskFieldReport);

        }
        realmUtils.getInstance().commitTransaction();
    }
    private void syncResponseApi38(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMObject rows, the same shape as syncResponseApi31.
			Log.i("全同期", "RLMObject のリセット");
			final RealmResults<RLMObject> result = realmUtils.getInstance().where(RLMObject.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMObject rlmObject = new RLMObject();

			if (j_obj2.isNull("id")) rlmObject.setId("");
			else rlmObject.setId(lastId = String.valueOf(j_obj2.getInt("id")));

			if (j_obj2.isNull("value")) rlmObject.setValue("");
			else rlmObject.setValue(j_obj2.getString("value"));

			if (j_obj2.isNull("created_at"))  rlmObject.setCreated_at("");
			else  rlmObject.setCreated_at(j_obj2.getString("created_at"));

			if (j_obj2.isNull("updated_at"))  rlmObject.setUpdated_at("");
			else  rlmObject.setUpdated_at(j_obj2.getString("updated_at"));

			if (j_obj2.isNull("id")) rlmObject.setId_int(0);
			else rlmObject.setId_int(Integer.parseInt(j_obj2.getString("id")));
			realmUtils.getInstance().copyToRealm(rlmObject);

		}
		realmUtils.getInstance().commitTransaction();

	}
	private void syncResponseApi39(RealmConfigurationUtils realmUtils, JSONArray data_column, Boolean reset_flg) throws JSONException
	{
		/////////////////////////////////////////////////////リセット
		if (reset_flg) {
			// RLMProblem rows, the same shape as syncResponseApi31.
			Log.i("全同期", "rlmProblem のリセット");
			final RealmResults<RLMProblem> result = realmUtils.getInstance().where(RLMProblem.class).findAll();
			realmUtils.getInstance().executeTransaction(transactionRealm -> result.deleteAllFromRealm());
		}
		realmUtils.getInstance().beginTransaction();
		for (int i = 0; i < data_column.length(); ++i) {
			JSONObject j_obj2 = data_column.getJSONObject(i);

			RLMProblem rlmProblem = new RLMProblem();

			if (j_obj2.isNull("id")) rlmProblem.setId("");
			else rlmProblem.setId(lastId = String.valueOf(j_obj2.getInt("id")));

			if (j_obj2.isNull("value")) rlmProblem.setValue("");
			else rlmProblem.setValue(j_obj2.getString("value"));

			if (j_obj2.isNull("created_at"))  rlmProblem.setCreated_at("");
			else  rlmProblem.setCreated_at(j_obj2.getString("created_at"));

			if (j_obj2.isNull("updated_at"))  rlmProblem.setUpdated_at("");
			else  rlmProblem.setUpdated_at(j_obj2.getString("updated_at"));

			if (j_obj2.isNull("id")) rlmProblem.setId_int(0);
			else rlmProblem.setId_int(Integer.parseInt(j_obj2.getString("id")));
			realmUtils.getInstance().copyToRealm(rlmProblem);

		}
		realmUtils.getInstance().commitTransaction();

	}
	//チェックされたアイテムの同期完了後に処理
	private void syncComplete(){
		// Reached from the count animation's update listener once 100 is shown, which ends the
		// screen after a full sync.
		finish();

	}

	public void syncAllErrorDialog(){
		// Only finishes the activity and builds no dialog; run calls it for failures where
		// errorHandlingFlag stayed false and after a write step throws.
		finish();
	}

	// エラーハンドリング
	public void handleError(String errorCode) {
		// Passes the server's error code, with project and user id, to ErrorHandlingUtils; it is
		// called from the SyncPart thread, not the main thread.
		ErrorHandlingUtils.handleError(this, errorCode, projectId, String.valueOf(userId));
	}

	private void setTimeValue(ValueInterface value, JSONObject j_object){
		try {
			// Writes deleted_at only when the key holds a non-null value; a missing key leaves the
			// field untouched, and a JSONException is only printed, so this step never aborts a
			// page.
			if(!j_object.isNull("deleted_at")) value.setDeleteAt(j_object.getString("deleted_at"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//ラベルにプロジェクト名を設定する
	private void setProjectName(){
		// Without a project id the label keeps its layout text.
		if(projectId != null){
			// Reads the default Realm, not the project Realm the sync writes to, and closes it
			// once the name has been copied.
			Realm realm = Realm.getDefaultInstance();
			// project_id is matched as an integer, so projectId has to hold digits, e.g. "42"
			// finds the row for project 42.
			RLMProjectUser RLMProject = realm.where(RLMProjectUser.class)
					.equalTo("project_id", Integer.parseInt(projectId))
					.findFirst();
			if(RLMProject != null){
				binding.labelProjectName.setText(RLMProject.getProjectName());
			}
			realm.close();
		}
	}

	@Override
	public void onClick(View view) {
		// Requests interruption of the sync thread while it is alive, as the cancel button's
		// listener does.
		if(thread.isAlive()){
			thread.interrupt();
		}
	}

	//部分同期
	public class SyncPart implements Runnable{
		/**
		 * The activity itself is passed in; run uses it to build AppConfig,
		 * RealmConfigurationUtils, RealmDefaultUtils and AccountManager.
		 */
		private Context context;
		SyncPart(Context context){
			this.context = context;
		}
		@Override
		public void run() {
			// With no table list there is nothing to sync, and finishing ends the screen without
			// touching Realm.
			if(arr_table_id == null){
				finish();
				return;
			}
			// Media type shared by every plain-text form part of both requests.
			final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=utf-8");
			// Counts tables not yet finished: decremented once per completed table, including
			// tables with zero records, and left above zero by any break out of tableLoop.
			// Reaching 0 after the loop is the only success signal, e.g. 4 tables with a break in
			// the third leave 2.
			int for_break_count = arr_table_id.length;

			//テーブルIDの数分繰り返す
			//テーブルごとの同期処理
			tableLoop:
			for(String tableId : arr_table_id){
				//initialize lastId
				lastId = "0";

				//①レコード数を取得する
				OkHttpClient client_record = new OkHttpClient();

				// The current time in milliseconds serves as the multipart boundary text.
				String boundary_record = String.valueOf(System.currentTimeMillis());

				// Form body for get_tableRecordSum: credentials, project id, table id, uuid, the
				// value of AccountManager.getVersionCode() under the os key and a fixed app
				// version string.
				RequestBody requestBody_record = new MultipartBody.Builder(boundary_record)
						.setType(MultipartBody.FORM)
						.addPart(
								Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
								RequestBody.create(MEDIA_TYPE_TEXT, email))
						.addPart(
								Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
								RequestBody.create(MEDIA_TYPE_TEXT, pass))
						.addPart(
								Headers.of("Content-Disposition", "form-data; name=\"project_id\""),
								RequestBody.create(MEDIA_TYPE_TEXT, projectId))
						.addPart(
								Headers.of("Content-Disposition", "form-data; name=\"table_id\""),
								RequestBody.create(MEDIA_TYPE_TEXT, tableId))
						.addPart(
								Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
								RequestBody.create(MEDIA_TYPE_TEXT, uuid))
						.addPart(
								Headers.of("Content-Disposition", "form-data; name=\"os\""),
								RequestBody.create(MEDIA_TYPE_TEXT, AccountManager.getVersionCode()))
						.addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
								RequestBody.create(MEDIA_TYPE_TEXT, "4.16.0"))
						.build();

				// The count path, with project id and table id in it, is appended to the host that
				// AppConfig returns.
				AppConfig config = new AppConfig(context);
				Request request_record = new Request.Builder()
						.url(config.getApiHost()+"api/ios/get_tableRecordSum/"+ projectId+"/"+tableId)
						.post(requestBody_record)
						.build();

				Call call_record = client_record.newCall(request_record);

				JSONObject jsonObject_1;
				int rec_total_num;
				//レコード数取得失敗フラグ
				Boolean rejectFlg;
				try {
					String str_result_1 = "";
					// execute runs the request synchronously on this background thread. A null
					// body leaves the text "", which new JSONObject rejects with JSONException.
					ResponseBody responseBodyToPass = call_record.execute().body();
					if (responseBodyToPass != null) {
						str_result_1 = responseBodyToPass.string();
					}
					jsonObject_1 = new JSONObject(str_result_1);
					// Only a result of "success" yields a total, read from records with
					// Integer.parseInt; any other result marks the count as rejected.
					if (jsonObject_1.getString("result").equals("success")) {
						String records_num = jsonObject_1.getString("records");
						rec_total_num = Integer.parseInt(records_num);
						rejectFlg = false;
					}
					else{
						// Both variables are set on every path that reaches the code after the
						// try.
						rec_total_num = 0;
						rejectFlg = true;
					}
				} catch (IOException e) {
					e.printStackTrace();
					Log.i("全同期", "レコード数取得：IOException:"+"テーブルIDは"+tableId);
					// A network or parse failure stops the whole table loop; for_break_count stays
					// above zero, so run ends in its failure branch.
					break;
				} catch (JSONException jsonException) {
					jsonException.printStackTrace();
					Log.i("全同期", "レコード数取得：JSONException:"+"テーブルIDは"+tableId);
					break;
				}
				Log.i("全同期", "レコード数取得：通過:"+"テーブルIDは"+tableId);

				// On rejection the data field holds the error code passed to handleError.
				// errorHandlingFlag isn't set on this path, so after the break the failure branch
				// at the end of run also calls syncAllErrorDialog.
				if(rejectFlg){
					String response_data;
					try {
						response_data = jsonObject_1.getString("data");
					} catch (JSONException jsonException) {
						jsonException.printStackTrace();
						Log.i("全同期", "レコード数取得エラー：JSONException:"+"テーブルIDは"+tableId);
						break;
					}
					Log.i("全同期", "レコード数取得エラー：通過:"+"テーブルIDは"+tableId);
					handleError(response_data);
					break;
				}

				//取得回数算出
				int rec_num = (int)Math.ceil(rec_total_num / 10000.0);

				//レコード数が0だった場合、以降の処理をスキップする
				if (rec_total_num != 0) {
					//1テーブルから同期
					for (int cnt = 0; cnt < rec_num; ) {
						//②全取得を行う

						//OkhttpでPost通信
						OkHttpClient client = new OkHttpClient();

						//パラメータを設定
						String boundary = String.valueOf(System.currentTimeMillis());

						// This page request runs rec_num times, rec_num being the total divided by
						// 10000 and rounded up: 25000 records need 3 pages, 10000 need 1. A total
						// of 0 skips the page loop, so no reset happens and local rows of that
						// table stay as they were.
						RequestBody requestBody = new MultipartBody.Builder(boundary)
								.setType(MultipartBody.FORM)
								.addPart(
										Headers.of("Content-Disposition", "form-data; name=\"user_email\""),
										RequestBody.create(MEDIA_TYPE_TEXT, email))
								.addPart(
										Headers.of("Content-Disposition", "form-data; name=\"user_pass\""),
										RequestBody.create(MEDIA_TYPE_TEXT, pass))
								.addPart(
										Headers.of("Content-Disposition", "form-data; name=\"uuid\""),
										RequestBody.create(MEDIA_TYPE_TEXT, uuid))
								.addPart(
										Headers.of("Content-Disposition", "form-data; name=\"project_id\""),//プロジェクトID
										RequestBody.create(MEDIA_TYPE_TEXT, projectId))
								.addPart(
										Headers.of("Content-Disposition", "form-data; name=\"table_id\""),//テーブルID
										RequestBody.create(MEDIA_TYPE_TEXT, tableId))
								.addPart(
										Headers.of("Content-Disposition", "form-data; name=\"last_id\""),//最終取得データのID
										RequestBody.create(MEDIA_TYPE_TEXT, lastId))
								.addPart(Headers.of("Content-Disposition", "form-data; name=\"os\""),
										RequestBody.create(MEDIA_TYPE_TEXT, AccountManager.getVersionCode()))
								.addPart(Headers.of("Content-Disposition", "form-data; name=\"appVersion\""),
										RequestBody.create(MEDIA_TYPE_TEXT, "4.16.0")
								)
								.build();

						//URL
						AppConfig config_1 = new AppConfig(context);
						//リクエストを作成
						Request request = new Request.Builder()
								.url(config_1.getApiHost() + "api/ios/sync_table/" + projectId + "/" + tableId + "/" + lastId)
								.post(requestBody)
								.build();

						//リクエストをセットしてクライアントを作成
						Call call = client.newCall(request);

						// The raw text is kept because the write step parses it a second time into
						// jArrayRoot.
						String str_result = "";
						JSONObject jsonObject;
						Boolean et_res_flg;
						try {
							//レスポンスを取得
							ResponseBody responseBodyToPass_2 = call.execute().body();
							if (responseBodyToPass_2 != null) {
								str_result = responseBodyToPass_2.string();
							}
							//JSONパース
							jsonObject = new JSONObject(str_result);
							// Any result other than "success" sends the page down the error path
							// below.
							et_res_flg = jsonObject.getString("result").equals("success");
						} catch (IOException e) {
							e.printStackTrace();
							Log.i("全同期", "全取得：IOException:"+"テーブルIDは"+tableId);
							break tableLoop;
						} catch (JSONException jsonException) {
							jsonException.printStackTrace();
							Log.i("全取得", "全取得:JSONException:"+"テーブルIDは"+tableId);
							break tableLoop;
						}
						Log.i("全同期", "全取得：通過");

						// A failed page hands data to handleError and sets errorHandlingFlag
						// first, so the end of run returns without calling syncAllErrorDialog.
						// Rows from earlier pages of this table stay written.
						if (!et_res_flg) {
							String response_data_2;
							try {
								response_data_2 = jsonObject.getString("data");
							} catch (JSONException jsonException) {
								jsonException.printStackTrace();
								Log.i("全同期", "全取得エラー：JSONException:"+"テーブルIDは"+tableId);
								break tableLoop;
							}
							Log.i("全同期", "全取得エラー：通過:"+"テーブルIDは"+tableId);
							//コードごとのエラーダイアログを表示できるようにする
							errorHandlingFlag = true;
							handleError(response_data_2);
							break tableLoop;
						}
						/*
						* レコードの書き込み開始
						*/

						//リアルムユーティリティのインスタンス生成
						RealmConfigurationUtils rlmUtils = new RealmConfigurationUtils(context,projectId,String.valueOf(userId));

						// A fresh RealmConfigurationUtils built from project and user id serves
						// each page and is closed right after it, on the success path and on the
						// JSONException path alike.
						try {
							//全同期
							JSONObject jArrayRoot = new JSONObject(str_result);
							//「values」を取得
							JSONArray jArrValues = jArrayRoot.getJSONArray("values");

							// Maps the table id to its ApiTableEnum case and picks the writer; cnt
							// == 0 becomes reset_flg, so only the first page clears the class. A
							// case missing from this switch writes nothing, yet cnt still advances
							// and the table still counts as done.
							switch(ApiTableEnum.Companion.getEnumNameFromApiId(tableId)){
								case PICTURE_TYPE:
									syncResponseApi1(rlmUtils, jArrValues, cnt == 0);//工事写真種別記録
									break;
								case WORK_TYPE:
									syncResponseApi2(rlmUtils, jArrValues, cnt == 0);//工種
									break;
								case TYPE:
									syncResponseApi3(rlmUtils, jArrValues, cnt == 0);//種別
									break;
								case SUBDIVISION:
									syncResponseApi4(rlmUtils, jArrValues, cnt == 0);//細別
									break;
								case WORK_NAME:
									syncResponseApi7(rlmUtils, jArrValues, cnt == 0);//工事名
									break;
								case PHOTO_LARGE_CLASS:
									syncResponseApi8(rlmUtils, jArrValues, cnt == 0);//写真大分類
									break;
								case FLOOR_INFORMATION:
									syncResponseApi9(rlmUtils, jArrValues, cnt == 0);//階情報
									break;
								case X_AXIS:
									syncResponseApi10(rlmUtils, jArrValues, cnt == 0);//X通り
									break;
								case Y_AXIS:
									syncResponseApi11(rlmUtils, jArrValues, cnt == 0);//Y通り
									break;
								case PLAN_INFORMATION:
									syncResponseApi12(rlmUtils, jArrValues, cnt == 0);//図面マスター
									break;
								case PLACE:
									syncResponseApi13(rlmUtils, jArrValues, cnt == 0);//場所マスター
									break;
								case PHOTO:
									//取得写真データ処理
									syncResponseApi14(rlmUtils, jArrValues, cnt == 0);//写真データ
									break;
								case STYLIZED_BLACKBOARD:
									syncResponseApi16(rlmUtils, jArrValues, cnt == 0);//スタイライズ済み黒板データ
									break;
								case PLAN_FOLDER:
									syncResponseApi17(rlmUtils, jArrValues, cnt == 0);//図面フォルダ情報
									break;
								case PLAN_LAYER:
									syncResponseApi18(rlmUtils,jArrValues, cnt == 0);//レイヤー
									break;
								case PLAN_DRAWING:
									syncResponseApi19(rlmUtils,jArrValues, cnt == 0);//図面描画情報
									break;
								case TASK:
									syncResponseApi20(rlmUtils,jArrValues, cnt == 0);//タスク
									break;
								case TASK_COMMENT:
									syncResponseApi21(rlmUtils,jArrValues, cnt == 0);//タスクコメント
									break;
								case TASK_CHECKLIST:
									syncResponseApi22(rlmUtils,jArrValues, cnt == 0);//タスクチェックリスト
									break;
								case PLAN_VERSION:
									syncResponseApi23(rlmUtils,jArrValues, cnt == 0);//図面バージョン
									break;
								case TASK_CATEGORY:
									syncResponseApi25(rlmUtils,jArrValues, cnt == 0);//タスクカテゴリ
									break;
								case TASK_CHECKLIST_TEMPLATE:
									syncResponseApi26(rlmUtils,jArrValues, cnt == 0);//チェックリストテンプレート
									break;
								case INSPECTION:
									syncResponseApi27(rlmUtils,jArrValues, cnt == 0);//検査工程
									break;
								case FIELD_REPORT_TEMPLATE:
									syncResponseApi28(rlmUtils,jArrValues, cnt == 0);//現場情報テンプレート
									break;
								case FIELD_REPORT:
									syncResponseApi29(rlmUtils,jArrValues, cnt == 0);//現場情報
									break;
								case SUB_COMPANY:
									syncResponseApi31(rlmUtils, jArrValues, cnt == 0);//業種
									break;
								case ROOM_NAME :
									syncResponseApi32(rlmUtils, jArrValues, cnt == 0);//部屋名マスタ
									break;
								case NOTICE:
									syncResponseApi33(rlmUtils, jArrValues, cnt == 0);//お知らせ
									break;
								case TASK_FIELD_REPORT:
									syncResponseApi37(rlmUtils,jArrValues, cnt == 0);//タスク現場情報
									break;
								case OBJECT:
									syncResponseApi38(rlmUtils, jArrValues, cnt == 0);//部材マスタ
									break;
								case PROBLEM:
									syncResponseApi39(rlmUtils, jArrValues, cnt == 0);//問題箇所マスタ
									break;
								default:
									break;
							}

							//ログイン情報に基づいてデータベースをクローズする
							rlmUtils.closeRealm();
							// cnt moves on only after a page was written, so the next request
							// carries the lastId this page left behind.
							++cnt;

						} catch (JSONException jsonException) {
							// A JSONException while writing, such as a missing values array or a
							// task without members, finishes the activity and stops all remaining
							// tables.
							jsonException.printStackTrace();
							Log.i("全同期", "全取得成功:JSONException:"+"テーブルIDは"+tableId);
							syncAllErrorDialog();
							//ログイン情報に基づいてデータベースをクローズする
							rlmUtils.closeRealm();
							break tableLoop;
						}
					}
				}
				//テーブル同期成功時はプログレスバーを進め、次のテーブルへ
				mHandler.post(() -> {
					// Runs on the main thread for every completed table, including zero-record
					// ones; the first run ends the spinner, whose listener resets its rotation to
					// 0.
					Log.d("全同期","パーセンテージ"+Math.round(num_prog));
					//最初の進捗で回転アニメーションを止める
					if(num_prog==0)progressAnimator.end();
					// Each table's share of 100, e.g. 4 tables give 25 each, so the target goes
					// 25, 50, 75 and 100.
					float eachTableProgress = 100/(float)arr_table_id.length;
					num_prog += eachTableProgress;
					// Starts a count animation from the shown value to the new rounded target.
					setProgressValueAnimation();
				});
				// Reached only when the table finished without a break.
				for_break_count--;
			}
			// Every table completed, so the partial-resync records for this user and project are
			// cleared.
			if(for_break_count==0){
				Log.i("全同期", "成功!");
				//同期成功時は部分再同期の記録を削除
				final RealmDefaultUtils rlmUtils = new RealmDefaultUtils(context);
				final AccountManager aManager = new AccountManager(context);
				Realm realm = rlmUtils.getDefaultInstance();
				//ユーザープロジェクトIDの生成
				realm.executeTransaction(new Realm.Transaction() {
					@Override
					public void execute(Realm transactionRealm) {
						// The key joins AccountManager's user project id and user id with "-",
						// e.g. 12 and 34 give "12-34"; every RLMResyncPart row with that
						// project_user_id is deleted.
						String id = aManager.getUserProjectId()
								+ "-" + aManager.getUserId();
						transactionRealm.where(RLMResyncPart.class)
								.equalTo("project_user_id",id)
								.findAll().deleteAllFromRealm();
					}
				});
				//ログイン情報に基づいてデータベースをクローズする
				rlmUtils.closeRealm();
				// Sets the target to exactly 100 so the count animation ends on 100 and
				// syncComplete runs, whatever the summed shares came to.
				mHandler.post(() -> {
					num_prog = 100;
					setProgressValueAnimation();
				});

			}else{
				// Failure branch: after a sync_table error that went to handleError, run returns
				// without finishing the activity; any other failure closes it through
				// syncAllErrorDialog.
				if(errorHandlingFlag){
					Log.i("全同期", "エラーハンドリング");
					return;
				}else{
					syncAllErrorDialog();
					Log.i("全同期", "for文break");
					return;
				}
			}
		}
	}

	//プログレスバーの設定
	private void setProgressBarDimensions(){
		//レイアウト領域取得後に処理
		binding.layoutContent.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					// The listener removes itself first, so the sizing below runs on the first
					// layout pass only, once layoutContent has a measured width.
					@Override
					public void onGlobalLayout() {
						//登録削除
						binding.layoutContent
								.getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);
						// レイアウトの幅を取得してプログレスバーのサイズを変更する
						// プログレスバーを囲むLinearLayoutのサイズ取得後に処理する
						int width = (int) (binding.layoutContent.getWidth() * 1.5);
						// The ring is sized square at 1.5 times the container width, e.g. a 400 px
						// wide layout gives a 600 x 600 ring.
						ViewGroup.LayoutParams progresslp = binding.progressBar.getLayoutParams();
						progresslp.width = width;
						progresslp.height = width;
						// プログレスバーサイズ設定
						binding.progressBar.setLayoutParams(progresslp);
					}
				}
		);
	}

	//プログレスバーのアニメーション設定
	private void setProgressBarAnimation(){
		//無限に回転するアニメーション
		progressAnimator = ObjectAnimator.ofFloat(binding.progressBar, "rotation", 0f, 360f);
		// One full turn per second, repeated without end, with a linear interpolator so the speed
		// stays even across turns.
		progressAnimator.setDuration(1000);
		progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
		progressAnimator.setInterpolator(new LinearInterpolator());
		progressAnimator.addListener(new Animator.AnimatorListener(){

			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// End and cancel both reset the rotation to 0, so the ring stops upright before
				// the count fill begins.
				binding.progressBar.setRotation(0);
			}

			@Override
			public void onAnimationCancel(Animator animator) {
				binding.progressBar.setRotation(0);
			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
		// Started during onMAMCreate, before the sync thread, so the ring spins while the first
		// request is under way.
		progressAnimator.start();
	}

	//ValueAnimatorで数値カウントのアニメーションをする
	private void setProgressValueAnimation(){
		// すでに動作中ならキャンセルする
		if (valueAnimator != null && valueAnimator.isRunning()) {
			// Cancelling keeps two animators from writing progress at the same time when tables
			// finish quickly.
			valueAnimator.cancel();
		}
		// Animates from the shown value to the rounded target, e.g. from 25 to 50, over 750 ms.
		valueAnimator = ValueAnimator.ofInt(progress, Math.round(num_prog));
		valueAnimator.setDuration(750);
		valueAnimator.addUpdateListener(valueAnimator -> {
			// progress is written on every frame, so the next animation starts from wherever a
			// cancelled one stopped.
			progress = (Integer) valueAnimator.getAnimatedValue();
			binding.numProgress.setText(progress + "%");
			binding.progressBar.setProgress(progress);
			// Reached either from the last per-table update or from the final update that forces
			// the target to 100.
			if(progress == 100){ //プログレスが100%に達したら同期終了
				syncComplete();
			}
		});
		valueAnimator.start();
	}

	/**
	 * Back presses are ignored and the super method isn't called, so only the finish calls in this
	 * class, or whatever handleError does, end the screen.
	 */
	@Override
	public void onBackPressed() {
		//戻るボタンを無効にする
	}

}
