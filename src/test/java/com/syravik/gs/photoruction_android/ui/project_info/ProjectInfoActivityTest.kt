package com.syravik.gs.photoruction_android.ui.project_info

import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Job 10: the project information screen opens with its nav graph and moves to the team page. */
@RunWith(RobolectricTestRunner::class)
class ProjectInfoActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun opensInfoAndNavigatesToTeams() {
        val intent = ProjectInfoActivity.newIntent(app, "101", "Riverside Apartments", 100)
        val activity = Robolectric.buildActivity(ProjectInfoActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.info_fragment, nav.currentDestination?.id)
        assertEquals("Riverside Apartments", activity.findViewById<Toolbar>(R.id.toolbar).title)
        activity.findViewById<android.view.View>(R.id.project_team).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.team_detail_fragment, nav.currentDestination?.id)
    }
}
