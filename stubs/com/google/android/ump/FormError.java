package com.google.android.ump;

/**
 * Plain stand-in for Google's User Messaging Platform (ad consent service, not served here): a
 * consent form error.
 */
public class FormError {
}
