package com.syravik.gs.photoruction_android.ui.camera.info_input
