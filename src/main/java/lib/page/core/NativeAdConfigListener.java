/*
 * Runs when a Firebase Remote Config fetch completes: reads this app's ad settings from the
 * config, stores the refresh interval and, when ads are enabled, gathers ad unit keysets and hands
 * them to AdConfigHolder.adLoader. Every config key starts with the last segment of the package
 * name. The keysets come from the open-ad config's interstition native unit, chosen by action or,
 * for an empty action, by the first key of that map, followed by any keysets from the two extra
 * configs. AdConfigHolder.context must be set before completion, and the loading flag of action's
 * AdLoadState in adFullMap is cleared after the try block whether it finishes or throws.
 */
package lib.page.core;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lib.page.core.util.CLog;
import lib.page.core.util.FirebaseOpenAdConfig;

/**
 * Holds the config instance and the action this listener was created for; the task passed to
 * onComplete is only null-checked, so its success or failure is not inspected and the values
 * currently active in the config are read either way.
 */
public final class NativeAdConfigListener implements OnCompleteListener {
    public final FirebaseRemoteConfig remoteConfig;
    public final String action;

    public NativeAdConfigListener(FirebaseRemoteConfig firebaseRemoteConfig, String action) {
        this.remoteConfig = firebaseRemoteConfig;
        this.action = action;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$mFirebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(action, "$action");
        Intrinsics.checkNotNullParameter(task, "it");
        try {
            ArrayList adList = new ArrayList();
            Context context = AdConfigHolder.context;
            // A missing context throws UninitializedPropertyAccessException, which is a
            // RuntimeException, so the catch below prints it and the loading flag is still
            // cleared.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            // The key prefix is the text after the last dot: for "com.example.weather" it is
            // "weather", so the refresh config is read from "weather" followed by
            // appAdsConfigName; a package name with no dot is used whole.
            List packageParts = StringsKt.split(packageName, new String[]{"."}, false, 0);
            String keyPrefix = (String) packageParts.get(packageParts.size() - 1);
            String refreshConfigJson = firebaseRemoteConfig.getString(keyPrefix + AdConfigHolder.appAdsConfigName);
            Intrinsics.checkNotNullExpressionValue(refreshConfigJson, "mFirebaseRemoteConfig.ge\u2026gCode}$appAdsConfigName\")");
            // Malformed JSON makes Gson throw, which the catch below handles; a null result falls
            // back to the default refresh time and counts as ads disabled.
            AdRefreshConfig adRefreshConfig = new Gson().fromJson(refreshConfigJson, AdRefreshConfig.class);
            Integer refreshTime;
            int i;
            if (adRefreshConfig != null && (refreshTime = adRefreshConfig.getRefreshTime()) != null) {
                i = refreshTime.intValue();
            } else {
                i = AdConfigHolder.DEFAULT_AD_REFRESH_TIME;
            }
            // The refresh time is stored before the enabled check, so it is saved even when ads
            // are disabled.
            PrefStore.putInt(AdConfigHolder.KEY_RC_AD_REFRESH_TIME, i);
            CLog.d("fetchNativeAdConfig :: addComplete : " + adRefreshConfig);
            Integer refreshTime2;
            int i2;
            if (adRefreshConfig != null && (refreshTime2 = adRefreshConfig.getRefreshTime()) != null) {
                i2 = refreshTime2.intValue();
            } else {
                i2 = AdConfigHolder.DEFAULT_AD_REFRESH_TIME;
            }
            CLog.v(String.valueOf(i2));
            // Nothing further happens unless the parsed config says enabled; a missing config
            // counts as disabled.
            if (adRefreshConfig != null ? adRefreshConfig.isEnabled() : false) {
                String openAdConfigJson = firebaseRemoteConfig.getString(keyPrefix + "_open_ad");
                Intrinsics.checkNotNullExpressionValue(openAdConfigJson, "mFirebaseRemoteConfig.getString(openAdConfigName)");
                FirebaseOpenAdConfig firebaseOpenAdConfig = new Gson().fromJson(openAdConfigJson, FirebaseOpenAdConfig.class);
                CLog.v("fetchNativeAdConfig action = " + action + " ");
                // An empty action selects the first key of the keyset map; since it is a HashMap,
                // that key follows hash order, not the order written in the JSON. Any other action
                // must match a key exactly.
                if (Intrinsics.areEqual(action, "")) {
                    if (firebaseOpenAdConfig != null) {
                        FirebaseOpenAdConfig.MultiUnit interstitionNativeAd = firebaseOpenAdConfig.getInterstitionNativeAd();
                        if (interstitionNativeAd != null) {
                            HashMap<String, FirebaseOpenAdConfig.KeysetModel> keyset = interstitionNativeAd.getKeyset();
                            if (keyset != null) {
                                Set<String> keySet = keyset.keySet();
                                if (keySet != null) {
                                    String firstKey = CollectionsKt.firstOrNull(keySet);
                                    if (firstKey != null) {
                                        FirebaseOpenAdConfig.MultiUnit interstitionNativeAd2 = firebaseOpenAdConfig.getInterstitionNativeAd();
                                        if (interstitionNativeAd2 != null) {
                                            HashMap<String, FirebaseOpenAdConfig.KeysetModel> keyset2 = interstitionNativeAd2.getKeyset();
                                            if (keyset2 != null) {
                                                FirebaseOpenAdConfig.KeysetModel keysetModel = keyset2.get(firstKey);
                                                if (keysetModel != null) {
                                                    // The chosen unit goes first, so adList is ordered
                                                    // primary, then the _extra_open_ad keysets, then the
                                                    // _extra2_open_ad keysets; the extras are read only
                                                    // when a primary unit was found. Example: prefix
                                                    // "weather", one primary and two keysets in
                                                    // "weather_extra_open_ad" give a list of three.
                                                    adList.add(keysetModel);
                                                    ExtraAdConfig extraAdConfig = new Gson().fromJson(firebaseRemoteConfig.getString(keyPrefix + "_extra_open_ad"), ExtraAdConfig.class);
                                                    if (extraAdConfig != null) {
                                                        List<FirebaseOpenAdConfig.KeysetModel> keysets = extraAdConfig.getKeysets();
                                                        if (keysets != null) {
                                                            adList.addAll(keysets);
                                                        }
                                                    }
                                                    ExtraAdConfig extraAdConfig2 = new Gson().fromJson(firebaseRemoteConfig.getString(keyPrefix + "_extra2_open_ad"), ExtraAdConfig.class);
                                                    if (extraAdConfig2 != null) {
                                                        List<FirebaseOpenAdConfig.KeysetModel> keysets2 = extraAdConfig2.getKeysets();
                                                        if (keysets2 != null) {
                                                            adList.addAll(keysets2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (firebaseOpenAdConfig != null) {
                    FirebaseOpenAdConfig.MultiUnit interstitionNativeAd3 = firebaseOpenAdConfig.getInterstitionNativeAd();
                    if (interstitionNativeAd3 != null) {
                        HashMap<String, FirebaseOpenAdConfig.KeysetModel> keyset3 = interstitionNativeAd3.getKeyset();
                        if (keyset3 != null) {
                            // A non-empty action with no matching key leaves adList empty, so no
                            // load is started.
                            FirebaseOpenAdConfig.KeysetModel keysetModel2 = keyset3.get(action);
                            if (keysetModel2 != null) {
                                adList.add(keysetModel2);
                                ExtraAdConfig extraAdConfig3 = new Gson().fromJson(firebaseRemoteConfig.getString(keyPrefix + "_extra_open_ad"), ExtraAdConfig.class);
                                if (extraAdConfig3 != null) {
                                    List<FirebaseOpenAdConfig.KeysetModel> keysets3 = extraAdConfig3.getKeysets();
                                    if (keysets3 != null) {
                                        adList.addAll(keysets3);
                                    }
                                }
                                ExtraAdConfig extraAdConfig4 = new Gson().fromJson(firebaseRemoteConfig.getString(keyPrefix + "_extra2_open_ad"), ExtraAdConfig.class);
                                if (extraAdConfig4 != null) {
                                    List<FirebaseOpenAdConfig.KeysetModel> keysets4 = extraAdConfig4.getKeysets();
                                    if (keysets4 != null) {
                                        adList.addAll(keysets4);
                                    }
                                }
                            }
                        }
                    }
                }
                CLog.v("adList Size : " + adList.size());
                // The loader is called only with a non-empty list, and a non-empty list always
                // starts with the primary unit.
                if (!adList.isEmpty()) {
                    Context context2 = AdConfigHolder.context;
                    if (context2 != null) {
                        AdConfigHolder.adLoader.load(context2, action, adList);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors, a missing context and loader exceptions end here; execution then falls
            // through to the flag reset after the try.
            e.printStackTrace();
        } catch (Throwable th) {
            // Throwables that are not Exceptions clear the same flag and are rethrown, so the flag
            // is reset on both paths.
            AdLoadState adLoadState = AdConfigHolder.adFullMap.get(action);
            if (adLoadState != null) {
                adLoadState.loading = false;
            }
            throw th;
        }
        // Reached after normal completion or a caught Exception; an action with no entry in
        // adFullMap is skipped.
        AdLoadState adLoadState2 = AdConfigHolder.adFullMap.get(action);
        if (adLoadState2 != null) {
            adLoadState2.loading = false;
        }
    }
}
