/*
 * Package-private one-method callback contract, implemented by CallbackListener.
 */
package com.app.generic;

interface ICallbackListenener {

   public void callback();
}
