package lib.page.core

import kotlin.reflect.jvm.internal.impl.name.ClassId

/** A class the compiler has read, named by its class id. */
interface ClassDescriptor {
    /**
     * Names the class by package and relative name, as Kotlin's ClassId does.
     */
    fun getClassId(): ClassId
}
