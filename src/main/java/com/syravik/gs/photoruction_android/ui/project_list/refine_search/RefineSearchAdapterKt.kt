package com.syravik.gs.photoruction_android.ui.project_list.refine_search
