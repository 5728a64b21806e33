package com.syravik.gs.photoruction_android.ui.sub_task
