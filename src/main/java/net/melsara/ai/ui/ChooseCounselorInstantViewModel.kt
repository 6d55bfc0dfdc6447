package net.melsara.ai.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import net.melsara.ai.data.DatabaseRepository
import net.melsara.ai.data.common.di.DefaultDispatcherExecutor
import net.melsara.ai.data.model.TypedStyle
import net.melsara.ai.ui.adapter.StyleAdapter

/** The counselors to ask one question of: the pick is not stored as the user's counselor. */
class ChooseCounselorInstantViewModel(
    databaseRepository: DatabaseRepository,
    @DefaultDispatcherExecutor executor: Executor,
) : ViewModel() {
    /** The counselor picked, once picked. */
    val picked = MutableStateFlow<TypedStyle?>(null)

    /**
     * A tap only records the pick, and a later tap overwrites it, but the dialog sends just the
     * first one it sees.
     */
    val styleAdapter = StyleAdapter(executor, StyleAdapter.Type.Regenerate) { picked.value = it }

    init {
        viewModelScope.launch {
            // Commentary styles are never offered here; each new list from the database replaces
            // the one shown.
            databaseRepository.getAllStyles().collect { all -> styleAdapter.submitList(all.filter { it !is TypedStyle.Commentary }) }
        }
    }
}
