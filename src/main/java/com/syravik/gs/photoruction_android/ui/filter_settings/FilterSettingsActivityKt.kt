/*
 * Package-wide binding, assigned in FilterSettingsActivity.onCreate; reading it before that
 * throws.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import com.syravik.gs.photoruction_android.databinding.ActivityFilterSettingsBinding

internal lateinit var binding: ActivityFilterSettingsBinding
