/*
 * Forwards changes of one SharedPreferences key to a ValueChannel as a Boolean and ignores every
 * other key.
 */
package lib.page.core;

import android.content.SharedPreferences;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final ValueChannel channel;

    public PrefChangeListener(String key, ValueChannel channel) {
        this.key = key;
        this.channel = channel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        if (changedKey == null) {
            return;
        }
        // The local key stays null unless the changed key equals the watched one.
        String key = !changedKey.equals(this.key) ? null : changedKey;
        if (key == null) {
            return;
        }
        // Reads with true as the default, so removing the key sends true.
        Boolean value = Boolean.valueOf(sharedPreferences.getBoolean(key, true));
        this.channel.trySend(value);
    }
}
