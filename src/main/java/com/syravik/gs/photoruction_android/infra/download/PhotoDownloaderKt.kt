package com.syravik.gs.photoruction_android.infra.download
