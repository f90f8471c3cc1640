/*
 * Its bind is the inherited no-op, so the inflated layout shows unchanged.
 */
package com.example

import android.view.View

class EmptyViewHolder(itemView: View) : VehicleViewHolder(itemView) {
}
