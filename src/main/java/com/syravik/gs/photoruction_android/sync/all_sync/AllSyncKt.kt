package com.syravik.gs.photoruction_android.sync.all_sync
