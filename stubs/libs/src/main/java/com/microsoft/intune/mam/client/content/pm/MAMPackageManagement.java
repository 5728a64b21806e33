// Stand-in for Microsoft Intune MAM SDK: package-manager wrapper, passed straight through to PackageManager.
package com.microsoft.intune.mam.client.content.pm;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class MAMPackageManagement {
    private MAMPackageManagement() {}

    public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, flags);
    }
}
