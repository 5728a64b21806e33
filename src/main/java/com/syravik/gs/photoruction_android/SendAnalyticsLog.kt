package com.syravik.gs.photoruction_android
