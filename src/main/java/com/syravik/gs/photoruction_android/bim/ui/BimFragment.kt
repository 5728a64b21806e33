/*
 * Shows the signed-in project's BIM models in a pull-to-refresh list, downloads one on request and
 * opens one that is already downloaded. The view model's listBimInfo feeds the adapter after
 * filtering by the project id from the account manager, and the adapter calls back into
 * doDownload, didSelectedItem and fileNotOpen. A download marks its row, streams the body on the
 * IO dispatcher through saveModel with progress posted back to the main thread, then writes the
 * result to the database. Opening a model finds its file on disk, makes sure the shared local
 * server runs and switches MainActivity to the detail page with the file's path.
 */
package com.syravik.gs.photoruction_android.bim.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.bim.ui.adapter.BimAdapter
import com.syravik.gs.photoruction_android.bim.ui.bim_detail.BimDetailFragment
import com.syravik.gs.photoruction_android.bim.ui.bim_detail.LocalHttp
import com.syravik.gs.photoruction_android.bim.utils.BimDownloadManager
import com.syravik.gs.photoruction_android.bim.utils.showDialogIos
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import com.syravik.gs.photoruction_android.databinding.FragmentBimBinding
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * BIM モデル一覧
 *
 * Lists the project's models from the local table (filled by the sync), downloads a model from
 * the server into filesDir/project_<id>/<file> and opens a downloaded one in BimDetailFragment,
 * whose viewer page LocalHttp serves on localhost:8080.
 */
class BimFragment : Fragment(), BimAdapter.ActionUserListener {
    private var _binding: FragmentBimBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; code that may run after the view is gone
     * checks _binding instead.
     */
    private val binding get() = _binding!!
    private val viewModel: BimViewModel by viewModels()
    private lateinit var adapter: BimAdapter
    /**
     * Stays null when the host is not MainActivity, so selecting a model then does not switch
     * pages.
     */
    private var mActivity: MainActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBimBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarBim.setTitle(R.string.bim_title)
        binding.toolbarBim.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        adapter = BimAdapter(requireContext(), this)
        binding.rycBim.layoutManager = LinearLayoutManager(requireContext())
        binding.rycBim.adapter = adapter

        binding.spBimList.setOnRefreshListener {
            viewModel.getListBim()
        }

