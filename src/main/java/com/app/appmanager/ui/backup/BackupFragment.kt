/*
 * Shows the backup folders found under the app's external "AppManager/Apk" directory as a
 * two-column grid, or an empty-state page when there are none. init sets up the toolbar and shows
 * progress, and populateView runs loadFolders. observers then calls changePage, which runs
 * loadFolders a second time. Each scan reads the disk on the IO dispatcher and updates views on
 * Main. Deleting a folder also goes back through changePage, so the grid is always rebuilt from
 * disk rather than edited in place.
 */
package com.app.appmanager.ui.backup

import androidx.recyclerview.widget.GridLayoutManager
import com.app.appmanager.R
import com.app.appmanager.common.DateUtility
import com.app.appmanager.common.FileUtility
import com.app.appmanager.databinding.FragmentBackupBinding
import com.app.appmanager.databinding.ItemFolderBinding
import com.app.appmanager.generic.BaseFragment
import com.app.appmanager.generic.recyclerview.BaseModel
import com.app.appmanager.generic.recyclerview.setUp
import com.app.appmanager.generic.viewBinding
import com.app.extension.view.gone
import com.app.extension.view.invisible
import com.app.extension.view.visible
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupFragment : BaseFragment(R.layout.fragment_backup) {

    private val binding by viewBinding(FragmentBackupBinding::bind)

    /**
     * Progress stays visible until loadFolders finishes, on either its empty or its filled path.
     */
    override fun init() {
        ToolbarManager.setTitle(resources.getString(R.string.backups))
        ToolbarManager.setBackToolbar(false)
        ToolbarManager.setSortAction(false)
        ToolbarManager.setSearchAction(false)
        showProgress(true)
    }

    override fun populateView() {
        loadFolders()
    }

    override fun observers() {
        changePage(0)
    }

    private fun loadFolders() {
        // Runs in a new CoroutineScope, and every later binding access uses ?. because binding can
        // be null when the result arrives.
        CoroutineScope(Dispatchers.IO).launch {
            val backupPath = context?.getExternalFilesDir("AppManager/Apk")

            // Only directories are kept. A null context, a missing directory or a null listFiles
            // result all give an empty list, which leads to the empty state.
            val backupFiles : List<File> = backupPath?.listFiles {
                file -> file.isDirectory
            }?.toList() ?: listOf()

            withContext(Dispatchers.Main){

                // The empty state fills both texts and hides the button. It then returns before
                // building the grid, so builder's page 0 is not replaced.
                if(backupFiles.isEmpty()){

                    binding?.let{
                        it.llEmptyPage.visible()
                        it.rv.gone()
                        it.emptyInclude.tvEmptyTitle.text = getString(R.string.no_backup_files)
                        it.emptyInclude.tvEmptySubTitle.text = getString(R.string.backup_explanation)
                        it.emptyInclude.btnEmpty.invisible()
                    }

                    showProgress(false)
                    return@withContext
                }

                binding?.rv?.visible()
                binding?.llEmptyPage?.gone()

                // Each folder becomes a model on page 0 with the item_folder layout. Progress is
                // hidden only after the callback has set up the grid.
                builder.SubPage(
                    0,
                    backupFiles.toMutableList(),
                    R.layout.item_folder
                ).load(pagesCallback = { models ->

                    binding?.rv?.setUp(
                        models = models,
                        onBindFunc = {viewHolder, model->
                            (viewHolder.binding as? ItemFolderBinding)?.let { itemFolderBinding ->
                                itemFolderBinding.tvFolderName.text = (model.data as? File)?.name
                                // After a recursive delete, changePage(0) rescans the directory,
                                // so the deleted folder drops out of the grid.
                                itemFolderBinding.ivDeleteBtn.setOnClickListener {
                                    FileUtility.deleteFileRecursively(model.data as? File)

                                    changePage(0)
                                }
                            }

                            viewHolder.binding.root.setOnClickListener {
                                // The folder path passed to the detail screen is null if the model
                                // data is not a File.
                                nextFragment(
                                    BackupFragmentDirections.actionNavigationBackupToBackupDetailActivity(
                                        (model.data as? File)?.path
                                    )
                                )
                            }
                        },
                        layoutManager = (GridLayoutManager(context, 2)),
                        builder = builder
                    )

                    showProgress(false)
                })
            }

        }

        //shuffle button click listener: the grid shows the shuffled page, not a reload from disk
        binding?.button2?.setOnClickListener {
            // This listener is attached right after the scan is launched, before it finishes. If
            // getPage returns null, nothing is shuffled and submitList receives null.
            builder.getPage()?.let { Collections.shuffle(it) }
            builder.adapterMap[0]?.submitList(builder.getPage())
        }
    }

    /**
     * Lists only regular files, on the calling thread. It reuses page 0, so these files replace
     * the folder list in the same grid.
     */
    private fun loadSubFolder(file : File?){
        val subFiles : List<File> = file?.listFiles {
                file -> file.isFile
        }?.toList() ?: listOf()

        builder.SubPage(
            0,
            subFiles.toMutableList(),
            R.layout.item_folder
        ).load(pagesCallback = { models ->
            binding?.rv?.setUp(
                models = models,
                onBindFunc = {viewHolder, model->
                    (viewHolder.binding as? ItemFolderBinding)?.let { itemFolderBinding ->
                        // the file name starts with a timestamp: [timestamp].ext
                        val dateMillisecond = (model.data as? File)?.name?.split(".")?.get(0)?.toLongOrNull()
                        // For "1650000000000.apk", splitting on "." gives "1650000000000", which
                        // is parsed as a Long. A non-numeric prefix gives null to getDate.
                        itemFolderBinding.tvFolderName.text = DateUtility.getDate(dateMillisecond,dateFormat = "d MMM yyyy HH:mm")
                    }

                    viewHolder.binding.root.setOnClickListener {
                        // Tapping a file opens it via FileUtility with the current context.
                        FileUtility.openFile(context, model.data as? File)
                    }
                },
                layoutManager = (GridLayoutManager(context, 2)),
                builder = builder
            )
        })
    }

    /**
     * The position argument is ignored, so every page change rescans all folders.
     */
    override fun changePage(position: Int) {
        loadFolders()
    }

    override fun clearUi() {

    }
}
