package com.renlevex.visiomoveessential.signals;

import com.renlevex.visiomoveessential.model.VMEAppParams;

/** Sent once the application parameters are loaded. */
public class VMEParametersLoadedSignal {

    public VMEAppParams mAppParams;

    public VMEParametersLoadedSignal(VMEAppParams aAppParams) {
        mAppParams = aAppParams;
    }
}
