/*
 * Holds typed references to the views of the activity_photo_info layout, so callers reach each
 * child without their own findViewById calls and casts. A caller gets an instance from one of the
 * inflate methods, which inflate the layout and hand its root to bind, or calls bind directly on a
 * view tree inflated elsewhere. bind looks up 86 child ids in a fixed order under the given root
 * and throws at the first one that is absent. When all are found, it passes every view to the
 * private constructor, which stores them in final fields. After that the object only hands out
 * these references and keeps no other state; getRoot returns the root view that bind received.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.ui.photo_info.BaseLineOnlyDrawView;
import com.syravik.gs.photoruction_android.view.DetectableSoftwareKeyboardLinearLayout;
import com.syravik.gs.photoruction_android.view.DynamicHeightImageView;

/**
 * Implements ViewBinding, whose single method getRoot is met below. Every field is public and
 * final, so a holder can read a view but never swap it. The private constructor makes bind the
 * only way to build an instance.
 */
public final class ActivityPhotoInfoBinding implements ViewBinding {
    /**
     * The only private field and the same object that was passed to bind, cast to
     * CoordinatorLayout; getRoot is its sole reader. The NonNull marks on this and every other
     * field are a contract rather than a runtime check; they hold because bind refuses to call the
     * constructor while any lookup is null.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A ConstraintLayout Barrier, a helper view that positions against the views it references and
     * draws nothing itself. It is the first id bind checks, so when it is absent it is the one
     * reported, whatever else is missing.
     */
    @NonNull
    public final Barrier barrier3;

    /**
     * Typed as the app's own BaseLineOnlyDrawView, so the layout element with this id must be that
     * class or a subclass. As with every typed field, a view of another class under this id makes
     * bind fail with ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final BaseLineOnlyDrawView baseLineOnlyDrawView;

    /**
     * btnCamera, btnClear, btnClearPlan, btnDraw and btnPhoto are plain ImageView fields. Nothing
     * in this class sets images or listeners on them, so all such wiring is done by the caller
     * after bind returns.
     */
    @NonNull
    public final ImageView btnCamera;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final ImageView btnClearPlan;

    @NonNull
    public final ImageView btnDraw;

    @NonNull
    public final ImageView btnPhoto;

    /**
     * Typed as RelativeLayout. Changing this id's element in the layout to another ViewGroup means
     * changing this field, the matching constructor parameter and the local in bind together, or
     * the cast in bind fails.
     */
    @NonNull
    public final RelativeLayout containerPlan;

    /**
     * Each row with an Arrow ImageView (daibunrui, koujimei, kousyu, photoKubun, saibetsu,
     * satsueikai, satsueikasyo, syubetsu, xtoori, ytoori) pairs it with a TextView Info. None of
     * the rows whose Info is an EditText has an Arrow field.
     */
    @NonNull
    public final ImageView daibunruiArrow;

    @NonNull
    public final TextView daibunruiInfo;

    @NonNull
    public final TextView daibunruiLabel;

    /**
     * An app-specific DetectableSoftwareKeyboardLinearLayout. As with the other custom view types,
     * this class only stores the reference and calls none of its methods.
     */
    @NonNull
    public final DetectableSoftwareKeyboardLinearLayout detectableKeyboardLayout;

    @NonNull
    public final TextView downloadPlan;

    /**
     * A ConstraintLayout Group, which applies its visibility to each view it references. Hiding it
     * hides those referenced views, wherever they sit, without touching their individual fields
     * here.
     */
    @NonNull
    public final Group groupImageBtn;

    /**
     * Shares the group prefix with groupImageBtn but is an ordinary LinearLayout, not a Group. Its
     * visibility therefore affects itself and its own children, as with any container.
     */
    @NonNull
    public final LinearLayout groupPlan;

    /**
     * imagePlan and imageSankouzu use two different app view classes, DrawAnnotationScaleImageView
     * and DynamicHeightImageView. They are not interchangeable, even though both names start with
     * image.
     */
    @NonNull
    public final DrawAnnotationScaleImageView imagePlan;

    @NonNull
    public final DynamicHeightImageView imageSankouzu;

    @NonNull
    public final ImageView koujimeiArrow;

    @NonNull
    public final TextView koujimeiInfo;

    @NonNull
    public final TextView koujimeiLabel;

    @NonNull
    public final ImageView kousyuArrow;

    @NonNull
    public final TextView kousyuInfo;

    @NonNull
    public final TextView kousyuLabel;

    /**
     * One of exactly eight EditText Info fields, with photoTitleInfo, sankouzuTitleInfo,
     * sekoukanrichiInfo, sekousyaInfo, setsumeibunInfo, tachiaisyaInfo and zyouhouyobiInfo; every
     * other Info field is a TextView. EditText extends TextView, so code that treats all Info
     * views as TextView still works on these eight.
     */
    @NonNull
    public final EditText kubunyobiInfo;

    @NonNull
    public final TextView kubunyobiLabel;

