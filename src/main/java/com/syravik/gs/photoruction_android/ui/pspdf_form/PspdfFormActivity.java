/*
 * Shows a PDF form, fills its fields for new reports, limits editing of group-owned fields to the
 * user's teams and places photos on pages as stamp annotations. onCreate reads the launch extras
 * and wires view-model observers; onDocumentLoaded fills fields and installs click, selection,
 * scroll and zoom listeners that share the isClickStampAnnotation and boundingBox fields. Photos
 * return through onActivityResult or the download listener and become stamps, sized either locally
 * or by the view model. Closing, copying and renaming go through view-model saves whose state
 * observer sends the form as JSON to the static callback and then finishes or resets the save
 * flags.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form;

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
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase;
import com.syravik.gs.photoruction_android.data.db.room.ReportPipeByTubeTypeModel;
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterPipeDailyReport;
import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Util;
import com.syravik.gs.photoruction_android.fieldreport.CustomAnnotationCreationToolbarGroupingRule;
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.FieldReportPspdfCallBackInterface;
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.ui.field_report_alert_dialog.FieldReportAlertDialogFragment;
import com.syravik.gs.photoruction_android.ui.field_report_photo.PhotoActivity;
import com.syravik.gs.photoruction_android.ui.field_report_select_dialog.FieldReportSelectDialogFragment;
import com.syravik.gs.photoruction_android.ui.field_report_title_dialog.FieldReportTitleDialogFragment;
import com.syravik.gs.photoruction_android.ui.photo_download.PhotoDownloadDialogFragment;
import com.syravik.gs.photoruction_android.ui.photo_download.PhotoDownloadListener;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.dialog.FullscreenProgressDialog;
import com.syravik.gs.photoruction_android.water.WaterExtensionKt;
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportPipeByDiameterModel;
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
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.pspdfkit.utils.Size;

import io.realm.Realm;

import java.io.File;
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
import java.util.Objects;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements the contextual toolbar lifecycle listener to add camera and photo items to the
 * annotation creation toolbar, and the photo download listener so photos fetched after selection
 * can be placed once their files exist.
 */
