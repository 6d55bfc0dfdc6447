package lib.page.core

import net.melsara.util.popup.DialogAlert2Button

/** The dialog that tells why the lock screen asks for the phone state: the app's yes/cancel dialog. */
typealias CallDialog = DialogAlert2Button
