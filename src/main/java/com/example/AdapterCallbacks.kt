/*
 * Declares three parameterless callback actions for an implementer to handle.
 */
package com.example

interface AdapterCallbacks {

    fun onFirstAction()
    fun onSecondAction()
    fun onThirdAction()
}
