/*
 * Shows one car advert row. clear sets its four TextViews to a dash, and bind fills them with the
 * name, price, date and mileage from a CarAdvBean. The adapter calls clear and then bind on the
 * same recycled view.
 */
package com.example

import android.support.v7.widget.RecyclerView
import ru.likemobile.checkauto.pro.R
import android.view.View
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer

class CarAdvViewHolder(override val containerView: View)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Puts a dash in each of the four fields, so text from the advert this recycled view showed
     * before is replaced first.
     */
    fun clear() {
        containerView.findViewById<TextView>(R.id.car_adv_name)!!.text = "-"
        containerView.findViewById<TextView>(R.id.car_price)!!.text = "-"
        containerView.findViewById<TextView>(R.id.car_adv_date)!!.text = "-"
        containerView.findViewById<TextView>(R.id.car_milleage)!!.text = "-"
    }

    fun bind(carAdvBean: CarAdvBean) {
        containerView.findViewById<TextView>(R.id.car_adv_name)!!.text = carAdvBean.carName
        containerView.findViewById<TextView>(R.id.car_price)!!.text = carAdvBean.price
        containerView.findViewById<TextView>(R.id.car_adv_date)!!.text = carAdvBean.date
        containerView.findViewById<TextView>(R.id.car_milleage)!!.text = carAdvBean.milliage
    }
}
