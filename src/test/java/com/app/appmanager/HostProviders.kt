package com.app.appmanager

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowContentResolver

/**
 * The host's part that Robolectric leaves out: a phone installs the content providers of the merged
 * manifest (WorkManager's start-up initializer, the FileProvider) before the app's own onCreate code
 * runs. Here they are installed at Application.onCreate, which MyApplication calls first.
 */
@Implements(Application::class)
class HostProviders : ShadowApplication() {

    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
            .providers?.forEach { info ->
                val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(application, info)
                ShadowContentResolver.registerProviderInternal(info.authority, provider)
            }
    }
}
