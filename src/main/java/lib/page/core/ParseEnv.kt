package lib.page.core

/**
 * What parsing runs with: logger hears of each value that is left out because it can't be read.
 */
class ParseEnv(val logger: (Exception) -> Unit)
