package com.renlevex.abaf.runtime;

import com.renlevex.abaf.api.SignalHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the components a state machine builds. The ids listed under "components" in the
 * descriptor are resolved to the components already built, and every public inner class annotated
 * with SignalHandler is instantiated and registered for its signal.
 */
public class VgAfComponent {

    protected VgAfStateMachine mStateMachine;

    /** The referenced components, by descriptor id. */
    protected Map<String, VgAfComponent> mComponents = new HashMap<>();

    private final List<VgAfSignalHandler<?>> mSignalHandlers = new ArrayList<>();

    public VgAfComponent(VgAfStateMachine aStateMachine, JSONObject aDescriptor) throws JSONException {
        // Must be set first, because registerSignalHandlers at the end of this constructor
        // registers through it.
        mStateMachine = aStateMachine;
        JSONArray lIds = aDescriptor.optJSONArray("components");
        if (lIds != null) {
            for (int i = 0; i < lIds.length(); i++) {
                String lId = lIds.getString(i);
                // Only ids built earlier resolve. Unknown or later ids are skipped without error,
                // so mComponents may lack some of the listed ids.
                VgAfComponent lComponent = aStateMachine.getComponent(lId);
                if (lComponent != null) {
                    mComponents.put(lId, lComponent);
                }
            }
        }
        // Runs from the base constructor, so the subclass fields are not yet initialized while the
        // handlers are built. A handler constructor must not rely on them.
        registerSignalHandlers();
    }

    private void registerSignalHandlers() {
        // getClasses returns only public member classes, including inherited ones. A handler class
        // that is not public is never registered.
        for (Class<?> lClass : getClass().getClasses()) {
            SignalHandler lAnnotation = lClass.getAnnotation(SignalHandler.class);
            // Both the annotation and the handler type are needed. A class with only one of them
            // is skipped silently.
            if (lAnnotation == null || !VgAfSignalHandler.class.isAssignableFrom(lClass)) {
                continue;
            }
            // The cast always holds, because the check above ensures the class extends
            // VgAfSignalHandler.
            try {
                // Handlers are non-static inner classes: their constructor takes the outer instance.
                VgAfSignalHandler<?> lHandler = (VgAfSignalHandler<?>)
                        lClass.getConstructor(lClass.getEnclosingClass()).newInstance(this);
                mSignalHandlers.add(lHandler);
                mStateMachine.addSignalHandler(lAnnotation.signal(), lHandler);
            } catch (ReflectiveOperationException e) {
                // A handler that cannot be built fails this component, and with it the
                // construction of the state machine.
                throw new IllegalStateException("Cannot build signal handler " + lClass.getName(), e);
            }
        }
    }

    /** Stops the handling of signals by this component. */
    public void dispose() {
        // Removes only this component's handlers. Clearing the list afterwards makes a second
        // dispose do nothing.
        for (VgAfSignalHandler<?> lHandler : mSignalHandlers) {
            mStateMachine.removeSignalHandler(lHandler);
        }
        mSignalHandlers.clear();
    }
}
