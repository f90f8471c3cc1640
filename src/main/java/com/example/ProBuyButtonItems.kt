/*
 * Appends one buy-PRO action button after whatever rows the base builder adds, unless proOnly is
 * set.
 */
package com.example

import android.content.Context
import ru.likemobile.checkauto.pro.R

class ProBuyButtonItems(
    private val proOnly: Boolean,
    private val proListButtonTitle: CharSequence,
    private val vin: String,
    private val proPricePresenter: BillingPricing,
    private val title: String,
    private val isAnyHistoryData: Boolean,
    private val mode: Int,
    private val showReport: Boolean
) : ItemListBuilder() {

    override fun populate(context: Context, dataList: MutableList<ListItem>) {
        // Base rows are added first, so the button always follows them.
        super.populate(context, dataList)
        if (!proOnly) {

                // A non-empty title overrides proListButtonTitle as the button label, and an empty
                // title falls back to it. Because one branch is a String and the other a
                // CharSequence, code is typed as CharSequence.
                val code = if (title.isEmpty()) {
                    proListButtonTitle
                } else {
                    title
                }

                if (!isAnyHistoryData) {
                    // The button gets action code 4, the GibddBuyProTextBtn style and 17, and
                    // passes mode through unchanged.
                    dataList.add(
                        ActionButtonItem(
                            vin,
                            4,
                            R.color.blue_new_expert,
                            code,
                            false,
                            R.style.GibddBuyProTextBtn,
                            17,
                            mode
                        ))
                } else {
                    dataList.add(
                        ActionButtonItem(
                            vin,
                            4,
                            R.color.blue_new_expert,
                            code,
                            false,
                            R.style.GibddBuyProTextBtn,
                            17,
                            mode
                        ))
                }

            }

    }
}
