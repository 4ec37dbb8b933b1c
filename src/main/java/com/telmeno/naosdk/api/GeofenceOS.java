package com.telmeno.naosdk.api;

/**
 * An OS geofence (circle) that the engine asks the platform to monitor. Immutable.
 */
public final class GeofenceOS {

  /**
   * Stored as given with no range checks; locationTimeout uses -1 for none.
   */
  public GeofenceOS(String name, double lat, double lon, float radius, int locationTimeout) {
    this.name = name;
    this.lat = lat;
    this.lon = lon;
    this.radius = radius;
    this.locationTimeout = locationTimeout;
  }

  final String name;

  final double lat;

  final double lon;

  /**
   * Radius is a float, while the coordinates are doubles.
   */
  final float radius;

  /** Milliseconds; -1 means none. */
  final int locationTimeout;

  public String getName() {
    return name;
  }

  public double getLat() {
    return lat;
  }

  public double getLon() {
    return lon;
  }

  public float getRadius() {
    return radius;
  }

  public int getLocationTimeout() {
    return locationTimeout;
  }
}
