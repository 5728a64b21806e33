package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard
