/*
 * Shows a scrollable two-column grid of blackboard templates and lets the user pick one. The grid
 * is built in code from six base types plus extra types chosen by the project's organisation ID,
 * which is read from Realm. Each type is wrapped in a frame with a translucent overlay and a check
 * mark; both stay hidden unless the type matches the one passed in the launching intent. Tapping a
 * frame marks it, saves its type as the user's default in Realm, and finishes with RESULT_OK and
 * the type under RESULT_BB_VALUE. Tile size comes from the application object and the gaps from
 * the screen width.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.BlackboardTemplate;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;

public class ChangeBbActivity extends MAMAppCompatActivity {
    public static final String RESULT_BB_VALUE = "result_bb_value";
    /**
     * Intent extra read by getBlackboardType and written by createIntent.
     */
    private static final String KEY_SELECTED_BLACK_BOARD_TYPE = "selected_black_board_type";
    private static final int AZBIL_ORG_ID = 103;
    private static final int HIROSHIMA_KENSETSU_ORG_ID = 141;
    private static final int GEO_SEARCH_ORG_ID = 185;
    private static final int OKATA_KOUGYOUSHO_ORG_ID = 176;
    private static final int NIPPON_COMSYS_ORG_ID = 390;
    private static final int MIRAIT_TECH_ORG_ID = 231;
    private static final int ES_ORG_ID = 296;
    private static final int AOI_TECH_ORG_ID = 322;
    private static final int KAJIMA_INDIA_ORG_ID = 383;
    private static final int KYOWA_TECH_ORG_ID = 465;
    private static final int HOKKAIDO_FUJI_ELECTRIC_ORG_ID = 536;
    private static final int OGAWARA_CONSTRUCTION_ORG_ID = 542;
    private static final int KYOSHIN_DENKI_KOGYO_ORG_ID = 544;
    private int templateWidth;
    private int templateHeight;
    private int clearance;
    private FrameLayout frameLayout;
    /**
     * Holds every tile frame in creation order; resetCheckMark walks it to clear the selection.
     */
    private final ArrayList<FrameLayout> blackboards = new ArrayList<>();

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        setUpToolbar();

        PhotoructionApplication application = (PhotoructionApplication) getApplication();
        templateWidth = application.getBbMinWidth();
        templateHeight = application.getBbMinHeight();

        // Splits the width left over after two tiles into three equal gaps (left, middle, right).
        // Example: screen 1080 and tile 480 give (1080 - 960) / 3 = 40.
        clearance = (application.getX_screen() - (templateWidth * 2)) / 3;

        frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        final ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        final float scale = getResources().getDisplayMetrics().density;
        // Converts 18dp to pixels so the last row is not flush with the end of the scroll.
        final int bottomPadding = (int) (18 * scale);
        frameLayout.setPadding(0, 0, 0, bottomPadding);

        scrollView.addView(frameLayout);
        setContentView(scrollView);

        final int metricsDpi = getResources().getDisplayMetrics().densityDpi;
        // The value passed here becomes the first BlackboardTemplate constructor argument. Below
        // 350 dpi it is fixed at 3; otherwise it is the tile width integer-divided by 100, so 480
        // gives 4.
        if (metricsDpi < 350) {
            bbTemplateRender(3);
        } else {
            bbTemplateRender(templateWidth / 100);
        }
    }

    private void setUpToolbar() {
        // The cancel view is looked up after setCustomView because it lives in that custom layout.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.ab_layout_change_bb);

        findViewById(R.id.toolbar_cancel).setOnClickListener(view -> finish());
    }

    public static Intent createIntent(Context context, int bbType) {
        Intent intent = new Intent(context, ChangeBbActivity.class);
        intent.putExtra(KEY_SELECTED_BLACK_BOARD_TYPE, bbType);
        return intent;
    }

    private int getBlackboardType() {
        final Bundle extras = getIntent().getExtras();
        // Returns 0 when the key is absent.
        return extras.getInt(KEY_SELECTED_BLACK_BOARD_TYPE, 0);
    }

    private void resetCheckMark() {
        for (View frameLayout : blackboards) {
            setupSelectedView(frameLayout, false);
        }
    }

    /**
     * Opens and closes its own Realm instance; executeTransaction runs the write synchronously
     * before close.
     */
    private void saveSelectedBbType(int selectedBlackboardType) {
        AccountManager accountManager = new AccountManager(ChangeBbActivity.this);

        Realm realmInstance = Realm.getDefaultInstance();
        realmInstance.executeTransaction(realm -> {
            final RealmQuery<RLMUserSettings> query = realm.where(RLMUserSettings.class);
            // The settings row key is "<projectId>-<userId>". If no row matches, nothing is saved
            // and no error is raised.
            query.equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId());
            final RLMUserSettings userSettings = query.findFirst();
            if (userSettings != null)
                userSettings.setDefaultBlackboardType(selectedBlackboardType);
        });
        realmInstance.close();
    }

    private void bbTemplateRender(int pd) {
        AccountManager userInfoManager = new AccountManager(this);
        final Integer project_id = userInfoManager.getUserProjectId();
        // This instance stays open through the tile loop and is closed at the end of the method.
        Realm realm = Realm.getDefaultInstance();
        RLMProjectUser projectSetting =
                realm.where(RLMProjectUser.class).equalTo("project_id", project_id).findFirst();


        // Types 1 to 6 are always listed. A missing project row, a null org ID or an unmatched org
        // ID leaves only these six.
        ArrayList<Integer> mtc_type = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6));
        if (projectSetting != null && projectSetting.getOrgId() != null) {
            int orgId = projectSetting.getOrgId();
            // Two of the cases add two types each; every other case adds one.
            switch (orgId) {
                case AZBIL_ORG_ID:
                    mtc_type.add(10300);
                    break;
                case AOI_TECH_ORG_ID:
                    mtc_type.add(32200);
                    break;
                case HIROSHIMA_KENSETSU_ORG_ID:
                    mtc_type.add(14100);
                    break;
                case GEO_SEARCH_ORG_ID:
                    mtc_type.add(18500);
                    break;
                case NIPPON_COMSYS_ORG_ID:
                    mtc_type.add(39000);
                    break;
                case OKATA_KOUGYOUSHO_ORG_ID:
                    mtc_type.add(17600);
                    break;
                case MIRAIT_TECH_ORG_ID:
                    mtc_type.add(23100);
                    break;
                case ES_ORG_ID:
                    mtc_type.add(29600);
                    break;
                case KAJIMA_INDIA_ORG_ID:
                    mtc_type.add(38300);
                    break;
                case KYOWA_TECH_ORG_ID:
                    mtc_type.add(46500);
                    break;
                case HOKKAIDO_FUJI_ELECTRIC_ORG_ID:
                    mtc_type.add(53600);
                    mtc_type.add(53601);
                    break;
                case OGAWARA_CONSTRUCTION_ORG_ID:
                    mtc_type.add(54200);
                    mtc_type.add(54201);
                    break;
                case KYOSHIN_DENKI_KOGYO_ORG_ID:
                    mtc_type.add(54400);
                    break;
            }
        }

        for (int i = 0; i < mtc_type.size(); i++) {
            FrameLayout frameLayout = new FrameLayout(ChangeBbActivity.this);
            BlackboardTemplate template = new BlackboardTemplate(ChangeBbActivity.this, pd, mtc_type.get(i));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(templateWidth, templateHeight);

            RelativeLayout selectView = new MAMRelativeLayout(this);
            selectView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            selectView.setBackgroundColor(Color.argb(70, 255, 255, 255));
            selectView.setVisibility(View.GONE);

            // Even indexes go in the left column and odd indexes in the right, each sharing the
            // row of its pair. The top margin is clearance + row * (templateHeight + clearance).
            // Example: clearance 40, height 300, i = 3 gives row 1, so 40 + 300 + 40 = 380. The
            // left margin of the right column is two gaps plus one tile width.
            if (i % 2 == 0) {
                params.setMargins(clearance, (((clearance * i) / 2) + ((templateHeight * i) / 2) + clearance), 0, 0);
            } else {
                params.setMargins(((clearance * 2) + templateWidth), (((clearance * (i - 1)) / 2) + (((templateHeight) * (i - 1)) / 2) + clearance), 0, 0);
            }

            frameLayout.setLayoutParams(params);
            // All tiles share one listener, which reads the type back from the tile's first child.
            frameLayout.setOnClickListener(bbTemplateListener);
            ImageView checkMarker = new ImageView(this);
            FrameLayout.LayoutParams checkMarkerParams =
                    new FrameLayout.LayoutParams(templateWidth / 6, templateWidth / 6);
            checkMarkerParams.gravity = 85;
            checkMarkerParams.setMargins(0, 0, 10, 10);
            checkMarker.setLayoutParams(checkMarkerParams);
            checkMarker.setBackground(getResources().getDrawable(R.drawable.check_cyan, null));
            checkMarker.setVisibility(View.GONE);

            // The add order fixes child indexes: 0 is the template, 1 the overlay, 2 the check
            // mark. setupSelectedView and bbTemplateListener depend on these indexes.
            frameLayout.addView(template);
            frameLayout.addView(selectView);
            frameLayout.addView(checkMarker);
            this.frameLayout.addView(frameLayout);

            // Integer is compared to int, so it unboxes and compares values.
            if (mtc_type.get(i) == getBlackboardType()) {
                setupSelectedView(frameLayout);
            }

            blackboards.add(frameLayout);
        }
        realm.close();
    }

    private void setupSelectedView(View view) {
        setupSelectedView(view, true);
    }


    private final View.OnClickListener bbTemplateListener = view -> {
        BlackboardTemplate template = (BlackboardTemplate) ((FrameLayout) view).getChildAt(0);
        final int bbType = template.getBbType();

        // Clears every tile before marking the tapped one, so at most one is marked.
        resetCheckMark();
        setupSelectedView(view);
        saveSelectedBbType(bbType);

        Intent intent = new Intent();
        intent.putExtra(RESULT_BB_VALUE, bbType);
        setResult(RESULT_OK, intent);
        finish();
    };

    /**
     * Shows or hides the overlay and check mark together; the template itself always stays
     * visible.
     */
    private void setupSelectedView(View view, boolean show) {
        final int visibility = show ? View.VISIBLE : View.GONE;
        FrameLayout layout = (FrameLayout) view;
        layout.getChildAt(1).setVisibility(visibility);
        layout.getChildAt(2).setVisibility(visibility);
    }

}
