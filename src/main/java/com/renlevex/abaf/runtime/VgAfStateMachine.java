package com.renlevex.abaf.runtime;

import android.content.Context;

import com.renlevex.abaf.api.Component;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A state machine described in JSON. It builds the components its descriptor lists, routes the
 * signals it is sent to their signal handlers and broadcasts a VgAfStateSignal on each change of
 * state.
 *
 * <BR>Descriptor: {"components": [{"id": ..., "class": ..., "components": [ids]}, ...]}; components
 * are built in that order, so a component can only reference the ids listed before it.
 */
public class VgAfStateMachine {

    private final Context mContext;
    /**
     * Keeps descriptor order. A repeated id maps to the component built last.
     */
    private final Map<String, VgAfComponent> mComponents = new LinkedHashMap<>();
    /**
     * Keyed by exact signal class. Each list holds its handlers in registration order.
     */
    private final Map<Class<?>, List<VgAfSignalHandler<?>>> mHandlers = new HashMap<>();
    /**
     * Null until the first setState.
     */
    private Enum<?> mState = null;

    public VgAfStateMachine(Context aContext, JSONObject aDescriptor) throws JSONException {
        mContext = aContext;
        JSONArray lComponents = aDescriptor.getJSONArray("components");
        for (int i = 0; i < lComponents.length(); i++) {
            JSONObject lDescriptor = lComponents.getJSONObject(i);
            // The component is built before its id is put, so it cannot reference itself.
            mComponents.put(lDescriptor.getString("id"), createComponent(lDescriptor));
        }
    }

    private VgAfComponent createComponent(JSONObject aDescriptor) throws JSONException {
        String lClassName = aDescriptor.getString("class");
        try {
            Class<?> lClass = Class.forName(lClassName);
            // Both the base type and the Component annotation are needed. Otherwise the entry is
            // reported as a JSONException.
            if (!VgAfComponent.class.isAssignableFrom(lClass) || !lClass.isAnnotationPresent(Component.class)) {
                throw new JSONException("Not a component: " + lClassName);
            }
            return (VgAfComponent) lClass.getConstructor(VgAfStateMachine.class, JSONObject.class)
                    .newInstance(this, aDescriptor);
        } catch (InvocationTargetException e) {
            // A JSONException from the component's constructor is rethrown as it is, so a bad
            // nested descriptor reaches the caller as the declared exception.
            if (e.getCause() instanceof JSONException) {
                throw (JSONException) e.getCause();
            }
            throw new IllegalStateException("Cannot build component " + lClassName, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build component " + lClassName, e);
        }
    }

    public Context getContext() {
        return mContext;
    }

    /** @return the component built for the given descriptor id, or null */
    public VgAfComponent getComponent(String aId) {
        return mComponents.get(aId);
    }

    /** Enters the given state and broadcasts the change. */
    public void setState(Enum<?> aState) {
        // Captured before the store, so the signal carries both states. A signal is broadcast even
        // when the state is unchanged.
        Enum<?> lOldState = mState;
        mState = aState;
        sendBroadcast(new VgAfStateSignal(lOldState, aState));
    }

    /** Hands the signal to every handler registered for its class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendBroadcast(Object aSignal) {
        // The lookup uses the exact class, so a subclass signal never reaches handlers of its
        // superclass. A null signal throws NullPointerException.
        List<VgAfSignalHandler<?>> lHandlers = mHandlers.get(aSignal.getClass());
        if (lHandlers == null) {
            return;
        }
        // A copy, so that a handler may dispose of a component while the signal is delivered.
        for (VgAfSignalHandler lHandler : new ArrayList<>(lHandlers)) {
            lHandler.handleSignal(aSignal);
        }
    }

    /**
     * Duplicates are allowed. A handler added twice is called twice for each signal.
     */
    void addSignalHandler(Class<?> aSignalClass, VgAfSignalHandler<?> aHandler) {
        List<VgAfSignalHandler<?>> lHandlers = mHandlers.get(aSignalClass);
        if (lHandlers == null) {
            lHandlers = new ArrayList<>();
            mHandlers.put(aSignalClass, lHandlers);
        }
        lHandlers.add(aHandler);
    }

    void removeSignalHandler(VgAfSignalHandler<?> aHandler) {
        // Removes one occurrence from each list. Lists left empty stay in the map.
        for (List<VgAfSignalHandler<?>> lHandlers : mHandlers.values()) {
            lHandlers.remove(aHandler);
        }
    }
}
