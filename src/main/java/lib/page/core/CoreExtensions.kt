package lib.page.core

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This time in milliseconds, in the pattern given, in English digits. */
fun Long.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(this))

/** The package's information, through the call of this Android version. */
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    else @Suppress("DEPRECATION") getPackageInfo(packageName, 0)
