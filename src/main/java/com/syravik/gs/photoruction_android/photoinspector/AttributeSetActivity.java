/*
 * Lets the user pick and order up to five label keys as conditions, then saves them as a
 * comma-joined string in the user's RLMUserSettings. The keys already chosen arrive in the "arr"
 * extra, and getLabel turns each key into a title through the LabelExtractor built when the view
 * model's label data is observed. On first window focus the screen builds five slots (UnderCard),
 * a scrollable grid of thirteen label cards (AttrListCard) and one AttributeCard per incoming key.
 * Two touch listeners drag cards between the grid, the slots and a delete zone, sharing the drag
 * fields and cardActivateFlag, and onBackPressed reads the slots back in order to save.
 */
package com.syravik.gs.photoruction_android.photoinspector;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.DisplaySizeCheck;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.view.activity.MainActivity;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

/**
 * Slot index i (0 to 4) pairs underCards.get(i) with guideline topY_u[i]; topY_u[5] only bounds
 * the delete zone, so a card whose top Y maps to 5 through position_check is removed rather than
 * placed. The setup in onWindowFocusChanged needs arr and extractor to be set first, and
 * onBackPressed needs the underCards and attrListCards that only that setup creates.
 */
public class AttributeSetActivity extends MAMAppCompatActivity implements View.OnClickListener {

    /**
     * Maps each constant to the string key used in arr and in attr_num; getLabel compares a key
     * with these values one by one, and a key matching none of them yields an empty title.
     */
    private enum LabelTypes {
        PictureType("1"),
        Kousyu("2"),
        Syubetsu("3"),
        Saibetsu("4"),
        Satsueidate("6"),
        Tachiaisya("7"),
        Koujimei("8"),
        Daibunrui("9"),
        Satsueikai("10"),
        XAxis("11"),
        YAxis("12"),
        Satsueikasyo("14"),
        Sekousya("15");

        private final String value;

        LabelTypes(String value){
            this.value = value;
        }

    }

    // 右端選択カードの設置されるレイアウト
    private FrameLayout mainLayout;
    //右端選択カードの設置されるレイアウトを入れたルートレイアウト
    private FrameLayout rootLayout;
    //条件リストの設置されるレイアウト
    private FrameLayout listLayout;

    //設定表示画面のビューの大きさ
    private final float content_view_size = 100;

    //テキストサイズ決定の割合
    private final float ratio_fontsize = (float) 2.3;

    //右端選択カードでのテキストの上余白
    private final float top_margin = (float) 1;
    //条件リストでのテキストの上余白
    private final float top_margin2 = (float) 1.7;

    //右端選択カードでの表示画面の縦幅に対しての各カード同士の余白
    private final float margin = (float) 12;
    //条件リストでのカード感の余白
    private final float margin2 = (float) 8.1;
    //カード上下の間隔幅
    private final float clearance = (float) 2.5;

    //右端選択カードの縦幅
    private final float card_height = (float) 7.2;

    //条件リストのカードの縦幅
    private final float card_height2 = (float) 6.7;

    //右端選択カードの横幅
    private final float content_x = (float) 100;
    //条件リスト,選択カードの横幅
    private final float view_x = (float) 95;
    //情報画面のカードの横幅
    private final float view_x2 = (float) 30;

    //表示設定画面
    private Point content;
    //ディスプレイの実際のサイズ
    private Point display;

    // 画面タッチ座標
    private float screenX;
    /**
     * screenX and screenY hold the raw screen position of the previous touch event; each
     * ACTION_MOVE subtracts the new raw position from them to get the step, then stores the new
     * one.
     */
    private float screenY;

    //情報画面のビューモデル
    private AttributeSetViewModel viewModel;

    //ラベルのデータの役割を持っているラベルオブジェクト
    private LabelExtractor extractor;

    //ラベルのキーのみの配列
    private String[] arr;

    // onWindowFocusChanged内の初期化を一度だけ行うためのフラグ
    private int wfc_flag = 0;

    // 選択項目カードを扱うクラスの配列
    private ArrayList<UnderCard> underCards;

    // クリエイトされたカードのタッチ座標
    private float targetLocalX;
    /**
     * targetLocalX and targetLocalY are the dragged card's left and top margins in mainLayout
     * coordinates; position_check reads targetLocalY to pick a slot, so both listeners update it
     * on every move. One drag at a time uses them, because cardActivateFlag blocks a second
     * ACTION_DOWN.
     */
    private float targetLocalY;
    // クリエイトされたカードのオブジェクト
    private AttributeCard createCard;
    // カード複数活性化の抑制用
    private Boolean cardActivateFlag = false;

    // ラベルリスト条件カードのViewオブジェクトを扱う配列
    private ArrayList<AttrListCard> attrListCards;

    //ラベルリスのスクロール可能な範囲のビュー
    private LockableScrollView scrollView;

    //ツールバーのテキスト
    private TextView ab_text;

    // 縦・横のカードのy座標
    private float[] topY_u;
    /**
     * topY_u holds six slot guidelines and topY_l five grid row tops, both filled in
     * onWindowFocusChanged; the midpoints between neighbouring topY_u entries are the slot
     * boundaries used by position_check and change_UC_BorderColor_down.
     */
    private float[] topY_l;


    /**
     * Sets up data and toolbar only; no cards are built here, because their sizes come from
     * laid-out views in onWindowFocusChanged.
     */
    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        setContentView(R.layout.activity_attributeset);
        // Realm.init runs before the Realm.getDefaultInstance call that onBackPressed makes later.
        Realm.init(this);

        viewModel = new ViewModelProvider(this).get(AttributeSetViewModel.class);

        //ラベルデータを取得
        viewModel.findLabel();

        // The observer replaces extractor whenever the label data changes; getLabel dereferences
        // extractor, so card titles can only be built after this has fired at least once.
        viewModel.getPhotoInfoLabel().observe(this, photoInfoLabel -> {
            //ラベルデータに従ってDto(extractor)を作成
            extractor = new LabelExtractor(this, photoInfoLabel);
        });


