package com.pritalia.datas.bean;

/**
 * Legacy service of a service category, with its two pictograms; fid marks a loyalty-only
 * service.
 */
public class Service extends WSBean {
    private String visualOff;
    private String visualOn;
    /**
     * Defaults to false when absent, so a service counts as loyalty-only only when the flag is
     * set.
     */
    private boolean fid;

    public String getVisualOff() {
        return visualOff;
    }

    public String getVisualOn() {
        return visualOn;
    }

    public boolean isFid() {
        return fid;
    }
}
