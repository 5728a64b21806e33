package com.syravik.gs.photoruction_android.ui.stylized_blackboard
