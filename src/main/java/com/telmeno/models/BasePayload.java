package com.telmeno.models;

/**
 * Base of the sensor payloads handed to a {@link SampleSink}.
 */
public abstract class BasePayload {
}
