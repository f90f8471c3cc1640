package com.example

import android.view.View

/**
 * Adds nothing to VehicleViewHolder, so binding is only what the base class does.
 */
class EmptyViewHolder2(itemView: View) : VehicleViewHolder(itemView)
