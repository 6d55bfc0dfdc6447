package net.melsara.main

class CategoryLauncher(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any Number is accepted; toInt() truncates fractions before launching the category
        // contract.
        val tmp = p1 as Number;
        activity.categoryContract.launch(tmp.toInt())
    }
}
