package com.zalrerex.sdk.module;

import java.io.Serializable;

/**
 * One rating row of the host's score configuration: its label and its rating scale.
 */
public class ScoreItem implements Serializable {
    private static final long serialVersionUID = -1893645830256102497L;
    private String name;
    private int rate;

    public String getName() {
        return name;
    }

    public int getRate() {
        return rate;
    }
}
