/*
 * Color provider that also exposes its scheme value and a Kotlin type.
 */
package lib.page.core;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ColorSpec extends ColorProvider {
    @Override
    ColorValue getColorScheme();

    KotlinType getType();
}
