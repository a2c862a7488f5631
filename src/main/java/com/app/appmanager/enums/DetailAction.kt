/*
 * Enum of detail-screen actions, each holding a string resource id in value for its label; GetType
 * maps an integer key to an action, or to null for an unknown key.
 */
package com.app.appmanager.enums

import com.app.appmanager.R

enum class DetailAction(key:Int,var value:Int) {
    CreateShortcut(0,R.string.create_shortcut),
    BackupApk(1,R.string.backup_apk),
    ShareApk(2,R.string.share_apk),
    SharePlaystorelink(3,R.string.share_play_store_link),
    viewonGooglePlay(4,R.string.view_on_google_play),
    SearchOnInternet(5,R.string.search_on_internet);

    companion object{
        /**
         * The keys here follow their own order, not the constructor keys, which are never stored:
         * 0 gives BackupApk and 4 gives CreateShortcut.
         */
        fun GetType(key:Int):DetailAction?
        {
            when(key)
            {
                0->{
                    return BackupApk
                }
                1->{
                    return ShareApk
                }
                2->{
                    return SharePlaystorelink
                }
                3->{
                    return viewonGooglePlay
                }
                4->{
                    return CreateShortcut
                }

                5->{
                    return SearchOnInternet
                }
            }

            return null
        }
    }
}
