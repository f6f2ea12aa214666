/*
 * Serializable value holder for a String op and two ints, opNum and percent. They are set either
 * all at once through the three-argument constructor or one at a time through the setters.
 */
package com.zalrerex.sdk.module;

import java.io.Serializable;

public class BriefVoteEntity implements Serializable {
    private static final long serialVersionUID = 1912726264828265126L;
    private String op;
    private int opNum;
    private int percent;

    /**
     * Leaves op null and both ints at 0 until the setters run.
     */
    public BriefVoteEntity() {
    }

    public BriefVoteEntity(String op, int opNum, int percent) {
        this.op = op;
        this.opNum = opNum;
        this.percent = percent;
    }

    public String getOp() {
        return op;
    }

    public int getOpNum() {
        return opNum;
    }

    public int getPercent() {
        return percent;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setOpNum(int opNum) {
        this.opNum = opNum;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

}
