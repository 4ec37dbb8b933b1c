package com.telmeno.naosdk.api.external;

/**
 * An alert fired by a geofence; its content is free text (JSON for store alerts). Immutable.
 */
public final class NaoAlert {

    /**
     * Stored as given. Only id, name and content have getters; rearmTime and triggerCount stay
     * package-private.
     */
    public NaoAlert(int id, String name, String content, String regionName, int rearmTime, int triggerCount) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.regionName = regionName;
        this.rearmTime = rearmTime;
        this.triggerCount = triggerCount;
    }

    final int id;

    final String name;

    final String content;

    final String regionName;

    final int rearmTime;

    final int triggerCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
