/*
 * Creates ViewModels from a map of injected Providers keyed by class. create first looks for an
 * exact key. Otherwise it takes the first entry, in map iteration order, whose class is a subtype
 * of the requested one. An unknown class throws IllegalArgumentException, and a failing provider
 * is wrapped in a RuntimeException.
 */
package com.example

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    init {
        Logger.log("Create")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            for ((cls, itemSupplier) in creators) {
                if (modelClass.isAssignableFrom(cls)) {
                    creator = itemSupplier
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
