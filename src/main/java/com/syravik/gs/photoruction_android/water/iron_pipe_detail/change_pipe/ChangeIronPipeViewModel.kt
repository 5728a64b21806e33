/*
 * Holds an AndroidViewModel with no state or methods for the change-pipe screen.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail.change_pipe

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ChangeIronPipeViewModel(application: Application) : AndroidViewModel(application) {

}
