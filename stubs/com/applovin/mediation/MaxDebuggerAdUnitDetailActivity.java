package com.applovin.mediation;

/**
 * Plain stand-in for the AppLovin ad SDK (ad service, not rebuilt): its debugger's ad unit screen.
 */
public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {
}