        // 受け取るキーの配列取得
        Intent intent = getIntent();
        // arr is the ordered list of keys already chosen, and every later step indexes it. When
        // the extra is absent, LoginJudgeActivity is started with NEW_TASK and CLEAR_TASK, which
        // clears the existing task, and arr stays null.
        if(intent.getStringArrayExtra("arr") != null){
            arr = intent.getStringArrayExtra("arr");
        }else {
            Intent intents = new Intent(AttributeSetActivity.this, LoginJudgeActivity.class);
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intents);
        }

        // ツールバー生成
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.ab_layout);
        ab_text = (TextView)findViewById(R.id.ab_text);
        ab_text.setText(getString(R.string.do_change_picture_filter));
        // The close button goes through onBackPressed, so closing saves the selection the same way
        // the back key does.
        findViewById(R.id.toolbar_close).setOnClickListener(this);

        // フレームレイアウト取得
        rootLayout = (FrameLayout)findViewById(R.id.PI_frame);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_close:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Either saves the slot order and finishes, or shows a toast and stays open when slot 0 is
     * empty.
     */
    @Override
    public void onBackPressed() {
        // underCards and attrListCards exist only after onWindowFocusChanged has run. Every card
        // is disabled first so no drag starts while the selection is read and saved.
        for(UnderCard underCard : underCards){
            if(underCard.getAttributeCard() != null){
                underCard.getAttributeCard().setEnabled(false);
            }
        }
        for (AttrListCard attrListCard : attrListCards){
            if (attrListCard != null){
                attrListCard.setEnabled(false);
            }
        }

        // 複数ユーザーID保存用処理
        // アカウント情報取得
        AccountManager manager = new AccountManager(this);

        // Appends getNum of each slot from slot 0 and stops at the first empty slot. Example:
        // slots holding keys 14, 2 and 6 with slot 3 empty give "14,2,6,".
        String key_s = "";
        // key_sに選択したラベルを結合
        for(int i = 0; i < underCards.size(); i++){
            if(underCards.get(i).getAttributeCard() != null){
                key_s = key_s + underCards.get(i).getAttributeCard().getNum() + ",";
            }else{
                break;
            }
        }

        // An empty key_s means slot 0 is empty. The cards are re-enabled and super.onBackPressed
        // is not called, so the screen stays open for another try.
        if(key_s.equals("")){
            Toast.makeText(this, getString(R.string.toast_not_selected_condition_message), Toast.LENGTH_SHORT).show();

            for (UnderCard underCard : underCards){
                if(underCard.getAttributeCard() != null){
                    underCard.getAttributeCard().setEnabled(true);
                }
            }
            for (AttrListCard attrListCard : attrListCards){
                if (attrListCard != null){
                    attrListCard.setEnabled(true);
                }
            }
        }else{

            // Realmをインスタンス化
            Realm realm = Realm.getDefaultInstance();
            // Looks up settings by project_user_id, built as the user's project ID, a hyphen and
            // the user ID. findFirst returns null when no row matches, and the code below requires
            // a matching row.
            RealmQuery<RLMUserSettings> query = realm.where(RLMUserSettings.class);
            query.equalTo("project_user_id", manager.getUserProjectId() + "-" + manager.getUserId());
            RLMUserSettings rlmUserSettings = query.findFirst();
            // Drops the trailing comma: "14,2,6," becomes "14,2,6".
            String key = key_s.substring(0,key_s.length() - 1);
            // When the stored value already equals the new key string nothing is written and
            // pi_flag becomes 0; otherwise MainActivity is told of the change and pi_flag becomes
            // 1 after the write.
            if (key.equals(rlmUserSettings.getPhotoInspector())){
                realm.close();
                MainActivity.pi_flag = 0;
            }else {
                MainActivity.photoInspectorCanged();
                // Builds a fresh object that copies each setting set below from the stored row and
                // swaps in the new key. copyToRealmOrUpdate updates the object with a matching
                // primary key or inserts one otherwise, so any RLMUserSettings field not set in
                // these lines is written with the new object's default.
                RLMUserSettings newRlmUserSettings = new RLMUserSettings();
                newRlmUserSettings.setProject_user_id(manager.getUserProjectId() + "-" + manager.getUserId());
                newRlmUserSettings.setUser_id(manager.getUserId().toString());
                newRlmUserSettings.setProject_id(manager.getUserProjectId().toString());
                newRlmUserSettings.setDefaultBlackboardType(
                        rlmUserSettings.getDefaultBlackboardType());
                newRlmUserSettings.setBuilder(
                        rlmUserSettings.getBuilder());
                newRlmUserSettings.setPhotographer(
                        rlmUserSettings.getPhotographer());
                newRlmUserSettings.setShootingDateShown(
                        rlmUserSettings.getShootingDateShown());
                newRlmUserSettings.setSaveCameraRollPhoto(
                        rlmUserSettings.isSaveCameraRollPhoto());
                newRlmUserSettings.setChachePicture(
                        rlmUserSettings.isChachePicture());
                newRlmUserSettings.setPhotoResolution(
                        rlmUserSettings.getPhotoResolution());

                newRlmUserSettings.setCam_plan_id(rlmUserSettings.getCam_plan_id());
                newRlmUserSettings.setCam_blackboard_tab(rlmUserSettings.getCam_blackboard_tab());
                newRlmUserSettings.setPhotoInspector(key);
                newRlmUserSettings.setAllowCellularFileConnection(rlmUserSettings.getAllowCellularFileConnection());
                newRlmUserSettings.setPlan_history(rlmUserSettings.getPlan_history());
                realm.executeTransaction(__realm -> {
                    __realm.copyToRealmOrUpdate(newRlmUserSettings);
                });
                // The Realm instance is closed on both branches before the activity finishes.
                realm.close();
                MainActivity.pi_flag = 1;
            }
            // Reached only when at least one key was selected; the normal back handling then
            // finishes the activity.
            super.onBackPressed();
        }
    }

    /**
     * Builds the whole card layout once. Sizes are read from the laid-out PI_frame2 view and the
     * real display, and wfc_flag stops later focus changes from adding every view again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (wfc_flag == 0) {

            // スクロールエリアレイアウトとタッチ可能エリアの生成
            RelativeLayout layout = (RelativeLayout)findViewById(R.id.PI_frame2);
            // content is the size of PI_frame2 and display the real screen size. Every card size
            // and position below is a percentage of content, and display is used only to convert
            // raw touch Y.
            content = DisplaySizeCheck.getViewSize(layout);
            display = DisplaySizeCheck.getRealSize(this);

            // テキスト座標計算
            int textView_x = UnitUtils.getPixelFromDp(this,16 );

            // Six headings at content.y*(1+12i)/100: with content.y = 1000 they sit at 10, 130,
            // 250, 370, 490 and 610 with text size 23. Indexes 0 to 4 get condition numbers 1 to
            // 5, and index 5 gets the list heading.
            for (int i = 0; i < 6; i++) {
                if(i == 5){
                    // スクロールエリアのレイアウト生成(見出し部分)
                    layout.addView(new TextCard(this, getString(R.string.picture_info_list), textView_x, content.y * (1 + i * margin) / content_view_size, content.y * ratio_fontsize / 100));
                }else{
                    //見出しテキスト設定
                    layout.addView(new TextCard(this, getString(R.string.condition_number_format, i + 1), textView_x, content.y * (1 + i * margin) / content_view_size, content.y * ratio_fontsize / 100));
                }
            }

            // 右側の選択カード設置エリアの設置
            mainLayout = new FrameLayout(this);
            // mainLayout fills rootLayout and receives the slots, the dragged cards and the scroll
            // view, so all card margins share one coordinate space.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mainLayout.setLayoutParams(params);
            rootLayout.addView(mainLayout);

            // アンダーカードの処理
            // 選択されている項目を扱う底辺の配列生成
            underCards = new ArrayList<>();
            // 底辺Yガイドラインの配列
            topY_u = new float[6];

            // Six guidelines at content.y*(5+12i)/100, e.g. 50, 170, 290, 410, 530 and 650 for
            // content.y = 1000, but only five UnderCards, so topY_u[5] marks the delete zone and
            // has no slot. Each slot is 95% of content.x wide, 7.2% of content.y high (72 here)
            // and 2.5% in from the left.
            for(int i = 0; i < topY_u.length; i++){
                // ガイドラインの横線の位置格納
                topY_u[i] = content.y * (5 + i * margin) / content_view_size;

                if(i < topY_u.length - 1){
                    UnderCard underCard = new UnderCard(this, i + 1, content.x * view_x / content_view_size, content.y * card_height / content_view_size);
                    underCards.add(underCard);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(content.x * view_x / content_view_size),(int)(content.y * card_height / content_view_size));
                    layoutParams.setMargins((int)(content.x * clearance / content_view_size),(int)topY_u[i],0,0);
                    underCard.setLayoutParams(layoutParams);
                    mainLayout.addView(underCard);
                }
            }

            // アンダーカードの処理終了

            // タッチ可能エリアエリア追加
            scrollView = new LockableScrollView(this);
            // The scroll view starts at 65% of content.y, the same height as topY_u[5], and fills
            // the remaining 35%. The label grid therefore lies inside the delete zone, and a card
            // dropped back over the grid is removed.
            FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(content.y * 35 / 100.0F));
            scrollParams.setMargins(0, (int)(content.y * 65 / 100.0F),0, 0);
            scrollView.setLayoutParams(scrollParams);
            mainLayout.addView(scrollView);

            // listLayout inside the scroll view holds the grid, so topY_l values are relative to
            // the scroll view's content, not to mainLayout.
            listLayout = new FrameLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listLayout.setLayoutParams(layoutParams);
            scrollView.addView(listLayout);

            // Keys of the thirteen grid cards in placement order, three per row: 14, 1, 2 / 3, 4,
            // 6 / 7, 8, 9 / 10, 11, 12 / 15.
            String[] attr_num = {"14","1","2","3","4","6","7","8","9","10","11","12","15"};

            // ラベルの数分ラベルの実体を生成
            attrListCards = new ArrayList<>();

            // x座標ガイドラインの配列
            topY_l = new float[5];

            // Row tops at content.y*8.1i/100: 0, 81, 162, 243 and 324 for content.y = 1000.
            for(int i = 0; i < topY_l.length; i++){
                // ガイドラインの横線の位置格納
                topY_l[i] = content.y * i * margin2 / content_view_size;
            }

            // Row index: it rises at i = 3, 6, 9 and 12, before that card is placed, so cards 0 to
            // 2 land in row 0, cards 3 to 5 in row 1 and card 12 alone in row 4. In each branch
            // the topY_l index reduces to this row, since (i%3), ((i-1)%3) and ((i-2)%3) are all 0
            // there.
            int topY_u_check = 0;

            // The column comes from i % 3, and each branch computes the card's left and right X
            // from that column.
            for(int i = 0; i < 13; i++){
                if(i == 3 || i == 6 || i == 9 || i == 12){
                    topY_u_check++;
                }
                // Column 0: left edge at 2.5% and right edge at 32.5% of content.x. The four
                // position arguments equal the card's left, top, right and bottom values, and the
                // last argument is 1 when the key's title matches a title from arr.
                if(i % 3 ==  0){
                    //座標位置を保持するクラスを作成
                    AttrListCard attrListCard = new AttrListCard(this, attr_num[i], getAttr_fromNum(attr_num[i]), content.x * clearance / content_view_size,
                            topY_l[(i % 3) + topY_u_check],
                            (content.x * (clearance + view_x2) / content_view_size),
                            (topY_l[(i % 3) + topY_u_check] + content.y * card_height2 / content_view_size),
                            setPi_flug(getAttr_fromNum(attr_num[i]))
                    );
                    //配列にデータを追加
                    attrListCards.add(attrListCard);

                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((int)(content.x * view_x2 / content_view_size),(int)(content.y * card_height2 / content_view_size));

                    layoutParams2.setMargins((int)(content.x * clearance / content_view_size),(int)topY_l[(i % 3) + topY_u_check], 0, 0);
                    attrListCard.setLayoutParams(layoutParams2);

                    listLayout.addView(attrListCard);
                }
                // Column 1: left at 2*2.5+30 = 35% and right at 65% of content.x, on the same row
                // top as column 0.
                if(i % 3 ==  1){
                    //座標位置を保持するクラスを作成
                    AttrListCard attrListCard = new AttrListCard(this, attr_num[i], getAttr_fromNum(attr_num[i]),
                            (content.x * (2 * clearance + view_x2) / content_view_size),
                            topY_l[((i-1) % 3) + topY_u_check],
                            (content.x * (2 * clearance + 2 * view_x2) / content_view_size),
                            (topY_l[((i-1) % 3) + topY_u_check] + content.y * card_height2 / content_view_size),
                            setPi_flug(getAttr_fromNum(attr_num[i]))
                    );
                    //配列にデータを追加
                    attrListCards.add(attrListCard);

                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((int)(content.x * view_x2 / content_view_size),(int)(content.y * card_height2 / content_view_size));

                    layoutParams2.setMargins((int)(content.x * (2 * clearance + view_x2) / content_view_size),(int)topY_l[((i-1) % 3) + topY_u_check], 0, 0);
                    attrListCard.setLayoutParams(layoutParams2);

                    listLayout.addView(attrListCard);
                }
                // Column 2: left at 67.5% and right at 97.5% of content.x.
                if(i % 3 ==  2){

                    //座標位置を保持するクラスを作成
                    AttrListCard attrListCard = new AttrListCard(this, attr_num[i], getAttr_fromNum(attr_num[i]),
                            (content.x * (3 * clearance + 2 * view_x2) / content_view_size),
                            topY_l[((i-2) % 3) + topY_u_check],
                            (content.x * (3 * clearance + 3 * view_x2) / content_view_size),
                            (topY_l[((i-2) % 3) + topY_u_check] + content.y * card_height2 / content_view_size),
                            setPi_flug(getAttr_fromNum(attr_num[i]))

                    );
                    //配列にデータを追加
                    attrListCards.add(attrListCard);

                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((int)(content.x * view_x2 / content_view_size),(int)(content.y * card_height2 / content_view_size));
                    layoutParams2.setMargins((int)(content.x * (3 * clearance + 2 * view_x2) / content_view_size),(int)topY_l[((i-2) % 3) + topY_u_check], 0, 0);
                    attrListCard.setLayoutParams(layoutParams2);

                    listLayout.addView(attrListCard);
                }
            }

            // 条件の表示可能内容まで表示
            for(int i = 0; i < arr.length; i++){
                // Places one AttributeCard per incoming key at slot i with that key's title, links
                // it to underCards.get(i) and makes it draggable. underCards has five entries, so
                // arr must hold at most five keys.
                AttributeCard attributeCard = new AttributeCard( this, arr[i], setNav_title(i + 1), content.x * view_x / content_view_size, content.y * card_height / content_view_size);
                FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams((int)(content.x * view_x / content_view_size), (int)(content.y * card_height / content_view_size));
                params4.setMargins((int) (content.x * clearance / content_view_size), (int) topY_u[i], 0, 0);
                attributeCard.setLayoutParams(params4);
                mainLayout.addView(attributeCard);
                underCards.get(i).setAttributeCard(attributeCard);
                attributeCard.setOnTouchListener(new AttributeCardListener());
            }

            // With slot 4 empty there is room for another condition. Only grid cards not yet
            // chosen (pi_flag 0) become draggable, and every empty slot gets state 3. When all
            // five slots are filled, the grid gets no listeners, so no new card can be dragged
            // until one is deleted.
            if(underCards.get(4).getAttributeCard() == null){
                for(AttrListCard attrListCard : attrListCards){
                    if(attrListCard.getPi_flag() == 0){
                        attrListCard.setOnTouchListener(new AttrListCardListener());
                    }
                }
                for (UnderCard underCard : underCards){
                    if(underCard.getAttributeCard() == null){
                        underCard.setState(3);
                        underCard.invalidate();
                    }
                }
            }
            // 初期化が複数回繰り返されないようにするためフラグを立てる
            wfc_flag = 1;
        }

    }

    // クリエイトカードの追加クラス
    private class AttrListCardListener implements View.OnTouchListener{

        /**
         * touchFlag is per listener and marks that this listener owns the current drag;
         * cardActivateFlag is shared by every listener and stops a second card from starting while
         * one is held.
         */
        private Boolean touchFlag = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw coordinates are screen-based, so the step between events stays correct while the
            // card moves under the finger.
            final float nextX = event.getRawX();
            final float nextY = event.getRawY();

            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN :
                    // カードが活性化されていない場合にのみカードが生成されるようフラグ立て
                    if(!cardActivateFlag){
                        touchFlag = true;
                        cardActivateFlag = true;
                        // Scrolling stays off while a new card is dragged so the scroll view does
                        // not take over the gesture. Only ACTION_UP or ACTION_POINTER_UP turns it
                        // back on.
                        scrollView.setScrollingEnabled(false);

                        // Centres the new card horizontally on the finger by subtracting half of
                        // its 95% width from the raw X.
                        targetLocalX = nextX - (float)(content.x * view_x / 100) / 2;

                        // Converts raw Y into mainLayout space by subtracting the display height
                        // not covered by the content view, then lifts the card by its own height
                        // so it sits above the finger. Example: display.y 2000, content.y 1000,
                        // raw Y 1700 and card height 72 give 628.
                        targetLocalY = nextY - (float)((display.y - content.y)) - (float)(content.y * card_height / 100);

                        // Forces the start position into the delete zone. With content.y = 1000
                        // the boundary is (530+650)/2 = 590, so any value up to 590 becomes 591.
                        // The first move therefore starts from position 5, which the upward branch
                        // treats as entering the slots.
                        if(targetLocalY <= (topY_u[4] + topY_u[5])/2){
                            targetLocalY = (topY_u[4] + topY_u[5])/2 + 1;
                        }

                        // ラベルカードデータをセット
                        createCard = new AttributeCard(AttributeSetActivity.this, ((AttrListCard) v).getNum(), ((AttrListCard) v).getAttr(), content.x * view_x / content_view_size, content.y * card_height / content_view_size);
                        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams((int)(content.x * view_x / content_view_size), (int)(content.y * card_height / content_view_size));
                        params3.setMargins((int)targetLocalX, (int)targetLocalY, 0 , 0);

                        createCard.setLayoutParams(params3);
                        mainLayout.addView(createCard);

                        ((AttrListCard) v).setPi_flag(1);
                        // pi_flag 1 marks the grid card as chosen, and the redraw shows it; both
                        // delete branches reset it to 0.
                        v.invalidate();

                        // Walks up from slot 4 and gives state 0 to the slot right after the
                        // highest slot already in state 0. Example: slots 0 and 1 at state 0 and
                        // slots 2 to 4 at state 3 give slot 2 state 0. If no slot is in state 0,
                        // slot 0 goes from 3 to 0 below.
                        for(int i=4; i > 0; i--){
                            if(underCards.get(i-1).getState() == 0){
                                underCards.get(i).setState(0);
                                underCards.get(i).invalidate();
                                break;
                            }
                        }
                        if(underCards.get(0).getState() == 3){
                            underCards.get(0).setState(0);
                            underCards.get(0).invalidate();
                        }
                        // Stores the start point for the first move step.
                        screenX = nextX;
                        screenY = nextY;
                        return true;
                    }
                    else{
                        // Returning true still consumes an ignored touch, so a second finger
                        // cannot drag another card while one is active.
                        return true;
                    }

                case MotionEvent.ACTION_MOVE:
                    if(touchFlag){
                        //移動量を計算
                        float dx = screenX - nextX;
                        float dy = screenY - nextY;
                        // The step is previous minus current, so subtracting it below adds the
                        // finger's movement to the card. The slot is read before and after the
                        // move, so a slot change is handled at the move that crosses a boundary.
                        int beforePosition = position_check(targetLocalY);

                        targetLocalX -= dx;
                        targetLocalY -= dy;
                        // クリエイト実体カードレイアウトパラメータ取得
                        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams)createCard.getLayoutParams();
                        params3.setMargins((int)targetLocalX, (int)targetLocalY, 0, 0);
                        createCard.setLayoutParams(params3);

                        int afterPosition = position_check(targetLocalY);

                        // 下方向のみのスワップ
                        if(beforePosition > afterPosition){
                            // Moving up into a slot held by another card: that card is pushed to
                            // the guideline of the slot just left, the states are exchanged, and
                            // the references swap so the new card owns the target slot.
                            // Translation is reset to 0 after the margin update, so the new top
                            // margin alone places the pushed card.
                            if(underCards.get(afterPosition).getAttributeCard() != null && underCards.get(afterPosition).getAttributeCard() != createCard ){

                                AttributeCard attributeCard = underCards.get(afterPosition).getAttributeCard();

                                float attributeY = attributeCard.getTranslationY();
                                attributeY = attributeY + (int)topY_u[beforePosition] - (int)topY_u[afterPosition];
                                attributeCard.setTranslationY(attributeY);
                                FrameLayout.LayoutParams attributeParams = (FrameLayout.LayoutParams)attributeCard.getLayoutParams();
                                attributeParams.setMargins((int)(content.x * clearance / content_view_size), (int)topY_u[beforePosition], 0, 0);
                                attributeCard.setLayoutParams(attributeParams);
                                attributeCard.setTranslationY(0);

                                underCards.get(afterPosition).setState(1);
                                underCards.get(afterPosition).invalidate();
                                underCards.get(beforePosition).setState(0);
                                underCards.get(beforePosition).invalidate();

                                AttributeCard SwapAttributeCard = underCards.get(afterPosition).getAttributeCard();
                                underCards.get(beforePosition).setAttributeCard(SwapAttributeCard);
                                underCards.get(afterPosition).setAttributeCard(createCard);



                            }else if(underCards.get(afterPosition).getAttributeCard() != createCard && underCards.get(afterPosition).getAttributeCard() == null && (beforePosition == 5)){
                                // Coming out of the delete zone into an empty slot links the new
                                // card to the slot right after the highest filled one, not
                                // necessarily the slot under the finger. Example: slots 0 and 1
                                // filled and the card over slot 3 links it to slot 2; with every
                                // slot empty, slot 0 takes it.
                                for(int i=4; i>0 ;i--){
                                    if(underCards.get(i-1).getAttributeCard() != null){
                                        underCards.get(i).setState(1);
                                        underCards.get(i).invalidate();
                                        underCards.get(i).setAttributeCard(createCard);
                                        break;
                                    }
                                }
                                if(underCards.get(0).getAttributeCard() == null){
                                    // 空
                                    underCards.get(0).setState(1);
                                    underCards.get(0).invalidate();
                                    underCards.get(0).setAttributeCard(createCard);

                                }
                            }
                        }
                        // 上方向のみのスワップ
                        if(beforePosition < afterPosition){
                            // Moving down into the delete zone: the highest filled slot, searched
                            // from slot 4 down, is emptied and given state 0. The card itself
                            // stays on screen until the release decides what happens to it.
                            if(afterPosition == 5){
                                for(int i=4; i>= 0; i--){
                                    if(underCards.get(i).getAttributeCard() != null){
                                        // TODO : ここに何かある時にBorderColorを変更する
                                        underCards.get(i).setState(0);
                                        underCards.get(i).invalidate();
                                        underCards.get(i).setAttributeCard(null);
                                        break;
                                    }
                                }
                            }
                            // TODO : ここに何かある時に二重スタックせずにスワップするように
                            else if(underCards.get(afterPosition).getAttributeCard() != null && underCards.get(afterPosition).getAttributeCard() != null){
                                // Moving down into a filled slot pushes that card up to the slot
                                // just left, and the slot references swap as in the upward case.
                                AttributeCard attributeCard = underCards.get(afterPosition).getAttributeCard();
                                float attributeY = attributeCard.getTranslationY();
                                attributeY = attributeY - (int)topY_u[afterPosition] - (int)topY_u[beforePosition];
                                attributeCard.setTranslationY(attributeY);
                                FrameLayout.LayoutParams attributeParams = (FrameLayout.LayoutParams)attributeCard.getLayoutParams();
                                attributeParams.setMargins((int)(content.x * clearance / content_view_size), (int)topY_u[beforePosition], 0, 0);
                                attributeCard.setLayoutParams(attributeParams);
                                attributeCard.setTranslationY(0);

                                underCards.get(afterPosition).setState(1);
                                underCards.get(afterPosition).invalidate();
                                underCards.get(beforePosition).setState(0);
                                underCards.get(beforePosition).invalidate();

                                AttributeCard SwapAttributeCard = underCards.get(afterPosition).getAttributeCard();
                                underCards.get(beforePosition).setAttributeCard(SwapAttributeCard);
                                underCards.get(afterPosition).setAttributeCard(createCard);
                            }
                        }
                        screenX = nextX;
                        screenY = nextY;
                        return true;

                    }else{
                        return true;
                    }

                case MotionEvent.ACTION_UP:
                    if(touchFlag){
                        scrollView.setScrollingEnabled(true);
                        // The release position decides the outcome: positions 0 to 4 keep the
                        // card, and position 5 removes it.
                        int checked =  position_check(targetLocalY);
                        // カード配置を確定
                        // 最下位圏内タッチ以外の時にゾーン分け更新
                        if(checked != 5){

                            // Once this release leaves slot 4 filled, the grid is full, so every
                            // grid card loses its listener and no further card can be created.
                            if(underCards.get(4).getAttributeCard() != null){
                                for(AttrListCard attrListCard : attrListCards){
                                    attrListCard.setOnTouchListener(null);
                                }
                            }

                            // If the slot under the release is filled, the card snaps to its
                            // guideline; otherwise it snaps to the nearest filled slot above.
                            // Example: slots 0 to 2 filled and a release over slot 4 snap the card
                            // to topY_u[2]. The slot reached is given state 0.
                            if(underCards.get(checked).getAttributeCard() != null){
                                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) createCard.getLayoutParams();
                                layoutParams2.setMargins((int) (content.x * clearance / content_view_size), (int) topY_u[checked], 0, 0);
                                createCard.setLayoutParams(layoutParams2);

                                underCards.get(checked).setState(0);
                                underCards.get(checked).invalidate();

                            }else if(underCards.get(checked).getAttributeCard() == null){
                                for(int i = checked - 1; i >= 0; i--){
                                    if(underCards.get(i).getAttributeCard() != null){
                                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) createCard.getLayoutParams();
                                        layoutParams2.setMargins((int) (content.x * clearance / content_view_size), (int) topY_u[i], 0, 0);
                                        createCard.setLayoutParams(layoutParams2);

                                        underCards.get(i).setState(0);
                                        underCards.get(i).invalidate();
                                        break;
                                    }
                                }
                            }

                            // The placed card gets the slot-card listener, and the grid card stops
                            // reacting, so the same label cannot be created twice.
                            createCard.setOnTouchListener(new AttributeCardListener());

                            v.setOnTouchListener(null);

                        }
                        // 削除範囲
                        else{
                            // Finds the grid card with the same attr, compared with ==, clears its
                            // chosen mark and gives it a fresh listener. It then removes the
                            // dragged card and marks the first empty slot with state 3.
                            for(AttrListCard attrListCard: attrListCards){
                                if(createCard.getAttr() == attrListCard.getAttr()){
                                    attrListCard.setPi_flag(0);
                                    attrListCard.invalidate();
                                    attrListCard.setOnTouchListener(new AttrListCardListener());
                                    break;
                                }
                            }
                            mainLayout.removeView(createCard);

                            for(UnderCard underCard : underCards){
                                if(underCard.getAttributeCard() == null){
                                    underCard.setState(3);
                                    underCard.invalidate();
                                    break;
                                }
                            }
                        }

                        // Clearing both flags ends this drag, so the next ACTION_DOWN on any card
                        // can start a new one.
                        touchFlag = false;
                        cardActivateFlag = false;
                    }
                    return true;

                // This branch repeats the ACTION_UP handling line for line, so a change to one
                // must be made to the other as well.
                case MotionEvent.ACTION_POINTER_UP:
                    // ACTION_UPと同じ確定処理
                    if(touchFlag){
                        scrollView.setScrollingEnabled(true);
                        int checked =  position_check(targetLocalY);
                        if(checked != 5){

                            if(underCards.get(4).getAttributeCard() != null){
                                for(AttrListCard attrListCard : attrListCards){
                                    attrListCard.setOnTouchListener(null);
                                }
                            }

                            if(underCards.get(checked).getAttributeCard() != null){
                                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) createCard.getLayoutParams();
                                layoutParams2.setMargins((int) (content.x * clearance / content_view_size), (int) topY_u[checked], 0, 0);
                                createCard.setLayoutParams(layoutParams2);

                                underCards.get(checked).setState(0);
                                underCards.get(checked).invalidate();

                            }else if(underCards.get(checked).getAttributeCard() == null){
                                for(int i = checked - 1; i >= 0; i--){
                                    if(underCards.get(i).getAttributeCard() != null){
                                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) createCard.getLayoutParams();
                                        layoutParams2.setMargins((int) (content.x * clearance / content_view_size), (int) topY_u[i], 0, 0);
                                        createCard.setLayoutParams(layoutParams2);

                                        underCards.get(i).setState(0);
                                        underCards.get(i).invalidate();
                                        break;
                                    }
                                }
                            }

                            createCard.setOnTouchListener(new AttributeCardListener());

                            v.setOnTouchListener(null);

                        }
                        // 削除範囲
                        else{
                            for(AttrListCard attrListCard: attrListCards){
                                if(createCard.getAttr() == attrListCard.getAttr()){
                                    attrListCard.setPi_flag(0);
                                    attrListCard.invalidate();
                                    attrListCard.setOnTouchListener(new AttrListCardListener());
                                    break;
                                }
                            }
                            mainLayout.removeView(createCard);

                            for(UnderCard underCard : underCards){
                                if(underCard.getAttributeCard() == null){
                                    underCard.setState(3);
                                    underCard.invalidate();
                                    break;
                                }
                            }
                        }

                        touchFlag = false;
                        cardActivateFlag = false;
                    }
                    return true;

            }
            // Actions not handled above are consumed too.
            return true;

        }

    }

    //条件選択カードクラス
    private class AttributeCardListener implements View.OnTouchListener{
        /**
         * Drags a card already placed in a slot. The flag rules match the grid listener, but
         * scrolling is not changed here.
         */
        private Boolean touchFlag = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float nextX = event.getRawX();
            final float nextY = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if(!cardActivateFlag){
                        touchFlag = true;
                        cardActivateFlag = true;

                        // The drag starts from the card's current margins, so targetLocalX and
                        // targetLocalY are already in mainLayout space with no raw-Y conversion.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((AttributeCard) v).getLayoutParams();
                        targetLocalX = params.leftMargin;
                        targetLocalY = params.topMargin;

                        // Gives the slot under the card state 1 when the drag begins.
                        change_UC_BorderColor_down(targetLocalY);

                        screenX = nextX;
                        screenY = nextY;
                        return true;
                    }
                    else{
                        return true;
                    }

                case MotionEvent.ACTION_MOVE:
                    if(touchFlag){
                        //移動量を計算
                        float dx = screenX - nextX;
                        float dy = screenY - nextY;
                        int beforePosition = position_check(targetLocalY);
                        targetLocalX -= dx;
                        targetLocalY -= dy;
                        // クリエイト実体カードレイアウトパラメータ取得
                        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams)((AttributeCard) v).getLayoutParams();
                        params3.setMargins((int)targetLocalX, (int)targetLocalY, 0, 0);
                        ((AttributeCard) v).setLayoutParams(params3);

                        int afterPosition = position_check(targetLocalY);

                        // スワップエリアの制限(上に移動しようとしたときにスワップしようとした位置にあるカードを下に移動)
                        if(beforePosition > afterPosition){
                            // Moving up over another card: that card drops to the slot just left,
                            // and the two slot references are exchanged so each slot points to the
                            // card now drawn at its guideline.
                            if(underCards.get(afterPosition).getAttributeCard() != null && underCards.get(afterPosition).getAttributeCard() != v){

                                AttributeCard attributeCard = underCards.get(afterPosition).getAttributeCard();

                                float attributeY = attributeCard.getTranslationY();
                                attributeY = attributeY + (int)topY_u[beforePosition] - (int)topY_u[afterPosition];
                                attributeCard.setTranslationY(attributeY);
                                FrameLayout.LayoutParams attributeParams = (FrameLayout.LayoutParams)attributeCard.getLayoutParams();
                                attributeParams.setMargins((int)(content.x * clearance / content_view_size), (int)topY_u[beforePosition], 0, 0);
                                attributeCard.setLayoutParams(attributeParams);
                                attributeCard.setTranslationY(0);

                                underCards.get(afterPosition).setState(1);
                                underCards.get(afterPosition).invalidate();
                                underCards.get(beforePosition).setState(0);
                                underCards.get(beforePosition).invalidate();

                                AttributeCard beforeAttributeCard = underCards.get(beforePosition).getAttributeCard();
                                AttributeCard SwapAttributeCard = underCards.get(afterPosition).getAttributeCard();

                                underCards.get(beforePosition).setAttributeCard(SwapAttributeCard);
                                underCards.get(afterPosition).setAttributeCard(beforeAttributeCard);


                            }else if(underCards.get(afterPosition).getAttributeCard() != v && underCards.get(afterPosition).getAttributeCard() == null && (beforePosition == 5)){
                                // Coming up from the delete zone re-links this card to the slot
                                // after the highest filled one, or to slot 0 when all are empty,
                                // the same way as for a new card.
                                for(int i=4; i>0 ;i--){
                                    if(underCards.get(i-1).getAttributeCard() != null){
                                        underCards.get(i).setState(1);
                                        underCards.get(i).invalidate();
                                        underCards.get(i).setAttributeCard((AttributeCard) v);

                                        break;
                                    }
                                }
                                if(underCards.get(0).getAttributeCard() == null){
                                    // 空
                                    underCards.get(0).setState(1);
                                    underCards.get(0).invalidate();
                                    underCards.get(0).setAttributeCard((AttributeCard) v);

                                }
                            }
                        }
                        // スワップエリアの制限(下に移動しようとしたときにスワップしようとした位置にあるカードを上に移動)
                        if(beforePosition < afterPosition){
                            // As with a new card, entering the delete zone clears the highest
                            // filled slot. This card is first moved to that slot, and the cards
                            // below it move up one slot each.
                            if(afterPosition == 5){
                                // Example: slots hold A, B, C and D, and B is dragged into the
                                // zone. i is 3; at j = 1, C moves up to slot 1 and B takes slot 2;
                                // at j = 2, D moves up to slot 2 and B takes slot 3. Slot 3 is
                                // then emptied, leaving A, C, D.
                                for(int i=4; i>= 0; i--){
                                    if(underCards.get(i).getAttributeCard() != null){
                                        for(int j = 0; j < i; j++){
                                            if(underCards.get(j).getAttributeCard() == v){
                                                AttributeCard nextCard = underCards.get(j + 1).getAttributeCard();
                                                FrameLayout.LayoutParams nextParams = (FrameLayout.LayoutParams)nextCard.getLayoutParams();
                                                nextParams.setMargins((int)(content.x * clearance / content_view_size), (int)topY_u[j], 0, 0);
                                                nextCard.setLayoutParams(nextParams);
                                                underCards.get(j).setAttributeCard(nextCard);
                                                underCards.get(j + 1).setAttributeCard((AttributeCard) v);
                                            }
                                        }
                                        // TODO : ここに何かある時にBorderColorを変更する
                                        underCards.get(i).setState(0);
                                        underCards.get(i).invalidate();
                                        underCards.get(i).setAttributeCard(null);
                                        break;
                                    }
                                }
                            }
                            else if(underCards.get(afterPosition).getAttributeCard() != null && underCards.get(afterPosition).getAttributeCard() != null){
                                AttributeCard attributeCard = underCards.get(afterPosition).getAttributeCard();
                                float attributeY = attributeCard.getTranslationY();
                                attributeY = attributeY - ((int)topY_u[afterPosition] - (int)topY_u[beforePosition]);
                                attributeCard.setTranslationY(attributeY);
                                FrameLayout.LayoutParams attributeParams = (FrameLayout.LayoutParams)attributeCard.getLayoutParams();
                                attributeParams.setMargins((int)(content.x * clearance / content_view_size), (int)topY_u[beforePosition], 0, 0);
                                attributeCard.setLayoutParams(attributeParams);
                                attributeCard.setTranslationY(0);

                                underCards.get(afterPosition).setState(1);
                                underCards.get(afterPosition).invalidate();
                                underCards.get(beforePosition).setState(0);
                                underCards.get(beforePosition).invalidate();

                                AttributeCard beforeAttributeCard = underCards.get(beforePosition).getAttributeCard();
                                AttributeCard SwapAttributeCard = underCards.get(afterPosition).getAttributeCard();
                                underCards.get(beforePosition).setAttributeCard(SwapAttributeCard);
                                underCards.get(afterPosition).setAttributeCard(beforeAttributeCard);
                            }
                        }
                        screenX = nextX;
                        screenY = nextY;
                        return true;
                    }
                    else{
                        return true;
                    }

                // Both release actions share one branch here, while the grid listener repeats its
                // code for each.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    if(touchFlag){
                        // A release at positions 0 to 4 leaves grid listeners unchanged; only
                        // position 5 deletes the card.
                        int checked = position_check(targetLocalY);
                        // カード配置を確定
                        // 最下位圏内タッチ以外の時にゾーン分け更新
                        if(checked != 5){
                            // A release over a filled slot snaps the card to that slot's
                            // guideline; over an empty slot it snaps to the nearest filled slot
                            // above. The slot reached gets state 0.
                            if(underCards.get(checked).getAttributeCard() != null){
                                // TODO : ここでカード送りとマージンを揃える
                                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) (v).getLayoutParams();
                                layoutParams2.setMargins((int) (content.x * clearance / content_view_size), (int) topY_u[checked], 0, 0);
                                (v).setLayoutParams(layoutParams2);

                                underCards.get(checked).setState(0);
                                underCards.get(checked).invalidate();

                            }else if(underCards.get(checked).getAttributeCard() == null){
                                for(int i = checked - 1; i >= 0; i--){
                                    if(underCards.get(i).getAttributeCard() != null){
                                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) (v).getLayoutParams();
                                        layoutParams2.setMargins((int) (content.x * clearance / content_view_size), (int) topY_u[i], 0, 0);
                                        (v).setLayoutParams(layoutParams2);

                                        underCards.get(i).setState(0);
                                        underCards.get(i).invalidate();

                                        break;
                                    }
                                }
                            }
                        }
                        // 削除範囲
                        else{
                            // 条件が満杯だった場合は未選択のラベルリストカードを再び有効化
                            if(underCards.get(3).getAttributeCard() != null){
                                // With five cards, entering the zone emptied slot 4 and left slot
                                // 3 filled, so this case covers a grid that had lost its
                                // listeners; each unchosen grid card gets one back.
                                for(AttrListCard attrListCard : attrListCards){
                                    if(attrListCard.getPi_flag() == 0){
                                        attrListCard.setOnTouchListener(new AttrListCardListener());
                                    }
                                }
                            }
                            // Releases the deleted card's label in the grid so it can be dragged
                            // in again, then removes the card and marks the first empty slot with
                            // state 3.
                            for(AttrListCard attrListCard: attrListCards){
                                if(((AttributeCard) v).getAttr() == attrListCard.getAttr()){
                                    attrListCard.setPi_flag(0);
                                    attrListCard.invalidate();
                                    attrListCard.setOnTouchListener(new AttrListCardListener());
                                    break;
                                }
                            }
                            mainLayout.removeView(v);

                            for(UnderCard underCard : underCards){
                                if(underCard.getAttributeCard() == null){
                                    underCard.setState(3);
                                    underCard.invalidate();
                                    break;
                                }
                            }
                        }

                        touchFlag = false;
                        cardActivateFlag = false;
                    }
                    return true;


            }
            return true;
        }

    }

