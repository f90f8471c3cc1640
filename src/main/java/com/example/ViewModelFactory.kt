package com.example

class ViewModelFactory(
    private val creators: Map<Class<out w>, dwq<w>>
) : x.b {
    init {
        Logger.log("Create")
    }

    override fun <T : w> i(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        // Without an exact key, the first entry whose class is a subtype of modelClass is used, so
        // map iteration order decides between several matches.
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
            // Anything thrown by get() is rethrown wrapped in an unchecked RuntimeException.
            throw RuntimeException(e)
        }
    }
}
