package com.telmeno.naosdk.managers;

import android.content.ContextWrapper;

import com.telmeno.naosdk.api.TSENSORTYPE;
import com.telmeno.sensors.OsLocSensor;

/**
 * The sensor factory of the {@link NaoContext}: a {@link SensorManager2} whose OS location sensor
 * exists from the start, so that locations from outside can be fed to it, and whose motion
 * sensors can be switched by the measurement logger.
 */
public class NaoSensorsManager extends SensorManager2 {

    /** The OS location sensor, the same instance the engine gets for LOCOS. */
    public final OsLocSensor locationSensor;

    public NaoSensorsManager(ContextWrapper context) {
        super(context);
        locationSensor = new OsLocSensor(context, null);
        // The engine's LOCOS sensor is this same instance, so locations fed to locationSensor
        // reach the engine.
        locosSensor = locationSensor;
    }

    /**
     * Starts or stops the motion sensor (gyroscope, accelerometers, pressure) and the magnetometer.
     */
    public void enableSensors(boolean gyro, boolean accelerometers, boolean pressure, boolean magnetic) {
        // Both sensors are created on the first call only, so later calls just change their state.
        if (memsSensor == null) {
            create(TSENSORTYPE.MEMS, null);
        }
        if (memsMagnetoSensor == null) {
            create(TSENSORTYPE.MEMS_MAGNETO, null);
        }
        // One sensor serves gyroscope, accelerometers and pressure, and it runs if any of them is
        // asked for. For example, gyro false, accelerometers true and pressure false gives 0,
        // which starts it; all false gives 1, which stops it.
        memsSensor.changeState(gyro || accelerometers || pressure ? 0 : 1, 1);
        memsMagnetoSensor.changeState(magnetic ? 0 : 1, 1);
    }
}
