// Stand-in for the Taboola SDK (ad service, no registry serves it): only the members this project calls.
package com.taboola.android.global_components.eventsmanager.events;

public interface TBLEvent {
}
