/*
 * Holds a single ExoPlayer for the app behind a Context-keyed singleton. create releases any
 * earlier player and builds a new one on the application context. It then wraps the given path as
 * a progressive media source whose user agent includes the app name, adds it and prepares the
 * player. getPlayer returns that same instance until the next create.
 */
package com.app.appmanager.manager

import android.content.Context
import android.net.Uri

import com.app.appmanager.R
import com.app.appmanager.common.SingletonHolder
import com.app.appmanager.koin.MyApplication
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class MediaPlayerManager private constructor(private var context: Context) {
    var simpleExoPlayer: SimpleExoPlayer? = null
    val NOTIFICATION_CHANNEL_ID = "10001"
    private val default_notification_channel_id = "default"

    companion object : SingletonHolder<MediaPlayerManager, Context>(::MediaPlayerManager)

    /**
     * Each call releases the stored player and replaces it with a new one, so getPlayer returns the
     * most recent player.
     */
    suspend fun create(path: String): SimpleExoPlayer? {
        /**
         * Releasing first frees the old player's resources before the reference to it is
         * overwritten.
         */
        simpleExoPlayer?.release()
        simpleExoPlayer = SimpleExoPlayer.Builder(MyApplication.applicationContext()).build()
        /**
         * If the application context is null, the app name part of the user agent becomes an empty
         * string.
         */
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(MyApplication.applicationContext(),Util.getUserAgent(MyApplication.applicationContext(), MyApplication.applicationContext()?.resources?.getString(R.string.app_name) ?: ""))
        val audioSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(path)))
        /**
         * The player is new, so its playlist holds only this source.
         */
        simpleExoPlayer?.addMediaSource(audioSource)
        /**
         * prepare starts loading the media; this code does not start playback.
         */
        simpleExoPlayer?.prepare()
        return simpleExoPlayer
    }

    fun getPlayer(): SimpleExoPlayer?{
        return simpleExoPlayer
    }
}
