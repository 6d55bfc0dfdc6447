package net.melsara.ai.data.common.di

import javax.inject.Qualifier

/** Marks the executor that runs on the default (background) dispatcher. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcherExecutor
