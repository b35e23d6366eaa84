package maps

// The map view's delegate; the map view is the host's own.
interface MapDelegate
