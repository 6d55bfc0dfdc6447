package lib.page.core

import lib.page.core.util.FirebaseOpenAdConfig

/** More keysets from Remote Config, tried after an action's own keyset. */
class ExtraAdConfig(val keysets: List<FirebaseOpenAdConfig.KeysetModel>?)
