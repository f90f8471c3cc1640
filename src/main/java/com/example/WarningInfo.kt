/*
 * Plain holder for a warning's texts and an optional click listener for its link.
 */
package com.example

import android.view.View

class WarningInfo(var title: String,
                  var subtitle: String,
                  var linkText: String,
                  var onClickListener: View.OnClickListener?)