    /**
     * First of eighteen LinearLayout fields, layoutDaibunrui through layoutZyouhouyobi. Each
     * matches a Label and Info pair with the same stem. The pair satsueiDateLabel and
     * satsueibiInfo has no layout field of its own.
     */
    @NonNull
    public final LinearLayout layoutDaibunrui;

    @NonNull
    public final LinearLayout layoutKoujimei;

    @NonNull
    public final LinearLayout layoutKousyu;

    @NonNull
    public final LinearLayout layoutKubunyobi;

    @NonNull
    public final LinearLayout layoutPhotoKubun;

    @NonNull
    public final LinearLayout layoutPhotoTitle;

    @NonNull
    public final LinearLayout layoutSaibetsu;

    @NonNull
    public final LinearLayout layoutSankouzuTitle;

    @NonNull
    public final LinearLayout layoutSatsueikai;

    @NonNull
    public final LinearLayout layoutSatsueikasyo;

    @NonNull
    public final LinearLayout layoutSekoukanrichi;

    @NonNull
    public final LinearLayout layoutSekousya;

    @NonNull
    public final LinearLayout layoutSetsumeibun;

    @NonNull
    public final LinearLayout layoutSyubetsu;

    @NonNull
    public final LinearLayout layoutTachiaisya;

    @NonNull
    public final LinearLayout layoutXtoori;

    @NonNull
    public final LinearLayout layoutYtoori;

    @NonNull
    public final LinearLayout layoutZyouhouyobi;

    /**
     * openPlanList, downloadPlan and txvPlanTitle are TextView fields that this class leaves
     * without text or listeners; callers fill them after binding.
     */
    @NonNull
    public final TextView openPlanList;

    @NonNull
    public final ImageView photoKubunArrow;

    @NonNull
    public final TextView photoKubunInfo;

    @NonNull
    public final TextView photoKubunLabel;

    /**
     * An EditText whose row has photoTitleLabel and layoutPhotoTitle with the same stem. Like the
     * other editable rows, it has no photoTitleArrow.
     */
    @NonNull
    public final EditText photoTitleInfo;

    @NonNull
    public final TextView photoTitleLabel;

    @NonNull
    public final ImageView pinView;

    /**
     * A ConstraintLayout container, a different type from the CoordinatorLayout root. It is found
     * by id under the root like every other field.
     */
    @NonNull
    public final ConstraintLayout policyDenyPlan;

    @NonNull
    public final ImageView saibetsuArrow;

    @NonNull
    public final TextView saibetsuInfo;

    @NonNull
    public final TextView saibetsuLabel;

    /**
     * sankouzuLabel has no Info or layout field with its stem. By contrast, sankouzuTitleLabel has
     * both sankouzuTitleInfo and layoutSankouzuTitle.
     */
    @NonNull
    public final TextView sankouzuLabel;

    @NonNull
    public final EditText sankouzuTitleInfo;

    @NonNull
    public final TextView sankouzuTitleLabel;

    /**
     * Its Info partner is named satsueibiInfo, not satsueiDateInfo. Code that pairs labels with
     * values by stem has to special-case this pair.
     */
    @NonNull
    public final TextView satsueiDateLabel;

    @NonNull
    public final TextView satsueibiInfo;

    @NonNull
    public final ImageView satsueikaiArrow;

    @NonNull
    public final TextView satsueikaiInfo;

    @NonNull
    public final TextView satsueikaiLabel;

    @NonNull
    public final ImageView satsueikasyoArrow;

    @NonNull
    public final TextView satsueikasyoInfo;

    @NonNull
    public final TextView satsueikasyoLabel;

    @NonNull
    public final EditText sekoukanrichiInfo;

    @NonNull
    public final TextView sekoukanrichiLabel;

    @NonNull
    public final EditText sekousyaInfo;

    @NonNull
    public final TextView sekousyaLabel;

    @NonNull
    public final EditText setsumeibunInfo;

    @NonNull
    public final TextView setsumeibunLabel;

    @NonNull
    public final ImageView syubetsuArrow;

    @NonNull
    public final TextView syubetsuInfo;

    @NonNull
    public final TextView syubetsuLabel;

    @NonNull
    public final EditText tachiaisyaInfo;

    @NonNull
    public final TextView tachiaisyaLabel;

    /**
     * The androidx.appcompat Toolbar imported above, not android.widget.Toolbar. This is the type
     * AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txvPlanTitle;

    @NonNull
    public final ImageView xtooriArrow;

    @NonNull
    public final TextView xtooriInfo;

    @NonNull
    public final TextView xtooriLabel;

    @NonNull
    public final ImageView ytooriArrow;

    @NonNull
    public final TextView ytooriInfo;

    @NonNull
    public final TextView ytooriLabel;

    /**
     * Fields, constructor parameters, assignments and bind lookups all follow one shared order,
     * ending with the zyouhouyobi pair. Keeping that order when adding a view keeps the
     * constructor call in bind easy to check.
     */
    @NonNull
    public final EditText zyouhouyobiInfo;

    @NonNull
    public final TextView zyouhouyobiLabel;

