package com.callalin.delivery

import androidx.fragment.app.DialogFragment

/**
 * The delivery settings, opened from the settings' delivery row. That row shows only when the app
 * ships a delivery database (`CoreConfig.DELIVERY_DB_PATH`), and this app ships none.
 */
class DialogDeliverySetting : DialogFragment()
