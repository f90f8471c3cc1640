/*
 * Resource ids for a tutorial entry, with a default width dimension resource.
 */
package com.example

import ru.likemobile.checkauto.pro.R

data class TutorialItem(
  val icon: Int,
  val title: Int,
  val width: Int = R.dimen.totorial_item_width)
