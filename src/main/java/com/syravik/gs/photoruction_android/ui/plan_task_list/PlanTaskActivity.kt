package com.syravik.gs.photoruction_android.ui.plan_task_list

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivityPlanTaskListBinding

class PlanTaskActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlanTaskListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlanTaskListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 配置起動時にTask一覧画面を表示
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // This runs only on first creation; after a configuration change the restored
            // PlanTaskListFragment stays in the container.
            transaction.replace(R.id.container, PlanTaskListFragment())
            transaction.commit()
        }
    }
}
