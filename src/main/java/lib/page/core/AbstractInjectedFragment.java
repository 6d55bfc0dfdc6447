/*
 * Gathers the fragment-level entry points and generated injector interfaces into one abstract type
 * that declares no members of its own. A concrete subclass takes on every contract at once, so it
 * must supply all abstract methods these interfaces declare.
 */
package lib.page.core;

import net.melsara.ai.ui.AnimatedCommentaryCounselorDialogFragment_GeneratedInjector;
import net.melsara.ai.ui.AnimatedCounselorDialogFragment_GeneratedInjector;
import net.melsara.ai.ui.ChooseCounselorDialogFragment_GeneratedInjector;
import net.melsara.ai.ui.ChooseCounselorInstantDialogFragment_GeneratedInjector;
import net.melsara.ai.ui.CounselResponseFragment_GeneratedInjector;
import net.melsara.ai.ui.ProfileFragment_GeneratedInjector;
import net.melsara.ai.ui.QuestionHistoryFragment_GeneratedInjector;
import net.melsara.ai.ui.RequestAnotherCounselFragment_GeneratedInjector;
import net.melsara.ai.ui.RequestCounselFragment_GeneratedInjector;
import net.melsara.ai.ui.RequestFollowUpQuestionDialogFragment_GeneratedInjector;
import net.melsara.ai.ui.ReselectCounselorDialogFragment_GeneratedInjector;
import net.melsara.ai.ui.dialog.ChooseJobDialogFragment_GeneratedInjector;

/**
 * Adding or removing an interface here changes which injector and entry-point methods every
 * concrete subclass has to provide; the empty body means nothing is implemented at this level.
 */
public abstract class AbstractInjectedFragment
        implements
        HiltViewModelFactories.FragmentEntryPoint,
        ViewEntryPoint,
        AnimatedCommentaryCounselorDialogFragment_GeneratedInjector,
        AnimatedCounselorDialogFragment_GeneratedInjector,
        ChooseCounselorDialogFragment_GeneratedInjector,
        ChooseCounselorInstantDialogFragment_GeneratedInjector,
        CounselResponseFragment_GeneratedInjector,
        ProfileFragment_GeneratedInjector,
        QuestionHistoryFragment_GeneratedInjector,
        RequestAnotherCounselFragment_GeneratedInjector,
        RequestCounselFragment_GeneratedInjector,
        RequestFollowUpQuestionDialogFragment_GeneratedInjector,
        ReselectCounselorDialogFragment_GeneratedInjector,
        ChooseJobDialogFragment_GeneratedInjector,
        FragmentComponentEntry,
        Refreshable,
        MagnifyCallback,
        ScreenEntryPoint,
        ContentEntryPoint,
        PanelEntryPoint,
        SheetEntryPoint {}