public class PspdfFormActivity extends PdfActivity
        implements ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener, DocumentListener, PhotoDownloadListener {
    private static final String TAG = "PspdfFormActivity";
    /**
     * Request codes for onActivityResult. The first two place one photo inside the push button box
     * held in boundingBox; the last two hand photos to the view model, which lays them out on the
     * current page.
     */
    private static final int RESULT_PICK_IMAGE_FILE = 1000;
    private static final int RESULT_PICK_PHOTO_FILE = 1001;
    private static final int RESULT_PICK_PHOTO_FILE_FROM_CUSTOM_MENU = 1002;
    private static final int RESULT_SELECT_PHOTO_FILE_FROM_CUSTOM_MENU = 1003;
    /**
     * Static, so one callback is shared by every instance of this activity and must be set through
     * setPspdfCallBackInter before the activity opens; each use checks it for null and skips the
     * call when it is unset.
     */
    private static FieldReportPspdfCallBackInterface pspdfCallBackInter;
    /**
     * Serves two roles: the window in which a second push button tap counts as a repeat, and the
     * wait before the camera opens for an import button, during which a scroll, zoom, long press
     * or annotation selection can cancel the launch.
     */
    private static final long TIME_DELAY = 700L;
    /**
     * Compared for exact equality with the push button's JavaScript action script; only a button
     * whose action is exactly this text opens the camera.
     */
    private static final String TARGET_BUTTON_IMPORT_ICON = "event.target.buttonImportIcon();";
    /**
     * Uptime in milliseconds of the last tap that checkMultiClick accepted; it starts at zero, so
     * the first tap counts as a repeat only if the device has been up for less than TIME_DELAY.
     */
    private long latestClickTime = 0;
    private PdfDocument document;
    /**
     * Launch status from the intent; it decides whether fields are prefilled, which menu items
     * exist and whether closing or Back saves, asks first or just finishes.
     */
    private Const.PDF_STATUS pdfStatus;
    private String outputAt;
    /**
     * Current report name, passed to the rename dialog as its starting text.
     */
    private String title;
    /**
     * Report date parsed as yyyy-MM-dd HH:mm:ss. When non-empty, the pipe report lists and the
     * date combo boxes are filled on first fill, and an unsent daily report row is stored after
     * each completed save.
     */
    private String createDateWaterReport;
    /**
     * Set by the project user observer; read by the form click listener and the menu builder.
     */
    private Boolean isArchived;
    private PspdfFormViewModel viewModel;
    private PspdfFormWaterViewModel waterViewModel;
    /**
     * Page-space box of the push button whose photo is being placed; written by the form click
     * handler and read by getNewBoundingBox, so it must be set before any single-photo result
     * arrives.
     */
    private RectF boundingBox;
    /**
     * True while a gesture other than a plain button tap is going on: set by a repeat tap,
     * annotation selection, long press, zoom and scroll, and cleared by an accepted tap or an
     * annotation deselection. The delayed camera launch checks it again before starting.
     */
    private boolean isClickStampAnnotation;
    /**
     * True only during a save started from the copy item; the save state observer then keeps the
     * activity open and resets it.
     */
    private boolean isCopy;
    /**
     * Blocks a second close tap from starting another save; it is reset only when a copy save
     * ends, since every other save outcome finishes the activity.
     */
    private boolean isSaveClicked;
    /**
     * Team ids of the signed-in user, compared as strings against the group id embedded in a field
     * name.
     */
    private List<String> listMyTeam;
    private FullscreenProgressDialog fullscreenProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fullscreenProgressDialog = new FullscreenProgressDialog(this);
        viewModel = new ViewModelProvider(this).get(PspdfFormViewModel.class);
        waterViewModel = new ViewModelProvider(this).get(PspdfFormWaterViewModel.class);
        setOnContextualToolbarLifecycleListener(this);

        // Starts loading the project user; the observer below stores its archived flag, which the
        // menus and form clicks depend on.
        viewModel.fetchProjectUser();

        Intent intent = getIntent();
        // Launch extras. outputAt must not be null, since onDocumentLoaded calls equals on it.
        pdfStatus = (Const.PDF_STATUS) intent.getSerializableExtra(Const.PDF_STATUS_KEY);
        outputAt = (String) intent.getSerializableExtra(Const.OUTPUT_AT_KEY);
        title = (String) intent.getSerializableExtra(Const.TITLE_KEY);
        createDateWaterReport = intent.getStringExtra(Const.CREATE_DATE);

        isCopy = false;
        isSaveClicked = false;

        // Runs a synchronous Realm lookup of the user's team ids so listMyTeam is ready before any
        // form click reaches isClickable.
        getListMyTeams();

        viewModel.getProjectUser().observe(this, projectUser -> {
            isArchived = projectUser.isArchived();
        });

        // The camera and photo policy checks are started by the custom toolbar items; a granted
        // policy opens the camera or the photo picker, a refused one only shows a toast. The
        // blackboard policy observer below only reports refusals.
        viewModel.getCameraPolicy().observe(this, policy -> {
            if (!policy) {
                Toast.makeText(this, R.string.message_policy_error, Toast.LENGTH_SHORT).show();
                return;
            }
            startThreeFunctionActivity();
        });

        viewModel.getPhotoPolicy().observe(this, policy -> {
            if (!policy) {
                Toast.makeText(this, R.string.message_policy_error, Toast.LENGTH_SHORT).show();
                return;
            }
            startPhotoSelectActivity();
        });

        viewModel.getPhotoWithBlackboardPolicy().observe(this, policy -> {
            if (!policy) {
                Toast.makeText(this, R.string.message_policy_error, Toast.LENGTH_SHORT).show();
            }
        });

        // Receives stamps laid out by resizeAnnotationPhotos. Each file is decoded in full and
        // added at the model's rectangle on the model's page; isLast is passed as the selection
        // flag, so only the final stamp of a batch is selected.
        viewModel.getAnnotationPhotoUiModels().observe(this, models -> {
            for (AnnotationPhotoUiModel model : models) {
                Bitmap bitmap = BitmapFactory.decodeFile(model.getFilePath().getPath());
                RectF photoRect = new RectF(model.getFileRectangle().getLeft(), model.getFileRectangle().getTop(),
                        model.getFileRectangle().getRight(), model.getFileRectangle().getBottom());
                StampAnnotation annotation = new StampAnnotation(model.getPageIndex(), photoRect, bitmap);
                Objects.requireNonNull(getPdfFragment()).addAnnotationToPage(annotation, model.isLast());
            }
        });

        // Drives the progress dialog and the outcome of every save started through
        // saveDocumentIfModified. Processing shows the dialog; Saved and Failed hide it and branch
        // on the parameter that started the save.
        viewModel.getSaveDocumentState().observe(this, it -> {
            if (it instanceof SaveDocumentState.Processing) {
                fullscreenProgressDialog.show();
            } else if (it instanceof SaveDocumentState.Saved) {
                SaveDocumentState.Saved saved = (SaveDocumentState.Saved) it;

                fullscreenProgressDialog.hide();

                SaveDocumentParam param = saved.getParam();
                if (param instanceof SaveDocumentParam.SaveFieldReport) {
                    // Shadows the field with the copy flag carried by this save, so the outcome
                    // follows the request and not the field's current value.
                    boolean isCopy = ((SaveDocumentParam.SaveFieldReport) param).isCopy();

                    // The JSON is built after the document was saved, so it reflects the saved
                    // field values. An exception here is recorded but does not stop the finish or
                    // reset below.
                    try {
                        if (pspdfCallBackInter != null) {
                            viewModel.callPspdfSave(pspdfCallBackInter, pdfStatus, makeJson(), isCopy);
                        }
                    } catch (Exception e) {
                        viewModel.recordException(e);
                        Timber.e("fieldreportSave : %s", e.getMessage());
                    }

                    // An ordinary save ends the activity; a copy save keeps the document open and
                    // clears both flags so close and copy work again.
                    if (!isCopy) {
                        finish();
                    } else {
                        isSaveClicked = false;
                        this.isCopy = false;
                    }
                } else if (param instanceof SaveDocumentParam.UpdateTitle) {
                    SaveDocumentParam.UpdateTitle updateTitle = (SaveDocumentParam.UpdateTitle) param;
                    // Only a successful rename reaches the callback; the title field itself is not
                    // changed here.
                    if (pspdfCallBackInter != null) {
                        pspdfCallBackInter.pspdfTitleChange(updateTitle.getStatus(), updateTitle.getTitle());
                    }
                }
            } else if (it instanceof SaveDocumentState.Failed) {
                SaveDocumentState.Failed failed = (SaveDocumentState.Failed) it;
                fullscreenProgressDialog.hide();

                Throwable e = failed.getError();
                viewModel.recordException(e);

                SaveDocumentParam param = failed.getParam();
                // A failed save still finishes or resets just like a successful one, but the
                // callback never receives the form JSON.
                if (param instanceof SaveDocumentParam.SaveFieldReport) {
                    boolean isCopy = ((SaveDocumentParam.SaveFieldReport) param).isCopy();
                    if (!isCopy) {
                        finish();
                    } else {
                        isSaveClicked = false;
                        this.isCopy = false;
                    }
                } else if (param instanceof SaveDocumentParam.UpdateTitle) {
                    if (e.getMessage() != null) {
                        Timber.tag("pspdf_title_change").d(e);
                    }
                }
            }
        });

        // Fired separately from the Saved state; stores a pending daily report row when the report
        // has a date.
        viewModel.getSaveComplete().observe(this, it -> {
            saveDateToPipeDailyReport();
        });
    }

    /**
     * Reads the signed-in user's team_ids from the default Realm and splits it on commas, so
     * "7,12" gives ["7", "12"]. Entries are not trimmed, so " 12" would not equal "12". A user row
     * must exist for the account's id.
     */
    private void getListMyTeams() {
        Realm realm = Realm.getDefaultInstance();

        AccountManager accountManager = new AccountManager(this);

        String team_ids = realm.where(RLMUser.class)
                .equalTo("id", accountManager.getUserId())
                .findFirst().getTeam_ids();

        listMyTeam = Arrays.asList(team_ids.split(","));

        realm.close();
    }

    @Override
    public void onDocumentLoaded(@NonNull PdfDocument pdfDocument) {
        super.onDocumentLoaded(pdfDocument);

        this.document = pdfDocument;

        // Fields are filled only for a NEW report or one with an empty output time, so values in a
        // report that already has output are left as they are.
        if (pdfStatus == Const.PDF_STATUS.NEW || outputAt.equals("")) {
            fillAllFormFields();
        }

        // Every form type except push buttons defers to isClickable, which blocks fields owned by
        // a group the user is not in. Types not listed stay clickable.
        getPdfFragment().addOnFormElementClickedListener(new FormManager.OnFormElementClickedListener() {
            @Override
            public boolean isFormElementClickable(@NonNull FormElement formElement) {
                switch (formElement.getType()) {
                    case TEXT:
                        TextFormElement textelement = (TextFormElement) formElement;
                        return isClickable(textelement.getFullyQualifiedName());
                    case COMBOBOX:
                        ChoiceFormElement comboElement = (ChoiceFormElement) formElement;
                        return isClickable(comboElement.getFullyQualifiedName());
                    case CHECKBOX:
                        CheckBoxFormElement checkElement = (CheckBoxFormElement) formElement;
                        return isClickable(checkElement.getFullyQualifiedName());
                    case RADIOBUTTON:
                        RadioButtonFormElement radiobuttonElement = (RadioButtonFormElement) formElement;
                        return isClickable(radiobuttonElement.getFullyQualifiedName());
                    // Push buttons are handled here and always reported as not clickable. A button
                    // already showing an image larger than 1x1 has it swapped for a blank 1x1
                    // bitmap and turned into a stamp fitted to the button's box; otherwise a
                    // single tap on an import button schedules the camera.
                    case PUSHBUTTON:
                        PushButtonFormElement pushbuttonElement = (PushButtonFormElement) formElement;

                        if (isClickable(pushbuttonElement.getFullyQualifiedName())) {
                            Bitmap bitmap = pushbuttonElement.getBitmap();
                            if (bitmap != null && bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                                boundingBox = pushbuttonElement.getAnnotation().getBoundingBox();
                                pushbuttonElement.setBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8));

                                setBitmap(bitmap, 0);
                            } else {
                                // Assigns the shared flag from the tap timing, so an accepted tap
                                // clears any earlier gesture mark and a repeat tap never schedules
                                // the camera.
                                isClickStampAnnotation = checkMultiClick();

                                if ((pushbuttonElement.getAction() instanceof JavaScriptAction) && !isClickStampAnnotation) {
                                    // After the delay the action is read again; the camera starts
                                    // only if no gesture set isClickStampAnnotation meanwhile and
                                    // the script matches the import icon script. The photo returns
                                    // as RESULT_PICK_PHOTO_FILE and is placed in boundingBox.
                                    new Handler().postDelayed(() -> {
                                        JavaScriptAction jsAction = (JavaScriptAction) pushbuttonElement.getAction();

                                        if (!isClickStampAnnotation && pushbuttonElement.getAction() != null && TARGET_BUTTON_IMPORT_ICON.equals(jsAction.getScript())) {
                                            boundingBox = pushbuttonElement.getAnnotation().getBoundingBox();

                                            Intent intent = ThreeFunctionActivity.Companion.createIntent(PspdfFormActivity.this, ThreeFunctionActivity.LaunchSource.UNKNOWN, false, null);
                                            intent.putExtra("documentCapture", true);

                                            startActivityForResult(intent, RESULT_PICK_PHOTO_FILE);
                                        }
                                    }, TIME_DELAY);
                                }
                            }
                        }
                        return false;
                    case LISTBOX:
                        ListBoxFormElement listboxElement = (ListBoxFormElement) formElement;
                        return isClickable(listboxElement.getFullyQualifiedName());
                    case SIGNATURE:
                        SignatureFormElement signatureElement = (SignatureFormElement) formElement;
                        return isClickable(signatureElement.getFullyQualifiedName());

                    default:
                        return true;
                }
            }

            @Override
            public boolean onFormElementClicked(@NonNull FormElement formElement) {
                if (isArchived) {
                    String title = getString(R.string.alert_syunkou_mode_title);
                    String message = getString(R.string.alert_syunkou_mode_message);
                    String ok = getString(R.string.com_dialog_ok);

                    new AlertDialog.Builder(PspdfFormActivity.this)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(ok, null)
                            .show();
                    return true;
                }
                return false;
            }
        });

        // This and the listeners below mark isClickStampAnnotation so a pending delayed camera
        // launch is dropped when the user selects an annotation, long-presses, zooms or scrolls.
        getPdfFragment().addOnAnnotationSelectedListener(new AnnotationManager.OnAnnotationSelectedListener() {
            @Override
            public boolean onPrepareAnnotationSelection(
                    @NonNull AnnotationSelectionController annotationSelectionController,
                    @NonNull Annotation annotation,
                    boolean annotationCreated
            ) {
                isClickStampAnnotation = true;
                return true;
            }

            @Override
            public void onAnnotationSelected(@NonNull Annotation annotation, boolean annotationCreated) {
            }
        });

        getPdfFragment().setOnDocumentLongPressListener((document, pageIndex, event, pagePosition, rectAnnotation) -> {
            isClickStampAnnotation = true;
            return true;
        });

        getPdfFragment().addDocumentListener(new DocumentListener() {
            @Override
            public void onDocumentZoomed(@NonNull PdfDocument pdfDocument, int pageIndex, float scaleFactor) {
                isClickStampAnnotation = true;
            }
        });

        getPdfFragment().addDocumentScrollListener(new DocumentScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull PdfFragment fragment, @NonNull ScrollState state) {
                isClickStampAnnotation = true;
            }

            @Override
            public void onDocumentScrolled(@NonNull PdfFragment fragment, int oldFirstVisiblePage, int oldFirstVisiblePageOffset, int newFirstVisiblePage, int leftOffset, int topOffset) {
                isClickStampAnnotation = true;
            }
        });

        // Deselecting an annotation clears the mark, so the next single tap on an import button
        // can schedule the camera again.
        getPdfFragment().addOnAnnotationDeselectedListener((annotation, reselected) -> isClickStampAnnotation = false);
    }

    /**
     * Returns true when this tap falls within TIME_DELAY of the last accepted tap. A repeat does
     * not move latestClickTime, so with taps at 1000, 1500 and 1800 ms the second is a repeat (500
     * ms) and the third is not (800 ms after 1000).
     */
    private boolean checkMultiClick() {
        // クリックした時刻を取得（ミリ秒）
        long now = SystemClock.elapsedRealtime();
        // 最終クリック時刻からの経過時間を取得
        long duration = now - latestClickTime;
        // 経過時間から2度クリックされたか判定
        if (duration < TIME_DELAY) {
            return true;
        }
        // 最終クリック時刻を更新
        latestClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Bundles the visible page index with that page's size for the view model's photo layout; it
     * is null when the fragment or document is not ready, and every caller then skips placing
     * photos.
     */
    private PdfPageInfo getPdfPageInfo() {
        PdfFragment pdfFragment = getPdfFragment();
        if (pdfFragment == null) return null;

        int pageIndex = pdfFragment.getPageIndex();
        PdfDocument pdfDoc = pdfFragment.getDocument();
        if (pdfDoc == null) return null;

        Size sizeDp = pdfDoc.getPageSize(pageIndex);
        return new PdfPageInfo(pageIndex, sizeDp.width, sizeDp.height);
    }

    @NonNull
    private List<PspdfSelectedPhotoModel> createSelectedPhotoModel(String[] photoPaths) {
        List<PspdfSelectedPhotoModel> list = new ArrayList<>();
        for (String photoPath : photoPaths) {
            File file = new File(photoPath);
            if (file.exists()) {
                BitmapFactory.Options bitmapOpt = getImageSize(file.getPath());
                PspdfSelectedPhotoModel model = new PspdfSelectedPhotoModel(file, bitmapOpt.outWidth, bitmapOpt.outHeight);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth and
     * outHeight without allocating pixels; both are -1 when the file cannot be decoded.
     */
    private BitmapFactory.Options getImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options;
    }

    /**
     * Rotates the bitmap by angle, fits it into boundingBox with getNewBoundingBox and adds it as
     * a stamp on the page currently shown. Every shown caller passes an angle of 0.
     */
    private void setBitmap(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();

        matrix.postRotate(angle);
        // With a rotation matrix, createBitmap returns a new bitmap whose width and height swap
        // for 90 or 270 degrees, which changes how it is fitted.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        RectF newBoundingBox = getNewBoundingBox(newBitmap);

        // Create annotation for page
        PdfFragment pdfFragment = getPdfFragment();
        if (pdfFragment == null) return;
        int pageBeforeLayoutChange = pdfFragment.getPageIndex();

        // Nothing is added when the fragment reports a negative page index.
        if (pageBeforeLayoutChange >= 0) {
            StampAnnotation signatureAnnotation = new StampAnnotation(pageBeforeLayoutChange, new RectF(newBoundingBox), newBitmap);
            document.getAnnotationProvider().addAnnotationToPage(signatureAnnotation);
        }
    }

    /**
     * Shrinks boundingBox to the bitmap's aspect ratio and centres it. Portrait images first match
     * the box height and trim the sides, switching to width when that needs more width than the
     * box has; landscape and square images try width first. Example: a 200x100 box and a 400x800
     * image give an x inset of (200 - 100/800*400)/2 = 75, leaving a 50x100 rectangle in the
     * middle.
     */
    private RectF getNewBoundingBox(Bitmap bitmap) {
        int widthJPG = bitmap.getWidth();
        int heightJPG = bitmap.getHeight();

        PointF point;
        // Absolute values keep the sizes positive whichever way top and bottom are ordered.
        float boxHeight = boundingBox.height() < 0 ? boundingBox.height() * (-1) : boundingBox.height();
        float boxWidth = boundingBox.width() < 0 ? boundingBox.width() * (-1) : boundingBox.width();

        if (widthJPG < heightJPG) {
            point = new PointF((boxWidth - ((boxHeight / heightJPG) * widthJPG)) / 2, 0);
            if (point.x < 0) {
                point = new PointF(0, (boxHeight - (heightJPG * (boxWidth / widthJPG))) / 2);
            }
        } else {
            // Landscape example: a 200x50 box and an 800x400 image give a y inset of (50 -
            // 200/800*400)/2 = -25, so it falls back to an x inset of (200 - 800*50/400)/2 = 50,
            // leaving a 100x50 area.
            point = new PointF(0, (boxHeight - ((boxWidth / widthJPG) * heightJPG)) / 2);
            if (point.y < 0) {
                point = new PointF((boxWidth - (widthJPG * (boxHeight / heightJPG))) / 2, 0);
            }
        }

        // The y inset is subtracted from top and added to bottom, which shrinks the box when top
        // is numerically above bottom, as in PDF page space where y grows upward.
        return new RectF(boundingBox.left + point.x, boundingBox.top - point.y, boundingBox.right - point.x, boundingBox.bottom + point.y);
    }

    /**
     * Opens the content Uri read-only, decodes the whole image from its descriptor and closes the
     * descriptor after decoding; an IOException from opening reaches the caller.
     */
    private Bitmap getBitmapFromUri(@NonNull Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    // Fields of a fixed group are editable only by members of that group
    private boolean isClickable(String objName) {
        boolean function_returnValue;
        // Both branches take the token after the first "group" part of the name split on "_": for
        // "a_fixed_group_7_b" it is "7", and the field is clickable only if the user's team list
        // contains "7". Names without "_fixed_group_" are always clickable.
        if (objName.contains("_fixed_group_") && (!objName.contains("_project_info_"))) {
            List<String> tmp1 = Arrays.asList(objName.split("_"));
            String orgId = "";
            for (int i = 0; i < tmp1.size(); i++) {
                if (tmp1.get(i).equals("group")) {
                    orgId = tmp1.get(i + 1);
                    break;
                }
            }
            return listMyTeam.contains(orgId);
        } else if (objName.contains("_fixed_group_") && objName.contains("_project_info_")) {
            List<String> tmp1 = Arrays.asList(objName.split("_"));
            String orgId = "";
            for (int i = 0; i < tmp1.size(); i++) {
                if (tmp1.get(i).equals("group")) {
                    orgId = tmp1.get(i + 1);
                    break;
                }
            }
            return listMyTeam.contains(orgId);
        } else {
            function_returnValue = true;
        }
        return function_returnValue;
    }

    /**
     * Prefills text fields from the project user, the current account, today's date and project
     * custom values, and, when a report date is set, from the pipe report lists and date combos.
     * The pipe lists are fetched on the calling thread before the form elements load
     * asynchronously; filling runs in the subscriber, which opens its own Realm and closes it
     * after the loop. Without a document nothing happens.
     */
    private void fillAllFormFields() {
        if (getDocument() == null) {
            return;
        }

        // Construction rows are created pipes followed by deleted pipes, so deleted entries take
        // the numbered slots after the created ones.
        List<ReportPipeByDiameterModel> listConstruct = new ArrayList<>();

        List<ReportPipeByDiameterModel> listConstructCreate = waterViewModel.getListPipeReportCreate(createDateWaterReport);
        List<ReportPipeByDiameterModel> listConstructDelete = waterViewModel.getListPipeDelete(createDateWaterReport);
        listConstruct.addAll(listConstructCreate);
        listConstruct.addAll(listConstructDelete);

        List<ReportPipeByTubeTypeModel> listMaterial = waterViewModel.getListPipeReport(createDateWaterReport);

        getDocument().getFormProvider().getFormElementsAsync().subscribe(formElements -> {
            RealmDefaultUtils realmutil = new RealmDefaultUtils(this);
            AccountManager accountManager = new AccountManager(this);
            Realm realmprojectuser = realmutil.getDefaultInstance();

            // Looks up the project user by the key projectId-userId; the checks below read it
            // without a null test, so the row must exist.
            RLMProjectUser projectuser = realmprojectuser.where(RLMProjectUser.class).equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId()).findFirst();
            for (FormElement formElement : formElements) {
                // Init element all by first open
                if (formElement.getType() == FormType.TEXT) {
                    TextFormElement element = (TextFormElement) formElement;

                    // Photoruction_プロジェクト名 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_プロジェクト名") || element.getFullyQualifiedName().contains("Photoruction_プロジェクト名_fixed_group_")) {
                        if (projectuser.getProjectName() != null) {
                            element.setText(projectuser.getProjectName());
                        }
                    }
                    // Photoruction_組織名 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_組織名") || element.getFullyQualifiedName().contains("Photoruction_組織名_fixed_group_")) {
                        if (accountManager.getCurrentUser().getCompanyName() != null) {
                            element.setText(accountManager.getCurrentUser().getCompanyName());
                        }
                    }
                    // Photoruction_作成日_西暦 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_作成日_西暦") || element.getFullyQualifiedName().contains("Photoruction_作成日_西暦_fixed_group_")) {
                        // Date fields use today's date from Util.getNowDate, not the report date.
                        element.setText(Util.getNowDate(Const.DateType.YYYY));
                    }
                    // Photoruction_作成日_月 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_作成日_月") || element.getFullyQualifiedName().contains("Photoruction_作成日_月_fixed_group_")) {
                        element.setText(Util.getNowDate(Const.DateType.M));
                    }
                    // Photoruction_作成日_日 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_作成日_日") || element.getFullyQualifiedName().contains("Photoruction_作成日_日_fixed_group_")) {
                        element.setText(Util.getNowDate(Const.DateType.D));
                    }
                    // Photoruction_作成日_年月日 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_作成日_年月日") || element.getFullyQualifiedName().contains("Photoruction_作成日_年月日_fixed_group_")) {
                        element.setText(Util.getNowDate(Const.DateType.YYYY_M_D));
                    }
                    // Photoruction_工期_開始 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_工期_開始") || element.getFullyQualifiedName().contains("Photoruction_工期_開始_fixed_group_")) {
                        if (projectuser.getConstructionStart() != null) {
                            element.setText(projectuser.getConstructionStart());
                        }
                    }
                    // Photoruction_工期_終了 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_工期_終了") || element.getFullyQualifiedName().contains("Photoruction_工期_終了_fixed_group_")) {
                        if (projectuser.getConstructionEnd() != null) {
                            element.setText(projectuser.getConstructionEnd());
                        }
                    }
                    // Photoruction_発注者名 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_発注者名") || element.getFullyQualifiedName().contains("Photoruction_発注者名_fixed_group_")) {
                        if (projectuser.getOrderingParty() != null) {
                            element.setText(projectuser.getOrderingParty());
                        }
                    }
                    // Photoruction_請負者名 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_請負者名") || element.getFullyQualifiedName().contains("Photoruction_請負者名_fixed_group_")) {
                        if (projectuser.getContractor() != null) {
                            element.setText(projectuser.getContractor());
                        }
                    }
                    // Photoruction_作成者 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_作成者") || element.getFullyQualifiedName().contains("Photoruction_作成者_fixed_group_")) {
                        if (accountManager.getCurrentUser().getName() != null) {
                            element.setText(accountManager.getCurrentUser().getName());
                        }
                    }
                    // Photoruction_現場住所 same with fixed group mode
                    if (element.getFullyQualifiedName().startsWith("Photoruction_現場住所") || element.getFullyQualifiedName().contains("Photoruction_現場住所_fixed_group_")) {
                        if (projectuser.getAddress() != null) {
                            element.setText(projectuser.getAddress());
                        }
                    }

                    // Photoruction_project_info without fixed group mode
                    if (element.getFullyQualifiedName().contains("project_info") && !element.getFullyQualifiedName().contains("fixed_group")) {
                        String project_custom_field_id = "";
                        List<String> tmp = Arrays.asList(element.getFullyQualifiedName().split("_"));
                        for (int i = 0; i < tmp.size(); i++) {
                            if (tmp.get(i).equals("info")) {
                                i++;
                                project_custom_field_id = tmp.get(i);
                                break;
                            }
                        }
                        element.setText(getCustomFormValue(project_custom_field_id));
                    }
                    // Photoruction_project_info with fixed group mode
                    if (element.getFullyQualifiedName().contains("project_info") && element.getFullyQualifiedName().contains("fixed_group")) {
                        String project_custom_field_id = "";
                        List<String> tmp = Arrays.asList(element.getFullyQualifiedName().split("_"));
                        for (int i = 0; i < tmp.size(); i++) {
                            if (tmp.get(i).equals("info")) {
                                i++;
                                project_custom_field_id = tmp.get(i);
                                break;
                            }
                        }
                        element.setText(getCustomFormValue(project_custom_field_id));
                    }

                    // Actual work submission (text fields)
                    if (!TextUtils.isEmpty(createDateWaterReport)) {
                        importDataWaterReport(element, listConstruct, listMaterial);
                    }
                }

                // Actual work submission( combo box only)
                if (!TextUtils.isEmpty(createDateWaterReport)) {
                    importDataCreateDate(formElement);
                }
            }
            realmprojectuser.close();
        });
    }

    /**
     * Parses the report date and selects options in four named date combo boxes by index: the
     * first by the year's offset from its option at index 1, the other three, in name order, by
     * month, day of month and weekday. A date that cannot be parsed is recorded and leaves the
     * combos unchanged.
     */
    private void importDataCreateDate(FormElement formElement) {
        if (formElement.getType() == FormType.COMBOBOX) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);

            try {
                Date date = simpleDateFormat.parse(createDateWaterReport);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                int year = calendar.get(Calendar.YEAR);
                // Calendar months are 0-based, so January becomes 1; month and day are then used
                // directly as option indexes.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                ChoiceFormElement comboElement = (ChoiceFormElement) formElement;

                switch (comboElement.getFullyQualifiedName()) {
                    case "01_年月日_西暦":
                        // The arithmetic assumes options count up one year at a time from option
                        // 1: if option 1 holds 2020 and the report year is 2024, index 2024 - 2020
                        // + 1 = 5 is selected, four places after option 1.
                        int eraCode = year - Integer.parseInt(comboElement.getOptions().get(1).getValue()) + 1;
                        setValueFormElement(comboElement, eraCode);
                        break;
                    case "02_年月日_年":
                        setValueFormElement(comboElement, month);
                        break;
                    case "03_年月日_月":
                        setValueFormElement(comboElement, day);
                        break;
                    case "04_年月日_日":
                        // Calendar runs Sunday = 1 to Saturday = 7; this remaps to Monday = 1
                        // through Sunday = 7, so Wednesday 4 becomes 3 and Sunday becomes 7.
                        dayOfWeek = dayOfWeek == 1 ? 7 : dayOfWeek - 1;
                        setValueFormElement(comboElement, dayOfWeek);
                        break;
                }
            } catch (ParseException exception) {
                viewModel.recordException(exception);
            }
        }
    }

    /**
     * Replaces any current selection with the single given index.
     */
    private void setValueFormElement(ChoiceFormElement comboElement, int index) {
        List<Integer> indexes = new ArrayList<>();
        indexes.add(index);
        comboElement.setSelectedIndexes(indexes);
    }

    /**
     * Fills one text field from the pipe lists by matching numbered name fragments. Up to seven
     * construction rows use two-digit ids (row 0 gives "01") and up to twenty material rows use
     * three-digit ids (row 0 gives "001"); a field containing "01" plus the caliber label gets the
     * first row's nominal diameter. Rows beyond these caps are never written, and within each
     * if-chain the first matching label wins.
     */
    private void importDataWaterReport(TextFormElement textElement, List<ReportPipeByDiameterModel> listConstruct, List<ReportPipeByTubeTypeModel> listMaterial) {
        String fullyQualifiedName = textElement.getFullyQualifiedName();
        int max = Math.min(listConstruct.size(), 7);

        for (int index = 0; index < max; index++) {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            String id = decimalFormat.format(index + 1);

            String constructName = id + getString(R.string.txt_form_work_type);
            String caliber = id + getString(R.string.txt_form_caliber);
            String unit = id + getString(R.string.txt_form_unit);
            String todayVolume = id + getString(R.string.txt_form_today_volume);

            String unitValue = getString(R.string.txt_unit_m);

            if (fullyQualifiedName.contains(constructName)) {
                textElement.setText(listConstruct.get(index).getConstructType());
            } else if (fullyQualifiedName.contains(caliber)) {
                textElement.setText(String.valueOf(listConstruct.get(index).getNominalDiameter()));
            } else if (fullyQualifiedName.contains(unit)) {
                // The unit field gets a fixed string resource, not a value from the row.
                textElement.setText(unitValue);
            } else if (fullyQualifiedName.contains(todayVolume)) {
                textElement.setText(listConstruct.get(index).getLength());
            }
        }

        max = Math.min(listMaterial.size(), 20);
        for (int index = 0; index < max; index++) {
            DecimalFormat decimalFormat = new DecimalFormat("000");
            String id = decimalFormat.format(index + 1);

            String materialUsed = id + getString(R.string.txt_form_materials_used_today);
            String unit = id + getString(R.string.txt_form_material_used_today_unit);
            String quantity = id + getString(R.string.txt_form_material_used_today_quantity);

            if (fullyQualifiedName.contains(materialUsed)) {
                String name = listMaterial.get(index).getName();
                // A null material name or unit leaves the field's existing text; the count is
                // always written.
                if (name != null) {
                    textElement.setText(name);
                }
            } else if (fullyQualifiedName.contains(unit)) {
                String tubeUnit = listMaterial.get(index).getUnit();
                if (tubeUnit != null) {
                    textElement.setText(tubeUnit);
                }
            } else if (fullyQualifiedName.contains(quantity)) {
                textElement.setText(String.valueOf(listMaterial.get(index).getCount()));
            }
        }
    }

    /**
     * Looks up the stored value of a project custom field for the current project in the default
     * Realm, returning an empty string when no row exists. A non-numeric id makes Integer.parseInt
     * throw NumberFormatException before Realm is opened.
     */
    private String getCustomFormValue(String custom_form_id) {
        int customFormId = Integer.parseInt(custom_form_id);
        Realm realm = Realm.getDefaultInstance();

        AccountManager accountManager = new AccountManager(this);

        RLMProjectCustomFieldValue customFieldValue = realm.where(RLMProjectCustomFieldValue.class)
                .equalTo("project_custom_field_id", customFormId)
                .equalTo("project_id", accountManager.getUserProjectId().toString())
                .findFirst();

        String value = customFieldValue != null ? customFieldValue.getValue() : "";
        realm.close();
        return value;
    }

    /**
     * Maps each field's fully qualified name to a value. Text fields store their text, combo boxes
     * their selected index list, checkboxes a boolean, and radio groups the selected element's export
     * value. Push buttons with an action store true. Returns "" when there is no document or when
     * putting any value fails.
     */
    private String makeJson() {
        JSONObject jsonResult = new JSONObject();
        String json = "";

        if (getDocument() != null) {
            final List<FormField> formFields = getDocument().getFormProvider().getFormFields();
            try {
                for (FormField fieldName : formFields) {
                    if (fieldName.getType() == FormType.TEXT) {
                        TextFormElement result = (TextFormElement) fieldName.getFormElement();
                        jsonResult.put(result.getFullyQualifiedName(), result.getText());
                    } else if (fieldName.getType() == FormType.COMBOBOX) {
                        ChoiceFormElement result = (ChoiceFormElement) fieldName.getFormElement();
                        jsonResult.put(result.getFullyQualifiedName(), result.getSelectedIndexes());
                    } else if (fieldName.getType() == FormType.CHECKBOX) {
                        CheckBoxFormElement result = (CheckBoxFormElement) fieldName.getFormElement();
                        jsonResult.put(result.getFullyQualifiedName(), result.isSelected());
                    } else if (fieldName.getType() == FormType.RADIOBUTTON) {
                        for (FormElement element : fieldName.getFormElements()) {
                            RadioButtonFormElement result = (RadioButtonFormElement) element;
                            // Only the first selected element with a non-empty export value is
                            // stored; later ones with the same name are skipped by the has check.
                            if (result.isSelected() && !"".equals(result.getExportValue())) {
                                if (!jsonResult.has(result.getFullyQualifiedName())) {
                                    jsonResult.put(result.getFullyQualifiedName(), result.getExportValue());
                                }
                            }
                        }
                    } else if (fieldName.getType() == FormType.PUSHBUTTON) {
                        PushButtonFormElement result = (PushButtonFormElement) fieldName.getFormElement();
                        if (result.getAction() != null) {
                            jsonResult.put(result.getFullyQualifiedName(), true);
                        }
                    }
                }
                // toString runs only when every put succeeded; any exception leaves json empty
                // while the debug log below still prints the partly built object.
                json = jsonResult.toString();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Timber.tag("PSPDF_makeJson").e(e);
                }
                viewModel.recordException(e);
            }
        }

        Timber.tag("makeJson").d(jsonResult.toString());
        return json;
    }

    /**
     * Appends the custom items after the library's own. Archived projects lose the annotation
     * editing, share and outline items and gain only close; otherwise rename is added, copy too
     * unless the status is NEW or TITLE_CHANGE_NEW, and close always comes last, so an UPDATE
     * report ends with rename, copy, close.
     */
    @NonNull
    @Override
    public List<Integer> onGenerateMenuItemIds(@NonNull final List<Integer> menuItems) {
        List<Integer> menus = new ArrayList<>();

        if (isArchived) {
            // The Integer casts make remove drop the item by value rather than by position.
            menuItems.remove((Integer) MENU_OPTION_EDIT_ANNOTATIONS);
            menuItems.remove((Integer) MENU_OPTION_SHARE);
            menuItems.remove((Integer) MENU_OPTION_OUTLINE);
        } else {
            menus.add(R.id.pspdf_title_custom);
            if (pdfStatus != Const.PDF_STATUS.NEW && pdfStatus != Const.PDF_STATUS.TITLE_CHANGE_NEW) {
                menus.add(R.id.pspdf_copy_custom);
            }
        }

        menus.add(R.id.pspdf_close_custom);
        menuItems.addAll(menuItems.size(), menus);

        return menuItems;
    }

    /**
     * Tints the three custom icons with the action bar's enabled and disabled colours, falling
     * back to white and a light colour when the style leaves them unset, then keeps the first six
     * items in the bar and sends the rest to the overflow menu.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        //Set icon color
        TypedArray a = getTheme().obtainStyledAttributes(null, R.styleable.pspdf__ActionBarIcons, R.attr.pspdf__actionBarIconsStyle, R.style.PSPDFKit_ActionBarIcons);

        ColorStateList iconsColor;

        try {
            int color = a.getColor(4, ContextCompat.getColor(this, R.color.white));
            int colorDisabled = a.getColor(5, ContextCompat.getColor(this, R.color.pspdf__color_light));

            int[] colors = new int[] {color, colorDisabled};
            // A state list with state_enabled and its negation maps enabled items to the first
            // colour and disabled ones to the second.
            int[][] states = new int[2][];
            states[0] = new int[] {android.R.attr.state_enabled};
            states[1] = new int[] {-android.R.attr.state_enabled};

            iconsColor = new ColorStateList(states, colors);
        } finally {
            // The TypedArray is recycled even if reading a colour throws.
            a.recycle();
        }

        // Modify customize optional button
        makeAnnotationItem(menu, iconsColor, R.id.pspdf_close_custom, R.string.com_close, R.drawable.ic_close);
        makeAnnotationItem(menu, iconsColor, R.id.pspdf_title_custom, R.string.document_name_change, R.drawable.ic_information);
        makeAnnotationItem(menu, iconsColor, R.id.pspdf_copy_custom, R.string.copy, R.drawable.ic_copy);

        for (int i = 0; i < menu.size(); i++) {
            //Set limit show icons when click 3 dots
            menu.getItem(i).setShowAsAction(i < 6 ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
        }

        return true;
    }

    /**
     * Rename and copy stay disabled until a document has loaded, since copy returns early and
     * rename only saves a loaded document.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == R.id.pspdf_copy_custom || menu.getItem(i).getItemId() == R.id.pspdf_title_custom) {
                menu.getItem(i).setEnabled(getDocument() != null);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Replaces the shared static callback for every instance; call it before starting the
     * activity.
     */
    public static void setPspdfCallBackInter(FieldReportPspdfCallBackInterface inter) {
        pspdfCallBackInter = inter;
    }

    /**
     * Handles the three custom items and always falls through to the library's handler at the end,
     * including after each break.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.pspdf_close_custom:
                // A second close tap while a save is pending goes straight to the library handler
                // without saving again.
                if (isSaveClicked) {
                    return super.onOptionsItemSelected(item);
                }
                isSaveClicked = true;

                // Close by status: NEW always saves. Otherwise, with no document it just finishes.
                // TITLE_CHANGE_EXIST, or UPDATE with edits, asks first: confirm saves, cancel
                // finishes without saving. UPDATE without edits reports a cancel and finishes; any
                // other status saves without asking.
                if (pdfStatus != Const.PDF_STATUS.NEW) {
                    if (getDocument() != null) {
                        boolean wasModified = getDocument().wasModified();

                        if (pdfStatus == Const.PDF_STATUS.TITLE_CHANGE_EXIST || (wasModified && pdfStatus == Const.PDF_STATUS.UPDATE)) {
                            FieldReportSelectDialogFragment selectDialogFragment = new FieldReportSelectDialogFragment();
                            selectDialogFragment.setSelectDialogResultInterface(new FieldReportSelectDialogFragment.selectDialogResultInterface() {
                                @Override
                                public void selectDialogConfirm() {
                                    // Passes the current isCopy field, normally false here, so the
                                    // observer finishes the activity after the save.
                                    saveFieldReport(isCopy);
                                }

                                @Override
                                public void selectDialogCancel() {
                                    isCopy = false;
                                    finish();
                                }
                            });
                            selectDialogFragment.show(getSupportFragmentManager(), null);
                        } else {
                            if (pdfStatus != Const.PDF_STATUS.UPDATE) {
                                saveFieldReport(isCopy);
                            } else {
                                if (pspdfCallBackInter != null) {
                                    pspdfCallBackInter.pspdfCancel();
                                }
                                finish();
                            }
                        }
                    } else {
                        finish();
                    }
                } else {
                    saveFieldReport(isCopy);
                }
                break;

            // Copy first asks whether to create a copy; on confirm it sets isCopy and, when
            // changes are pending as defined for close, asks again before saving. Cancelling the
            // second dialog clears isCopy; cancelling the first changes nothing.
            case R.id.pspdf_copy_custom:
                if (getDocument() == null) break;

                FieldReportSelectDialogFragment selectDialogFragment = new FieldReportSelectDialogFragment();
                selectDialogFragment.setMessage(R.string.alert_document_copy_title);
                selectDialogFragment.setConfirmText(R.string.do_create);
                selectDialogFragment.setSelectDialogResultInterface(new FieldReportSelectDialogFragment.selectDialogResultInterface() {
                    @Override
                    public void selectDialogConfirm() {
                        if (getDocument() != null) {
                            // isCopy stays true until this copy save ends or its confirmation is
                            // cancelled.
                            isCopy = true;

                            boolean wasModified = getDocument().wasModified();
                            if (pdfStatus == Const.PDF_STATUS.TITLE_CHANGE_EXIST || (wasModified && pdfStatus == Const.PDF_STATUS.UPDATE)) {
                                FieldReportSelectDialogFragment selectDialogFragment = new FieldReportSelectDialogFragment();
                                selectDialogFragment.setSelectDialogResultInterface(new FieldReportSelectDialogFragment.selectDialogResultInterface() {
                                    @Override
                                    public void selectDialogConfirm() {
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

            // Rename rejects an empty name with an alert. With a document the new title travels
            // through a save, so the callback fires only after the save succeeds; without one, the
            // callback is told at once.
            case R.id.pspdf_title_custom:
                FieldReportTitleDialogFragment fieldReportTitleDialogFragment = new FieldReportTitleDialogFragment();
                fieldReportTitleDialogFragment.setTitle(getResources().getString(R.string.alert_change_document_name_title));
                fieldReportTitleDialogFragment.setReportName(title);
                fieldReportTitleDialogFragment.setTitleDialogResultInterface(new FieldReportTitleDialogFragment.titleDialogResultInterface() {
                    @Override
                    public void titleDialogConfirm(String inputTitle) {
                        if (inputTitle.isEmpty()) {
                            FieldReportAlertDialogFragment fieldReportAlertDialogFragment = new FieldReportAlertDialogFragment();
                            fieldReportAlertDialogFragment.setTitle(getResources().getString(R.string.alert_input_document_name_title));
                            fieldReportAlertDialogFragment.show(getSupportFragmentManager(), null);
                        } else {
                            PdfDocument document = getDocument();

                            if (document != null) {
                                viewModel.saveDocumentIfModified(document, new SaveDocumentParam.UpdateTitle(pdfStatus, inputTitle));
                            } else {
                                if (pspdfCallBackInter != null) {
                                    pspdfCallBackInter.pspdfTitleChange(pdfStatus, inputTitle);
                                }
                            }
                        }
                    }

                    @Override
                    public void titleDialogCancel() {
                    }
                });
                fieldReportTitleDialogFragment.show(getSupportFragmentManager(), null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing without a loaded document; otherwise the outcome arrives through the save state
     * observer, which uses the isCopy carried here to choose between finishing and staying open.
     */
    private void saveFieldReport(boolean isCopy) {
        PdfDocument document = getDocument();
        if (document == null) {
            return;
        }
        viewModel.saveDocumentIfModified(document, new SaveDocumentParam.SaveFieldReport(pdfStatus, isCopy));
    }

    /**
     * Runs the insert inside runInTransaction. The row id is "N" followed by the string from
     * DateFormatUtils.getJSTDateString in its millisecond, unseparated format; reportedAt is the
     * report date, and created and updated share one timestamp. Nothing is stored for reports
     * opened without a date.
     */
    private void saveDateToPipeDailyReport() {
        if (!TextUtils.isEmpty(createDateWaterReport)) {
            PhotoWaterDatabase photoWaterDatabase = PhotoWaterDatabase.Companion.getInstance(this);
            photoWaterDatabase.runInTransaction(() -> {
                String createDate = WaterExtensionKt.getCreatedDate();
                UnsentWaterPipeDailyReport unsentPipeDailyReport = new UnsentWaterPipeDailyReport();
                unsentPipeDailyReport.setId("N" + DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTimeWithMilliSec_NonSeparate));
                unsentPipeDailyReport.setReportedAt(createDateWaterReport);
                unsentPipeDailyReport.setCreatedAt(createDate);
                unsentPipeDailyReport.setUpdatedAt(createDate);
                photoWaterDatabase.unsentWaterPipeDailyReportDao().insertData(unsentPipeDailyReport);
            });
        }
    }

    /**
     * Only the annotation creation toolbar is changed: it is pinned to the right edge, uses the
     * custom grouping rule and gains camera and photo items. Their clicks only start the policy
     * checks; the observers in onCreate open the camera or picker when allowed. Other toolbars are
     * left as the library builds them.
     */
    @Override
    public void onPrepareContextualToolbar(@NonNull ContextualToolbar toolbar) {
        if (toolbar instanceof AnnotationCreationToolbar) {
            toolbar.setLayoutParams(new ToolbarCoordinatorLayout.LayoutParams(ToolbarCoordinatorLayout.LayoutParams.Position.RIGHT, EnumSet.of(ToolbarCoordinatorLayout.LayoutParams.Position.RIGHT)));

            List<ContextualToolbarMenuItem> menuItems = ((AnnotationCreationToolbar) toolbar).getMenuItems();

            // Use the custom grouping rule for toolbar items
            toolbar.setMenuItemGroupingRule(new CustomAnnotationCreationToolbarGroupingRule(this));

            // Add custom toolbar item
            menuItems.add(makeContextualToolbarMenuItem(R.id.pspdf_camera_custom, R.drawable.ic_fr_camera, R.string.camera));
            menuItems.add(makeContextualToolbarMenuItem(R.id.pspdf_image_custom, R.drawable.ic_fr_photos, R.string.picture));

            // Set toolbar item list
            toolbar.setMenuItems(menuItems);

            // Attach click listener
            toolbar.setOnMenuItemClickListener((contextualToolbar, menuItem) -> {
                if (menuItem.getId() == R.id.pspdf_camera_custom) {
                    viewModel.checkCameraPolicy();
                }
                if (menuItem.getId() == R.id.pspdf_image_custom) {
                    viewModel.checkPhotoPolicy();
                }
                return false;
            });
        }
    }

    /**
     * The camera result returns as RESULT_PICK_PHOTO_FILE_FROM_CUSTOM_MENU, so the view model lays
     * out the photo instead of fitting it into a button box.
     */
    private void startThreeFunctionActivity() {
        Intent intent = ThreeFunctionActivity.Companion.createIntent(PspdfFormActivity.this, ThreeFunctionActivity.LaunchSource.UNKNOWN, false, null);
        intent.putExtra("documentCapture", true);

        startActivityForResult(intent, RESULT_PICK_PHOTO_FILE_FROM_CUSTOM_MENU);
    }

    private void startPhotoSelectActivity() {
        Intent intent = new Intent(PspdfFormActivity.this, PhotoActivity.class);
        // Set limit photo select
        intent.putExtra("select_photo_limit", 15);

        // Selected photos return as RESULT_SELECT_PHOTO_FILE_FROM_CUSTOM_MENU.
        startActivityForResult(intent, RESULT_SELECT_PHOTO_FILE_FROM_CUSTOM_MENU);
    }

    /**
     * Back never calls super: a NEW report is saved and the save observer finishes the activity,
     * while any other status finishes at once without saving or calling the cancel callback.
     */
    @Override
    public void onBackPressed() {
        if (this.pdfStatus == Const.PDF_STATUS.NEW) {
            saveFieldReport(isCopy);
        } else {
            finish();
        }
    }

    @Override
    public void onDisplayContextualToolbar(@NonNull ContextualToolbar toolbar) {
        // This event is fired when our contextual toolbar is shown.
    }

    @Override
    public void onRemoveContextualToolbar(@NonNull ContextualToolbar contextualToolbar) {
        // This event is fired when our contextual toolbar is hidden.
    }

    /**
     * Sets title, icon and tint on a menu item only if it is present; the icon is read back after
     * setIcon so the tint applies to the drawable the item holds.
     */
    private void makeAnnotationItem(Menu menu, ColorStateList colorStateList, int itemId, int title, int icon) {
        // Fetch the menu item to customize.
        MenuItem item = menu.findItem(itemId);

        // The item might not yet be in the menu, depending on when this method is called.
        if (item != null) {
            item.setTitle(title);
            item.setIcon(icon);

            // And set its color.
            Drawable iconC = item.getIcon();
            DrawableCompat.setTintList(iconC, colorStateList);
            item.setIcon(iconC);
        }
    }

    /**
     * Builds a single toolbar item at the start position; requireNonNull makes a missing drawable
     * fail at once with NullPointerException.
     */
    private ContextualToolbarMenuItem makeContextualToolbarMenuItem(int id, int icon, int title) {
        return ContextualToolbarMenuItem.createSingleItem(
                this,
                id,
                Objects.requireNonNull(ContextCompat.getDrawable(this, icon)),
                getString(title),
                -1,
                -1,
                ContextualToolbarMenuItem.Position.START,
                false
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Reads the EXIF orientation from its own stream first, so a rotated photo is
                // turned upright before fitting; other orientations, including flips, or an
                // unreadable stream leave the angle at 0. The image is then decoded again from the
                // Uri, fitted into boundingBox and stamped on the current page.
                case RESULT_PICK_IMAGE_FILE:
                    if (null != data) {
                        Uri returnUri = data.getData();
                        int angle = 0;
                        try (InputStream is = getContentResolver().openInputStream(returnUri)) {
                            ExifInterface exif = new ExifInterface(is);
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    angle = 90;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    angle = 180;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    angle = 270;
                                    break;
                            }
                        } catch (IOException ex) {
                            viewModel.recordException(ex);
                        }

                        Matrix matrix = new Matrix();
                        matrix.postRotate(angle);

                        try {
                            Bitmap bitmap = getBitmapFromUri(returnUri);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            RectF newBoundingBox = getNewBoundingBox(bitmap);

                            // Create annotation for page
                            PdfFragment pdfFragment = getPdfFragment();
                            // break leaves the switch here, so nothing is added without a
                            // fragment.
                            if (pdfFragment == null) break;
                            int pageBeforeLayoutChange = pdfFragment.getPageIndex();

                            if (pageBeforeLayoutChange >= 0) {
                                StampAnnotation signatureAnnotation = new StampAnnotation(pageBeforeLayoutChange, new RectF(newBoundingBox), bitmap);
                                document.getAnnotationProvider().addAnnotationToPage(signatureAnnotation);
                            }
                        } catch (IOException e) {
                            viewModel.recordException(e);
                        }
                    }
                    break;

                case RESULT_PICK_PHOTO_FILE:
                    if (data != null) {
                        // The returned Uri's path is decoded as a file path, so the result must
                        // carry a file path rather than a content Uri.
                        Bitmap bitmap = BitmapFactory.decodeFile(data.getData().getPath());
                        setBitmap(bitmap, 0);
                    }
                    break;

                case RESULT_PICK_PHOTO_FILE_FROM_CUSTOM_MENU: {
                    PdfPageInfo pdfPageInfo = getPdfPageInfo();
                    if (pdfPageInfo == null) break;
                    // Wraps the single camera path so it follows the same sizing route as picked
                    // photos; the view model's result reaches the annotation observer in onCreate.
                    String[] photoPaths = new String[] {data.getData().getPath()};
                    List<PspdfSelectedPhotoModel> list = createSelectedPhotoModel(photoPaths);
                    viewModel.resizeAnnotationPhotos(pdfPageInfo, list);
                    break;
                }

                case RESULT_SELECT_PHOTO_FILE_FROM_CUSTOM_MENU: {
                    PdfPageInfo pdfPageInfo = getPdfPageInfo();
                    if (pdfPageInfo == null) break;
                    ArrayList imagesModel = data.getParcelableArrayListExtra("selectedPhotos");
                    boolean withBlackboard = data.getBooleanExtra("withBlackboard", false);

                    // Photos already on disk are placed at once; the rest go to the download
                    // dialog, whose onSuccess places them when they arrive.
                    PhotoPathInfo photoPathInfo = viewModel.getExistPaths(imagesModel, withBlackboard);
                    List<PspdfSelectedPhotoModel> list = createSelectedPhotoModel(photoPathInfo.getExistPhotoPathsToArray());
                    viewModel.resizeAnnotationPhotos(pdfPageInfo, list);

                    PhotoDownloadDialogFragment dialogFragment = new PhotoDownloadDialogFragment();
                    dialogFragment.show(getSupportFragmentManager(), photoPathInfo.getNotExistPhotoPathsToArray());
                    break;
                }
            }
        }
    }

    /**
     * Download callback: converts the fetched files to paths and lays them out on the page shown
     * when the callback runs.
     */
    @Override
    public void onSuccess(File[] files) {
        PdfPageInfo pdfPageInfo = getPdfPageInfo();
        if (pdfPageInfo == null) return;

        List<PspdfSelectedPhotoModel> list = createSelectedPhotoModel(viewModel.convertToPhotoPathList(files));
        viewModel.resizeAnnotationPhotos(pdfPageInfo, list);
    }

    /**
     * Download failures are only logged.
     */
    @Override
    public void onError() {
        Timber.tag(TAG).e("error");
    }

    /**
     * Hides the progress dialog, which may still be showing if a save has not reported back.
     */
    @Override
    protected void onDestroy() {
        if (fullscreenProgressDialog != null) {
            fullscreenProgressDialog.hide();
        }
        super.onDestroy();
    }
}
