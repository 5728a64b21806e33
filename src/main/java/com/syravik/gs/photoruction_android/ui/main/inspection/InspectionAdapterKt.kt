package com.syravik.gs.photoruction_android.ui.main.inspection
