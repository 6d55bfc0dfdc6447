package lib.page.core.weather

/** The place that the IP geolocation service gives for this device. */
class GeoIpLocationEvent(val latitude: Double, val longitude: Double)

/** The sample place, shown when the screen can't locate the user. */
class SampleLocationEvent(val latitude: Double, val longitude: Double)

/** The device's own location, from its location providers. */
class LocationEvent(val latitude: Double, val longitude: Double)

/** Asks the weather screen for the location permission, through its explanation after two denials. */
class PermissionLocationEvent

/** Asks the weather screen for the location permission at once, closing its explanation. */
class CallPermissionLocationEvent
