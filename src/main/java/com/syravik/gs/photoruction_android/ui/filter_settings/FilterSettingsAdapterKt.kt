package com.syravik.gs.photoruction_android.ui.filter_settings
