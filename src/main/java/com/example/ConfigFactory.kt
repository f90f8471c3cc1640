/*
 * Produces a new RemoteConfig, which registers its default values when it is constructed.
 */
package com.example

class ConfigFactory {

    fun createConfig(): RemoteConfig {
        return RemoteConfig()
    }
}
