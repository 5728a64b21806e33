/*
 * Groups two static nested result holders keyed by plan id. The zip holder reports progress, a
 * finished flag and an error, while the image holder reports only an error. The outer class has no
 * members of its own and serves only as a namespace for the two.
 */
package com.syravik.gs.photoruction_android.eventBus;

public class PlanDownloadEvent {
    public static class PlanDownloadZipEvent {
        String planId;
        Exception error;
        /**
         * Progress is stored exactly as passed; no range is enforced here.
         */
        int progress;
        boolean finish;

        public PlanDownloadZipEvent(String planId, Exception error, int progress, boolean finish) {
            this.planId = planId;
            this.error = error;
            this.progress = progress;
            this.finish = finish;
        }

        public String getPlanId() {
            return planId;
        }

        public Exception getError() {
            return error;
        }

        public int getProgress() {
            return progress;
        }

        public boolean isFinish() {
            return finish;
        }
    }

    public static class PlanDownloadImageEvent {
        String planId;
        Exception error;

        public PlanDownloadImageEvent(String planId, Exception error) {
            this.planId = planId;
            this.error = error;
        }

        public String getPlanId() {
            return planId;
        }

        public Exception getError() {
            return error;
        }
    }
}
