/*
 * Shows the stylized blackboard templates stored in Realm as a two-column grid inside a
 * ThreeFunctionActivity, filtered by the current StylizedSearchItem. When the view is created it
 * switches the activity toolbar to its fixed view, runs the filtered query to build
 * BlackboardItems, sets up the grid and the empty message, and registers itself as the activity's
 * toolbar search listener. The toolbar search action opens QueryStylizedActivity with the current
 * criteria. An OK result replaces the criteria, reruns the query and writes a summary of the
 * criteria into the activity's search text. The criteria, the item list and the total template
 * count are fields shared by these steps.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.BlackboardFragment;
import com.syravik.gs.photoruction_android.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.camera.ToolbarSearchListener;
import com.syravik.gs.photoruction_android.item.BlackboardItem;
import com.syravik.gs.photoruction_android.item.StylizedSearchItem;
import com.syravik.gs.photoruction_android.model.HistoryVariableEntity;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.task.information.blackboard_chooser.StaticBlackboardAdapter;
import com.syravik.gs.photoruction_android.ui.query_stylized.QueryStylizedActivity;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class StylizedBlackboardBlackBoardView extends Fragment implements ToolbarSearchListener, BlackboardFragment.BlackboardChildView {
    public static final String STYLIZED_BB = "stylized_bb";
    private static final int REQUEST_CODE_ON_ACTIVITY_RESULT = 101;
    /**
     * Holds the one instance handed out by getInstance; it is created on the first call and kept
     * in this static field.
     */
    private static StylizedBlackboardBlackBoardView stylizedBlackboardBlackBoardView;
    @BindView(R.id.rv_stylized_bb)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Rebuilt on each query: queryStylizedBlackBoard assigns a new list here and returns it, and
     * setUpRecyclerView stores the returned list.
     */
    private ArrayList<BlackboardItem> blackboardItems;
    private StaticBlackboardAdapter staticBlackboardAdapter;
    /**
     * Count of all stored templates before any filter, set by each query; it lets the empty view
     * tell "no templates at all" apart from "none match the search".
     */
    private int allTemplateCount = 0;
    /**
     * Current search criteria; it starts as a fresh StylizedSearchItem and is replaced by each OK
     * result from QueryStylizedActivity.
     */
    private StylizedSearchItem stylizedSearchItem = new StylizedSearchItem();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fixed_form_black_board, null);
        // Fills the @BindView fields from this layout, so recyclerView and emptyView are usable
        // only after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the toolbar is switched first, then the grid is filled, and only then
        // does this fragment become the target of the toolbar search action (onClickChange).
        setupToolbar();
        setUpRecyclerView();
        ((ThreeFunctionActivity) getActivity()).setToolbarSearchListener(this);
    }

    @Override
    public void reloadData() {
        // Only notifies the current adapter; it does not rerun the query or change the criteria.
        staticBlackboardAdapter.notifyDataSetChanged();
    }

    private void setUpRecyclerView() {
        // The query must run before the empty check, because it also sets allTemplateCount, which
        // is read below.
        blackboardItems = queryStylizedBlackBoard();

        // Example: with 5 stored templates and a floor filter that matches none, the list is empty
        // and allTemplateCount is 5, so the search-empty text shows; with no templates stored the
        // count is 0 and the no-template text shows.
        if (blackboardItems.size() == 0) {
            if (allTemplateCount > 0) {
                emptyView.setText(getActivity().getResources().getString(R.string.empty_search_black_board_template));
            } else {
                emptyView.setText(getActivity().getResources().getString(R.string.empty_fixed_black_board_message));
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // A new adapter and a new two-column grid manager are created on every call, including
        // after each search.
        staticBlackboardAdapter = new StaticBlackboardAdapter(getContext());
        recyclerView.setAdapter(staticBlackboardAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private ArrayList<BlackboardItem> queryStylizedBlackBoard() {
        blackboardItems = new ArrayList<>();
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(getContext());
        RealmQuery<RLMStylizedBlackboard> boardRealmQuery = realmUtils.getInstance().where(RLMStylizedBlackboard.class);
        // Counts every template before the self-made and field filters are added to this same
        // query object.
        allTemplateCount = boardRealmQuery.findAllSorted("updated_at", Sort.DESCENDING).size();
        // The self-made filter matches templates whose user_name equals the first Realm user's
        // first and last name joined by one space, so first "A" and last "B" gives "A B".
        if (stylizedSearchItem.isMadeWithSelf()) {
            if (boardRealmQuery != null) {
                RealmDefaultUtils rlmUtils = new RealmDefaultUtils(getContext());
                RLMUser user = rlmUtils.getRLMUserQueryFirst();
                boardRealmQuery.equalTo("user_name", user.getUserFirstName() + " " + user.getUserLastName()).and();
                // Closes only the second Realm helper, once the user's name has been read; the
                // Realm behind the main query stays open until the end.
                rlmUtils.closeRealm();
            }
        }
        // Each criterion that is set is resolved from its display value to a record id by a lookup
        // on "value". If no record matches, the query is set to null, which skips every later
        // filter and yields an empty list rather than ignoring that criterion.
        if (stylizedSearchItem.getPpValue() != null && boardRealmQuery != null) {
            RLMPlace ppItem = realmUtils.getRLMPlace("value", stylizedSearchItem.getPpValue());
            if (ppItem != null) {
                boardRealmQuery = boardRealmQuery.equalTo("pp_id", ppItem.getId());
            } else {
                boardRealmQuery = null;
            }
        }
        if (stylizedSearchItem.getKtValue() != null && boardRealmQuery != null) {
            RLMKoujiType ktItem = realmUtils.getRLMKoujiType("value", stylizedSearchItem.getKtValue());
            if (ktItem != null) {
                boardRealmQuery = boardRealmQuery.equalTo("kt_id", ktItem.getId());
            } else {
                boardRealmQuery = null;
            }
        }
        if (stylizedSearchItem.getKcValue() != null && boardRealmQuery != null) {
            RLMKoujiClass kcItem = realmUtils.getRLMKoujiClass("value", stylizedSearchItem.getKcValue());
            if (kcItem != null) {
                boardRealmQuery = boardRealmQuery.equalTo("kc_id", kcItem.getId());
            } else {
                boardRealmQuery = null;
            }
        }
        if (stylizedSearchItem.getKsValue() != null && boardRealmQuery != null) {
            RLMKoujiSub ksItem = realmUtils.getRLMKoujiSub("value", stylizedSearchItem.getKsValue());
            if (ksItem != null) {
                boardRealmQuery = boardRealmQuery.equalTo("ks_id", ksItem.getId());
            } else {
                boardRealmQuery = null;
            }
        }
        // The kouji value is compared directly with the template field, with no lookup, so an
        // unknown value simply matches nothing.
        if (stylizedSearchItem.getKoujiValue() != null && boardRealmQuery != null) {
            boardRealmQuery = boardRealmQuery.equalTo("kouji_value", stylizedSearchItem.getKoujiValue());
        }
        if (stylizedSearchItem.getKnValue() != null && boardRealmQuery != null) {
            RLMKoujiName knItem = realmUtils.getRLMKoujiName("value", stylizedSearchItem.getKnValue());
            if (knItem != null) {
                boardRealmQuery = boardRealmQuery.equalTo("kn_id", knItem.getId());
            } else {
                boardRealmQuery = null;
            }
        }
        if (stylizedSearchItem.getFloorValue() != null && boardRealmQuery != null) {
            RLMFloor floorItem = realmUtils.getRLMFloor("value", stylizedSearchItem.getFloorValue());
            if (floorItem != null) {
                boardRealmQuery = boardRealmQuery.equalTo("floor_id", floorItem.getId());
            } else {
                boardRealmQuery = null;
            }
        }
        if (boardRealmQuery != null) {
            // Results come newest first by updated_at and are wrapped as BlackboardItems before
            // the Realm is closed below.
            RealmResults<RLMStylizedBlackboard> stringRealmResults = boardRealmQuery.findAllSorted("updated_at", Sort.DESCENDING);
            for (RLMStylizedBlackboard board : stringRealmResults) {
                BlackboardItem blackboardItem = new BlackboardItem(board, getContext());
                blackboardItems.add(blackboardItem);
            }
        }
        // Runs on every path, including when a lookup miss has set the query to null.
        realmUtils.closeRealm();
        return blackboardItems;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. On RESULT_OK the "stylized_search_item" extra replaces the
        // criteria, so data must be non-null and must carry that extra; any other result leaves
        // the grid as it is.
        if (resultCode == Activity.RESULT_OK) {
            stylizedSearchItem = (StylizedSearchItem) data.getSerializableExtra("stylized_search_item");
            // The list is rebuilt before the summary text is written into the activity toolbar.
            setUpRecyclerView();
            ((ThreeFunctionActivity)getActivity()).setSearchTextVieText(setupQueryText());
        }
    }

    /**
     * Builds the toolbar summary from the all or self-made label, then adds each set value with a
     * "、" prefix in the order kn, kt, pp, kc, ks, kouji, floor. Example: self-made with kn "A" and
     * floor "2F" gives the self-made label followed by "、A、2F".
     */
    private String setupQueryText() {
        StringBuilder stringBuilder = new StringBuilder();
        if (stylizedSearchItem.isMadeWithSelf()) {
            stringBuilder.append(getString(R.string.bb_self_make));
        } else {
            stringBuilder.append(getString(R.string.bb_all));
        }
        if (stylizedSearchItem.getKnValue() != null) {
            stringBuilder.append("、");
            stringBuilder.append(stylizedSearchItem.getKnValue());
        }
        if (stylizedSearchItem.getKtValue() != null) {
            stringBuilder.append("、");
            stringBuilder.append(stylizedSearchItem.getKtValue());
        }
        if (stylizedSearchItem.getPpValue() != null) {
            stringBuilder.append("、");
            stringBuilder.append(stylizedSearchItem.getPpValue());
        }
        if (stylizedSearchItem.getKcValue() != null) {
            stringBuilder.append("、");
            stringBuilder.append(stylizedSearchItem.getKcValue());
        }
        if (stylizedSearchItem.getKsValue() != null) {
            stringBuilder.append("、");
            stringBuilder.append(stylizedSearchItem.getKsValue());
        }
        if (stylizedSearchItem.getKoujiValue() != null) {
            stringBuilder.append("、");
            stringBuilder.append(stylizedSearchItem.getKoujiValue());
        }
        if (stylizedSearchItem.getFloorValue() != null) {
            stringBuilder.append("、");
            stringBuilder.append(stylizedSearchItem.getFloorValue());
        }
        return new String(stringBuilder);
    }

    private HistoryVariableEntity generateVariableEntity() {
        ThreeFunctionActivity activity = (ThreeFunctionActivity) getActivity();
        return new HistoryVariableEntity(activity.getBlackBoardInfo().getSekousya(), activity.getBlackBoardInfo().getTachiaisya(),
                activity.getBlackBoardInfo().getSatsueikai(), activity.getBlackBoardInfo().getXtoori(),
                activity.getBlackBoardInfo().getYtoori(), activity.isDateOn());
    }


    @Override
    public void onClickChange() {
        // Passes the current criteria so the search screen starts from them; the result comes back
        // to onActivityResult under request code 101.
        startActivityForResult(QueryStylizedActivity.createIntent(getContext(), stylizedSearchItem), REQUEST_CODE_ON_ACTIVITY_RESULT);
    }

    /**
     * The host must be a ThreeFunctionActivity, or this cast throws.
     */
    private void setupToolbar() {
        ((ThreeFunctionActivity)getActivity()).changeToolbarFixedView();
    }

    /**
     * Lazily creates one shared instance and returns that same object on every later call.
     */
    public static StylizedBlackboardBlackBoardView getInstance() {
        if (stylizedBlackboardBlackBoardView == null) {
            stylizedBlackboardBlackBoardView = new StylizedBlackboardBlackBoardView();
        }
        return stylizedBlackboardBlackBoardView;
    }
}
