package lib.page.core

import kotlinx.coroutines.CancellableContinuation

/** The continuation a delay resumes: the coroutine's, which may be cancelled meanwhile. */
typealias ResumableContinuation = CancellableContinuation<Unit>
