/*
 * Shows a PDF form with the PSPDFKit activity and auto-fills, guards and saves its fields for a
 * field report. Creation reads the report status, dates, title, archive flag and the user's team
 * ids, and document load later relies on them to prefill fields and install tap, scroll, zoom and
 * selection listeners. These listeners share one flag, isClickStampAnnotation, which decides
 * whether a delayed tap on a photo button opens the capture screen. The chosen picture comes back
 * through the activity result and becomes a stamp annotation fitted into the tapped button's
 * rectangle. The menu handles renaming, copying and closing, and saving hands the form values as
 * JSON to a static callback that must be set before any save or rename.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.constants.Const;
import com.syravik.gs.photoruction_android.fieldreport.CustomAnnotationCreationToolbarGroupingRule;
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.FieldReportPspdfCallBackInterface;
import com.syravik.gs.photoruction_android.fieldreport.util.Util;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.dialog.FieldReportAlertFragment;
import com.syravik.gs.photoruction_android.view.dialog.FieldReportSelectDialogFragment;
import com.syravik.gs.photoruction_android.view.dialog.FieldReportTitleDialogFragment;
import com.syravik.gs.photoruction_android.water.WaterExtensionKt;
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportDailyViewModel;
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportPipeByDiameterModel;
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportPipeByTubeTypeModel;
import com.syravik.gs.photoruction_android.water.db.PhotoWaterDatabase;
import com.syravik.gs.photoruction_android.water.db.entity.UnsentWaterPipeDailyReport;
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.actions.JavaScriptAction;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.CheckBoxFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.forms.ListBoxFormElement;
import com.pspdfkit.forms.PushButtonFormElement;
import com.pspdfkit.forms.RadioButtonFormElement;
import com.pspdfkit.forms.SignatureFormElement;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.listeners.scrolling.DocumentScrollListener;
import com.pspdfkit.listeners.scrolling.ScrollState;
import com.pspdfkit.ui.PdfActivity;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.ui.special_mode.manager.FormManager;
import com.pspdfkit.ui.toolbar.AnnotationCreationToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbar;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import io.realm.Realm;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Registers itself as the contextual toolbar lifecycle listener in onMAMCreate, so
 * onPrepareContextualToolbar can restyle the annotation creation toolbar.
 */
