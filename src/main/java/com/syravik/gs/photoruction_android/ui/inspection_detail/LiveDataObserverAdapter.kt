/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from that lambda, so two
 * adapters around one lambda are treated as the same observer.
 */
package com.syravik.gs.photoruction_android.ui.inspection_detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
  FunctionAdapter {
  override fun getFunctionDelegate() = function
  override fun equals(other: Any?) =
    other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
  override fun hashCode() = function.hashCode()
  override fun onChanged(data: T) {
    function.invoke(data)
  }
}
