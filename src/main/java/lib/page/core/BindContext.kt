package lib.page.core

import com.yandex.div.core.view2.Div2View

/**
 * The card a view is bound in, with the resolver of its expressions.
 */
class BindContext(@JvmField val divView: Div2View, @JvmField val resolver: ExpressionResolver)
