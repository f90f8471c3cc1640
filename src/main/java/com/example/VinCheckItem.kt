/*
 * Action item for a VIN check that passes all four values to ActionItem's constructor.
 */
package com.example

class VinCheckItem : ActionItem {
    constructor(vin: String, text: String, btnTitle: String, icon_id: Int)
        : super(vin, text, btnTitle, icon_id)
}
