package lib.page.core

/** The attributes an owner holds. */
interface AttributeArray<T>
