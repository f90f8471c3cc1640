/*
 * Gives static, Java-callable access to the application's AppComponent.
 */
package com.example

import ru.tordalia.autoexpert.CheckAutoApp

object ComponentLocator {

    @JvmStatic
    fun getComponent(): AppComponent {
        return CheckAutoApp.app.component
    }

}
