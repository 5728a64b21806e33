/*
 * Hosts the project list screen and carries out ScreenTransition navigation for it. onCreate puts
 * ProjectListFragment in the container, and moveToSearchBar swaps in the search fragment. The
 * other move methods start activities for settings, project creation, project info, syncing and
 * the main screen.
 */
package com.syravik.gs.photoruction_android.ui.project_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.project_create.ProjectCreateActivity
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoActivity
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoModel
import com.syravik.gs.photoruction_android.ui.project_info.TagInfoModel
import com.syravik.gs.photoruction_android.ui.project_info.TeamInfoModel
import com.syravik.gs.photoruction_android.ui.project_list.name_search.ProjectInfoSearchFragment
import com.syravik.gs.photoruction_android.ui.project_list.project_list.ProjectListFragment
import com.syravik.gs.photoruction_android.ui.settings.SettingsActivity
import com.syravik.gs.photoruction_android.ui.sync_all.SyncAllActivity

class ProjectListActivity : AppCompatActivity(), ScreenTransition {

    /**
     * Created lazily by viewModels() on first access, scoped to this activity and kept across
     * configuration changes and fragment swaps.
     */
    val viewModel: ProjectSearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_list)

        // Runs on every onCreate, so after recreation a new ProjectListFragment replaces the
        // restored one.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, ProjectListFragment())
            commit()
        }
    }

    companion object {
        @JvmStatic fun createIntent(context: Context) = Intent(context, ProjectListActivity::class.java)
    }

    override fun moveToSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun moveToProjectCreate() {
        startActivity(Intent(this, ProjectCreateActivity::class.java))
    }

    /**
     * Overload for callers that already hold the models. Any of them may be null, and they are
     * passed unchanged to ProjectInfoActivity.newIntent.
     */
    override fun moveToProjectInfo(projectInfo: ProjectInfoModel?, teamInfo: TeamInfoModel?, tagInfo: TagInfoModel?, orgId: Int?) {
        startActivity(ProjectInfoActivity.newIntent(this, projectInfo, teamInfo, tagInfo, orgId))
    }

    /**
     * Overload for when only the project id and name are known.
     */
    override fun moveToProjectInfo(projectId: String, projectName: String, orgId: Int?) {
        startActivity(ProjectInfoActivity.newIntent(this, projectId, projectName, orgId) )
    }

    override fun moveToSyncAll(projectId: String) {
        startActivity(Intent(this, SyncAllActivity::class.java).apply {
            // SyncAllActivity receives the id under the "project_id" extra key.
            putExtra("project_id", projectId)
        })
    }

    override fun moveToProject() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK finishes every activity in the current task, this
            // one included, so Back cannot return to the list.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun moveToSearchBar() {
        supportFragmentManager.beginTransaction().apply {
            // Because of the back stack entry, Back removes the search fragment and brings back
            // ProjectListFragment.
            addToBackStack(null)
            replace(R.id.container, ProjectInfoSearchFragment())
            commit()
        }
    }

}
