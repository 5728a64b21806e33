package com.syravik.gs.photoruction_android.ui.field_report
