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
 * Completion listener for a Remote Config fetch; it reads ad settings keyed by the last part of
 * the package name and starts loading ads for one action.
 */
public final class NativeAdConfigListener implements OnCompleteListener {
    public final FirebaseRemoteConfig remoteConfig;
    public final String action;

    public NativeAdConfigListener(FirebaseRemoteConfig firebaseRemoteConfig, String str) {
        this.remoteConfig = firebaseRemoteConfig;
        this.action = str;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        Intrinsics.checkNotNullParameter((Object) firebaseRemoteConfig, "$mFirebaseRemoteConfig");
        String str = this.action;
        Intrinsics.checkNotNullParameter((Object) str, "$action");
        Intrinsics.checkNotNullParameter((Object) task, "it");
        try {
            ArrayList arrayList = new ArrayList();
            Context context = AdConfigHolder.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            // Package "a.b.app" gives "app", which prefixes every config key read below.
            List packageParts = StringsKt.split((CharSequence) packageName, new String[]{"."}, false, 0);
            String obj = (String) packageParts.get(packageParts.size() - 1);
            String string = firebaseRemoteConfig.getString(obj + AdConfigHolder.appAdsConfigName);
            Intrinsics.checkNotNullExpressionValue(string, "mFirebaseRemoteConfig.ge\u2026gCode}$appAdsConfigName\")");
            AdRefreshConfig adRefreshConfig = (AdRefreshConfig) new Gson().fromJson(string, AdRefreshConfig.class);
            String str2 = AdConfigHolder.KEY_RC_AD_REFRESH_TIME;
            Integer refreshTime;
            int i;
            // Falls back to DEFAULT_AD_REFRESH_TIME when the JSON is missing, fails to parse to an
            // object, or has no refresh time.
            if (adRefreshConfig != null && (refreshTime = adRefreshConfig.getRefreshTime()) != null) {
                i = refreshTime.intValue();
            } else {
                i = AdConfigHolder.DEFAULT_AD_REFRESH_TIME;
            }
            PrefStore.putInt(str2, i);
            CLog.d("fetchNativeAdConfig :: addComplete : " + adRefreshConfig);
            Integer refreshTime2;
            int i2;
            if (adRefreshConfig != null && (refreshTime2 = adRefreshConfig.getRefreshTime()) != null) {
                i2 = refreshTime2.intValue();
            } else {
                i2 = AdConfigHolder.DEFAULT_AD_REFRESH_TIME;
            }
            CLog.v(String.valueOf(i2));
            // When the config is missing or disabled, no ads load, but the loading flag is still
            // cleared below.
            if (adRefreshConfig != null ? adRefreshConfig.isEnabled() : false) {
                String string2 = firebaseRemoteConfig.getString(obj + "_open_ad");
                Intrinsics.checkNotNullExpressionValue(string2, "mFirebaseRemoteConfig.getString(openAdConfigName)");
                FirebaseOpenAdConfig firebaseOpenAdConfig = (FirebaseOpenAdConfig) new Gson().fromJson(string2, FirebaseOpenAdConfig.class);
                CLog.v("fetchNativeAdConfig action = " + str + " ");
                // An empty action means the first keyset entry is used; its order follows the
                // HashMap, so which entry comes first is not fixed.
                if (Intrinsics.areEqual((Object) str, (Object) "")) {
                    if (firebaseOpenAdConfig != null) {
                        FirebaseOpenAdConfig.MultiUnit interstitionNativeAd = firebaseOpenAdConfig.getInterstitionNativeAd();
                        if (interstitionNativeAd != null) {
                            HashMap<String, FirebaseOpenAdConfig.KeysetModel> keyset = interstitionNativeAd.getKeyset();
                            if (keyset != null) {
                                Set<String> keySet = keyset.keySet();
                                if (keySet != null) {
                                    String str3 = (String) CollectionsKt.firstOrNull(keySet);
                                    if (str3 != null) {
                                        FirebaseOpenAdConfig.MultiUnit interstitionNativeAd2 = firebaseOpenAdConfig.getInterstitionNativeAd();
                                        if (interstitionNativeAd2 != null) {
                                            HashMap<String, FirebaseOpenAdConfig.KeysetModel> keyset2 = interstitionNativeAd2.getKeyset();
                                            if (keyset2 != null) {
                                                FirebaseOpenAdConfig.KeysetModel keysetModel = keyset2.get(str3);
                                                if (keysetModel != null) {
                                                    arrayList.add(keysetModel);
                                                    // The extra keysets are added only after a primary
                                                    // keyset was found, and they go after it in the
                                                    // list.
                                                    ExtraAdConfig extraAdConfig = (ExtraAdConfig) new Gson().fromJson(firebaseRemoteConfig.getString(obj + "_extra_open_ad"), ExtraAdConfig.class);
                                                    if (extraAdConfig != null) {
                                                        List<FirebaseOpenAdConfig.KeysetModel> keysets = extraAdConfig.getKeysets();
                                                        if (keysets != null) {
                                                            arrayList.addAll(keysets);
                                                        }
                                                    }
                                                    ExtraAdConfig extraAdConfig2 = (ExtraAdConfig) new Gson().fromJson(firebaseRemoteConfig.getString(obj + "_extra2_open_ad"), ExtraAdConfig.class);
                                                    if (extraAdConfig2 != null) {
                                                        List<FirebaseOpenAdConfig.KeysetModel> keysets2 = extraAdConfig2.getKeysets();
                                                        if (keysets2 != null) {
                                                            arrayList.addAll(keysets2);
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
                            // A non-empty action is used directly as the keyset key; if it is not
                            // found, nothing is loaded.
                            FirebaseOpenAdConfig.KeysetModel keysetModel2 = keyset3.get(str);
                            if (keysetModel2 != null) {
                                arrayList.add(keysetModel2);
                                ExtraAdConfig extraAdConfig3 = (ExtraAdConfig) new Gson().fromJson(firebaseRemoteConfig.getString(obj + "_extra_open_ad"), ExtraAdConfig.class);
                                if (extraAdConfig3 != null) {
                                    List<FirebaseOpenAdConfig.KeysetModel> keysets3 = extraAdConfig3.getKeysets();
                                    if (keysets3 != null) {
                                        arrayList.addAll(keysets3);
                                    }
                                }
                                ExtraAdConfig extraAdConfig4 = (ExtraAdConfig) new Gson().fromJson(firebaseRemoteConfig.getString(obj + "_extra2_open_ad"), ExtraAdConfig.class);
                                if (extraAdConfig4 != null) {
                                    List<FirebaseOpenAdConfig.KeysetModel> keysets4 = extraAdConfig4.getKeysets();
                                    if (keysets4 != null) {
                                        arrayList.addAll(keysets4);
                                    }
                                }
                            }
                        }
                    }
                }
                CLog.v("adList Size : " + arrayList.size());
                if (!arrayList.isEmpty()) {
                    Context context2 = AdConfigHolder.context;
                    if (context2 != null) {
                        AdConfigHolder.adLoader.load(context2, str, (List) arrayList);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are swallowed, so the code after this block still clears the loading
            // flag.
            e.printStackTrace();
        } catch (Throwable th) {
            // Errors are rethrown, but the loading flag is cleared first so the action is not
            // stuck in the loading state.
            AdLoadState adLoadState = (AdLoadState) AdConfigHolder.adFullMap.get(str);
            if (adLoadState != null) {
                adLoadState.loading = false;
            }
            throw th;
        }
        AdLoadState adLoadState2 = (AdLoadState) AdConfigHolder.adFullMap.get(str);
        if (adLoadState2 != null) {
            adLoadState2.loading = false;
        }
    }
}