        // Each new list also ends the pull-to-refresh spinner.
        viewModel.listBimInfo.observe(viewLifecycleOwner) { list ->
            binding.spBimList.isRefreshing = false
            // 表のモデルは全プロジェクト分なので、開いているプロジェクトの分だけ出す
            val projectId = projectId()
            val items = list.filter { it.project_id == projectId }
            adapter.set(items)
            binding.tvEmptyDataBim.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        // Only a false value stops the spinner; true leaves that to the list observer.
        viewModel.mGetListBimFailed.observe(viewLifecycleOwner) { succeeded ->
            if (!succeeded) {
                binding.spBimList.isRefreshing = false
            }
        }
        viewModel.getListBim()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun projectId(): Int {
        val app = requireContext().applicationContext as PhotoructionApplication
        // A missing project id gives 0, which then matches only rows whose project_id is 0.
        return app.container.accountManager.userProjectId ?: 0
    }

    override fun doDownload(bimInfoModel: BimInfo, position: Int) {
        val context = requireContext()
        val downloadManager = BimDownloadManager()
        if (!downloadManager.isMemorySizeAvailableAndroid(0)) {
            context.showDialogIos(R.string.display_show_bim_out_of_memory) { }
            return
        }
        // Everything runs on the main thread except the file work, which saveModel does inside the
        // IO context.
        viewLifecycleOwner.lifecycleScope.launch {
            // ダウンロード中
            bimInfoModel.statusDownload = 2
            bimInfoModel.progress = 0
            viewModel.updateInDatabase(bimInfoModel)
            adapter.notifyItemChanged(position)

            val target = File(context.filesDir.path + File.separator + "project_" + bimInfoModel.project_id + File.separator + bimInfoModel.file)
            val saved = runCatching {
                // Only the body of the pair is used; a null body is thrown so that it ends in the
                // same failure branch as a network or file error.
                val (_, body) = viewModel.startDownload(bimInfoModel.id)
                body ?: throw IllegalStateException("empty body, bim id = ${bimInfoModel.id}")
                withContext(Dispatchers.IO) {
                    saveModel(body.byteStream(), body.contentLength(), target, bimInfoModel, downloadManager) { progress ->
                        lifecycleScope.launch {
                            bimInfoModel.progress = progress
                            if (_binding != null) adapter.notifyItemChanged(position)
                        }
                    }
                }
            }.onFailure { it.printStackTrace() }.isSuccess

            // 1: 端末に保存済み / 3: 未ダウンロード
            bimInfoModel.statusDownload = if (saved) 1 else 3
            // Progress is reset so the gauge does not keep the last percent.
            bimInfoModel.progress = 0
            viewModel.updateInDatabase(bimInfoModel)
            // With the view gone, the database still gets the result, but no row or dialog is
            // touched.
            if (_binding != null) {
                adapter.notifyItemChanged(position)
                if (!saved) {
                    context.showDialogIos(R.string.bim_title_popup_file_error) { }
                }
            }
        }
    }

    /**
     * The model is kept in a folder named after its file: a zip is unpacked there, any other
     * answer is written there under the model's original name.
     */
    private fun saveModel(
        input: java.io.InputStream,
        length: Long,
        target: File,
        bimInfo: BimInfo,
        downloadManager: BimDownloadManager,
        onProgress: (Int) -> Unit
    ) {
        // The project folder may not exist yet on a first download.
        target.parentFile?.mkdirs()
        // The body is written beside the model folder under a ".download" name first, so the old
        // model is removed only after the whole body has arrived.
        val tmp = File(target.path + ".download")
        input.use { inp ->
            tmp.outputStream().use { out ->
                val buffer = ByteArray(8192)
                var total = 0L
                var lastProgress = -1
                while (true) {
                    val count = inp.read(buffer)
                    if (count == -1) break
                    out.write(buffer, 0, count)
                    total += count
                    // With an unknown length (0 or less) no progress is reported. Example: length
                    // 2000 and total 500 give 100 * 500 / 2000 = 25; multiplying first in Long
                    // keeps small totals from rounding to 0.
                    if (length > 0) {
                        val progress = (100 * total / length).toInt()
                        // Only a change of whole percent is reported, so a large file does not
                        // post one update per 8 KB buffer.
                        if (progress != lastProgress) {
                            lastProgress = progress
                            onProgress(progress)
                        }
                    }
                }
            }
        }
        // An earlier download of the same model is removed so that its files do not mix with the
        // new ones.
        if (target.exists()) target.deleteRecursively()
        target.mkdirs()
        // A zip archive begins with the bytes "PK"; a file shorter than two bytes counts as not a
        // zip.
        val isZip = tmp.inputStream().use { val head = ByteArray(2); it.read(head) == 2 && head[0] == 'P'.code.toByte() && head[1] == 'K'.code.toByte() }
        if (isZip) {
            downloadManager.unzip(tmp, target)
        } else {
            // Without an original name the file is called model.<extension>; File(name).name drops
            // any folder part, so the file lands directly in the target folder.
            val name = bimInfo.original_name.takeUnless { it.isNullOrEmpty() } ?: "model.${bimInfo.extension}"
            // A failed rename throws, which makes runCatching in doDownload mark the download as
            // failed.
            if (!tmp.renameTo(File(target, File(name).name))) {
                throw IllegalStateException("cannot store ${tmp.path}")
            }
        }
    }

    override fun didSelectedItem(bimInfoModel: BimInfo) {
        val folder = File(requireContext().filesDir.path + File.separator + "project_" + bimInfoModel.project_id + File.separator + bimInfoModel.file)
        // 表示するモデルファイル: フォルダ内で拡張子が合う最初のファイル
        val model = folder.walkTopDown().firstOrNull { it.isFile && it.extension.equals(bimInfoModel.extension, true) }
            ?: folder.walkTopDown().firstOrNull { it.isFile }
        // When nothing is found on disk (model not downloaded, or its folder empty), the file
        // error is shown instead of the viewer.
        if (model == null) {
            fileNotOpen(R.string.bim_title_popup_file_error)
            return
        }
        startLocalHttp(requireContext().applicationContext)

        val bundle = Bundle()
        bundle.putString("name", bimInfoModel.name)
        // The model's absolute path is appended to the page prefix, e.g. a file at
        // <filesDir>/project_3/m1/m.ifc gives /android_asset/html<filesDir>/project_3/m1/m.ifc.
        bundle.putString("url", "/android_asset/html" + model.path)
        mActivity?.switchFragment(BimDetailFragment(), bundle, true)
    }

    override fun fileNotOpen(message: Int) {
        requireContext().showDialogIos(message) { }
    }

    companion object {
        /**
         * Shared by every BimFragment, so one server outlives each page.
         */
        private var localHttp: LocalHttp? = null

        /**
         * The viewer page is served once for the whole process.
         */
        @Synchronized
        private fun startLocalHttp(context: Context) {
            // A server that failed to start or is no longer alive is replaced by a new one on the
            // next call.
            if (localHttp?.isAlive == true) return
            localHttp = LocalHttp(context).also {
                try {
                    // A failed start is only logged; the detail page is still opened afterwards.
                    it.start()
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                }
            }
        }

        fun newInstance() = BimFragment()
    }
}
