package geo

/** A place found for an address: where it is, and the address line that names it. */
data class GeoPoint(val lat: Double, val lng: Double, val label: String)
