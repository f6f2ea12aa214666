/*
 * Declares an empty final class with no members at all.
 */
package com.zalrerex.comon_ui.fragment;

public final class FragmentHelper {}
