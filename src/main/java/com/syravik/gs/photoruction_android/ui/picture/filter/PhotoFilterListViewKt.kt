package com.syravik.gs.photoruction_android.ui.picture.filter
