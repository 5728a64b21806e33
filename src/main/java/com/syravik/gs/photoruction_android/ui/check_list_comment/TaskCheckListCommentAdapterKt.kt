package com.syravik.gs.photoruction_android.ui.check_list_comment
