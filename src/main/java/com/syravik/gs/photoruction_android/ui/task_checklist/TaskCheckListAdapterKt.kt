package com.syravik.gs.photoruction_android.ui.task_checklist
