package lib.page.core;

import java.io.Serializable;

/**
 * Has no fields, so an instance carries no state beyond its class.
 */
public final class SerializableMarker implements Serializable {
}
