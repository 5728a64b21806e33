/*
 * Regenerates field-report PDFs in the background one report at a time and reports each outcome
 * through the FrUpdateThread callbacks, so setInterface must be called before run. run checks an
 * application-wide flag, and a pass started while that flag is set returns at once. Otherwise it
 * filters the items by PDF status, starts a FieldReportUpdatePdfRunnable for each chosen item and
 * joins it before moving on. The result field collects failures, and backup files are deleted only
 * when no failure was recorded.
 */
package com.syravik.gs.photoruction_android.fieldreport.thread;

import android.content.Context;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common;
import com.syravik.gs.photoruction_android.item.FieldReportItem;

import java.util.ArrayList;

public class FieldReportUpdateThread implements Runnable {

    private Context context;
    private ArrayList<FieldReportItem> fieldReportItems;
    private FrUpdateThread frUpdateThread;
    /**
     * Starts true and is set false by any Fail callback or caught exception; at the end it decides
     * whether the backup files are removed.
     */
    private boolean result;

    public FieldReportUpdateThread(Context context, ArrayList<FieldReportItem> fieldReportItems) {
        this.context = context;
        this.fieldReportItems = fieldReportItems;
        this.result = true;
    }

    public void setInterface(FrUpdateThread frUpdateThread) {
        this.frUpdateThread = frUpdateThread;
    }

    @Override
    public void run() {
        PhotoructionApplication application = ((PhotoructionApplication) context.getApplicationContext());
        // Another pass already holds the flag, so this one returns without calling either
        // callback.
        if (application.getRunningFieldReportUpdateThread()) return;
        application.setRunningFieldReportUpdateThread(true);

        try {
            // Waits 700 ms before the first item; an interrupt during the wait lands in the outer
            // catch and counts as a failure.
            Thread.sleep(700);

            for (FieldReportItem fr: fieldReportItems) {
                Const.PDF_STATUS pdf_status = fr.getPdf_status();
                FieldReportUpdatePdfRunnable runnable = null;
                // Only brand-new reports, or updated reports still marked unsent, get a PDF job;
                // for example, UPDATE with isUnsent false is skipped with no callback at all.
                if (pdf_status == Const.PDF_STATUS.NEW || (pdf_status == Const.PDF_STATUS.UPDATE && fr.isUnsent())) {
                    runnable = new FieldReportUpdatePdfRunnable(
                            context,
                            fr.getId(),
                            fr.getTemplate_id(),
                            fr.getName(),
                            fr.getFilepath(),
                            fr.getFormListDataJson(),
                            pdf_status
                    );
                }

                if (runnable == null) continue;
                try {
                    // The shared flag stays set until the whole run, including backup cleanup, ends.
                    runnable.setProcessEndInterface(new FieldReportUpdatePdfRunnable.FrProcessEnd() {
                        @Override
                        public void Success(String s, String name) {
                            // The report's taskFieldReportId, not the name handed back by the
                            // runnable, is passed on as the second argument.
                            frUpdateThread.Success(s, fr.getTaskFieldReportId());
                        }
                        @Override
                        public void Fail() {
                            frUpdateThread.Fail();
                            result = false;
                        }
                    });
                    runnable.start();
                    // join makes the jobs run strictly in sequence, so the next item starts only
                    // after this one has ended.
                    runnable.join();

                } catch (Exception e) {
                    e.printStackTrace();
                    frUpdateThread.Fail();
                    result = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            application.setRunningFieldReportUpdateThread(false);
            frUpdateThread.Fail();
            result = false;
        }
        // With an empty list, or when every job succeeded, result is still true and all backup
        // files under the files directory are deleted.
        if (result) Common.delBackUpAllFile(context.getFilesDir().getPath());
        application.setRunningFieldReportUpdateThread(false);
    }

    public interface FrUpdateThread {
        void Success(String filename, String fr_id);
        void Fail();
    }

}
