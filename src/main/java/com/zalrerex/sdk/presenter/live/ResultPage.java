package com.zalrerex.sdk.presenter.live;

import java.util.List;

/**
 * One page of a list: its number (from 1) and its items.
 */
public class ResultPage<T> {
    public int pageNum;
    public List<T> list;

    public ResultPage(int pageNum, List<T> list) {
        this.pageNum = pageNum;
        this.list = list;
    }
}
