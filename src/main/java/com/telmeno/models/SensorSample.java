/*
 * Holds one sensor reading: a timestamp, six three-component vectors and three scalars, either
 * zeroed or copied from another sample.
 */
package com.telmeno.models;

/**
 * Data container for individual samples of sensor input.
 */
public class SensorSample {
    public long timestamp;
    public float[] position;
    public float[] acceleration;
    public float[] velocity;
    public float[] gyroscope;
    public float[] magnetometer;
    public float[] orientation;
    public float speed;
    public float heading;
    public float accuracy;

    public SensorSample() {
        timestamp = 0;
        // Every vector has exactly three entries, which the batch serializer reads by index 0 to
        // 2.
        position = new float[3];
        acceleration = new float[3];
        velocity = new float[3];
        gyroscope = new float[3];
        magnetometer = new float[3];
        orientation = new float[3];
        speed = 0;
        heading = 0;
        accuracy = 0;
    }

    public SensorSample(SensorSample sensorSample) {
        timestamp = sensorSample.timestamp;
        // clone gives the copy its own arrays, so later writes to either sample do not affect the
        // other.
        position = sensorSample.position.clone();
        acceleration = sensorSample.acceleration.clone();
        velocity = sensorSample.velocity.clone();
        gyroscope = sensorSample.gyroscope.clone();
        magnetometer = sensorSample.magnetometer.clone();
        orientation = sensorSample.orientation.clone();
        speed = sensorSample.speed;
        heading = sensorSample.heading;
        accuracy = sensorSample.accuracy;
    }
}
