/*
 * Hosts the project-info navigation graph and builds the Intents that open it. Each newIntent
 * overload packs its inputs into a ProjectInfoFragmentArgs bundle set as Intent extras, and
 * onPostCreate hands those extras to the graph as its start destination's arguments.
 */
package com.syravik.gs.photoruction_android.ui.project_info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.syravik.gs.photoruction_android.R

class ProjectInfoActivity : AppCompatActivity(R.layout.activity_project_info) {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // By onPostCreate the layout given to the constructor has been set, so the nav host view
        // can be found.
        val navController = findNavController(R.id.nav_host_fragment)
        navController.setGraph(R.navigation.project_info_nav_graph, intent?.extras)
    }

    companion object {
        /**
         *  Fragment args:
         *      [ProjectInfoFragmentArgs]
         */
        @JvmStatic
        fun newIntent(context: Context, projectInfo: ProjectInfoModel?, teamInfo: TeamInfoModel?, tagInfo: TagInfoModel?, orgId: Int?): Intent {
            // Id and name go in as empty strings, so the fragment's toolbar title is blank for
            // this entry; a null orgId becomes -1, matching the args default.
            val args = ProjectInfoFragmentArgs("", "", projectInfo, teamInfo, tagInfo, orgId ?: -1).toBundle()
            return Intent(context, ProjectInfoActivity::class.java).apply {
                putExtras(args)
            }
        }

        /**
         *  Fragment args:
         *      [ProjectInfoFragmentArgs]
         */
        @JvmStatic
        fun newIntent(context: Context, projectId: String, projectName: String, orgId: Int?): Intent {
            // The three models are passed as null, so each detail screen receives a null model.
            val args = ProjectInfoFragmentArgs(projectId, projectName, null, null, null, orgId ?: -1).toBundle()
            return Intent(context, ProjectInfoActivity::class.java).apply {
                putExtras(args)
            }
        }
    }
}
