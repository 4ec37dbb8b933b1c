package com.telmeno.models;

/**
 * Receives the payloads the sensors produce.
 */
public interface SampleSink {

    void onSensorData(BasePayload payload);

    void onLoggerStateChanged(boolean state);

    /** A batch of motion samples; by default handled as any payload. */
    default void publishBatch(SensorBatchPacket batch) {
        // A sink can override this to handle batches on their own; otherwise a batch is one more
        // payload.
        onSensorData(batch);
    }

    /** A location from the OS; by default handled as any payload. */
    default void publishLocation(LocationPacket location) {
        // Same fallback for OS locations.
        onSensorData(location);
    }

    /** Whether OS locations are available; ignored by default. */
    default void setLocationAvailable(boolean available) {
    }
}
