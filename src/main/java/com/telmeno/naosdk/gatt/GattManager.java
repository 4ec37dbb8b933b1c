/*
 * Tracks Bluetooth LE GATT client connections by device address string and forwards their events
 * to one listener. A connect request opens a gatt through the inner connector and parks it in the
 * pending map. The shared callback moves it to the connected map once the link is up, or closes it
 * on failure. After a successful service discovery, a per-device map from characteristic to
 * service is stored, and read and write depend on it. Callers must therefore connect, wait for
 * onConnected, discover services and wait for onServicesDiscovered before reading or writing.
 * Every listener call runs on a freshly started thread.
 */
package com.telmeno.naosdk.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The type Gatt manager
 **/
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class GattManager extends GattInterface {

    /**
     * Constant data
     **/
    private static final String TAG = "GattManager";

    /**
     * Main data
     **/
    private Context context;
    /**
     * Holds the gatt returned by the connector from the moment connect starts it until the
     * callback reports success or failure. While an address is here, connect refuses a second
     * attempt for it.
     */
    private ConcurrentHashMap<String, BluetoothGatt> pendingGatts; // pending connections
    /**
     * Filled only when the callback sees STATE_CONNECTED with GATT_SUCCESS. discoverServices,
     * read, write and disconnect act only on gatts found here.
     */
    private ConcurrentHashMap<String, BluetoothGatt> connectedGatts; // connected gatt connections
    /**
     * Per address, maps each discovered characteristic UUID to the UUID of the service holding it.
     * Each discovery replaces the map for that device. Entries stay after a disconnect, so the
     * last discovery's map is used until a new one replaces it.
     */
    private ConcurrentHashMap<String, HashMap<UUID, UUID>> characteristicServices;


    /**
     * Set by initBluetoothAdapter and used by connect to turn an address into a BluetoothDevice.
     * Stays null if no adapter could be obtained.
     */
    private BluetoothAdapter adapter;
    /**
     * Used by connect to list devices that already have a GATT link on the phone.
     */
    private BluetoothManager bluetoothManager;

    /**
     * Receives every connection, discovery, read, write and error event, always from a newly
     * started thread rather than the Bluetooth callback thread.
     */
    private INAOGattListener listener;
    private GattConnector connector;

    /**
     * Instantiates a new Gatt manager
     *
     * @param context  the context
     * @param listener the listener
     **/
    public GattManager(Context context, INAOGattListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
        connectedGatts = new ConcurrentHashMap<>();
        pendingGatts = new ConcurrentHashMap<>();
        characteristicServices = new ConcurrentHashMap<>();
        // Runs after context is assigned because it needs getSystemService. A failure here is only
        // logged and leaves adapter null.
        initBluetoothAdapter();
        connector = new GattConnector(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void closeGatt(String address) {
        if (connectedGatts.containsKey(address)) {
            connectedGatts.get(address).close();
            connectedGatts.remove(address);
        }
    }

    /**
     * Cancels rather than checks: if a connection attempt is pending for the address, its gatt is
     * closed and the entry dropped. Disconnect and the failure paths call it so that a stale
     * attempt cannot block a later connect.
     */
    public void checkPendingGattConnection(String address) {
        if (this.pendingGatts.containsKey(address)) {
            if (this.pendingGatts.get(address) != null) {
                this.pendingGatts.get(address).close();
            }
            Log.d(GattManager.TAG, "Remove Device " + address + " from pending connections!");
            pendingGatts.remove(address);
        }
    }

    /**
     * Closes every connected and pending gatt without first asking for a disconnect.
     * ConcurrentHashMap iterators tolerate the removals that closeGatt and
     * checkPendingGattConnection make inside these loops, and the final clear calls drop anything
     * added meanwhile.
     */
    @Override
    public void clearGatt() {
        for (BluetoothGatt gatt : connectedGatts.values()) {
            closeGatt(gatt.getDevice().getAddress());
        }
        connectedGatts.clear();

        for (BluetoothGatt gatt : pendingGatts.values()) {
            checkPendingGattConnection(gatt.getDevice().getAddress());
        }
        pendingGatts.clear();

    }

    /**
     * Connect boolean.
     *
     * @param address               the address
     * @param individualAutoConnect the auto connect flag
     * @return the boolean
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public boolean connect(String address, boolean individualAutoConnect) {

        Log.i(TAG, "call connect on: " + address);

        // An address that is already connected is rejected with false rather than reused.
        if (connectedGatts.containsKey(address) && connectedGatts.get(address) != null) {
            Log.e(GattManager.TAG, address + " already connected !");
            return false;
        }

        if (pendingGatts.containsKey(address)) {
            if (pendingGatts.get(address) != null) {
                Log.d(GattManager.TAG, address + " already pending connection!");
                return false;
            } else {
                Log.e(GattManager.TAG, address + " removing gatt from pending connections !");
                pendingGatts.remove(address);
            }
        }

        // Asks the system for every device with a GATT link, which may include links this manager
        // does not track. Because there is no gatt here to use for such a device, connect returns
        // false instead of opening a second client.
        List<BluetoothDevice> list = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        for (BluetoothDevice device : list) {
            if (device.getAddress().equals(address)) {
                Log.e(GattManager.TAG, address + " already connected but can't be used !");
                return false;
            }
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address. That exception
        // is not caught here.
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // True only means the attempt was started and recorded as pending. The outcome arrives
        // later through onConnectionStateChange, and then the listener's onConnected is called.
        BluetoothGatt gatt = connector.connect(device, individualAutoConnect, mGattCallback);
        if (gatt != null) {
            pendingGatts.put(address, gatt);
            return true;
        }
        return false;
    }

    /**
     * Disconnect.
     *
     * @param address the address
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void disconnect(String address) {
        Log.i(TAG, "call disconnect on: " + address);
        // A pending attempt is closed outright. Only an established link gets a real disconnect
        // request.
        checkPendingGattConnection(address);
        if (!connectedGatts.containsKey(address)) {
            Log.e(GattManager.TAG, address + " already disconnected !");
            return;
        }
        // Only requests the disconnect. The entry stays in connectedGatts until the callback
        // reports STATE_DISCONNECTED, where closeGatt removes it.
        connectedGatts.get(address).disconnect();
    }

    /**
     * Discover services boolean.
     *
     * @param address the address
     * @return the boolean
     */
    @Override
    public boolean discoverServices(String address) {

        // Requires a connected gatt. The returned value only says whether the request was
        // accepted; the services arrive later in onServicesDiscovered.
        if (connectedGatts.get(address) == null) {
            Log.e(GattManager.TAG, "discoverServices Gatt null");
            return false;
        }

        boolean status = connectedGatts.get(address).discoverServices();
        Log.d(GattManager.TAG, "discover services: " + status);
        return status;
    }

    /**
     * Init bluetooth adapter
     **/
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void initBluetoothAdapter() {
        String errorMessage = "";

        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                errorMessage = "Unable to initialize BluetoothManager.";
            }
        }

        // Each step runs only if no earlier step recorded an error, so a missing BluetoothManager
        // skips the adapter lookup.
        if (errorMessage.isEmpty()) {
            Log.d(GattManager.TAG, "Setting a new BluetoothAdapter.");
            // From JELLY_BEAN_MR2 the adapter comes from the BluetoothManager; older versions fall
            // back to the default adapter.
            adapter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                    bluetoothManager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                errorMessage = "Unable to obtain a BluetoothAdapter.";
            }
        }

        // The failure is only logged. The caller is not told, and adapter stays null.
        if (!errorMessage.isEmpty()) {
            Log.e(GattManager.TAG, errorMessage);
        }
    }

    /**
     * One callback is shared by every gatt, and each event is told apart by
     * gatt.getDevice().getAddress(). Because each listener call runs on its own new thread, the
     * listener may block without holding up the Bluetooth stack. However, two events for the same
     * device can reach it in either order.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // Notifications and indications stop here: only the superclass runs, so the listener
            // never sees changed values.
            super.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt,
                                         final BluetoothGattCharacteristic characteristic, final int status) {
            Log.d(GattManager.TAG, "onCharacteristicRead: " + status);
            // Success needs both GATT_SUCCESS and a non-null value. For example, GATT_SUCCESS with
            // a null value goes to onGattError with status 0.
            if (status == BluetoothGatt.GATT_SUCCESS && characteristic.getValue() != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The UUID is upper-cased, which matches the form used in the set
                            // passed to onServicesDiscovered. read accepts either case because
                            // UUID.fromString ignores it.
                            listener.onReadAttribute(gatt.getDevice().getAddress(),
                                    characteristic.getUuid().toString().toUpperCase(), characteristic.getValue());
                        } catch (Exception e) {
                            Log.e(GattManager.TAG, "Device: " + gatt.getDevice().getAddress() + " - error: " + e.getMessage());
                            // If the listener throws, the device is disconnected, so an exception
                            // in listener code drops the link.
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.e(GattManager.TAG, "Device: " + gatt.getDevice().getAddress() + " - error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                }).start();
            }
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            Log.d(GattManager.TAG, "on device: " + gatt.getDevice().getAddress() + " onCharacteristicWrite: " + status);
            // A successful write reports only the characteristic UUID; the written bytes are not
            // passed back.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onWriteAttribute(gatt.getDevice().getAddress(),
                                    characteristic.getUuid().toString().toUpperCase());
                        } catch (Exception e) {
                            Log.e(GattManager.TAG, "Device: " + gatt.getDevice().getAddress() + " - error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            // Same outcome as the other error handlers, only with the disconnect
                            // done before the log line.
                            disconnect(gatt.getDevice().getAddress());
                            Log.e(GattManager.TAG, e.getMessage());
                        }
                    }
                }).start();
            }
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            Log.i(GattManager.TAG, "OnConnectionStateChange: " + gatt.getDevice().getAddress() + " newState: " + newState + " Status: " + status);

            // The status is checked before newState. Each listed status is fully handled and
            // returns, so newState is ignored for it. For example, status 8 with
            // STATE_DISCONNECTED takes the case 8 branch: onGattError is sent if the device was
            // connected, and onDisconnected is never called.
            switch (status) {
                // For a connected device, the error is reported and the gatt closed. For an
                // attempt that never connected, the pending entry is cancelled and this gatt
                // closed, and the listener is not notified.
                case 133: {
                    if (connectedGatts.containsKey(gatt.getDevice().getAddress())) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    listener.onGattError(gatt.getDevice().getAddress(), status);
                                } catch (Exception e) {
                                    Log.e(GattManager.TAG, e.getMessage());
                                }
                            }
                        }).start();
                        // closeGatt runs right after the thread is started, so the listener may
                        // run after the gatt is already closed and removed.
                        closeGatt(gatt.getDevice().getAddress());
                    } else {
                        checkPendingGattConnection(gatt.getDevice().getAddress());
                        if (gatt != null) {
                            Log.e(GattManager.TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection not in myGattConnections but closing gatt anyway");
                            gatt.close();
                        }
                    }
                    return;
                }
                // Handled exactly as the branch above.
                case 8: {
                    if (connectedGatts.containsKey(gatt.getDevice().getAddress())) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    listener.onGattError(gatt.getDevice().getAddress(), status);
                                } catch (Exception e) {
                                    Log.e(GattManager.TAG, e.getMessage());
                                }
                            }
                        }).start();
                        closeGatt(gatt.getDevice().getAddress());
                    } else {
                        checkPendingGattConnection(gatt.getDevice().getAddress());
                        if (gatt != null) {
                            Log.e(GattManager.TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection not in myGattConnections but closing gatt anyway");
                            gatt.close();
                        }
                    }
                    return;
                }

                // These statuses are reported to a connected device's listener as a plain
                // disconnection rather than an error. The link is also explicitly disconnected
                // before being closed.
                case 19:
                case 128:
                case 257: {
                    if (connectedGatts.containsKey(gatt.getDevice().getAddress())) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    listener.onDisconnected(gatt.getDevice().getAddress());
                                } catch (Exception e) {
                                    Log.e(GattManager.TAG, e.getMessage());
                                }
                            }
                        }).start();
                        if (connectedGatts.get(gatt.getDevice().getAddress()) != null) {
                            connectedGatts.get(gatt.getDevice().getAddress()).disconnect();
                        }
                        closeGatt(gatt.getDevice().getAddress());
                    } else {
                        checkPendingGattConnection(gatt.getDevice().getAddress());

                        if (gatt != null) {
                            Log.e(GattManager.TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection not in myGattConnections but closing gatt anyway");
                            gatt.close();
                        }
                    }
                    return;
                }
            }
            // Only a successful connect promotes the address from pending to connected, storing
            // the gatt handed to the callback.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(GattManager.TAG, "Device " + gatt.getDevice().getAddress() + " connected!");
                connectedGatts.put(gatt.getDevice().getAddress(), gatt);
                if (pendingGatts.containsKey(gatt.getDevice().getAddress())) {
                    pendingGatts.remove(gatt.getDevice().getAddress());
                }
                // requestConnectionPriority exists from API 21. High priority asks for a shorter
                // connection interval for faster transfers.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                }
                Log.d(GattManager.TAG, "Connection size: " + connectedGatts.size());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onConnected(gatt.getDevice().getAddress());
                        } catch (Exception e) {
                            Log.e(GattManager.TAG, "Device: " + gatt.getDevice().getAddress() + " - error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                }).start();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // onDisconnected is sent even for an address this manager no longer tracks. Both
                // maps are then cleaned up, and the callback's own gatt is closed as well, so even
                // an untracked gatt gets released.
                Log.d(GattManager.TAG, "Disconnected: " + gatt.getDevice().getAddress());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onDisconnected(gatt.getDevice().getAddress());
                        } catch (Exception e) {
                            Log.e(GattManager.TAG, e.getMessage());
                        }
                    }
                }).start();
                checkPendingGattConnection(gatt.getDevice().getAddress());
                closeGatt(gatt.getDevice().getAddress());
                if (gatt != null) {
                    Log.e(GattManager.TAG, gatt.getDevice().getAddress()
                            + " BluetoothGatt connection should be closed - closing gatt");
                    gatt.close();
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                // A connecting state only logs; the attempt stays pending.
                Log.d(GattManager.TAG, "Connecting: " + gatt.getDevice().getAddress());
            } else {
                // Reached for any other newState, or for STATE_CONNECTED with a non-success status
                // that is not listed above. An error is reported only if the device was connected,
                // but the gatt is closed in every case.
                if (connectedGatts.containsKey(gatt.getDevice().getAddress())) {
                    Log.e(GattManager.TAG, "onGattError");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onGattError(gatt.getDevice().getAddress(), status);
                            } catch (Exception e) {
                                Log.e(GattManager.TAG, "Device: " + gatt.getDevice().getAddress() + " - error: " + e.getMessage());
                                disconnect(gatt.getDevice().getAddress());
                            }
                        }
                    }).start();
                    closeGatt(gatt.getDevice().getAddress());
                }
                checkPendingGattConnection(gatt.getDevice().getAddress());
                if (gatt != null) {
                    Log.e(GattManager.TAG, gatt.getDevice().getAddress() + " BluetoothGatt connection should be closed - closing gatt");
                    gatt.close();
                }
            }
        }

        // The descriptor, MTU, RSSI and reliable-write callbacks only call the superclass, so none
        // of their results reach the listener.
        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);

        }


        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            Log.d(GattManager.TAG, "onService discovered status: " + status);
            Thread thread;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(GattManager.TAG, gatt.getServices().size() + " services discovered");
                // Collects upper-cased characteristic UUIDs from all services for the listener.
                // Each UUID appears once even if several services share it.
                final HashSet<String> uuids = new HashSet<>();

                HashMap<UUID, UUID> servicesMap = new HashMap<>();
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        // HashMap.put overwrites earlier values. If two services both hold
                        // characteristic X, the service visited last in getServices order is the
                        // one read and write will use for X.
                        servicesMap.put(characteristic.getUuid(), service.getUuid());
                        uuids.add(characteristic.getUuid().toString().toUpperCase());
                    }
                }
                // Stored before the listener is notified, so read and write called from
                // onServicesDiscovered already find the map.
                characteristicServices.put(gatt.getDevice().getAddress(), servicesMap);

                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onServicesDiscovered(gatt.getDevice().getAddress(), uuids);
                        } catch (Exception e) {
                            Log.e(GattManager.TAG, "Device: " + gatt.getDevice().getAddress() + " - error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                });
            } else {
                Log.w(GattManager.TAG, "onServicesDiscovered received: " + status);
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onGattError(gatt.getDevice().getAddress(), status);
                        } catch (Exception e) {
                            Log.e(GattManager.TAG, "Device: " + gatt.getDevice().getAddress() + " - error: " + e.getMessage());
                            disconnect(gatt.getDevice().getAddress());
                        }
                    }
                });
            }
            // Exactly one thread is started, whichever branch built it.
            thread.start();
        }
    };

    /**
     * Read a characteristic, looking up its service from the discovered services
     *
     * @param address            the address
     * @param serviceUuid        the service uuid (unused)
     * @param characteristicUuid the characteristic uuid
     * @return the boolean
     */
    @Override
    public boolean read(String address, String serviceUuid, String characteristicUuid) {
        Log.d(GattManager.TAG, "on device: " + address + " read on characteristic: " + characteristicUuid);
        // Reading needs a connected gatt and a finished discovery. The value arrives later through
        // the listener's onReadAttribute, and the returned boolean only tells whether the request
        // was started.
        BluetoothGatt gatt = connectedGatts.get(address);
        if (gatt == null) {
            return false;
        }
        // UUID.fromString throws IllegalArgumentException on a malformed string, and that
        // exception is not caught here.
        UUID characteristicUuid_ = UUID.fromString(characteristicUuid);
        BluetoothGattService service = discoveredService(gatt, address, characteristicUuid_);
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid_);
        boolean status = gatt.readCharacteristic(characteristic);
        return status;
    }

    /**
     * The service that the last discovery on this device found holding the characteristic, or null
     * before a discovery or when none holds it.
     */
    private BluetoothGattService discoveredService(BluetoothGatt gatt, String address, UUID characteristicUuid) {
        // Two lookups: first the characteristic's service UUID from the last discovery's map, then
        // the live service object from the gatt. A missing map, a missing entry or a missing
        // service each yields null.
        HashMap<UUID, UUID> servicesMap = characteristicServices.get(address);
        UUID serviceUuid = servicesMap == null ? null : servicesMap.get(characteristicUuid);
        return serviceUuid == null ? null : gatt.getService(serviceUuid);
    }

    /**
     * Write a characteristic, looking up its service from the discovered services
     *
     * @param address            the address
     * @param serviceUuid        the service uuid (unused)
     * @param characteristicUuid the characteristic uuid
     * @param data               the data
     * @return the boolean
     */
    @Override
    public boolean write(String address, String serviceUuid, String characteristicUuid, byte[] data) {
        Log.d(GattManager.TAG, "on device: " + address + " write on characteristic:" + characteristicUuid);
        BluetoothGatt gatt = connectedGatts.get(address);
        if (gatt == null) {
            return false;
        }
        UUID characteristicUUID = UUID.fromString(characteristicUuid);
        BluetoothGattService service = discoveredService(gatt, address, characteristicUUID);
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid));
        if (characteristic == null) {
            return false;
        }
        // The bytes are set on the shared characteristic object, and writeCharacteristic sends
        // them using that characteristic's current write type. Completion is reported through
        // onWriteAttribute or onGattError.
        characteristic.setValue(data);
        boolean status = gatt.writeCharacteristic(characteristic);
        return status;
    }


    /**
     * Opens gatt connections. The public connectGatt API is used except for auto-connect below
     * Android M, where hidden Bluetooth internals are reached by reflection. Every reflective step
     * falls back to the public API on failure.
     */
    private class GattConnector {

        private final Context context;

        public GattConnector(Context context) {
            this.context = context;
        }

        public BluetoothGatt connect(BluetoothDevice device, boolean individualAutoConnect, BluetoothGattCallback callback) {
            if (device == null) {
                return null;
            }

            // Reflection is only used for auto connect below Android M
            if (!individualAutoConnect || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Direct connects on any version, and all connects from M on, go straight to the
                // public API.
                return connectWithoutReflection(callback, device, individualAutoConnect);
            }
            try {
                Log.v(TAG, "Trying to connectGatt using reflection.");
                // Obtains the hidden Bluetooth manager object from the default adapter, then the
                // gatt service object from that manager. If either comes back null, the public API
                // is used with auto-connect on.
                final Object iBluetoothManager = getBluetoothManagerObject();
                final Object iBluetoothGatt = getBluetoothGattObject(iBluetoothManager);
                if (iBluetoothGatt == null) {
                    Log.w(TAG, "Couldn't get iBluetoothGatt object");
                    return connectWithoutReflection(callback, device, true);
                }
                BluetoothGatt gatt = createGattByReflection(iBluetoothGatt, device);
                if (gatt == null) {
                    Log.w(TAG, "Couldn't create BluetoothGatt object");
                    return connectWithoutReflection(callback, device, true);
                }
                // The gatt is closed when the reflective connect reports failure. Either way, the
                // gatt object is returned.
                boolean success = connectWithReflection(gatt, callback, individualAutoConnect);
                if (!success) {
                    Log.w(TAG, "Connection using reflection failed, closing gatt");
                    gatt.close();
                }
                return gatt;
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException | NoSuchFieldException e) {
                Log.w(TAG, "Error during reflection" + e);
                return connectWithoutReflection(callback, device, true);
            }
        }

        private BluetoothGatt connectWithoutReflection(BluetoothGattCallback callback, BluetoothDevice device, boolean individualAutoConnect) {
            Log.v(TAG, "Connecting without reflection");
            // From M, connectGatt takes a transport argument, and TRANSPORT_LE keeps dual-mode
            // devices on Bluetooth LE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return device.connectGatt(this.context, individualAutoConnect, callback, BluetoothDevice.TRANSPORT_LE);
            } else {
                return device.connectGatt(this.context, individualAutoConnect, callback);
            }

        }

        @TargetApi(Build.VERSION_CODES.M)
        private BluetoothGatt createGattByReflection(Object iBluetoothGatt, BluetoothDevice device) throws IllegalAccessException, InvocationTargetException, InstantiationException {
            // Takes the first declared constructor of BluetoothGatt and makes it accessible even
            // if it is not public.
            final Constructor<?>[] constructors = BluetoothGatt.class.getDeclaredConstructors();
            final Constructor<?> constructor = constructors[0];
            constructor.setAccessible(true);
            Log.v(TAG, "Found constructor with args count = " + constructor.getParameterTypes().length);

            BluetoothGatt result;
            // The arguments are chosen by that constructor's parameter count: four gets
            // TRANSPORT_LE appended, and any other count gets context, gatt service object and
            // device.
            if (constructor.getParameterTypes().length == 4) {
                result = (BluetoothGatt) constructor.newInstance(context, iBluetoothGatt, device, BluetoothDevice.TRANSPORT_LE);
            } else {
                result = (BluetoothGatt) constructor.newInstance(context, iBluetoothGatt, device);
            }
            return result;
        }

        /**
         * Returns null when the device has no default adapter; getBluetoothGattObject then returns
         * null too, which triggers the fallback.
         */
        private Object getBluetoothManagerObject() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            Object result = null;
            final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                final Class<?> bluetoothAdapterClass = bluetoothAdapter.getClass();
                final Method getBluetoothManagerMethod = findMethod(bluetoothAdapterClass, "getBluetoothManager");
                result = getBluetoothManagerMethod.invoke(bluetoothAdapter);
            }
            return result;
        }

        private Object getBluetoothGattObject(Object iBluetoothManagerObject) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            if (iBluetoothManagerObject == null) {
                return null;
            }

            final Class<?> bluetoothManagerClass = iBluetoothManagerObject.getClass();
            final Method getBluetoothGattMethod = findMethod(bluetoothManagerClass, "getBluetoothGatt");
            return getBluetoothGattMethod.invoke(iBluetoothManagerObject);
        }

        /**
         * getDeclaredMethod with no parameter types only finds a no-argument method declared on
         * that exact class, not an inherited one. Otherwise it throws NoSuchMethodException, which
         * reaches the fallback in connect.
         */
        private Method findMethod(Class<?> clazz, String methodName) throws NoSuchMethodException {
            Method method;
            method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method;
        }

        /**
         * Writes the private mAutoConnect field of the gatt directly, before the hidden connect is
         * invoked.
         */
        private void setAutoConnect(BluetoothGatt bluetoothGatt, boolean autoConnect) throws NoSuchFieldException, IllegalAccessException {
            final Class<? extends BluetoothGatt> bluetoothGattClass = bluetoothGatt.getClass();
            final Field autoConnectField = bluetoothGattClass.getDeclaredField("mAutoConnect");
            autoConnectField.setAccessible(true);

            autoConnectField.setBoolean(bluetoothGatt, autoConnect);
        }


        private boolean connectWithReflection(BluetoothGatt bluetoothGatt, BluetoothGattCallback callback, boolean autoConnect) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
            Log.v(TAG, "Connecting using reflection");

            setAutoConnect(bluetoothGatt, autoConnect);

            final Class<? extends BluetoothGatt> bluetoothGattClass = bluetoothGatt.getClass();
            // The lookup requires a boxed Boolean first parameter. A method declared with a
            // primitive boolean would not match and would throw NoSuchMethodException, which leads
            // to the fallback.
            final Method connectMethod = bluetoothGattClass.getDeclaredMethod("connect", Boolean.class, BluetoothGattCallback.class);
            connectMethod.setAccessible(true);

            // The first argument is always passed as true, and the method's Boolean result is
            // returned to decide whether the gatt must be closed.
            final Boolean connectResult = (Boolean) connectMethod.invoke(bluetoothGatt, true, callback);
            return connectResult;
        }

    }

}
