package com.syravik.gs.photoruction_android.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 *  Method to transform Date objects to String according to the given format
 */
fun Date.toDateText(format: DateFormat = DateFormat.DATE_FORMAT): String = SimpleDateFormat(format.pattern, Locale.getDefault()).format(this)