    /**
     * Called only from bind, after every lookup has returned non-null, so it checks nothing and
     * copies each argument into the field of the same name. It takes 87 positional parameters and
     * many share a type, so two swapped TextView arguments would still compile and bind the wrong
     * views. The call in bind must list them in exactly this order.
     */
    private ActivityPhotoInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier3,
            @NonNull BaseLineOnlyDrawView baseLineOnlyDrawView, @NonNull ImageView btnCamera,
            @NonNull ImageView btnClear, @NonNull ImageView btnClearPlan, @NonNull ImageView btnDraw,
            @NonNull ImageView btnPhoto, @NonNull RelativeLayout containerPlan, @NonNull ImageView daibunruiArrow,
            @NonNull TextView daibunruiInfo, @NonNull TextView daibunruiLabel,
            @NonNull DetectableSoftwareKeyboardLinearLayout detectableKeyboardLayout,
            @NonNull TextView downloadPlan, @NonNull Group groupImageBtn, @NonNull LinearLayout groupPlan,
            @NonNull DrawAnnotationScaleImageView imagePlan, @NonNull DynamicHeightImageView imageSankouzu,
            @NonNull ImageView koujimeiArrow, @NonNull TextView koujimeiInfo, @NonNull TextView koujimeiLabel,
            @NonNull ImageView kousyuArrow, @NonNull TextView kousyuInfo, @NonNull TextView kousyuLabel,
            @NonNull EditText kubunyobiInfo, @NonNull TextView kubunyobiLabel,
            @NonNull LinearLayout layoutDaibunrui, @NonNull LinearLayout layoutKoujimei,
            @NonNull LinearLayout layoutKousyu, @NonNull LinearLayout layoutKubunyobi,
            @NonNull LinearLayout layoutPhotoKubun, @NonNull LinearLayout layoutPhotoTitle,
            @NonNull LinearLayout layoutSaibetsu, @NonNull LinearLayout layoutSankouzuTitle,
            @NonNull LinearLayout layoutSatsueikai, @NonNull LinearLayout layoutSatsueikasyo,
            @NonNull LinearLayout layoutSekoukanrichi, @NonNull LinearLayout layoutSekousya,
            @NonNull LinearLayout layoutSetsumeibun, @NonNull LinearLayout layoutSyubetsu,
            @NonNull LinearLayout layoutTachiaisya, @NonNull LinearLayout layoutXtoori,
            @NonNull LinearLayout layoutYtoori, @NonNull LinearLayout layoutZyouhouyobi,
            @NonNull TextView openPlanList, @NonNull ImageView photoKubunArrow, @NonNull TextView photoKubunInfo,
            @NonNull TextView photoKubunLabel, @NonNull EditText photoTitleInfo,
            @NonNull TextView photoTitleLabel, @NonNull ImageView pinView,
            @NonNull ConstraintLayout policyDenyPlan, @NonNull ImageView saibetsuArrow,
            @NonNull TextView saibetsuInfo, @NonNull TextView saibetsuLabel,
            @NonNull TextView sankouzuLabel, @NonNull EditText sankouzuTitleInfo,
            @NonNull TextView sankouzuTitleLabel, @NonNull TextView satsueiDateLabel,
            @NonNull TextView satsueibiInfo, @NonNull ImageView satsueikaiArrow,
            @NonNull TextView satsueikaiInfo, @NonNull TextView satsueikaiLabel,
            @NonNull ImageView satsueikasyoArrow, @NonNull TextView satsueikasyoInfo,
            @NonNull TextView satsueikasyoLabel, @NonNull EditText sekoukanrichiInfo,
            @NonNull TextView sekoukanrichiLabel, @NonNull EditText sekousyaInfo,
            @NonNull TextView sekousyaLabel, @NonNull EditText setsumeibunInfo,
            @NonNull TextView setsumeibunLabel, @NonNull ImageView syubetsuArrow,
            @NonNull TextView syubetsuInfo, @NonNull TextView syubetsuLabel, @NonNull EditText tachiaisyaInfo,
            @NonNull TextView tachiaisyaLabel, @NonNull Toolbar toolbar, @NonNull TextView txvPlanTitle,
            @NonNull ImageView xtooriArrow, @NonNull TextView xtooriInfo, @NonNull TextView xtooriLabel,
            @NonNull ImageView ytooriArrow, @NonNull TextView ytooriInfo, @NonNull TextView ytooriLabel,
            @NonNull EditText zyouhouyobiInfo, @NonNull TextView zyouhouyobiLabel) {
        this.rootView = rootView;
        this.barrier3 = barrier3;
        this.baseLineOnlyDrawView = baseLineOnlyDrawView;
        this.btnCamera = btnCamera;
        this.btnClear = btnClear;
        this.btnClearPlan = btnClearPlan;
        this.btnDraw = btnDraw;
        this.btnPhoto = btnPhoto;
        this.containerPlan = containerPlan;
        this.daibunruiArrow = daibunruiArrow;
        this.daibunruiInfo = daibunruiInfo;
        this.daibunruiLabel = daibunruiLabel;
        this.detectableKeyboardLayout = detectableKeyboardLayout;
        this.downloadPlan = downloadPlan;
        this.groupImageBtn = groupImageBtn;
        this.groupPlan = groupPlan;
        this.imagePlan = imagePlan;
        this.imageSankouzu = imageSankouzu;
        this.koujimeiArrow = koujimeiArrow;
        this.koujimeiInfo = koujimeiInfo;
        this.koujimeiLabel = koujimeiLabel;
        this.kousyuArrow = kousyuArrow;
        this.kousyuInfo = kousyuInfo;
        this.kousyuLabel = kousyuLabel;
        this.kubunyobiInfo = kubunyobiInfo;
        this.kubunyobiLabel = kubunyobiLabel;
        this.layoutDaibunrui = layoutDaibunrui;
        this.layoutKoujimei = layoutKoujimei;
        this.layoutKousyu = layoutKousyu;
        this.layoutKubunyobi = layoutKubunyobi;
        this.layoutPhotoKubun = layoutPhotoKubun;
        this.layoutPhotoTitle = layoutPhotoTitle;
        this.layoutSaibetsu = layoutSaibetsu;
        this.layoutSankouzuTitle = layoutSankouzuTitle;
        this.layoutSatsueikai = layoutSatsueikai;
        this.layoutSatsueikasyo = layoutSatsueikasyo;
        this.layoutSekoukanrichi = layoutSekoukanrichi;
        this.layoutSekousya = layoutSekousya;
        this.layoutSetsumeibun = layoutSetsumeibun;
        this.layoutSyubetsu = layoutSyubetsu;
        this.layoutTachiaisya = layoutTachiaisya;
        this.layoutXtoori = layoutXtoori;
        this.layoutYtoori = layoutYtoori;
        this.layoutZyouhouyobi = layoutZyouhouyobi;
        this.openPlanList = openPlanList;
        this.photoKubunArrow = photoKubunArrow;
        this.photoKubunInfo = photoKubunInfo;
        this.photoKubunLabel = photoKubunLabel;
        this.photoTitleInfo = photoTitleInfo;
        this.photoTitleLabel = photoTitleLabel;
        this.pinView = pinView;
        this.policyDenyPlan = policyDenyPlan;
        this.saibetsuArrow = saibetsuArrow;
        this.saibetsuInfo = saibetsuInfo;
        this.saibetsuLabel = saibetsuLabel;
        this.sankouzuLabel = sankouzuLabel;
        this.sankouzuTitleInfo = sankouzuTitleInfo;
        this.sankouzuTitleLabel = sankouzuTitleLabel;
        this.satsueiDateLabel = satsueiDateLabel;
        this.satsueibiInfo = satsueibiInfo;
        this.satsueikaiArrow = satsueikaiArrow;
        this.satsueikaiInfo = satsueikaiInfo;
        this.satsueikaiLabel = satsueikaiLabel;
        this.satsueikasyoArrow = satsueikasyoArrow;
        this.satsueikasyoInfo = satsueikasyoInfo;
        this.satsueikasyoLabel = satsueikasyoLabel;
        this.sekoukanrichiInfo = sekoukanrichiInfo;
        this.sekoukanrichiLabel = sekoukanrichiLabel;
        this.sekousyaInfo = sekousyaInfo;
        this.sekousyaLabel = sekousyaLabel;
        this.setsumeibunInfo = setsumeibunInfo;
        this.setsumeibunLabel = setsumeibunLabel;
        this.syubetsuArrow = syubetsuArrow;
        this.syubetsuInfo = syubetsuInfo;
        this.syubetsuLabel = syubetsuLabel;
        this.tachiaisyaInfo = tachiaisyaInfo;
        this.tachiaisyaLabel = tachiaisyaLabel;
        this.toolbar = toolbar;
        this.txvPlanTitle = txvPlanTitle;
        this.xtooriArrow = xtooriArrow;
        this.xtooriInfo = xtooriInfo;
        this.xtooriLabel = xtooriLabel;
        this.ytooriArrow = ytooriArrow;
        this.ytooriInfo = ytooriInfo;
        this.ytooriLabel = ytooriLabel;
        this.zyouhouyobiInfo = zyouhouyobiInfo;
        this.zyouhouyobiLabel = zyouhouyobiLabel;
    }

    /**
     * A covariant override of ViewBinding.getRoot, which is declared to return View. Returning
     * CoordinatorLayout lets callers use its methods without a cast; the value is the same object
     * bind received.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with a null parent and no attaching. With a null
     * parent, LayoutInflater builds no layout params for the root, so the root's layout_
     * attributes are not applied until whoever adds the view supplies params.
     */
    @NonNull
    public static ActivityPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false, so the inflater returns the layout's own root
     * instead of parent. A non-null parent still lets the inflater turn the root's layout_
     * attributes into matching layout params. Attaching is then done by hand. For example,
     * inflate(inflater, container, true) appends the new root as container's last child and then
     * binds it; with false, the caller adds it later.
     */
    @NonNull
    public static ActivityPhotoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToParent through here instead of false would make LayoutInflater return
        // parent rather than the new root. bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_photo_info, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly; a null parent with true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate forms end in the same bind call, so an inflated root is checked exactly as
        // a root passed to bind directly.
        return bind(root);
    }

    /**
     * Works on a root inflated elsewhere, for example one already set as content, as long as it is
     * a CoordinatorLayout holding all 86 ids; otherwise it throws. Each call builds a new binding
     * with no caching, so two calls on the same root give two objects that refer to the same
     * views.
     */
    @NonNull
    public static ActivityPhotoInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view breaks out and is reported below.
        int id;
        // The labeled block is the failure path: any break skips the return at its end and lands
        // on the error reporting after it, so that return is the block's only normal exit. The
        // label shares its name with the String declared after the block, which Java allows
        // because labels have their own namespace.
        missingId: {
            // The lookup order decides which view is named when several are missing. Only the
            // first absent id in this sequence is reported, and the lookups after it never run.
            id = R.id.barrier3;
            // findChildViewById infers its return type from this local, so the assignment carries
            // an unchecked cast. A view with this id that is not a Barrier raises
            // ClassCastException here instead of reaching the null check.
            Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.base_line_only_draw_view;
            BaseLineOnlyDrawView baseLineOnlyDrawView = ViewBindings.findChildViewById(rootView, id);
            if (baseLineOnlyDrawView == null) {
                break missingId;
            }

            id = R.id.btn_camera;
            ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_clear_plan;
            ImageView btnClearPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnClearPlan == null) {
                break missingId;
            }

            id = R.id.btn_draw;
            ImageView btnDraw = ViewBindings.findChildViewById(rootView, id);
            if (btnDraw == null) {
                break missingId;
            }

            id = R.id.btn_photo;
            ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.container_plan;
            RelativeLayout containerPlan = ViewBindings.findChildViewById(rootView, id);
            if (containerPlan == null) {
                break missingId;
            }

            id = R.id.daibunrui_arrow;
            ImageView daibunruiArrow = ViewBindings.findChildViewById(rootView, id);
            if (daibunruiArrow == null) {
                break missingId;
            }

            id = R.id.daibunrui_info;
            TextView daibunruiInfo = ViewBindings.findChildViewById(rootView, id);
            if (daibunruiInfo == null) {
                break missingId;
            }

            id = R.id.daibunrui_label;
            TextView daibunruiLabel = ViewBindings.findChildViewById(rootView, id);
            if (daibunruiLabel == null) {
                break missingId;
            }

            // The long custom type affects only this local and the field; the id the layout must
            // carry is detectable_keyboard_layout.
            id = R.id.detectable_keyboard_layout;
            DetectableSoftwareKeyboardLinearLayout detectableKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (detectableKeyboardLayout == null) {
                break missingId;
            }

            id = R.id.download_plan;
            TextView downloadPlan = ViewBindings.findChildViewById(rootView, id);
            if (downloadPlan == null) {
                break missingId;
            }

            // A Group is itself a View subclass, which is why it can be found by id like any
            // widget even though it draws nothing.
            id = R.id.group_image_btn;
            Group groupImageBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupImageBtn == null) {
                break missingId;
            }

            id = R.id.group_plan;
            LinearLayout groupPlan = ViewBindings.findChildViewById(rootView, id);
            if (groupPlan == null) {
                break missingId;
            }

            id = R.id.image_plan;
            DrawAnnotationScaleImageView imagePlan = ViewBindings.findChildViewById(rootView, id);
            if (imagePlan == null) {
                break missingId;
            }

            id = R.id.image_sankouzu;
            DynamicHeightImageView imageSankouzu = ViewBindings.findChildViewById(rootView, id);
            if (imageSankouzu == null) {
                break missingId;
            }

            id = R.id.koujimei_arrow;
            ImageView koujimeiArrow = ViewBindings.findChildViewById(rootView, id);
            if (koujimeiArrow == null) {
                break missingId;
            }

            id = R.id.koujimei_info;
            TextView koujimeiInfo = ViewBindings.findChildViewById(rootView, id);
            if (koujimeiInfo == null) {
                break missingId;
            }

            id = R.id.koujimei_label;
            TextView koujimeiLabel = ViewBindings.findChildViewById(rootView, id);
            if (koujimeiLabel == null) {
                break missingId;
            }

            id = R.id.kousyu_arrow;
            ImageView kousyuArrow = ViewBindings.findChildViewById(rootView, id);
            if (kousyuArrow == null) {
                break missingId;
            }

            id = R.id.kousyu_info;
            TextView kousyuInfo = ViewBindings.findChildViewById(rootView, id);
            if (kousyuInfo == null) {
                break missingId;
            }

            id = R.id.kousyu_label;
            TextView kousyuLabel = ViewBindings.findChildViewById(rootView, id);
            if (kousyuLabel == null) {
                break missingId;
            }

            // The local is EditText, so a plain TextView under kubunyobi_info fails the implicit
            // cast, although the label lookup just below accepts a TextView.
            id = R.id.kubunyobi_info;
            EditText kubunyobiInfo = ViewBindings.findChildViewById(rootView, id);
            if (kubunyobiInfo == null) {
                break missingId;
            }

            id = R.id.kubunyobi_label;
            TextView kubunyobiLabel = ViewBindings.findChildViewById(rootView, id);
            if (kubunyobiLabel == null) {
                break missingId;
            }

            // The eighteen layout_ containers are checked in one run after the kubunyobi pair. A
            // missing container is therefore reported ahead of any missing view later in the
            // sequence, such as open_plan_list.
            id = R.id.layout_daibunrui;
            LinearLayout layoutDaibunrui = ViewBindings.findChildViewById(rootView, id);
            if (layoutDaibunrui == null) {
                break missingId;
            }

            id = R.id.layout_koujimei;
            LinearLayout layoutKoujimei = ViewBindings.findChildViewById(rootView, id);
            if (layoutKoujimei == null) {
                break missingId;
            }

            id = R.id.layout_kousyu;
            LinearLayout layoutKousyu = ViewBindings.findChildViewById(rootView, id);
            if (layoutKousyu == null) {
                break missingId;
            }

            id = R.id.layout_kubunyobi;
            LinearLayout layoutKubunyobi = ViewBindings.findChildViewById(rootView, id);
            if (layoutKubunyobi == null) {
                break missingId;
            }

            id = R.id.layout_photo_kubun;
            LinearLayout layoutPhotoKubun = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotoKubun == null) {
                break missingId;
            }

            id = R.id.layout_photo_title;
            LinearLayout layoutPhotoTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotoTitle == null) {
                break missingId;
            }

            id = R.id.layout_saibetsu;
            LinearLayout layoutSaibetsu = ViewBindings.findChildViewById(rootView, id);
            if (layoutSaibetsu == null) {
                break missingId;
            }

            id = R.id.layout_sankouzu_title;
            LinearLayout layoutSankouzuTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSankouzuTitle == null) {
                break missingId;
            }

            id = R.id.layout_satsueikai;
            LinearLayout layoutSatsueikai = ViewBindings.findChildViewById(rootView, id);
            if (layoutSatsueikai == null) {
                break missingId;
            }

            id = R.id.layout_satsueikasyo;
            LinearLayout layoutSatsueikasyo = ViewBindings.findChildViewById(rootView, id);
            if (layoutSatsueikasyo == null) {
                break missingId;
            }

            id = R.id.layout_sekoukanrichi;
            LinearLayout layoutSekoukanrichi = ViewBindings.findChildViewById(rootView, id);
            if (layoutSekoukanrichi == null) {
                break missingId;
            }

            id = R.id.layout_sekousya;
            LinearLayout layoutSekousya = ViewBindings.findChildViewById(rootView, id);
            if (layoutSekousya == null) {
                break missingId;
            }

            id = R.id.layout_setsumeibun;
            LinearLayout layoutSetsumeibun = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetsumeibun == null) {
                break missingId;
            }

            id = R.id.layout_syubetsu;
            LinearLayout layoutSyubetsu = ViewBindings.findChildViewById(rootView, id);
            if (layoutSyubetsu == null) {
                break missingId;
            }

            id = R.id.layout_tachiaisya;
            LinearLayout layoutTachiaisya = ViewBindings.findChildViewById(rootView, id);
            if (layoutTachiaisya == null) {
                break missingId;
            }

            id = R.id.layout_xtoori;
            LinearLayout layoutXtoori = ViewBindings.findChildViewById(rootView, id);
            if (layoutXtoori == null) {
                break missingId;
            }

            id = R.id.layout_ytoori;
            LinearLayout layoutYtoori = ViewBindings.findChildViewById(rootView, id);
            if (layoutYtoori == null) {
                break missingId;
            }

            id = R.id.layout_zyouhouyobi;
            LinearLayout layoutZyouhouyobi = ViewBindings.findChildViewById(rootView, id);
            if (layoutZyouhouyobi == null) {
                break missingId;
            }

            id = R.id.open_plan_list;
            TextView openPlanList = ViewBindings.findChildViewById(rootView, id);
            if (openPlanList == null) {
                break missingId;
            }

            id = R.id.photo_kubun_arrow;
            ImageView photoKubunArrow = ViewBindings.findChildViewById(rootView, id);
            if (photoKubunArrow == null) {
                break missingId;
            }

            id = R.id.photo_kubun_info;
            TextView photoKubunInfo = ViewBindings.findChildViewById(rootView, id);
            if (photoKubunInfo == null) {
                break missingId;
            }

            id = R.id.photo_kubun_label;
            TextView photoKubunLabel = ViewBindings.findChildViewById(rootView, id);
            if (photoKubunLabel == null) {
                break missingId;
            }

            id = R.id.photo_title_info;
            EditText photoTitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (photoTitleInfo == null) {
                break missingId;
            }

            id = R.id.photo_title_label;
            TextView photoTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (photoTitleLabel == null) {
                break missingId;
            }

            id = R.id.pin_view;
            ImageView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            // policy_deny_plan must be a ConstraintLayout or a subclass; any other ViewGroup under
            // this id fails the implicit cast.
            id = R.id.policy_deny_plan;
            ConstraintLayout policyDenyPlan = ViewBindings.findChildViewById(rootView, id);
            if (policyDenyPlan == null) {
                break missingId;
            }

            id = R.id.saibetsu_arrow;
            ImageView saibetsuArrow = ViewBindings.findChildViewById(rootView, id);
            if (saibetsuArrow == null) {
                break missingId;
            }

            id = R.id.saibetsu_info;
            TextView saibetsuInfo = ViewBindings.findChildViewById(rootView, id);
            if (saibetsuInfo == null) {
                break missingId;
            }

            id = R.id.saibetsu_label;
            TextView saibetsuLabel = ViewBindings.findChildViewById(rootView, id);
            if (saibetsuLabel == null) {
                break missingId;
            }

            id = R.id.sankouzu_label;
            TextView sankouzuLabel = ViewBindings.findChildViewById(rootView, id);
            if (sankouzuLabel == null) {
                break missingId;
            }

            id = R.id.sankouzu_title_info;
            EditText sankouzuTitleInfo = ViewBindings.findChildViewById(rootView, id);
            if (sankouzuTitleInfo == null) {
                break missingId;
            }

            id = R.id.sankouzu_title_label;
            TextView sankouzuTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (sankouzuTitleLabel == null) {
                break missingId;
            }

            // satsuei_date_label and satsueibi_info are separate ids with different stems, so
            // renaming one in the layout leaves the other lookup unchanged.
            id = R.id.satsuei_date_label;
            TextView satsueiDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (satsueiDateLabel == null) {
                break missingId;
            }

            id = R.id.satsueibi_info;
            TextView satsueibiInfo = ViewBindings.findChildViewById(rootView, id);
            if (satsueibiInfo == null) {
                break missingId;
            }

            id = R.id.satsueikai_arrow;
            ImageView satsueikaiArrow = ViewBindings.findChildViewById(rootView, id);
            if (satsueikaiArrow == null) {
                break missingId;
            }

            id = R.id.satsueikai_info;
            TextView satsueikaiInfo = ViewBindings.findChildViewById(rootView, id);
            if (satsueikaiInfo == null) {
                break missingId;
            }

            id = R.id.satsueikai_label;
            TextView satsueikaiLabel = ViewBindings.findChildViewById(rootView, id);
            if (satsueikaiLabel == null) {
                break missingId;
            }

            id = R.id.satsueikasyo_arrow;
            ImageView satsueikasyoArrow = ViewBindings.findChildViewById(rootView, id);
            if (satsueikasyoArrow == null) {
                break missingId;
            }

            id = R.id.satsueikasyo_info;
            TextView satsueikasyoInfo = ViewBindings.findChildViewById(rootView, id);
            if (satsueikasyoInfo == null) {
                break missingId;
            }

            id = R.id.satsueikasyo_label;
            TextView satsueikasyoLabel = ViewBindings.findChildViewById(rootView, id);
            if (satsueikasyoLabel == null) {
                break missingId;
            }

            id = R.id.sekoukanrichi_info;
            EditText sekoukanrichiInfo = ViewBindings.findChildViewById(rootView, id);
            if (sekoukanrichiInfo == null) {
                break missingId;
            }

            id = R.id.sekoukanrichi_label;
            TextView sekoukanrichiLabel = ViewBindings.findChildViewById(rootView, id);
            if (sekoukanrichiLabel == null) {
                break missingId;
            }

            id = R.id.sekousya_info;
            EditText sekousyaInfo = ViewBindings.findChildViewById(rootView, id);
            if (sekousyaInfo == null) {
                break missingId;
            }

            id = R.id.sekousya_label;
            TextView sekousyaLabel = ViewBindings.findChildViewById(rootView, id);
            if (sekousyaLabel == null) {
                break missingId;
            }

            id = R.id.setsumeibun_info;
            EditText setsumeibunInfo = ViewBindings.findChildViewById(rootView, id);
            if (setsumeibunInfo == null) {
                break missingId;
            }

            id = R.id.setsumeibun_label;
            TextView setsumeibunLabel = ViewBindings.findChildViewById(rootView, id);
            if (setsumeibunLabel == null) {
                break missingId;
            }

            id = R.id.syubetsu_arrow;
            ImageView syubetsuArrow = ViewBindings.findChildViewById(rootView, id);
            if (syubetsuArrow == null) {
                break missingId;
            }

            id = R.id.syubetsu_info;
            TextView syubetsuInfo = ViewBindings.findChildViewById(rootView, id);
            if (syubetsuInfo == null) {
                break missingId;
            }

            id = R.id.syubetsu_label;
            TextView syubetsuLabel = ViewBindings.findChildViewById(rootView, id);
            if (syubetsuLabel == null) {
                break missingId;
            }

            id = R.id.tachiaisya_info;
            EditText tachiaisyaInfo = ViewBindings.findChildViewById(rootView, id);
            if (tachiaisyaInfo == null) {
                break missingId;
            }

            id = R.id.tachiaisya_label;
            TextView tachiaisyaLabel = ViewBindings.findChildViewById(rootView, id);
            if (tachiaisyaLabel == null) {
                break missingId;
            }

            // The local resolves to the imported androidx.appcompat Toolbar, so the element under
            // this id must be that class, not the platform Toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This id is written in camelCase, unlike the snake_case ids around it, and the field
            // and local keep the same spelling.
            id = R.id.txvPlanTitle;
            TextView txvPlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvPlanTitle == null) {
                break missingId;
            }

            id = R.id.xtoori_arrow;
            ImageView xtooriArrow = ViewBindings.findChildViewById(rootView, id);
            if (xtooriArrow == null) {
                break missingId;
            }

            id = R.id.xtoori_info;
            TextView xtooriInfo = ViewBindings.findChildViewById(rootView, id);
            if (xtooriInfo == null) {
                break missingId;
            }

            id = R.id.xtoori_label;
            TextView xtooriLabel = ViewBindings.findChildViewById(rootView, id);
            if (xtooriLabel == null) {
                break missingId;
            }

            id = R.id.ytoori_arrow;
            ImageView ytooriArrow = ViewBindings.findChildViewById(rootView, id);
            if (ytooriArrow == null) {
                break missingId;
            }

            id = R.id.ytoori_info;
            TextView ytooriInfo = ViewBindings.findChildViewById(rootView, id);
            if (ytooriInfo == null) {
                break missingId;
            }

            id = R.id.ytoori_label;
            TextView ytooriLabel = ViewBindings.findChildViewById(rootView, id);
            if (ytooriLabel == null) {
                break missingId;
            }

            id = R.id.zyouhouyobi_info;
            EditText zyouhouyobiInfo = ViewBindings.findChildViewById(rootView, id);
            if (zyouhouyobiInfo == null) {
                break missingId;
            }

            // Last lookup. Getting past its check means all 86 ids were found under rootView.
            id = R.id.zyouhouyobi_label;
            TextView zyouhouyobiLabel = ViewBindings.findChildViewById(rootView, id);
            if (zyouhouyobiLabel == null) {
                break missingId;
            }

            // rootView is cast to CoordinatorLayout only here, after all child lookups. A root of
            // another type that contains every child throws ClassCastException at this point,
            // while a root missing a child reports the missing id first.
            return new ActivityPhotoInfoBinding((CoordinatorLayout) rootView, barrier3, baseLineOnlyDrawView,
                    btnCamera, btnClear, btnClearPlan, btnDraw, btnPhoto, containerPlan, daibunruiArrow,
                    daibunruiInfo, daibunruiLabel, detectableKeyboardLayout, downloadPlan, groupImageBtn, groupPlan,
                    imagePlan, imageSankouzu, koujimeiArrow, koujimeiInfo, koujimeiLabel, kousyuArrow, kousyuInfo,
                    kousyuLabel, kubunyobiInfo, kubunyobiLabel, layoutDaibunrui, layoutKoujimei, layoutKousyu,
                    layoutKubunyobi, layoutPhotoKubun, layoutPhotoTitle, layoutSaibetsu, layoutSankouzuTitle,
                    layoutSatsueikai, layoutSatsueikasyo, layoutSekoukanrichi, layoutSekousya, layoutSetsumeibun,
                    layoutSyubetsu, layoutTachiaisya, layoutXtoori, layoutYtoori, layoutZyouhouyobi, openPlanList,
                    photoKubunArrow, photoKubunInfo, photoKubunLabel, photoTitleInfo, photoTitleLabel, pinView,
                    policyDenyPlan, saibetsuArrow, saibetsuInfo, saibetsuLabel, sankouzuLabel, sankouzuTitleInfo,
                    sankouzuTitleLabel, satsueiDateLabel, satsueibiInfo, satsueikaiArrow, satsueikaiInfo,
                    satsueikaiLabel, satsueikasyoArrow, satsueikasyoInfo, satsueikasyoLabel, sekoukanrichiInfo,
                    sekoukanrichiLabel, sekousyaInfo, sekousyaLabel, setsumeibunInfo, setsumeibunLabel,
                    syubetsuArrow, syubetsuInfo, syubetsuLabel, tachiaisyaInfo, tachiaisyaLabel, toolbar,
                    txvPlanTitle, xtooriArrow, xtooriInfo, xtooriLabel, ytooriArrow, ytooriInfo, ytooriLabel,
                    zyouhouyobiInfo, zyouhouyobiLabel);
        }
        // Reached only through a break, with id holding the first lookup that returned null.
        // getResourceName turns it into the package:type/entry form; for example, a missing
        // btn_camera gives a message ending in id/btn_camera.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that wants to handle a mismatched layout
        // must catch that type. Both inflate methods call bind without a try, so they pass it on
        // unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
