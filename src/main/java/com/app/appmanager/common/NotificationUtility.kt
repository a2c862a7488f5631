/*
 * Posts notifications that open HomeActivity when tapped. The class is a process-wide singleton
 * obtained through the companion's getInstance(context), so the Context from the first call serves
 * every later notification. Both overloads build the same big-text, auto-cancelling notification.
 * They differ only in the channel: one uses a fixed channel, the other a channel the caller names.
 */
package com.app.appmanager.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.app.appmanager.HomeActivity
import com.app.appmanager.R

class NotificationUtility private constructor(private var context: Context) {

    val NOTIFICATION_CHANNEL_ID = "10001"
    private val default_notification_channel_id = "default"

    companion object :
        SingletonHolder<NotificationUtility, Context>(::NotificationUtility)

    fun showNotification(title: String, message: String) {
        val notifyManager =
            context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager?
        val intent = Intent(context, HomeActivity::class.java)
        /**
         * CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward instead of stacking a
         * new copy.
         */
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(message)
        /**
         * The builder starts on the "default" id, but on Android 8 and later setChannelId switches
         * it to NOTIFICATION_CHANNEL_ID. Below Android 8, channels are ignored.
         */
        val builder = NotificationCompat.Builder(
            context, default_notification_channel_id
        )
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setStyle(bigText)
        builder.setSmallIcon(R.drawable.ic_notification_icon)
        builder.color = context.resources.getColor(R.color.icon_color)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        // On Android 8 and higher the notification needs a NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "NOTIFICATION_CHANNEL_NAME",
                NotificationManager.IMPORTANCE_HIGH
            )

            // Then you need to set that NotificationChannel to Builder
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
            // Re-creating a channel with an existing id adds no second channel, so this runs on
            // every notification.
            notifyManager?.createNotificationChannel(notificationChannel)
        }
        // The current time serves as the notification id
        val time = System.currentTimeMillis().toInt()

        val notification = builder.build()
        /**
         * The millisecond clock is cut to its low 32 bits, so calls a millisecond apart get ids
         * one apart. Each call therefore posts a new notification rather than replacing the last
         * one.
         */
        notifyManager?.notify(time, notification)
    }


    fun showNotification(
        channelId: String,
        title: String,
        message: String
    ) {
        val notifyManager =
            context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager?
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(message)
        val builder = NotificationCompat.Builder(
            context, channelId
        )
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setStyle(bigText)
        builder.setSmallIcon(R.drawable.ic_notification_icon)
        builder.color = context.resources.getColor(R.color.icon_color)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        // On Android 8 and higher the notification needs a NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The caller's channelId serves as both the channel id and its user-visible name.
            val notificationChannel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_HIGH
            )

            // Then you need to set that NotificationChannel to Builder
            builder.setChannelId(channelId)
            notifyManager?.createNotificationChannel(notificationChannel)
        }
        // The current time serves as the notification id
        val time = System.currentTimeMillis().toInt()

        val notification = builder.build()
        notifyManager?.notify(time, notification)
    }


}
