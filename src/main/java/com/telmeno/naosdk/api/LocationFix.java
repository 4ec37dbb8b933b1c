/*
 * Immutable value holding a timestamp, three coordinates, horizontal accuracy, heading and two
 * flags for graph and indoor status. All fields are set once in the constructor and read through
 * getters. toString lists every field in constructor order, for example
 * LocationFix{time=5,x=1.0,y=2.0,z=0.0,hrzAccuracy=3.0,heading=90.0,isOnGraph=true,isIndoor=false}.
 */
package com.telmeno.naosdk.api;

public final class LocationFix {

  public LocationFix(long time, double x, double y, double z, double hrzAccuracy, double heading, boolean isOnGraph, boolean isIndoor) {
    this.time = time;
    this.x = x;
    this.y = y;
    this.z = z;
    this.hrzAccuracy = hrzAccuracy;
    this.heading = heading;
    this.isOnGraph = isOnGraph;
    this.isIndoor = isIndoor;
  }

  /**
   * The fields are package-private, so code in the same package can read them without the getters;
   * this class fixes no units.
   */
  final long time;

  final double x;

  final double y;

  final double z;

  final double hrzAccuracy;

  final double heading;

  final boolean isOnGraph;

  final boolean isIndoor;

  public double getHeading() {
    return heading;
  }

  public double getHrzAccuracy() {
    return hrzAccuracy;
  }

  public boolean getIsIndoor() {
    return isIndoor;
  }

  public boolean getIsOnGraph() {
    return isOnGraph;
  }

  public long getTime() {
    return time;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  @Override
  public String toString() {
    return "LocationFix{" +
            "time=" + time +
            ",x=" + x +
            ",y=" + y +
            ",z=" + z +
            ",hrzAccuracy=" + hrzAccuracy +
            ",heading=" + heading +
            ",isOnGraph=" + isOnGraph +
            ",isIndoor=" + isIndoor +
    "}";
  }
}