/*---------------------------------------------------------------------------------------------------
                                            以下カードリスト動作用のメソッド
---------------------------------------------------------------------------------------------------*/

    private void change_UC_BorderColor_down(final float targetTopY){


        // Uses the same midpoint bands as position_check, and a top Y inside the delete zone
        // changes no slot. Example with content.y = 1000: a top of 170 lies in (110, 230], so slot
        // 1 gets state 1.
        if(targetTopY <= (topY_u[0] + topY_u[1])/2){
            underCards.get(0).setState(1);
            underCards.get(0).invalidate();

        }
        else if((topY_u[0] + topY_u[1])/2 < targetTopY && targetTopY <= (topY_u[1] + topY_u[2])/2){
            underCards.get(1).setState(1);
            underCards.get(1).invalidate();

        }
        else if((topY_u[1] + topY_u[2])/2 < targetTopY && targetTopY <= (topY_u[2] + topY_u[3])/2){
            underCards.get(2).setState(1);
            underCards.get(2).invalidate();

        }
        else if((topY_u[2] + topY_u[3])/2 < targetTopY && targetTopY <= (topY_u[3] + topY_u[4])/2){
            underCards.get(3).setState(1);
            underCards.get(3).invalidate();

        }
        else if((topY_u[3] + topY_u[4])/2 < targetTopY && targetTopY <= (topY_u[4] + topY_u[5])/2){
            underCards.get(4).setState(1);
            underCards.get(4).invalidate();
        }
    }


    /*
     * 選択しカード条件可視化制限に入れる値を返すメソッド
     * @param カードのトップポジション
     * @return TouchViewの可視化位置枠にあたる
     * */
    private int position_check(final float targetTopY){
        // Maps a card's top Y to the slot whose band contains it, each band ending halfway between
        // two guidelines. With content.y = 1000 the boundaries are 110, 230, 350, 470 and 590: 200
        // gives 1, 590 gives 4, and 591 or more gives 5, the delete zone. Any value at or below
        // 110, negative ones included, gives 0.
        if(targetTopY <= (topY_u[0] + topY_u[1])/2){
            return 0;
        }else if((topY_u[0] + topY_u[1])/2 < targetTopY && targetTopY <= (topY_u[1] + topY_u[2])/2){
            return 1;
        }else if((topY_u[1] + topY_u[2])/2 < targetTopY && targetTopY <= (topY_u[2] + topY_u[3])/2){
            return 2;
        }else if((topY_u[2] + topY_u[3])/2 < targetTopY && targetTopY <= (topY_u[3] + topY_u[4])/2){
            return 3;
        }else if((topY_u[3] + topY_u[4])/2 < targetTopY && targetTopY <= (topY_u[4] + topY_u[5])/2){
            return 4;
        }else{
            return 5;
        }
    }

    /*
    ラベル番号からラベルタイトルに変換するメソッド
     */
    public String getAttr_fromNum(String num){
        // Same lookup as getLabel, so a known key needs extractor to be set.
        return getLabel(num);
    }

    /*
    ラベルが選択されているか判定させるメソッド===
     */
    public int setPi_flug(String attr_name){

        // Returns 1 when the title is, by ==, the same as the title of any key in arr, and 0
        // otherwise; an empty arr gives 0.
        for(int i = 0; i< arr.length; i++){

            if(attr_name == setNav_title(i + 1)){
                return 1;
            }
        }
        return 0;
    }

    /*
    表示するナビゲーションに乗せるタイトル設定===
     */
    private String setNav_title(int num) {
        // num is 1-based, so 1 reads arr[0]; values outside 1 to arr.length throw.
        return getLabel(arr[(num - 1)]);
    }

    //ラベルキーに従ってラベルタイトルを取得
    private String getLabel(String key){
        // Compares the key with each LabelTypes value in turn and returns that label's title from
        // extractor. An unknown key returns "" without touching extractor, while a known key needs
        // extractor to be non-null.
        if(key.equals(LabelTypes.PictureType.value)){
            return extractor.getPictureType();
        }else if(key.equals(LabelTypes.Kousyu.value)){
            return extractor.getKousyu();
        }else if(key.equals(LabelTypes.Syubetsu.value)){
            return extractor.getSyubetsu();
        }else if(key.equals(LabelTypes.Saibetsu.value)){
            return extractor.getSaibetsu();
        }else if(key.equals(LabelTypes.Satsueidate.value)){
            return extractor.getSatsueidate();
        }else if(key.equals(LabelTypes.Tachiaisya.value)){
            return extractor.getTachiaisya();
        }else if(key.equals(LabelTypes.Koujimei.value)){
            return extractor.getKoujimei();
        }else if(key.equals(LabelTypes.Daibunrui.value)){
            return extractor.getDaibunrui();
        }else if(key.equals(LabelTypes.Satsueikai.value)){
            return extractor.getSatsueikai();
        }else if(key.equals(LabelTypes.XAxis.value)){
            return extractor.getXAxis();
        }else if(key.equals(LabelTypes.YAxis.value)){
            return extractor.getYAxis();
        }else if(key.equals(LabelTypes.Satsueikasyo.value)){
            return extractor.getSatsueikasyo();
        }else if(key.equals(LabelTypes.Sekousya.value)){
            return extractor.getSekousya();
        }else{
            return "";
        }
    }

}
