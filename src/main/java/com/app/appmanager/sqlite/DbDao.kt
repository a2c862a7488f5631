/*
 * Every query here suspends and so has to run inside a coroutine. The appinfo rows are
 * soft-deleted through their deleted flag, which the lists and the count filter on. Folder rows
 * pair one folderName with one packageName, so a folder holds apps through several rows, and
 * getFolderWithAppinfo joins them back to appinfo.
 */
package com.app.appmanager.sqlite

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.app.appmanager.model.Appinfo
import com.app.appmanager.model.Folder

/**
 * Lists leave out soft-deleted rows (deleted = 1); the single-row lookups find a row whatever its
 * state.
 */
@Dao
interface DbDao {

    @Update
    suspend fun updateAppData(appinfo: Appinfo)

    /**
     * With no onConflict given, Room aborts the insert when a key already exists, and the call
     * throws.
     */
    @Insert
    suspend fun insertAppData(list: List<Appinfo>)

    @Insert
    suspend fun insertAppData(appinfo: Appinfo)

    @Query("SELECT * FROM appinfo WHERE id = :id")
    suspend fun getApp(id: Int): Appinfo?

    @Query("SELECT * FROM appinfo WHERE packageName = :packageName LIMIT 1")
    suspend fun getApp(packageName: String): Appinfo?

    @Query("SELECT * FROM appinfo WHERE deleted = 0")
    suspend fun getApps(): List<Appinfo>

    /**
     * type narrows the list to one kind of app, and the sorted variants below keep the same
     * filter.
     */
    @Query("SELECT * FROM appinfo WHERE deleted = 0 AND type = :type")
    suspend fun getApps(type: Int): List<Appinfo>

    @Query("SELECT * FROM appinfo WHERE deleted = 0 AND type = :type ORDER BY labelName ASC")
    suspend fun getAppsNameAsc(type: Int): List<Appinfo>

    @Query("SELECT * FROM appinfo WHERE deleted = 0 AND type = :type ORDER BY labelName DESC")
    suspend fun getAppsNameDesc(type: Int): MutableList<Appinfo>

    // lastModified holds milliseconds as text, so it is ordered as a number.
    @Query("SELECT * FROM appinfo WHERE deleted = 0 AND type = :type ORDER BY CAST(lastModified AS INTEGER) ASC")
    suspend fun getAppsDateAsc(type: Int): List<Appinfo>

    @Query("SELECT * FROM appinfo WHERE deleted = 0 AND type = :type ORDER BY CAST(lastModified AS INTEGER) DESC")
    suspend fun getAppsDateDesc(type: Int): List<Appinfo>

    @Query("SELECT * FROM appinfo WHERE deleted = 0 AND isFavorite = 1")
    suspend fun getFavoriteApps(): List<Appinfo>

    /**
     * The pattern is passed on as it is, so the caller supplies the wildcards, for example "%cam%"
     * to match anywhere in labelName.
     */
    @Query("SELECT * FROM appinfo WHERE deleted = 0 AND labelName LIKE :pattern")
    suspend fun getSearchedApps(pattern: String): List<Appinfo>

    @Query("SELECT * FROM appinfo WHERE deleted = 0 AND type = :type AND labelName LIKE :pattern")
    suspend fun getSearchedApps(pattern: String, type: Int): List<Appinfo>

    /**
     * Returns every pairing row, so a folder holding three apps comes back three times.
     */
    @Query("SELECT * FROM folder")
    suspend fun getFolders(): MutableList<Folder>

    /**
     * Counts only rows that are not deleted, the same set that getApps() and
     * readSelectPackageNamesData() return.
     */
    @Query("SELECT COUNT(*) FROM appinfo WHERE deleted = 0")
    suspend fun getSelectAppCount(): Int

    /**
     * Has no deleted filter, so it also returns a soft-deleted row.
     */
    @Query("SELECT * FROM appinfo WHERE packageName = :packageName LIMIT 1")
    suspend fun isSelectAppByPackageName(packageName: String): Appinfo?

    @Query("DELETE FROM appinfo WHERE packageName = :packageName")
    suspend fun deleteAppPackage(packageName: String)

    /**
     * Removes appinfo rows outright, soft-deleted ones included; folder rows stay where they are.
     */
    @Query("DELETE FROM appinfo")
    suspend fun deleteAllSelectPackages()

    @Query("SELECT * FROM appinfo WHERE deleted = 0")
    suspend fun readSelectPackageNamesData(): List<Appinfo>

    @Insert
    suspend fun insertFolder(folder: Folder)

    @Query("DELETE FROM folder WHERE folderName = :folderName AND packageName = :packageName")
    suspend fun deleteFolder(folderName: String, packageName: String)

    /**
     * A folder row whose package has no appinfo row, or only a deleted one, adds nothing to the
     * result.
     */
    @Query("SELECT appinfo.* FROM appinfo INNER JOIN folder ON folder.packageName = appinfo.packageName WHERE folder.folderName = :folderName AND appinfo.deleted = 0")
    suspend fun getFolderWithAppinfo(folderName: String): MutableList<Appinfo>

    @Query("SELECT * FROM folder WHERE folderName = :folderName AND packageName = :packageName LIMIT 1")
    suspend fun getFolderByPackageName(folderName: String, packageName: String): Folder?

    @Query("SELECT * FROM folder WHERE folderName = :folderName LIMIT 1")
    suspend fun getFolder(folderName: String): Folder?
}
