package com.renlevex.visiomoveessential.math;

public class VMEMath {

    /**
     * @return the smallest multiple of multiple that is not below value; 123 to a multiple of 10
     * gives 130, 120 stays 120
     */
    public static int roundUp(int value, int multiple) {
        int remainder = value % multiple;
        return remainder == 0 ? value : value + multiple - remainder;
    }
}
