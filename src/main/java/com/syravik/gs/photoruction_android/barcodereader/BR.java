/*
 * Fixed integer ids for binding property names, numbered 0 to 4 in alphabetical order.
 */
package com.syravik.gs.photoruction_android.barcodereader;

public class BR {
  public static final int _all = 0;

  public static final int imageCacheFlg = 1;

  public static final int resolutionId = 2;

  public static final int syncCellularFlg = 3;

  public static final int viewModel = 4;
}
