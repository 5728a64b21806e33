package com.syravik.gs.photoruction_android.ui.select_field_report
