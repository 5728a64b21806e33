package com.syravik.gs.photoruction_android.ui.plan_task_list
