package com.app.appmanager.koin

//region NETWORK
object ApiModuleProvider {

}
//endregion
