package com.yandex.div.core.view2;

import android.content.Context;
import android.widget.FrameLayout;

import lib.page.core.ExpressionResolver;

/**
 * Plain stand-in for DivKit's Div2View (the root view of a rendered card; DivKit is not served
 * here), with the members lib.page.core calls. It keeps the card's variables; it renders nothing
 * and has no card data, so its tag is empty.
 */
public class Div2View extends FrameLayout {
    public static int j0;

    private final ExpressionResolver expressionResolver = new ExpressionResolver();
    private final String dataTag = "";
    private final Object divData = null;

    public Div2View(Context context) {
        super(context);
    }

    public ExpressionResolver getExpressionResolver() {
        return expressionResolver;
    }

    public void setVariable(String name, String value) {
        expressionResolver.getVariables().put(name, value);
    }

    public String getDataTag() {
        return dataTag;
    }

    public Object getDivData() {
        return divData;
    }

    public Object getReleaseViewVisitor$div_release() {
        return null;
    }
}
