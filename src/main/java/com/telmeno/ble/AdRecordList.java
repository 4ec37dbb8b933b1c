package com.telmeno.ble;

import java.util.ArrayList;

/**
 * The advertising-data structures of one scan record, in order.
 */
public class AdRecordList extends ArrayList<AdRecord> {
}
