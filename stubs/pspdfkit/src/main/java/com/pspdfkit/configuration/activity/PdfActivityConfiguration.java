// Stand-in for PSPDFKit: the settings PdfActivity reads (title, autosave, form editing, sharing, which lists show).
package com.pspdfkit.configuration.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.configuration.sharing.ShareFeatures;

import java.io.Serializable;
import java.util.EnumSet;

public class PdfActivityConfiguration implements Serializable {
    private String title;
    private boolean autosaveEnabled = true;
    private boolean formEditingEnabled = true;
    private boolean outlineEnabled = true;
    private boolean printingEnabled = true;
    private EnumSet<ShareFeatures> shareFeatures = ShareFeatures.all();
    private TabBarHidingMode tabBarHidingMode = TabBarHidingMode.AUTOMATIC;
    private ThumbnailBarMode thumbnailBarMode = ThumbnailBarMode.THUMBNAIL_BAR_MODE_DEFAULT;

    @Nullable
    public String getTitle() {
        return title;
    }

    public boolean isAutosaveEnabled() {
        return autosaveEnabled;
    }

    public boolean isFormEditingEnabled() {
        return formEditingEnabled;
    }

    public boolean isOutlineEnabled() {
        return outlineEnabled;
    }

    public boolean isPrintingEnabled() {
        return printingEnabled;
    }

    @NonNull
    public EnumSet<ShareFeatures> getEnabledShareFeatures() {
        return EnumSet.copyOf(shareFeatures);
    }

    @NonNull
    public TabBarHidingMode getTabBarHidingMode() {
        return tabBarHidingMode;
    }

    @NonNull
    public ThumbnailBarMode getThumbnailBarMode() {
        return thumbnailBarMode;
    }

    public static class Builder {
        private final PdfActivityConfiguration configuration = new PdfActivityConfiguration();

        public Builder(@NonNull Context context) {
        }

        public Builder title(@Nullable String title) {
            configuration.title = title;
            return this;
        }

        public Builder setTabBarHidingMode(@NonNull TabBarHidingMode mode) {
            configuration.tabBarHidingMode = mode;
            return this;
        }

        public Builder setThumbnailBarMode(@NonNull ThumbnailBarMode mode) {
            configuration.thumbnailBarMode = mode;
            return this;
        }

        /**
         * Stores nothing and no getter reports it, while PSPDFKit's builder hides the navigation
         * buttons with this call.
         */
        public Builder hideNavigationButtons() {
            return this;
        }

        public Builder autosaveEnabled(boolean enabled) {
            configuration.autosaveEnabled = enabled;
            return this;
        }

        public Builder enableFormEditing() {
            configuration.formEditingEnabled = true;
            return this;
        }

        public Builder disableFormEditing() {
            configuration.formEditingEnabled = false;
            return this;
        }

        /**
         * Like the next three calls, this stores nothing here, while PSPDFKit's builder uses them
         * to turn off the annotation list, bookmark list, thumbnail grid and settings menu.
         */
        public Builder disableAnnotationList() {
            return this;
        }

        public Builder disableBookmarkList() {
            return this;
        }

        public Builder hideThumbnailGrid() {
            return this;
        }

        public Builder hideSettingsMenu() {
            return this;
        }

        public Builder disableOutline() {
            configuration.outlineEnabled = false;
            return this;
        }

        public Builder disablePrinting() {
            configuration.printingEnabled = false;
            return this;
        }

        public Builder setEnabledShareFeatures(@NonNull EnumSet<ShareFeatures> features) {
            configuration.shareFeatures = EnumSet.copyOf(features);
            return this;
        }

        /** A copy, so later changes to the builder don't reach configurations already built. */
        @NonNull
        public PdfActivityConfiguration build() {
            PdfActivityConfiguration copy = new PdfActivityConfiguration();
            copy.title = configuration.title;
            copy.autosaveEnabled = configuration.autosaveEnabled;
            copy.formEditingEnabled = configuration.formEditingEnabled;
            copy.outlineEnabled = configuration.outlineEnabled;
            copy.printingEnabled = configuration.printingEnabled;
            copy.shareFeatures = EnumSet.copyOf(configuration.shareFeatures);
            copy.tabBarHidingMode = configuration.tabBarHidingMode;
            copy.thumbnailBarMode = configuration.thumbnailBarMode;
            return copy;
        }
    }
}
