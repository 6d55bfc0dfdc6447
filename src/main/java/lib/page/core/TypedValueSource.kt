/*
 * Names a ValueSource of type T and adds no members.
 */
package lib.page.core

interface TypedValueSource<T> : ValueSource<T>