public class PspdfFormActivity extends PdfActivity implements ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener,
        DocumentListener {

    /**
     * Output date from the launching intent. An empty value, like a NEW status, makes
     * onDocumentLoaded prefill the form.
     */
    private String output_at;
    private String title;
    /**
     * Decides whether prefill runs, whether the copy item appears, and whether close and back save
     * at once, ask first or just leave.
     */
    private Const.PDF_STATUS pdfStatus;
    private ReportDailyViewModel viewModel;
    /**
     * Creation date of a water report in yyyy-MM-dd HH:mm:ss form, as parsed by
     * importDataCreateDate. When it is non-empty it turns on the water-report field import and the
     * unsent record written on save.
     */
    private String createDateWaterReport;
    /**
     * Request code for a picked image file. Its result branch keeps the EXIF rotation.
     */
    private static final int RESULT_PICK_IMAGE_FILE = 1000;
    /**
     * Request code for a photo from the capture activity, started by the delayed push-button
     * handler.
     */
    private static final int RESULT_PICK_PHOTO_FILE = 1001;
    /**
     * Rectangle of the last tapped photo button's annotation. getNewBoundingBox fits every new
     * stamp into it, so it must be set before setBitmap or an image result runs.
     */
    private RectF boundingBox;
    /**
     * Shared cancel flag. Stamp selection, long press, zoom and scroll set it, and deselection
     * clears it. It also takes the checkMultiClick result, and the delayed picker opens only if it
     * is still false after the delay.
     */
    private boolean isClickStampAnnotation;
    /**
     * elapsedRealtime of the last push-button tap that checkMultiClick accepted. It starts at 0,
     * so the first tap always passes.
     */
    private long latestClickTime = 0L;
    /**
     * Team id strings that isClickable matches against the id token in a field name.
     */
    private List<String> listMyTeam;
    /**
     * Archive mode is on only when this equals "1". It blocks form taps and trims the menu.
     */
    private String archiveFlg;
    /**
     * Document saved in onDocumentLoaded, which the stamp-adding paths use to reach the annotation
     * provider.
     */
    private PdfDocument document;
    /**
     * A push button counts as the photo-import button only when its JavaScript action's script
     * equals this exact text.
     */
    private static final String TARGET_BUTTON_IMPORT_ICON = "event.target.buttonImportIcon();";
    /**
     * 700 ms is both the double-tap window and the wait before the picker opens. A scroll, zoom or
     * selection that starts within it cancels the open.
     */
    private static final long TIME_DELAY = 700L;
    /**
     * Stops close from running twice. Only a copy save resets it, because every other save path
     * finishes the activity.
     */
    private boolean isSaveClicked;
    /**
     * True while a copy is in progress. saveFieldReport receives it and then either stays open
     * (true) or finishes (false).
     */
    private boolean isCopy;

    /**
     * Static, so it is shared by every instance. It receives title changes, saves and cancels, and
     * is set through setPspdfCallBackInter before this screen is used.
     */
    private static FieldReportPspdfCallBackInterface pspdfCallBackInter;


    /**
     * Intune MAM form of onCreate. All intent state is read here, before the document loads,
     * because onDocumentLoaded and the menu callbacks depend on it.
     */
    @Override
    public void onMAMCreate(@Nullable Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        setOnContextualToolbarLifecycleListener(this);
        RealmDefaultUtils realmUtil = new RealmDefaultUtils(this);
        this.archiveFlg = realmUtil.getArchiveFlg();
        Intent data = this.getIntent();
        // The extras are read as Serializable and cast, so callers must put them with these exact
        // types: a PDF_STATUS and Strings.
        pdfStatus = (Const.PDF_STATUS) data.getSerializableExtra(Const.PDF_STATUS_KEY);
        output_at = (String) data.getSerializableExtra(Const.OUTPUT_AT_KEY);
        title = (String) data.getSerializableExtra(Const.TITLE_KEY);
        createDateWaterReport = data.getStringExtra(Const.CREATE_DATE);
        // Both flags start false, so the first close is accepted and saves are not treated as
        // copies.
        isCopy = false;
        isSaveClicked = false;
        getListMyTeams();
        realmUtil.closeRealm();
    }

    /**
     * Looks up the current user by account id and splits team_ids on commas, so "3,7,12" becomes
     * ["3","7","12"]. Entries are not trimmed and the list has a fixed size.
     */
    private void getListMyTeams() {
        Realm realm = Realm.getDefaultInstance();
        AccountManager accountManager = new AccountManager(this);
        RLMUser rlmUser = realm.where(RLMUser.class).equalTo("id", accountManager.getUserId()).findFirst();
        listMyTeam = Arrays.asList(rlmUser.getTeam_ids().split(","));
        realm.close();
    }

    /**
     * Runs on each document load. It prefills fields when needed and then adds the listeners that
     * guard editing and drive photo import through isClickStampAnnotation.
     */
    @Override
    public void onDocumentLoaded(@NonNull PdfDocument document) {
        super.onDocumentLoaded(document);
        this.document = document;
        // NEW documents, or ones with an empty output date, get data filled in. Documents that
        // have already been output keep their saved values.
        if (pdfStatus == Const.PDF_STATUS.NEW || output_at.equals("")) {
            fillAllFormFields();
        }
        // Captured for the dialog builder, because inside the anonymous listener this refers to
        // the listener.
        final PspdfFormActivity context = this;
        getPdfFragment().addOnFormElementClickedListener(new FormManager.OnFormElementClickedListener() {

            // Returning false blocks the library's own interaction. Named elements go through the
            // team check in isClickable. Push buttons always return false and are handled by hand
            // here. Types not listed fall through to true.
            @Override
            public boolean isFormElementClickable(@NonNull FormElement formElement) {
                switch (formElement.getType()) {
                    case TEXT: {
                        TextFormElement fe = (TextFormElement) formElement;
                        return isClickable(fe.getName());
                    }
                    case COMBOBOX: {
                        ChoiceFormElement fe = (ChoiceFormElement) formElement;
                        return isClickable(fe.getName());
                    }
                    case CHECKBOX: {
                        CheckBoxFormElement fe = (CheckBoxFormElement) formElement;
                        return isClickable(fe.getName());
                    }
                    case RADIOBUTTON: {
                        RadioButtonFormElement fe = (RadioButtonFormElement) formElement;
                        return isClickable(fe.getName());
                    }
                    // Push buttons work as photo slots. A filled slot is turned into a stamp at
                    // once, and an empty import button opens the capture screen after a delay.
                    case PUSHBUTTON: {
                        PushButtonFormElement fe = (PushButtonFormElement) formElement;
                        Bitmap bm = fe.getBitmap();

                        // bitmap の大きさが 1px より大きい場合は写真登録済みなので写真登録としない
                        if (bm != null && bm.getWidth() > 1 && bm.getHeight() > 1) {
                            // Stored before setBitmap, because getNewBoundingBox reads this field
                            // to place the stamp.
                            boundingBox = fe.getAnnotation().getBoundingBox();

                            // 背景にある画像は非表示にするために大きさ 1px のbitmap を設定
                            fe.setBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8));

                            // 写真登録したい場所はこの時点では一度非表示になるためここで表示する。
                            setBitmap(bm, 0);
                            // Returning false consumes the tap here, so the library does not also
                            // fire the button's action.
                            return false;
                        }

                        // True when this tap falls within 700 ms of the last accepted one. Such a
                        // tap schedules nothing, and if a handler is still pending, it will see
                        // true and not open.
                        isClickStampAnnotation = checkMultiClick();

                        if (fe.getAction() instanceof JavaScriptAction) {
                            // クリックイベントの重複チェックを行う
                            if (!isClickStampAnnotation) {
                                // Waits TIME_DELAY before acting. A scroll, zoom, long press or
                                // stamp selection in that window sets the flag, and the re-check
                                // below then drops the open.
                                new Handler().postDelayed(() -> {
                                    JavaScriptAction action = (JavaScriptAction)fe.getAction();
                                    if (!isClickStampAnnotation && fe.getAction() != null && TARGET_BUTTON_IMPORT_ICON.equals(action.getScript())) {
                                        boundingBox = fe.getAnnotation().getBoundingBox();

                                        // 写真選択ダイアログの呼び出し
                                        Intent intent = new Intent(PspdfFormActivity.this, ThreeFunctionActivity.class);
                                        // Asks the capture activity for a document capture. Its
                                        // result arrives under RESULT_PICK_PHOTO_FILE.
                                        intent.putExtra("documentCapture", true);
                                        PspdfFormActivity.this.startActivityForResult(intent, RESULT_PICK_PHOTO_FILE);
                                    }
                                }, TIME_DELAY);
                            }
                        }
                        // Push buttons that are not the import script still return false, so they
                        // do nothing.
                        return false;
                    }
                    case LISTBOX: {
                        ListBoxFormElement fe = (ListBoxFormElement) formElement;
                        return isClickable(fe.getName());
                    }
                    case SIGNATURE: {
                        SignatureFormElement fe = (SignatureFormElement) formElement;
                        return isClickable(fe.getName());
                    }
                }
                return true;
            }

            // Returning true consumes the click. In archive mode it shows an alert and blocks
            // editing. Otherwise it returns false and default editing goes ahead.
            @Override
            public boolean onFormElementClicked(@NonNull FormElement formElement) {
                if (isArchive()) {
                    String title = getString(R.string.alert_syunkou_mode_title);
                    String txt = getString(R.string.alert_syunkou_mode_message);
                    String btnTitle = getString(R.string.com_dialog_ok);
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setTitle(title).setMessage(txt)
                            .setPositiveButton(btnTitle, null)
                            .show();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Selecting an annotation marks the flag, so a pending delayed picker does not open on top
        // of the selection.
        getPdfFragment().addOnAnnotationSelectedListener(new AnnotationManager.OnAnnotationSelectedListener() {
            @Override
            public boolean onPrepareAnnotationSelection(@NonNull AnnotationSelectionController annotationSelectionController, @NonNull Annotation annotation, boolean b) {
                // スタンプタッチ時
                isClickStampAnnotation = true;
                // Returning true lets the selection go ahead.
                return true;
            }

            @Override
            public void onAnnotationSelected(@NonNull Annotation annotation, boolean b) {

            }
        });

        // Long presses set the flag and return true, which consumes the press.
        getPdfFragment().setOnDocumentLongPressListener((document1, pageIndex, event, pagePosition, annotation) -> {
            isClickStampAnnotation = true;
            return true;
        });

        // Any zoom counts as a gesture that cancels a pending photo import.
        getPdfFragment().addDocumentListener(new DocumentListener() {
            @Override
            public void onDocumentZoomed(@NonNull PdfDocument document, int pageIndex, float scaleFactor) {
                isClickStampAnnotation = true;
            }
        });
        // Both a scroll state change and each scroll step cancel a pending import.
        getPdfFragment().addDocumentScrollListener(new DocumentScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull PdfFragment pdfFragment, @NonNull ScrollState scrollState) {
                isClickStampAnnotation = true;
            }

            @Override
            public void onDocumentScrolled(@NonNull PdfFragment pdfFragment, int pageIndex, int offsetX, int offsetY, int dxScrolled, int dyScrolled) {
                isClickStampAnnotation = true;
            }
        });

        // Deselecting an annotation clears the flag, so the next button tap can open the picker
        // again.
        getPdfFragment().addOnAnnotationDeselectedListener((annotation, fromUser) -> isClickStampAnnotation = false);
    }

    /**
     * Checks for a repeated tap. If the last accepted tap was at 10,000 ms, one at 10,400 gives
     * 400 < 700 and returns true without moving the mark, while one at 10,800 returns false and
     * moves it. Rejected taps therefore never stretch the window.
     */
    private boolean checkMultiClick() {
        if (SystemClock.elapsedRealtime() - latestClickTime < TIME_DELAY) {
            return true;
        }
        latestClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and boundingBox keeps its last value.
        if (resultCode == RESULT_OK) {
            Matrix mat;
            // Stays 0 when EXIF cannot be read or the tag is not one of the three rotations.
            // Mirrored orientations, for example, are not rotated.
            int orientation = 0;
            switch (requestCode) {
                case RESULT_PICK_IMAGE_FILE:
                    if (data != null) {
                        Uri fileUri = data.getData();
                        try {
                            mat = new Matrix();

                            // 画像のExif情報の取得を試みる
                            try (InputStream inputStream = MAMContentResolverManagement.openInputStream(getContentResolver(), fileUri)) {
                                ExifInterface exif = new ExifInterface(inputStream);

                                // 画像の方向情報を取得
                                int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                switch (rotation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        orientation = 90;
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        orientation = 180;
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        orientation = 270;
                                        break;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            mat.postRotate(orientation);
                            // Decoded through a new file descriptor, because the EXIF stream has
                            // already been read and closed.
                            Bitmap b = getBitmapFromUri(fileUri);

                            // Applies the rotation with filtering. For 90 or 270 the width and
                            // height swap before the fit is computed.
                            Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), mat, true);
                            RectF new_bounding_box = getNewBoundingBox(bitmap);

                            // Adds the stamp to the page shown at this moment, using a copy of the
                            // fitted rectangle.
                            StampAnnotation annotation = new StampAnnotation(getPdfFragment().getPageIndex(), new RectF(new_bounding_box), bitmap);
                            document.getAnnotationProvider().addAnnotationToPage(annotation);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case RESULT_PICK_PHOTO_FILE:
                    if (data != null) {
                        // Decodes from the URI's path, so this expects the capture activity to
                        // return a file-path URI. No EXIF rotation is applied here.
                        Bitmap bm = BitmapFactory.decodeFile(data.getData().getPath());
                        setBitmap(bm, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void setBitmap(Bitmap bm, int orientation) {
        // Both callers pass 0, so the matrix leaves the image as it is and createBitmap gives a
        // same-sized copy.
        Matrix mat = new Matrix();
        mat.postRotate(orientation);

        Bitmap b = Bitmap.createBitmap(bm, 0, 0,  bm.getWidth(), bm.getHeight(), mat, true);
        RectF new_bounding_box = getNewBoundingBox(b);

        // Adds the stamp to the current page's annotations, inside the rectangle from
        // getNewBoundingBox.
        StampAnnotation annotation = new StampAnnotation(getPdfFragment().getPageIndex(), new RectF(new_bounding_box), b);
        document.getAnnotationProvider().addAnnotationToPage(annotation);
    }

    private RectF getNewBoundingBox(Bitmap bitmap) {
        // Fits the bitmap into boundingBox, keeping its aspect ratio and centering it, by
        // insetting two opposite sides by the slack. PDF rectangles have top above bottom, so
        // height() can be negative, and the abs steps below guard against that.
        int bm_h = bitmap.getHeight();
        int bm_w = bitmap.getWidth();

        float change_bm_h = boundingBox.height();
        if (boundingBox.height() < 0) {
            change_bm_h = boundingBox.height() * -1.0F;
        }
        float change_bm_w = boundingBox.width();
        if (boundingBox.width() < 0) {
            change_bm_w = boundingBox.width() * -1.0F;
        }

        PointF point;
        // Square bitmaps take the landscape branch.
        if (bm_w < bm_h) {
            // 縦長の場合は、画像のアスペクト比が大きい方に伸ばすと、隙間が左右でできる
            float ratio = (float) bm_w / (float) bm_h;
            // Example: box 200 wide, 100 high, bitmap 300x600, ratio 0.5, x = (200 - 50)/2 = 75.
            // The result is 50 by 100, which is 1:2.
            point = new PointF((change_bm_w - change_bm_h * ratio)/2, 0);
            // 隙間が作れたかチェック
            if (point.x < 0) {
                // 隙間が作れなかった場合は、反対側に伸ばすと隙間ができる
                ratio = (float) bm_h / (float) bm_w;
                // Example: box 50 wide, 100 high, bitmap 300x400. The first try gives x = (50 -
                // 75)/2 = -12.5, so this branch runs with ratio 1.333 and y = (100 - 66.7)/2 =
                // 16.7. The result is 50 by 66.7, which is 3:4.
                point = new PointF(0, (change_bm_h - change_bm_w * ratio)/2);
            }
        } else {
            // 横長の場合は、画像のアスペクト比が大きい方に伸ばすと、隙間が上下でできる
            float ratio = (float) bm_h / (float) bm_w;
            // Example: box 200 wide, 100 high, bitmap 800x200, ratio 0.25, y = (100 - 50)/2 = 25.
            // The result is 200 by 50, which is 4:1.
            point = new PointF(0, (change_bm_h - change_bm_w * ratio)/2);
            // 隙間が作れたかチェック
            if (point.y < 0) {
                // 隙間が作れなかった場合は、反対側に伸ばすと隙間ができる
                ratio = (float) bm_w / (float) bm_h;
                point = new PointF((change_bm_w - change_bm_h * ratio)/2, 0);
            }
        }
        // Moves left and right inward by x. Subtracting y from top and adding it to bottom moves
        // them inward, because in page coordinates top is greater than bottom.
        return new RectF(boundingBox.left + point.x, boundingBox.top - point.y, boundingBox.right - point.x, boundingBox.bottom + point.y);
    }

    /**
     * Opens the URI read-only through the MAM content resolver, decodes the whole image, then
     * closes the descriptor.
     */
    private Bitmap getBitmapFromUri(Uri fileUri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = MAMContentResolverManagement.openFileDescriptor(getContentResolver(), fileUri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Names containing _fixed_group_ are editable only when the token right after "group" is one
     * of the user's team ids. For example, a_fixed_group_12_b splits into [a, fixed, group, 12, b]
     * and needs "12" in listMyTeam. Both branches do the same thing, and every other name is
     * clickable.
     */
    private boolean isClickable(String name) {
        String serverProjectUserId = "";
        if (name.contains("_fixed_group_") && !name.contains("_project_info_")) {
            List<String> s = Arrays.asList(name.split("_"));
            for (int i = 0; i < s.size(); i++) {
                if (s.get(i).equals("group")) {
                    serverProjectUserId = s.get(i + 1);
                    break;
                }
            }
            return listMyTeam.contains(serverProjectUserId);
        } else if (name.contains("_fixed_group_") && name.contains("_project_info_")) {
            List<String> s = Arrays.asList(name.split("_"));
            for (int i = 0; i < s.size(); i++) {
                if (s.get(i).equals("group")) {
                    serverProjectUserId = s.get(i + 1);
                    break;
                }
            }
            return listMyTeam.contains(serverProjectUserId);
        }
        return true;
    }

    /**
     * Null or any value other than exactly "1" counts as not archived.
     */
    private boolean isArchive() {
        return archiveFlg != null && archiveFlg.equals("1");
    }

    private void fillAllFormFields() {
        // No document means nothing to fill. Even so, the view model lists are not loaded.
        if (getDocument() == null) {
            return;
        }

        // Scoped to this activity, so the same view model instance is returned for as long as the
        // activity lives.
        viewModel = new ViewModelProvider(this).get(ReportDailyViewModel.class);

        List<ReportPipeByDiameterModel> listPipeReportAreaB;
        List<ReportPipeByDiameterModel> listPipeReportAreaB2;

        // Create rows come first and delete rows after them. importDataWaterReport numbers this
        // combined list from 01, so create rows take the lowest numbers.
        List<ReportPipeByDiameterModel> listItem = new ArrayList<>();

        listPipeReportAreaB = viewModel.getListPipeReportCreate(createDateWaterReport);

        listPipeReportAreaB2 = viewModel.getListPipeDelete(createDateWaterReport);

        listItem.addAll(listPipeReportAreaB);
        listItem.addAll(listPipeReportAreaB2);

        List<ReportPipeByTubeTypeModel> listPipeReportAreaC = viewModel.getListPipeReport(createDateWaterReport);

        // The elements arrive asynchronously. Each text element is filled by name, and then every
        // element gets the date selection when a water-report date is present.
        getDocument().getFormProvider().getFormElementsAsync().subscribe(formElements -> {
            RealmDefaultUtils defaultUtils = new RealmDefaultUtils(this);
            AccountManager accountManager = new AccountManager(this);
            // Project users are keyed as "projectId-userId", for example project 5 and user 9 give
            // "5-9".
            RLMProjectUser rlmProjectUser = defaultUtils.getDefaultInstance().where(RLMProjectUser.class).equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId()).findFirst();

            for (FormElement formElement : formElements) {
                if (formElement.getType() == FormType.TEXT) {
                    TextFormElement textFormElement = (TextFormElement) formElement;
                    // Each label matches either as a name prefix or as prefix plus _fixed_group_
                    // anywhere in the name. The checks are separate ifs, not else-ifs, and a null
                    // source value leaves the field's existing text in place.
                    if (textFormElement.getName().startsWith("Photoruction_プロジェクト名") || textFormElement.getName().contains("Photoruction_プロジェクト名_fixed_group_")) {
                        String projectName = rlmProjectUser.getProjectName();
                        if (projectName != null) textFormElement.setText(projectName);
                    }
                    if (textFormElement.getName().startsWith("Photoruction_組織名") || textFormElement.getName().contains("Photoruction_組織名_fixed_group_")) {
                        String organizationName = accountManager.getCurrentUser().getCompanyName();
                        if (organizationName != null) textFormElement.setText(organizationName);
                    }
                    // The date fields take the current date from Util.getNowDate, not the report's
                    // date.
                    if (textFormElement.getName().startsWith("Photoruction_作成日_西暦") || textFormElement.getName().contains("Photoruction_作成日_西暦_fixed_group_")) {
                        textFormElement.setText(Util.getNowDate(Const.DateType.YYYY));
                    }
                    if (textFormElement.getName().startsWith("Photoruction_作成日_月") || textFormElement.getName().contains("Photoruction_作成日_月_fixed_group_")) {
                        textFormElement.setText(Util.getNowDate(Const.DateType.M));
                    }
                    if (textFormElement.getName().startsWith("Photoruction_作成日_日") || textFormElement.getName().contains("Photoruction_作成日_日_fixed_group_")) {
                        textFormElement.setText(Util.getNowDate(Const.DateType.D));
                    }
                    if (textFormElement.getName().startsWith("Photoruction_作成日_年月日") || textFormElement.getName().contains("Photoruction_作成日_年月日_fixed_group_")) {
                        textFormElement.setText(Util.getNowDate(Const.DateType.YYYY_M_D));
                    }
                    if (textFormElement.getName().startsWith("Photoruction_工期_開始") || textFormElement.getName().contains("Photoruction_工期_開始_fixed_group_")) {
                        String workingTermStart = rlmProjectUser.getConstructionStart();
                        if (workingTermStart != null) textFormElement.setText(workingTermStart);
                    }
                    if (textFormElement.getName().startsWith("Photoruction_工期_終了") || textFormElement.getName().contains("Photoruction_工期_終了_fixed_group_")) {
                        String workingTermEnd = rlmProjectUser.getConstructionEnd();
                        if (workingTermEnd != null) textFormElement.setText(workingTermEnd);
                    }
                    if (textFormElement.getName().startsWith("Photoruction_発注者名") || textFormElement.getName().contains("Photoruction_発注者名_fixed_group_")) {
                        String orderingParty = rlmProjectUser.getOrderingParty();
                        if (orderingParty != null) textFormElement.setText(orderingParty);
                    }
                    if (textFormElement.getName().startsWith("Photoruction_請負者名") || textFormElement.getName().contains("Photoruction_請負者名_fixed_group_")) {
                        String contractor = rlmProjectUser.getContractor();
                        if (contractor != null) textFormElement.setText(contractor);
                    }
                    if (textFormElement.getName().startsWith("Photoruction_作成者") || textFormElement.getName().contains("Photoruction_作成者_fixed_group_")) {
                        String staffName = accountManager.getCurrentUser().getName();
                        if (staffName != null) textFormElement.setText(staffName);
                    }
                    if (textFormElement.getName().startsWith("Photoruction_現場住所") || textFormElement.getName().contains("Photoruction_現場住所_fixed_group_")) {
                        String address = rlmProjectUser.getAddress();
                        if (address != null) textFormElement.setText(address);
                    }

                    // The token after "info" is the custom field id. For example x_project_info_42
                    // gives "42". Its stored value, or "" if none exists, replaces the field text.
                    String serverProjectUserId = "";
                    if (textFormElement.getName().contains("project_info") && !textFormElement.getName().contains("fixed_group")) {
                        List<String> s = Arrays.asList(textFormElement.getName().split("_"));
                        for (int i = 0; i < s.size(); i++) {
                            if (s.get(i).equals("info")) {
                                serverProjectUserId = s.get(i + 1);
                                break;
                            }
                        }

                        String custom_value = getCustomFormValue(serverProjectUserId);
                        textFormElement.setText(custom_value);
                    }

                    // Same lookup for project_info names that also carry fixed_group. Here the id
                    // is taken after "info", not after "group".
                    if (textFormElement.getName().contains("project_info") && textFormElement.getName().contains("fixed_group")) {
                        List<String> s = Arrays.asList(textFormElement.getName().split("_"));
                        for (int i = 0; i < s.size(); i++) {
                            if (s.get(i).equals("info")) {
                                serverProjectUserId = s.get(i + 1);
                                break;
                            }
                        }

                        String custom_value = getCustomFormValue(serverProjectUserId);
                        textFormElement.setText(custom_value);
                    }

                    // 作成日時(選択中)
                    if (!TextUtils.isEmpty(createDateWaterReport)) {
                        // Runs for every text element, and only fields whose names contain a
                        // numbered row label are written.
                        importDataWaterReport(textFormElement, listItem, listPipeReportAreaC);
                    }
                }

                // 作成日時 (選択中)
                if (!TextUtils.isEmpty(createDateWaterReport)) {
                    // Called for every element type, and only comboboxes are acted on inside.
                    importDataCreateDate(formElement);
                }
            }
            // Closes the Realm that defaultUtils opened for the project user lookup, after all
            // elements have been processed.
            defaultUtils.closeRealm();
        });
    }

    private void importDataCreateDate(FormElement formElement) {
        if (formElement.getType() == FormType.COMBOBOX) {
            // The pattern must match createDateWaterReport exactly. On a ParseException the error
            // is logged and no selection is made.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
            try {
                Date date = sdf.parse(createDateWaterReport);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
                int month = cal.get(Calendar.MONTH) + 1;
                int dayOfMonth = cal.get(Calendar.DATE);
                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                ChoiceFormElement choiceFormElement = (ChoiceFormElement) formElement;
                switch (choiceFormElement.getName()) {
                    case "01_年月日_西暦":
                        // Option index 1 holds the base year, so the index is the offset from it
                        // plus 1. With a base of 2020 and a date in 2023 the index is 4.
                        int yearOfTimeJp = year - Integer.parseInt(choiceFormElement.getOptions().get(1).getValue()) + 1;
                        setValueFormElement(choiceFormElement, yearOfTimeJp);
                        break;
                    case "02_年月日_年":
                        // The month value 1 to 12 is used directly as the option index, so index 0
                        // is never chosen by this path.
                        setValueFormElement(choiceFormElement, month);
                        break;
                    case "03_年月日_月":
                        setValueFormElement(choiceFormElement, dayOfMonth);
                        break;
                    case "04_年月日_日":
                        // Calendar returns 1 for Sunday; shift so that Monday (月) is 1 and Sunday is 7
                        if (dayOfWeek == 1) dayOfWeek = 7;
                        else dayOfWeek -= 1;
                        setValueFormElement(choiceFormElement, dayOfWeek);
                        break;
                    default:
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any current selection with the single index given.
     */
    private void setValueFormElement(ChoiceFormElement choiceFormElement, int position) {
        List<Integer> list = new ArrayList<>();
        list.add(position);
        choiceFormElement.setSelectedIndexes(list);
    }

    private void importDataWaterReport(TextFormElement textFormElement, List<ReportPipeByDiameterModel> listPipeReportAreaB, List<ReportPipeByTubeTypeModel> listPipeReportAreaC) {
        // Called once per text element. It writes data only when the name contains a numbered
        // label for a row that exists.
        String name = textFormElement.getName();
        int maximum = 7;
        // At most 7 rows are used, even when the combined list is longer.
        int sampleListSize = Math.min(listPipeReportAreaB.size(), maximum);

        for (int i = 0; i < sampleListSize; i++) {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            // Two-digit row numbers, for example i = 0 gives "01", which is put before the
            // resource label.
            String indexNum = decimalFormat.format(i + 1);

            String workTypeText = indexNum + getString(R.string.txt_form_work_type);
            String caliberText = indexNum + getString(R.string.txt_form_caliber);
            String unitText = indexNum + getString(R.string.txt_form_unit);
            String todayVolumeText = indexNum + getString(R.string.txt_form_today_volume);

            String mUnit = getString(R.string.txt_unit_m);

            if (name.contains(workTypeText)) {
                String type = listPipeReportAreaB.get(i).getConstructType();
                textFormElement.setText(type);
            } else if (name.contains(caliberText)) {
                Integer nominalDiameter = listPipeReportAreaB.get(i).getNominalDiameter();
                textFormElement.setText(String.valueOf(nominalDiameter));
            } else if (name.contains(unitText)) {
                // Unit rows always get the fixed unit string, whatever the row data holds.
                textFormElement.setText(mUnit);
            } else if (name.contains(todayVolumeText)) {
                String length = listPipeReportAreaB.get(i).getLength();
                textFormElement.setText(String.valueOf(length));
            }

        }

        int maximumDataForSpecialReport = 20;
        // At most 20 rows are used, with three-digit numbers from "001" to "020".
        int sampleListSizeSpecialReport = Math.min(listPipeReportAreaC.size(), maximumDataForSpecialReport);

        for (int i = 0; i < sampleListSizeSpecialReport; i++) {
            DecimalFormat decimalFormat = new DecimalFormat("000");
            String indexNum = decimalFormat.format(i + 1);

            String materialText = indexNum + getString(R.string.txt_form_materials_used_today);
            String materialMUnit = indexNum + getString(R.string.txt_form_material_used_today_unit);
            String materialMQuantity = indexNum + getString(R.string.txt_form_material_used_today_quantity);

            if (name.contains(materialText)) {
                String materialCate = listPipeReportAreaC.get(i).getName();
                if (materialCate != null) textFormElement.setText(materialCate);
            } else if (name.contains(materialMUnit)) {
                String unitMaterial = listPipeReportAreaC.get(i).getUnit();
                if (unitMaterial != null) textFormElement.setText(unitMaterial);
            } else if (name.contains(materialMQuantity)) {
                String count = String.valueOf(listPipeReportAreaC.get(i).getCount());
                textFormElement.setText(count);
            }
        }
    }

    private String getCustomFormValue(String custom_field_id) {
        // The id must be a decimal integer string, or parseInt throws.
        int customFieldId = Integer.parseInt(custom_field_id);
        Realm realm = Realm.getDefaultInstance();
        AccountManager accountManager = new AccountManager(this);
        // Takes the first value for this field id whose project id equals the current project id
        // as text. If none is found the result is "".
        RLMProjectCustomFieldValue rlmProjectCustomFieldValue = realm.where(RLMProjectCustomFieldValue.class)
                .equalTo("project_custom_field_id", customFieldId)
                .equalTo("project_id", accountManager.getUserProjectId().toString())
                .findFirst();
        String value = rlmProjectCustomFieldValue != null ? rlmProjectCustomFieldValue.getValue() : "";
        realm.close();
        return value;
    }

    /**
     * Maps each field name to its value: text to its string, combobox to its selected indexes,
     * checkbox to a boolean, and a push button with an action to true. Radio fields keep only the
     * first non-empty export value stored under a name.
     */
    private String makeJson() {
        JSONObject obj = new JSONObject();
        String jsonString = "";
        if (getDocument() != null) {
            List<FormField> list = getDocument().getFormProvider().getFormFields();
            try {
                for (FormField item : list) {
                    if (item.getType() == FormType.TEXT) {
                        TextFormElement elem = (TextFormElement) item.getFormElement();
                        obj.put(elem.getName(), elem.getText());
                    } else if (item.getType() == FormType.COMBOBOX) {
                        ChoiceFormElement elem = (ChoiceFormElement) item.getFormElement();
                        obj.put(elem.getName(), elem.getSelectedIndexes());
                    } else if (item.getType() == FormType.CHECKBOX) {
                        CheckBoxFormElement elem = (CheckBoxFormElement) item.getFormElement();
                        obj.put(elem.getName(), elem.isSelected());
                    } else if (item.getType() == FormType.RADIOBUTTON) {
                        RadioButtonFormElement elem = (RadioButtonFormElement) item.getFormElement();
                        if (!"".equals(elem.getExportValue()) && !obj.has(elem.getName())) {
                            obj.put(elem.getName(), elem.getExportValue());
                        }
                    } else if (item.getType() == FormType.PUSHBUTTON) {
                        PushButtonFormElement elem = (PushButtonFormElement) item.getFormElement();
                        if (elem.getAction() != null) obj.put(elem.getName(), true);
                    }
                }
                // Set only after every field is put, so a failure part-way through returns ""
                // while the log line below still shows the partial object.
                jsonString = obj.toString();
            } catch (Exception e) {
                if (e.getMessage() != null) Log.e("PSPDF_makeJson", e.getMessage());
                e.printStackTrace();
            }
        }
        Log.d("makeJson", obj.toString());
        return jsonString;
    }

    @NonNull
    @Override
    public List<Integer> onGenerateMenuItemIds(@NonNull List<Integer> menuItems) {
        // Archive mode removes the annotation edit, share and outline items and adds only close.
        // Otherwise it adds rename, then copy for statuses other than NEW and TITLE_CHANGE_NEW,
        // with close last of all.
        List<Integer> addMenuItems = new ArrayList<>();
        if (isArchive()) {
            menuItems.remove(Integer.valueOf(PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS));
            menuItems.remove(Integer.valueOf(PdfActivity.MENU_OPTION_SHARE));
            menuItems.remove(Integer.valueOf(PdfActivity.MENU_OPTION_OUTLINE));
        } else {
            addMenuItems.add(R.id.pspdf_title_custom);
            if (pdfStatus != Const.PDF_STATUS.NEW && pdfStatus != Const.PDF_STATUS.TITLE_CHANGE_NEW) {
                addMenuItems.add(R.id.pspdf_copy_custom);
            }
        }
        addMenuItems.add(R.id.pspdf_close_custom);
        // Added after the library's default items, in the order collected.
        menuItems.addAll(menuItems.size(), addMenuItems);
        return menuItems;
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        super.onCreateOptionsMenu(menu);
        int tintColor;
        int disabledTintColor;
        // Reads tint colors from the library's action bar icon style. The colors at index 4 and
        // index 5 fall back to white and the light library color.
        TypedArray drawableAttributes =
                getTheme().obtainStyledAttributes(null, R.styleable.pspdf__ActionBarIcons, R.attr.pspdf__actionBarIconsStyle,
                        R.style.PSPDFKit_ActionBarIcons);
        try {
            tintColor = drawableAttributes.getColor(4,
                    ContextCompat.getColor(this, R.color.white));
            disabledTintColor = drawableAttributes.getColor(5,
                    ContextCompat.getColor(this, R.color.pspdf__color_light));
        } finally {
            // recycle in finally returns the typed array even if a color lookup throws.
            drawableAttributes.recycle();
        }
        // Enabled items use the first tint and disabled items the second, so the rename and copy
        // items dim until a document is loaded.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled},
                },
                new int[]{
                        tintColor,
                        disabledTintColor
                }
        );
        // Items missing from the menu, such as copy for a NEW report, are skipped inside
        // makeAnnotationItem.
        makeAnnotationItem(menu, colorStateList, R.id.pspdf_close_custom, R.string.com_close, R.drawable.ic_close);
        makeAnnotationItem(menu, colorStateList, R.id.pspdf_title_custom, R.string.document_name_change, R.drawable.ic_information);
        makeAnnotationItem(menu, colorStateList, R.id.pspdf_copy_custom, R.string.copy, R.drawable.ic_copy);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // The first six items stay on the action bar and any others move to the overflow menu.
            menuItem.setShowAsAction(i < 6 ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return true;
    }

    @Override
    public boolean onMAMPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            int id = menu.getItem(i).getItemId();
            // Rename and copy stay disabled until getDocument returns a document.
            if (id == R.id.pspdf_copy_custom || id == R.id.pspdf_title_custom) {
                if (getDocument() == null) {
                    menu.getItem(i).setEnabled(false);
                } else {
                    menu.getItem(i).setEnabled(true);
                }
            }
        }
        return super.onMAMPrepareOptionsMenu(menu);
    }

    /**
     * Must be called before the user can rename or save, since the rename path calls the callback
     * without a null check.
     */
    public static void setPspdfCallBackInter(FieldReportPspdfCallBackInterface callback) {
        pspdfCallBackInter = callback;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // An empty name shows an alert. Otherwise the document is saved if modified, the
            // callback gets the status and the new name, and the screen stays open.
            case R.id.pspdf_title_custom: {
                FieldReportTitleDialogFragment titleDialogFragment = new FieldReportTitleDialogFragment();
                titleDialogFragment.setTitle(getResources().getString(R.string.alert_change_document_name_title));
                titleDialogFragment.setReportName(title);
                titleDialogFragment.setTitleDialogResultInterface(new FieldReportTitleDialogFragment.titleDialogResultInterface() {
                    @Override
                    public void titleDialogConfirm(String title) {
                        if (title.isEmpty()) {
                            FieldReportAlertFragment fieldReportAlertFragment = new FieldReportAlertFragment();
                            fieldReportAlertFragment.setTitle(getResources().getString(R.string.alert_input_document_name_title));
                            fieldReportAlertFragment.show(getSupportFragmentManager(), null);
                        } else {
                            try {
                                if (getDocument() != null) getDocument().saveIfModified();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (e.getMessage() != null) Log.d("pspdf_title_change", e.getMessage());
                            }
                            pspdfCallBackInter.pspdfTitleChange(pdfStatus, title);
                        }
                    }
                    @Override
                    public void titleDialogCancel() {}
                });
                titleDialogFragment.show(getSupportFragmentManager(), null);
                break;
            }
            // Asks for confirmation first. TITLE_CHANGE_EXIST, or UPDATE with edits, asks a second
            // time before saving, and cancelling that second prompt clears isCopy.
            case R.id.pspdf_copy_custom: {
                if (getDocument() == null) break;
                FieldReportSelectDialogFragment selectDialogFragment = new FieldReportSelectDialogFragment();
                selectDialogFragment.setMessage(R.string.alert_document_copy_title);
                selectDialogFragment.setConfirmText(R.string.do_create);
                selectDialogFragment.setSelectDialogResultInterface(new FieldReportSelectDialogFragment.selectDialogResultInterface() {
                    @Override
                    public void selectDialogConfirm() {
                        // ドキュメントの保存
                        if (getDocument() != null) {
                            isCopy = true;
                            boolean flg = getDocument().wasModified();
                            if (pdfStatus == Const.PDF_STATUS.TITLE_CHANGE_EXIST || (flg && pdfStatus == Const.PDF_STATUS.UPDATE)) {
                                FieldReportSelectDialogFragment selectDialogFragment = new FieldReportSelectDialogFragment();
                                selectDialogFragment.setSelectDialogResultInterface(new FieldReportSelectDialogFragment.selectDialogResultInterface() {
                                    @Override
                                    public void selectDialogConfirm() {
                                        // isCopy is true at this point, so saveFieldReport keeps
                                        // the activity open and resets both flags.
                                        saveFieldReport(isCopy);
                                    }

                                    @Override
                                    public void selectDialogCancel() {
                                        isCopy = false;

                                    }
                                });
                                selectDialogFragment.show(getSupportFragmentManager(), null);
                            } else {
                                saveFieldReport(isCopy);
                            }
                        }
                    }

                    @Override
                    public void selectDialogCancel() {

                    }
                });
                selectDialogFragment.show(getSupportFragmentManager(), null);
                break;
            }
            case R.id.pspdf_close_custom: {
                // 2回目のclickを受け付けない
                if (isSaveClicked) break;

                isSaveClicked = true;

                if (pdfStatus == Const.PDF_STATUS.NEW) {
                    // 「新規作成」の場合はドキュメント変更チェックせずに、セーブ処理を行う
                    saveFieldReport(isCopy);
                } else {
                    if (getDocument() == null) {
                        finish();
                        break;
                    }
                    // wasModified reports edits the document has not yet saved.
                    boolean flg = getDocument().wasModified();
                    if (pdfStatus == Const.PDF_STATUS.TITLE_CHANGE_EXIST || (flg && pdfStatus == Const.PDF_STATUS.UPDATE)) {
                        FieldReportSelectDialogFragment selectDialogFragment = new FieldReportSelectDialogFragment();
                        selectDialogFragment.setSelectDialogResultInterface(new FieldReportSelectDialogFragment.selectDialogResultInterface() {
                            @Override
                            public void selectDialogConfirm() {
                                saveFieldReport(isCopy);
                            }

                            @Override
                            public void selectDialogCancel() {
                                // Declining the save prompt leaves without saving and without
                                // calling pspdfCancel.
                                isCopy = false;
                                finish();
                            }
                        });
                        selectDialogFragment.show(getSupportFragmentManager(), null);
                    } else {
                        // Unedited documents whose status is not UPDATE, such as TITLE_CHANGE_NEW,
                        // are still saved.
                        if (pdfStatus != Const.PDF_STATUS.UPDATE) {
                            saveFieldReport(isCopy);
                            break;
                        }
                        // Unedited UPDATE documents only notify the callback of a cancel and then
                        // close.
                        if (pspdfCallBackInter != null) {
                            pspdfCallBackInter.pspdfCancel();
                        }
                        finish();
                    }
                }
                break;
            }
            default:
                break;
        }
        // The library's handler runs for every item, including the custom ones.
        return super.onOptionsItemSelected(item);
    }

    // 作成 -> FieldReportPspdfCallBackInterface の pspdfSave を呼び出す
    private void saveFieldReport(boolean flg) {
        // Saves the edits, hands the form JSON and copy flag to the callback, and then writes the
        // water-report record. An exception is only logged, and the finish-or-stay choice below
        // runs either way.
        PdfDocument document = getDocument();
        try {
            // ドキュメント変更を保存
            document.saveIfModified();
            if (pspdfCallBackInter != null) {
                // Without a callback neither the JSON nor the water-report record is produced,
                // although the document itself was already saved.
                pspdfCallBackInter.pspdfSave(pdfStatus, makeJson(), flg);
                // 水防モードのPDF作成であれば
                saveDateToPipeDailyReport();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("fieldreportSave : ", e.getMessage());
        }
        // A normal save closes the screen. A copy save stays open and clears both flags so the
        // next close or copy works.
        if (!flg) {
            finish();
        } else {
            isCopy = false;
            isSaveClicked = false;
        }
    }

    // UnsentWaterPipeDailyReport を入れる
    private void saveDateToPipeDailyReport() {
        // Inserts one unsent daily report inside a transaction, only for water reports. Its id is
        // "N" plus a millisecond timestamp, reportedAt is the selected report date, and created
        // and updated both hold the same current time.
        if (!TextUtils.isEmpty(createDateWaterReport)) {
            PhotoWaterDatabase db = PhotoWaterDatabase.Companion.getInstance(this);
            db.runInTransaction(() -> {

                String now = WaterExtensionKt.getCreatedDate();
                UnsentWaterPipeDailyReport unsentWaterPipeDailyReport = new UnsentWaterPipeDailyReport();

                // id の先頭に N を付ける
                String localDate = "N";
                localDate += DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate);

                unsentWaterPipeDailyReport.setId(localDate);
                unsentWaterPipeDailyReport.setReportedAt(createDateWaterReport);
                unsentWaterPipeDailyReport.setCreatedAt(now);
                unsentWaterPipeDailyReport.setUpdatedAt(now);

                db.unsentWaterPipeDailyReportDao().insertData(unsentWaterPipeDailyReport);
            });
        }
    }

    @Override
    public void onPrepareContextualToolbar(@NonNull ContextualToolbar<?> contextualToolbar) {
        // Pins the annotation creation toolbar to the right, with right as the only allowed
        // position. It applies the custom grouping rule before and after resetting the menu items.
        if (contextualToolbar instanceof AnnotationCreationToolbar) {
            contextualToolbar.setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(ToolbarCoordinatorLayout.LayoutParams.Position.RIGHT, EnumSet.of(ToolbarCoordinatorLayout.LayoutParams.Position.RIGHT)));
            ((AnnotationCreationToolbar) contextualToolbar).setMenuItemGroupingRule(new CustomAnnotationCreationToolbarGroupingRule(this));
            // Set the updated menu items on the annotation toolbar.
            contextualToolbar.setMenuItems(((AnnotationCreationToolbar) contextualToolbar).getMenuItems());
            ((AnnotationCreationToolbar) contextualToolbar).setMenuItemGroupingRule(new CustomAnnotationCreationToolbarGroupingRule(this));
        }
    }

    /**
     * Empty because the interface requires it. Nothing is needed when the toolbar appears.
     */
    @Override
    public void onDisplayContextualToolbar(@NonNull ContextualToolbar<?> contextualToolbar) {
    }

    /**
     * Empty because the interface requires it. Nothing is needed when the toolbar is removed.
     */
    @Override
    public void onRemoveContextualToolbar(@NonNull ContextualToolbar<?> contextualToolbar) {
    }

    @Override
    public void onBackPressed() {
        if (pdfStatus != Const.PDF_STATUS.NEW) {
            finish();
        } else {
            saveFieldReport(isCopy);
        }
    }

    private void makeAnnotationItem(@NonNull Menu menu,
                                    @NonNull ColorStateList colorStateList,
                                    @IdRes int id,
                                    @StringRes int title,
                                    @DrawableRes int icon) {
        // Applies the title, the icon and the enabled/disabled tint to the item. An id not in the
        // menu leaves it unchanged.
        final MenuItem menuItem = menu.findItem(id);
        if (menuItem != null) {
            menuItem.setTitle(title);
            menuItem.setIcon(icon);
            //noinspection ConstantConditions
            final Drawable iconDrawable = menuItem.getIcon();
            DrawableCompat.setTintList(iconDrawable, colorStateList);
            menuItem.setIcon(iconDrawable);
        }
    }
}
