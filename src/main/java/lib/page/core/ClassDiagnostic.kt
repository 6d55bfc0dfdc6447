/*
 * Describes a diagnostic by the fully qualified name of its class. abiStability is checked in the
 * constructor but not stored, and report does nothing.
 */
package lib.page.core

import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * A Diagnostic describing a class.
 */
public class ClassDiagnostic(val descriptor: ClassDescriptor, abiStability: Int) :
    Diagnostic {
    init {
        Utils.requireValid(abiStability, "abiStability")
    }

    override fun describe(): String {
        return "Class '" + descriptor.getClassId().asSingleFqName().asString() + "'"
    }

    override fun report() {}

    override fun toString(): String {
        return ClassDiagnostic::class.java.simpleName + ": " + descriptor
    }
}
