package lib.page.core

/** Part of a ResultState; it declares nothing itself. */
interface SourceType
