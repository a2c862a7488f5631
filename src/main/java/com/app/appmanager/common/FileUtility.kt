/*
 * Helpers that move images and files between bitmaps, byte arrays and app storage, and hand files
 * to other apps. Bitmaps become PNG bytes with getBytes and come back with getImage. Files are
 * placed under app-specific external folders by createFile, createDownloadFile and getProfilImage,
 * written by saveFile and read by getImageBytes or getBitmap. insertGallery registers a file with
 * the media scanner and openFile opens it. Methods that catch exceptions log them through Logger;
 * those marked @Throws pass IOException to the caller.
 */
package com.app.appmanager.common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.app.appmanager.model.Media
import org.apache.commons.io.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files

class FileUtility {
    companion object {
        /**
         * Strips path separators, quotes, wildcards, spaces, plus, underscore, pipe, angle
         * brackets and hyphen from a title before it goes into a file name, so "My File-1" becomes
         * "MyFile1".
         */
        var FILE_REGEX = "[/'*\\\\:?\" +_|<>\\-]".toRegex()

        /**
         * A null bitmap writes nothing, so the result is an empty array, not null.
         */
        fun getBytes(bitmap: Bitmap?): ByteArray {
            val stream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.PNG, 0, stream)
            return stream.toByteArray()
        }

        /**
         * The quality value is only a hint, and Android ignores it for lossless PNG output.
         */
        fun getBytes(bitmap: Bitmap?, quality: Int): ByteArray {
            val stream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.PNG, quality, stream)
            return stream.toByteArray()
        }

        /**
         * Returns null for null input, for bytes BitmapFactory cannot decode, and when decoding
         * throws, which is also logged.
         */
        fun getImage(image: ByteArray?): Bitmap? {
            image ?: return null
            return try {
                BitmapFactory.decodeByteArray(image, 0, image.size)
            } catch (e: Exception) {
                Logger.e(Logger.TAG, e)
                null
            }
        }

        /**
         * Treats the URI's string form as a file path and reads the whole file into memory; use
         * closes the stream even on failure, and a missing or unreadable file yields null.
         */
        fun convertVideoToBytes(context: Context?, uri: Uri?): ByteArray? {
            try {
                val byteBuffer = ByteArrayOutputStream()
                FileInputStream(File(uri.toString())).use { fis ->
                    val buffer = ByteArray(1024)
                    var len = 0
                    // The also block stores each read count before the comparison, so the loop
                    // ends at -1 and copies only the bytes actually read.
                    while (fis.read(buffer).also { len = it } != -1) {
                        byteBuffer.write(buffer, 0, len)
                    }
                }
                return byteBuffer.toByteArray()
            } catch (e: FileNotFoundException) {
                Logger.e(Logger.TAG, e)
                e.printStackTrace()
            } catch (e: IOException) {
                Logger.e(Logger.TAG, e)
                e.printStackTrace()
            }
            return null
        }

        /**
         * Creates the AppManager/folder directory chain but not the file itself. If
         * getExternalFilesDir returns null, the result is a relative path holding only name.
         */
        fun createFile(context: Context, folder: String, name: String): File {
            val file = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                    context.getExternalFilesDir("AppManager/$folder")
                }
                else -> {
                    context.getExternalFilesDir("AppManager/$folder")
                }
            }
            file?.mkdirs()
            return File(file, name)
        }


        /**
         * Like createFile, but calls mkdirs only when the folder is missing.
         */
        fun createDownloadFile(context: Context?, folder: String, name: String): File {
            val cacheFile = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                    File(context?.getExternalFilesDir("AppManager/$folder").toString())
                }
                else -> {
                    File(context?.getExternalFilesDir("AppManager/$folder").toString())
                }
            }
            if (!cacheFile.exists()) {
                cacheFile.mkdirs()
            }
            return File(cacheFile, name)
        }

        /**
         * Sorts newest first by date_added and maps only the first row to a Media with its path
         * and MIME type. use closes the cursor. A null cursor, no rows, or a missing column, where
         * getColumnIndexOrThrow throws, all give null.
         */
        fun readFromMediaStore(context: Context, uri: Uri): Media? {
            try {
                val cursor = context.contentResolver.query(
                    uri,
                    null, null, null, "date_added DESC"
                )
                val image = cursor.use {
                    if (cursor != null && cursor.moveToNext()) {
                        // Absolute path to the file on disk.
                        val path =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                        val mimeType =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                        Media(File(path), mimeType)
                    } else {
                        // Uri didn't match any entry on the media store.
                        null
                    }
                }
                return image
            } catch (e: Exception) {
                Logger.e(Logger.TAG, e)
                e.printStackTrace()
            }
            return null
        }


        /**
         * Before Android 9 this decodes through MediaStore. From Android 9 on it opens a read-only
         * descriptor, decodes from it and then closes it, and undecodable data gives null.
         */
        @Throws(IOException::class)
        fun getBitmap(context: Context, file: File): Bitmap? {
            val uri = Uri.fromFile(file)

            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(
                    context.contentResolver,
                    uri
                )
            } else {
                val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
                val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
                val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                parcelFileDescriptor.close()
                bitmap
            }
        }


        /**
         * Replaces any existing content; the log line appears only in debug builds.
         */
        @Throws(IOException::class)
        fun saveFile(file: File, imageBytes: ByteArray) {
            FileOutputStream(file.path).use {
                it.write(imageBytes)
                Logger.i(Logger.FILE_TAG, "dosya klasöre kaydedildi.")
            }
        }

        /**
         * java.nio.file exists only from API 26, so older devices read the file through Commons
         * IO.
         */
        @Throws(IOException::class)
        fun getImageBytes(sourceFile: File): ByteArray? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return Files.readAllBytes(sourceFile.toPath())
            } else {
                return FileUtils.readFileToByteArray(
                    sourceFile
                )
            }
        }

        /**
         * Passing a null MIME type lets the scanner infer it from the extension. The scan runs
         * asynchronously, so this returns before the file is indexed.
         */
        fun insertGallery(context: Context?, downloadFile: File) {
            try {
                MediaScannerConnection.scanFile(
                    context, arrayOf(downloadFile.path), null
                ) { _, _ ->
                }
            } catch (e: Exception) {
                Logger.e(Logger.TAG, e)
            }
        }

        /**
         * Returns the path without creating the file. The cleaned title is appended directly to
         * packageName, so com.example and "Jane Doe" give com.exampleJaneDoe.png, and a null part
         * adds the text null.
         */
        fun getProfilImage(context: Context?, packageName: String?, title: String?): File? {
            try {
                var title = title
                title = title?.replace(FILE_REGEX, "")
                val dir = when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                        context?.getExternalFilesDir("bildirimkaydedici/ProfilImages")
                    }
                    else -> {
                        context?.getExternalFilesDir("bildirimkaydedici/ProfilImages")
                    }
                }
                return File(dir, packageName + title + ".png")
            } catch (e: Exception) {
                Logger.e(Logger.TAG, e)
                e.printStackTrace()
            }
            return null
        }

        /**
         * The package-archive MIME type routes the file to an installer. Nothing happens when
         * context is null.
         */
        fun openFile(context: Context?, file: File?) {
            if (context != null) {
                val intent: Intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = file?.let {
                        FileProvider.getUriForFile(
                            context,
                            "com.app.widget.manager.provider", it
                        )
                    }
                    intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    // NEW_TASK is required because context may not be an Activity.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                } else {
                    val uri: Uri = Uri.fromFile(file)
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }

        /**
         * Deletes a directory's contents before the directory itself; the result is discarded.
         */
        fun deleteFileRecursively(file: File?) {
            file?.deleteRecursively()
        }
    }
}
