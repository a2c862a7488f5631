/*
 * Shows the files inside one backup folder as a list of backup dates, newest first, and lets the
 * user open a file or mark items as selected. init reads the folder path from the navigation
 * arguments, sets up the toolbar and shows the progress overlay. populateUI then lists the folder
 * and hands the files to the builder's sub-page, whose load callback binds the RecyclerView and
 * hides the overlay. The tap and long-press handlers share the selectFeature flag and the loaded
 * list: they replace an item in the list and submit a copy of it to the adapter stored under key
 * 0.
 */
package com.app.appmanager.ui.backup

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.navArgs
import com.app.appmanager.R
import com.app.appmanager.common.AnimUtility
import com.app.appmanager.common.DateUtility
import com.app.appmanager.common.FileUtility
import com.app.appmanager.databinding.ActivityBackupDetailBinding
import com.app.appmanager.databinding.ItemSubFolderBinding
import com.app.appmanager.generic.BaseActivity
import com.app.appmanager.generic.BaseBindingActivity
import com.app.appmanager.generic.recyclerview.GenericAdapter2
import com.app.appmanager.generic.recyclerview.setUp
import com.app.appmanager.generic.recyclerview.upArrowButton
import com.app.appmanager.utility.anim.SearchAnimationToolbar
import java.io.File

class BackupDetailActivity : BaseBindingActivity<ActivityBackupDetailBinding>() {

    /**
     * The backup folder being listed; init assigns it and populateUI reads it.
     */
    var file: File? = null
    /**
     * True while at least one item is selected; while it is true, a tap toggles an item instead of
     * opening the file.
     */
    var selectFeature = false

    override fun getToolbar(): SearchAnimationToolbar? = binding?.toolbar

    override fun init() {
        showProgress(true)
        val args: BackupDetailActivityArgs by navArgs()
        file = File(args.backupPath ?: "")
        BaseActivity.ToolbarManager.setTitle("${file?.name} ${getString(R.string.backups)}")
        BaseActivity.ToolbarManager.setSortAction(false)
        BaseActivity.ToolbarManager.setSearchAction(false)
        BaseActivity.ToolbarManager.setBackToolbar(true)
    }

    override fun populateUI(savedInstanceState: Bundle?) {
        loadSubFolder(file)
    }

    override fun changePage(position: Int) {
    }

    private fun loadSubFolder(file: File?) {
        // Keeps only regular files and skips subfolders. A null folder or a failed listing gives
        // an empty list. Files are sorted by last-modified time, newest first.
        val subFiles =
            (file?.listFiles { file -> file.isFile }?.toList() ?: emptyList()).toMutableList()
                .sortedByDescending { it.lastModified() }

        builder.SubPage(0, subFiles.toMutableList(), R.layout.item_sub_folder).load {

            binding?.rv?.setUp(
                list = this,
                bind = { holder, model ->
                    holder.binding.apply {
                        when (this) {
                            is ItemSubFolderBinding -> {
                                // The part of the name before the first dot is parsed as a Long
                                // and shown as a date. For "1700000000000.zip" that part is
                                // "1700000000000". A name that does not parse passes null to
                                // getDate.
                                tvFolderName.text =
                                    DateUtility.getDate((model.data as? File)?.name?.split(".")
                                        ?.get(0)?.toLongOrNull(), "d MMM yyyy HH:mm")
                                // Selected items get a transparent card and the others a white
                                // one.
                                if (model.selected)
                                    this.container.setCardBackgroundColor(Color.TRANSPARENT)
                                else
                                    this.container.setCardBackgroundColor(Color.WHITE)
                            }
                        }
                    }.root.apply {
                        this.setOnClickListener {
                            if (selectFeature) {
                                // baseId serves as the item's index in the loaded list. An item
                                // without a baseId ignores the tap.
                                val itemIndex: Int = model.baseId?.toInt() ?: return@setOnClickListener
                                model.selected = !model.selected
                                this@load[itemIndex] = model
                                (builder.adapterMap[0] as? GenericAdapter2)?.submitList(this@load.toMutableList())
                                // Selection mode ends once no item is selected.
                                selectFeature = this@load.any { it.selected }
                            } else
                                FileUtility.openFile(applicationContext, model.data as? File)
                        }
                        // A long press toggles the item; selection mode lasts while an item is selected
                        this.setOnLongClickListener {
                            // Returning true consumes the long press, even when the item has no
                            // baseId.
                            val itemIndex: Int = model.baseId?.toInt() ?: return@setOnLongClickListener true
                            model.selected = !model.selected
                            this@load[itemIndex] = model
                            (builder.adapterMap[0] as? GenericAdapter2)?.submitList(this@load.toMutableList())
                            // A long press can start selection mode; it ends when the last
                            // selected item is toggled off.
                            selectFeature = this@load.any { it.selected }
                            true
                        }
                    }
                },
                builder = builder
            )
            // Connects the scroll-to-top button to this list.
            binding?.rv?.upArrowButton(binding?.animTopBtn)
            showProgress(false)
        }
    }

    override fun clearUi() {
    }

    override fun observers() {
    }

    /**
     * Showing runs the fade-in only if the overlay is not already visible. Hiding waits 300 ms and
     * then animates only if the overlay is still visible.
     */
    override fun showProgress(visible: Boolean) {
        if (visible) {
            if (binding?.progressContainer?.visibility != View.VISIBLE) {
                binding?.progressContainer?.post {
                    AnimUtility.VisibleAnimation(binding?.progressContainer)
                }
            }
        } else {
            binding?.progressContainer?.postDelayed({
                if (binding?.progressContainer?.visibility == View.VISIBLE) {
                    AnimUtility.InvisibleAnimation(binding?.progressContainer)
                }
            }, 300) // delay in milliseconds
        }
    }


    override fun getContentViewLayoutResId(): Int {
        return R.layout.activity_backup_detail
    }

}
