package com.telmeno.naosdk.api;

/**
 * Description of the device given to the engine when it is created. Immutable.
 */
public final class DeviceInfo {

  /**
   * Values are stored as given, with no null or empty check.
   */
  public DeviceInfo(String manufacturer, String model, String osVersion) {
    this.manufacturer = manufacturer;
    this.model = model;
    this.osVersion = osVersion;
  }

  final String manufacturer;

  final String model;

  final String osVersion;

  public String getManufacturer() {
    return manufacturer;
  }

  public String getModel() {
    return model;
  }

  public String getOsVersion() {
    return osVersion;
  }
}
