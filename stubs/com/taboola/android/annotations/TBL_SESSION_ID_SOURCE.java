// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a string that names where a session id came from. */
@Retention(RetentionPolicy.SOURCE)
public @interface TBL_SESSION_ID_SOURCE {
}
