package com.zalrerex.sdk.module;

/**
 * One entry of a level category's list. The code reads nothing from it yet.
 */
public class UserLevelItem {
}
