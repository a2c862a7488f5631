/*
 * ViewModel holding three LiveData slots for app-install events, page lists and view-pager models,
 * which the code starts and clears as null.
 */
package com.app.appmanager.generic

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.appmanager.generic.recyclerview.BaseModel
import com.app.appmanager.generic.viewpager.BasePagerModel

class BaseViewModel : ViewModel() {

    /**
     * Lazily created; the init block touches it at once, so it exists from construction.
     */
    val appInstallReceiver : MutableLiveData<Int?> by lazy{ MutableLiveData<Int?>()  }
    var pagesViewModel : MutableLiveData<List<BaseModel>?> = MutableLiveData()
    var viewPagerViewModel : MutableLiveData<List<BasePagerModel>?> = MutableLiveData()


    init {
        appInstallReceiver.value = null
        pagesViewModel.value = null
        viewPagerViewModel.value = null
    }

    override fun onCleared() {
        Log.i("Test","onCleared")
        appInstallReceiver.value = null
        pagesViewModel.value = null
        viewPagerViewModel.value = null


    }



}
