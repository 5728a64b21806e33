/*
 * Declares an empty ViewModel with no state or methods.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail.information_pipe

import androidx.lifecycle.ViewModel

class IronPipeInformationViewModel: ViewModel() {

}
