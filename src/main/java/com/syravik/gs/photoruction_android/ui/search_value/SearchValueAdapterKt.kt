package com.syravik.gs.photoruction_android.ui.search_value
