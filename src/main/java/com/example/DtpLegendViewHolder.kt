/*
 * Row holder that adds nothing to the base binding of VehicleViewHolder.
 */
package com.example

import android.view.View

class DtpLegendViewHolder(itemView: View) : VehicleViewHolder(itemView)
